/*
 * Runs a live room on RtSdk in one of two modes, chosen by the "isPlay" extra: watching, with
 * remote video in videoCasting plus product and gift popups, or camera mode, which shows a local
 * preview, opens camera and mic, publishes, and polls server chat every 5 seconds. Startup is a
 * chain of callbacks: afterInject builds an InitParam for RtComp, onInited hands the result to
 * rtSdk.initWithParam, onInit joins, and onRoomJoin stores self, whose non-null value gates chat,
 * gifts and the Handler. Chat from the SDK or from polling passes through getPublicMessage, which
 * stores it and turns gift messages into queued announcements shown one at a time. release tears
 * the SDK down and finishes the activity once the SDK reports back.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.ChatEditText;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalVideoViewEx;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Boba.adapter.ChatAdapter;
import com.quavinor.android.modules.Boba.chat.PublicChatManager;
import com.quavinor.android.modules.Boba.chat.PublicChatMessage;
import com.quavinor.android.modules.Boba.view.GiftPopup;
import com.quavinor.android.modules.Boba.view.ProductPopup;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.GetChatsResponse;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GiftSendBean;
import com.quavinor.android.modules.bean.SendGiftResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.TxrjListView;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播界面
 */

public class LiveActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, RtComp.Callback,
        IRoomCallBack,
        IVideoCallBack,
        IAudioCallBack,
        IChatCallBack,
        OnTaskRet,
        GiftPopup.GiftGiveOnListener {

    /**
     * license错误
     */
    private static final int ERROR_LICENSE = 0x3333;

    private static final boolean ISPLAY = true;

    /**
     * 聊天
     */
    private final static int MSG_CHAT = 0;
    /**
     * 礼物
     */
    private final static int MSG_GIF = 1;
    /**
     * 礼物消失
     */
    private final static int MSG_POPUP_MISS = 2;


    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.iv_discuss)
    ImageView ivDiscuss;
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.videoCasting)
    GSVideoView videoCasting;
    @Bind(R.id.locVideo)
    LocalVideoViewEx locVideo;
    @Bind(R.id.chat_context_listview)
    TxrjListView mChatListView;
    @Bind(R.id.layout_main)
    FrameLayout layoutMain;
    @Bind(R.id.et_reply)
    ChatEditText etReply;
    @Bind(R.id.btn_reply)
    Button btnReply;
    @Bind(R.id.rl_replyBox)
    RelativeLayout rlReplyBox;

    /**
     * 产品popupwindow
     */
    private ProductPopup mProductPopup;
    /**
     * 礼物popupwindow
     */
    private GiftPopup mGiftPopup;
    /**
     * 用户转发弹出的输入框的popwindow
     */
    private PopupWindow mChatPopupWindow;
    private ChatAdapter chatAdapter;
    /**
     * Set only when onRoomJoin reports code 0, and cleared first thing in release. Non-null means
     * joined: sendReply, onGive and the Handler do nothing while it is null, and close and back
     * choose their path by it.
     */
    private UserInfo self;
    /**
     * Maps each bracketed gift title, such as "[X]", to its image resource id. sendReply uses it
     * to refuse typed gift tokens, and getPublicMessage uses it to recognise gift messages.
     */
    private LinkedHashMap<String, Integer> browMap;
    /**
     * dismissProgress nulls this after dismissing, so later calls do nothing.
     */
    private ProgressDialog dialog;
    /**
     * Lets onStart play the slide-up entry animation only on the first start.
     */
    private boolean isFirst = true;
    /**
     * 产品
     */
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList;
    private String postId;
    private String roomId;
    private String affiliateUserId;
    private String storeCodeId;
    private String copyrightWebcastId;
    private String userId;
    private String username;
    private RtSdk rtSdk;
    /**
     * Resolves the join parameters and reports to this activity through onInited or onErr.
     */
    private RtComp action;
    /**
     * The parameter string from onInited, kept so onJoin can re-initialise after a release.
     * onRoomLeave clears it, which stops that retry.
     */
    private String rtParam;
    private ServiceType serviceType = ServiceType.ST_CASTLINE;
    /**
     * Passed to chatAdapter.init on every refresh; getPublicMessage posts its refresh only while
     * this still equals -1000.
     */
    private long mUserID = -1000;
    /**
     * The Handler is built with no Looper argument during construction, so messages run on the
     * thread that created the activity. MSG_CHAT rebuilds the chat list and scrolls to the last
     * row. MSG_GIF appends a gift if one is attached, then tries to show the next one. Every
     * message is dropped while self is null, meaning before a successful join or after release.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (self == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CHAT:
                    chatAdapter.init(mUserID, self.getName());
                    mChatListView.setSelection(chatAdapter.getCount() - 1);
                    break;
                case MSG_GIF:
                    GiftSendBean giftSendBean = (GiftSendBean) msg.obj;
                    // A MSG_GIF with no obj only re-triggers showGiftPopup; the gift popup's
                    // dismiss listener posts it this way.
                    if (giftSendBean != null) {
                        giftSendBeanList.add(giftSendBean);
                    }
                    showGiftPopup();
                    break;
            }
        }
    };
    /**
     * 观看口令
     */
    private String watchPassword;
    private String webcastId;
    /**
     * true means watching mode, with products and gifts. false means camera mode with a local
     * preview.
     */
    private boolean isPlay;
    private ImageView giftImg;
    private TextView giftName;
    private TextView giftNum;
    private TextView giftUsername;
    private PopupWindow giftPupWindow;
    /**
     * FIFO of pending gift announcements. Index 0 is the one on screen while giftPupWindow is
     * showing, and it is removed when that popup is dismissed.
     */
    private List<GiftSendBean> giftSendBeanList;
    /**
     * Set by discuss; finishActivity then returns RESULT_OK to the caller.
     */
    private boolean isSendChat = false;
    /**
     * Created only in camera mode, to poll chats. Cancelled in release and in onDestroy.
     */
    private Timer mTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is shown during the live session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dialog = ProgressDialog.show(this, "正在连接...", false);
        // Back pressed while the connecting dialog shows aborts the connection: it dismisses the
        // dialog and releases the SDK, and release finishes the activity when the SDK reports
        // back. Returning false leaves the key for normal handling too.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (LiveActivity.this.dialog != null && LiveActivity.this.dialog.isShowing()) {

                        dismissProgress();
                        release();
                    }
                }
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to watching mode.
            isPlay = intent.getBooleanExtra("isPlay", true);
            if (isPlay) {
                productList = (ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity>) getIntent()
                        .getSerializableExtra("productList");
                postId = intent.getStringExtra("postId");
                roomId = intent.getStringExtra("roomId");
                affiliateUserId = intent.getStringExtra("affiliateUserId");
                storeCodeId = intent.getStringExtra("storeCodeId");
                webcastId = intent.getStringExtra("webcastId");
                copyrightWebcastId = intent.getStringExtra("copyrightWebcastId");

                BaseApplication app = BaseApplication.getInstance();
                UserInfoResponse userInfo = app.getUserInfo();
                // With no logged-in user info, userId and username stay null and are sent as null
                // in joins and server calls.
                if (userInfo != null) {
                    UserInfoResponse.DataEntity data = userInfo.getData();
                    userId = data.getId();
                    String name = data.getName();
                    // Uses the display name when it is set, otherwise falls back to the account
                    // username.
                    if (StringUtil.isNull(name)) {
                        username = data.getUsername();
                    } else {
                        username = name;
                    }
                }

                // Sizes the video view to the window height minus the status bar.
                videoCasting.getLayoutParams().height = WindowUtil.getWindowHeight(LiveActivity.this) -
                        WindowUtil.getStatusHeight(LiveActivity.this);
                videoCasting.setVisibility(View.VISIBLE);
                locVideo.setVisibility(View.GONE);
            } else {
                // Camera mode reads the extras put by the second start overload, and the watch
                // password becomes the join password.
                webcastId = intent.getStringExtra("webcastId");
                watchPassword = intent.getStringExtra("watchPassword");
                username = intent.getStringExtra("niceName");

                locVideo.setOrientation(Configuration.ORIENTATION_PORTRAIT);
                // Passes the window height first and the width second, matching the portrait
                // orientation set just above.
                locVideo.setVideoSize(WindowUtil.getWindowHeight(LiveActivity.this), WindowUtil.getWindowWidth(LiveActivity
                        .this));
                locVideo.setVisibility(View.VISIBLE);
                videoCasting.setVisibility(View.GONE);

                ivGoods.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the discuss button's space in the layout.
                ivDiscuss.setVisibility(View.INVISIBLE);

                mTimer = new Timer();
                // Polls server chats at once and then every 5000 ms on the Timer's own thread.
                // Responses arrive in onResponse, which feeds each message to getPublicMessage.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        RequestUtils.getChats(webcastId, LiveActivity.this, null);
                    }
                }, 0, 5000);
            }
        }

        rtSdk = new RtSdk();
        // In watching mode joinPwd is null because watchPassword is never read there. Account,
        // password and k are sent as empty strings.
        String serviceId = "live-room.example";
        String number = webcastId;
        String loginAccount = "";
        String loginPwd = "";
        String nickName = username;
        String joinPwd = watchPassword;
        String k = "";

        String domain = serviceId;

        // Detaches any earlier RtComp's callback before replacing it, so only the new instance
        // reports here.
        if (action != null) {
            action.setCallback(null);
        }

        action = new RtComp(this, this);

        InitParam initParam = new InitParam();
        initParam.setDomain(domain);
        // A number of exactly 8 characters goes to setNumber, and any other length goes to
        // setLiveId. For example "12345678" becomes the number, while a 9-character id becomes the
        // live id. When StringUtil.isNull reports the id as missing, neither is set.
        if (!StringUtil.isNull(number)) {
            if (number.length() == 8) {
                initParam.setNumber(number);
            } else {
                initParam.setLiveId(number);
            }
        }

        initParam.setLoginAccount(loginAccount);
        initParam.setLoginPwd(loginPwd);
        initParam.setNickName(nickName);
        initParam.setJoinPwd(joinPwd);
        initParam.setServiceType(serviceType);
        initParam.setK(k);
        // Starts resolution. Success continues in onInited, and failure in onErr.
        action.initWithGensee(initParam);

        // The popups exist only in watching mode, where the goods and gift buttons are visible.
        // goods and gift rely on this.
        if (isPlay) {
            mGiftPopup = new GiftPopup(LiveActivity.this);
            mProductPopup = new ProductPopup(LiveActivity.this);
            mProductPopup.setData(productList, affiliateUserId, storeCodeId, copyrightWebcastId,
                    "01", postId);
        }

        // Each key wraps a title in square brackets, e.g. title X gives "[X]", the same form
        // onGive writes into its chat message. The two Constant arrays are read by the same index,
        // so GIFT_IMAGES must be at least as long as GIFT_TITLES.
        browMap = new LinkedHashMap<>(18);
        String[] GIFT_TITLES = Constant.GIFT_TITLES;
        int[] GIFT_IMAGES = Constant.GIFT_IMAGES;
        for (int i = 0; i < GIFT_TITLES.length; i++) {
            browMap.put("[" + GIFT_TITLES[i] + "]", GIFT_IMAGES[i]);
        }

        chatAdapter = new ChatAdapter(this, browMap);
        mChatListView.setAdapter(chatAdapter);
        giftSendBeanList = new ArrayList<>();
        // Has to run before any MSG_GIF is handled, because showGiftPopup reads giftPupWindow and
        // the gift text views.
        initGiftPopup();
    }

    /**
     * Builds the single reusable gift announcement popup. Its dismiss listener drives the queue:
     * it removes the entry just shown and posts an empty MSG_GIF, so showGiftPopup moves on to the
     * next pending gift.
     */
    protected void initGiftPopup() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.gift_popup, null);
        giftUsername = (TextView) popupWindowView.findViewById(R.id.gift_username);
        giftName = (TextView) popupWindowView.findViewById(R.id.gift_name);
        giftImg = (ImageView) popupWindowView.findViewById(R.id.gift_img);
        giftNum = (TextView) popupWindowView.findViewById(R.id.gift_num);
        giftPupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable();
        giftPupWindow.setBackgroundDrawable(dw);
        // Overrides the focusable flag passed to the constructor, so the announcement does not
        // take focus from the chat input.
        giftPupWindow.setFocusable(false);
        giftPupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        giftPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (giftSendBeanList != null && giftSendBeanList.size() > 0) {
                    giftSendBeanList.remove(0);

                    Message msg = Message.obtain();
                    msg.what = MSG_GIF;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    public void showGiftPopup() {
        // While an announcement is visible, new gifts only wait in the list. The dismiss listener
        // shows them later, one at a time in arrival order.
        if (!giftPupWindow.isShowing() && giftSendBeanList.size() > 0) {
            GiftSendBean giftSendBean = giftSendBeanList.get(0);

            giftUsername.setText(giftSendBean.getUsername());
            giftName.setText(giftSendBean.getGiftName());
            giftImg.setImageResource(giftSendBean.getGiftResId());

            giftPupWindow.showAtLocation(layoutMain, Gravity.LEFT, 0, 0);
            // The count starts at 1 and climbs to the gift's number; repeatAnim dismisses the
            // popup when it finishes.
            repeatAnim(giftSendBean.getGiftNum(), 1, true);
        }
    }

    /**
     * Counts up the "x N" label one step per run. Each run shrinks the label from 3x to normal
     * size over 400 ms. When a run ends, the listener starts the next with nowNum + 1 until nowNum
     * reaches giftNum, then waits 2000 ms through Counter and dismisses the popup. Example:
     * giftNum 3 shows x 1, x 2, x 3 over 400 + 3×400 = 1600 ms, then waits 2000 ms. A giftNum of 1
     * or less shows x 1 once.
     */
    public void repeatAnim(final int giftNum, final int nowNum, boolean isDelay) {
        this.giftNum.setText("x " + nowNum);

        ObjectAnimator obtA = ObjectAnimator.ofFloat(this.giftNum, "scaleX", 3.0f, 1.0f);
        ObjectAnimator obtB = ObjectAnimator.ofFloat(this.giftNum, "scaleY", 3.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(obtA, obtB);
        // Only the first step is delayed; recursive steps pass false and follow each other
        // directly.
        if (isDelay) {
            animatorSet.setStartDelay(400);
        }
        animatorSet.setDuration(400);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (giftNum > nowNum) {
                    repeatAnim(giftNum, nowNum + 1, false);
                } else {
                    new Counter(2000, new Counter.CountListener() {
                        @Override
                        public void onCount(int tick) {
                        }

                        @Override
                        public void onCountOver() {
                            giftPupWindow.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @OnClick(R.id.iv_discuss)
    public void discuss(View view) {
        if (!isSendChat) {
            isSendChat = true;
        }
        rlReplyBox.setVisibility(View.VISIBLE);
        etReply.setFocusable(true);
        etReply.setFocusableInTouchMode(true);
        etReply.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etReply, 0);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_reply:
                    sendReply();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 回复
     */
    @OnClick(R.id.btn_reply)
    public void sendReply() {
        if (self != null) {
            String text = etReply.getChatText();
            String richText = etReply.getRichText();
            if (!StringUtil.isNull(text)) {
                //表情验证
                boolean isIllegality = false;
                // Matches one bracket pair with no brackets inside, such as "[a]". In "[[a]]" only
                // the inner "[a]" matches.
                String partern = "\\[([^\\[\\]]+)\\]";
                Pattern p = Pattern.compile(partern);
                Matcher m = p.matcher(text);
                boolean b = m.find();
                while (b) {
                    String key = m.group();
                    Integer iconId = browMap.get(key);
                    if (iconId != null) {
                        isIllegality = true;
                        break;
                    }
                    b = m.find();
                }

                if (isIllegality) {
                    MyToast.showBottom("内容包含非法字符！");
                    return;
                }

                // Only watching mode also records the reply on the server against postId. Both
                // modes send it to the room through the SDK below.
                if (isPlay) {
                    RequestUtils.replyPost(postId, "10",
                            text, text, userId, username, null, "1", LiveActivity.this, null);
                }

                rlReplyBox.setVisibility(View.GONE);
                etReply.setFocusable(false);
                etReply.setFocusableInTouchMode(false);
                etReply.setText("");
                // Passing this as the task callback means completion calls onTaskRet, which posts
                // a chat list refresh.
                rtSdk.chatWithPublic(text, richText, this);
            } else {
                MyToast.showBottom("发送内容不能为空");
            }
        }
    }

    private void showChatPopwindow() {
        if (mChatPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_chat);
            etReply = (ChatEditText) contentView.findViewById(R.id.et_reply);
            btnReply = (Button) contentView.findViewById(R.id.btn_reply);
            rlReplyBox = (RelativeLayout) contentView.findViewById(R.id.rl_replyBox);
            mChatPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtil.Dp2Px(40.0f));
        }
        mChatPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mChatPopupWindow.setFocusable(true);
        mChatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mChatPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        etReply.setFocusable(true);
        etReply.setFocusableInTouchMode(true);
        etReply.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etReply, 0);
        btnReply.setOnClickListener(onClickListener);
    }

    @OnClick(R.id.iv_goods)
    public void goods(View view) {
        mProductPopup.showPopupWindow();
    }

    @OnClick(R.id.iv_gift)
    public void gift(View view) {
        mGiftPopup.setGiftGiveOnListener(this);
        mGiftPopup.showPopupWindow();
    }

    @Override
    public void onGive(String giftName, int giftResId, int giftCount, int totalPrice) {
        if (self != null) {
            String msg = "送了" + giftCount + "个[" + giftName + "]";
            rtSdk.chatWithPublic(msg, msg, this);
            RequestUtils.sendGift(roomId,
                    giftName, String.valueOf(giftCount), String.valueOf(totalPrice),
                    affiliateUserId, userId, LiveActivity.this, null);
            RequestUtils.replyPost(postId, "10", msg, msg, userId, username, null,
                    "2",
                    this,
                    null);
        }
    }

    @Override
    public void onInited(String param) {
        rtParam = param;
        rtSdk.initWithParam("", param, this);
    }

    @Override
    public void onErr(int err) {
        GenseeLog.d(TAG, "onErr = " + err);
        dismissProgress();
        switch (err) {
            case 0:
                MyToast.showBottom("直播间不存在");
                break;
            case 4:
                MyToast.showBottom("口令错误");
                break;
            case -100:
                MyToast.showBottom("domain不正确");
                break;

            case -106:
                MyToast.showBottom("请选择正确服务类型（webcast meeting training）");
                break;
            case -107:

                MyToast.showBottom("当前直播可观看人数0，不能观看");
                break;
            case -108:
                MyToast.showBottom("第三方认证失败");
                break;
            case -101:
                MyToast.showBottom("连接超时，请重试");
                break;
            case -104:
                MyToast.showBottom("请检查网络");
                break;
            default:
                MyToast.showBottom("初始化错误，错误码：" + err + ",请查对");
                break;
        }
    }

    @Override
    public void onInit(boolean bOk) {
        GenseeLog.d(TAG, "OnInit = " + bOk);
        if (bOk) {
            if (!isPlay) {
                rtSdk.setLocalVideoView(locVideo);
            }
            rtSdk.setVideoCallBack(this);
            rtSdk.setAudioCallback(this);
            rtSdk.setChatCallback(this);

            rtSdk.join(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean bOk, int result, String strbody) {
                    GenseeLog.i("join ret = " + bOk);
                    if (!bOk) {
                        MyToast.showBottom("加入失败");
                        dismissProgress();
                    }
                }
            });
        }
    }

    @Override
    public void onJoin(boolean bIsCanFull) {
        if (!bIsCanFull) {
            release(new OnTaskRet() {

                @Override
                public void onTaskRet(boolean arg0, int arg1, String arg2) {
                    if (null != rtParam) {
                        rtSdk.initWithParam("", rtParam, LiveActivity.this);
                    }
                }
            });
            return;
        }
    }

    @Override
    public void onRoomJoin(int id, final UserInfo user, boolean microphoneStatus) {
        GenseeLog.d(TAG, "onRoomJoin = " + id + " self " + user);
        dismissProgress();

        switch (id) {
            case 2:
                //直播间被锁定
                MyToast.showMiddle("直播间被锁定");
                break;
            case 4:
                setResult(ERROR_LICENSE);
                break;
            case 5:
                MyToast.showBottom("音频编码不匹配");
                break;
            case 3:
                MyToast.showBottom("不能进行直播，主播已存在");
                break;

            case -1:
                MyToast.showBottom("加入参数错误");
                break;

            case 0:
                self = user;
                break;
            default:
                break;
        }

        if (id != 0) {
            release();
        }


        // Camera mode after a good join: open the camera, and only once it is open set publish and
        // record to running. The mic is opened separately. The flags skip re-opening anything
        // already open.
        if (0 == id && !isPlay) {
            if (!isVideoOpened) {
                // 打开摄像头

                rtSdk.videoOpenCamera(new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean bOk, int id, String desc) {
                        if (bOk) {
                            isVideoOpened = true;
                            // 开始发布
                            rtSdk.roomPublish(State.S_RUNNING.getValue(), null);
                            rtSdk.roomRecord(State.S_RUNNING.getValue(), null);
                        }
                    }

                });
            }

            if (!isMicOpened) {
                rtSdk.audioOpenMic(new OnTaskRet() {

                    @Override
                    public void onTaskRet(boolean bOk, int id, String desc) {
                        if (bOk) {
                            isMicOpened = true;
                        } else {
                            MyToast.showBottom("打开麦克风失败");
                        }
                    }

                });
            }
        }
    }

    @Override
    public void onRoomLeave(int id) {
        GenseeLog.d(TAG, "onRoomLeave = " + id);
        rtParam = null;
        switch (id) {
            case 1:
                MyToast.showBottom("被踢出直播");
                break;
            case 2:
                MyToast.showBottom("超时，直播(已过期)");
                break;
            case 3:
                MyToast.showBottom("直播已经关闭");
                break;

            default:
                break;
        }

        release();
    }

    @Override
    public void onRoomReconnecting() {
        MyToast.showBottom("正在重连中");
    }

    @Override
    public void onRoomLock(boolean isLock) {

    }

    @Override
    public void onRoomUserJoin(UserInfo user) {
        if (user != null) {
            GenseeLog.d(TAG, "onRoomUserJoin " + user);
            MyToast.showBottom(user.getName() + ":已加入");
        }
    }

    @Override
    public void onRoomUserUpdate(UserInfo arg0) {

    }

    @Override
    public void onRoomUserLeave(UserInfo user) {
        if (user != null) {
            MyToast.showBottom(user.getName() + ":已离开");
        }
    }

    @Override
    public void onRoomPublish(State arg0) {
    }

    @Override
    public void onRoomRecord(State arg0) {
    }

    @Override
    public void onRoomData(String arg0, long arg1) {

    }

    @Override
    public void onRoomBroadcastMsg(String arg0) {
    }

    @Override
    public void onRoomRollcall(int arg0) {
    }

    @Override
    public void onRoomRollcallAck(long arg0) {
    }

    @Override
    public void onRoomHandup(long id, String name) {
    }

    @Override
    public void onRoomHanddown(long arg0) {
    }

    @Override
    public ServiceType getServiceType() {
        return null;
    }

    @Override
    public void onChatMode(int mode) {
        GenseeLog.d(TAG, "onChatMode mode = " + mode);
    }

    public void onChatMode(boolean arg0) {

    }

    @Override
    public void OnUpgradeNotify(String s) {

    }

    @Override
    public void onFreeMode(boolean arg0) {
    }

    @Override
    public void onLottery(byte arg0, String arg1) {

    }

    @Override
    public void onSettingSet(String arg0, int arg1) {

    }

    @Override
    public void onSettingSet(String arg0, String arg1) {

    }

    @Override
    public int onSettingQuery(String arg0, int arg1) {
        return 0;
    }

    @Override
    public String onSettingQuery(String arg0) {
        return null;
    }

    @Override
    public void onNetworkReport(byte level) {

    }

    @Override
    public void onNetworkBandwidth(int bpsSend, int bpsRecv) {

    }

    @Override
    public void onRoomPhoneServiceStatus(boolean bIsUsable) {

    }

    @Override
    public void onRoomPhoneCallingStatus(String phoneNum, int status, int statusCode) {

    }

    // ///////////////////////音频会议/////////////////////////
    // 加入语音通道回调
    @Override
    public void onAudioJoinConfirm(boolean bIsSuc) {
    }


    /**
     * Tracks what camera mode actually opened, so onRoomJoin does not open it twice and release
     * closes only what is open. Each flag changes only in the SDK completion callbacks.
     */
    private boolean isVideoOpened = false;
    private boolean isMicOpened = false;

    @Override
    public void onAudioMicAvailable(boolean bIsAvailable) {
    }

    @Override
    public void onAudioMicOpened() {
    }

    @Override
    public void onAudioMicClosed() {
    }

    @Override
    public void onAudioSpeakerOpened() {
    }

    @Override
    public void onAudioSpeakerClosed() {
    }

    // 获取当前界面发送至sdk
    @Override
    public Context onGetContext() {
        return this;
    }

    // 对方或自己说话时的音量回调
    @Override
    public void onAudioLevel(int level, long userId) {
    }

    // 请求视频参加流程中的回调
    @Override
    public void onVideoJoinConfirm(boolean ret) {
    }

    @Override
    public void onVideoCameraAvailiable(boolean ok) {

    }

    // 摄像头打开成功
    @Override
    public void onVideoCameraOpened() {
        // 摄像头打开成功后可激活自己
        rtSdk.videoActive(self.getId(), true, null);
    }

    // 摄像头关闭时的回调
    @Override
    public void onVideoCameraClosed() {

    }

    @Override
    public void onVideoJoin(UserInfo userInfo) {
        if (userInfo != null) {
            long id = userInfo.getId();
            if (9151314442816847872l == id) {
                rtSdk.displayVideo(id, null);
            }
        }
    }


    /**
     * The user currently displayed because of activation, or 0 for none. For example, activating 5
     * and then 7 undisplays 5 and displays 7, and deactivating 7 sets this back to 0.
     */
    private long activeId = 0;

    @Override
    public void onVideoLeave(long id) {
        if (9151314442816847872l == id) {
            rtSdk.unDisplayVideo(id, null);
        }
    }

    @Override
    public void onVideoActived(UserInfo userInfo, boolean isActive) {
        if (userInfo != null) {
            long id = userInfo.getId();
            if (isActive) {
                if (0 != activeId) {
                    rtSdk.unDisplayVideo(activeId, null);
                }

                activeId = id;
                rtSdk.displayVideo(id, null);
            } else {
                activeId = 0;
                rtSdk.unDisplayVideo(id, null);
            }
        }
    }

    @Override
    public void onVideoDisplay(UserInfo userInfo) {

    }

    // 用户移除可见时的回调
    @Override
    public void onVideoUndisplay(long id) {
    }

    // 渲染数据回调
    @Override
    public void onVideoDataRender(long id, int width, int height, int frameFormat, float displayRatio, byte[] data) {
        // Frames for every user id are drawn into videoCasting.
        if (9151314442816847872l == id) {
            videoCasting.onReceiveFrame(data, width, height);
        } else {
            videoCasting.onReceiveFrame(data, width, height);
        }
    }

    // //////////////////////////////////// 聊天回调 ////////////////////////////////////
    // 加入聊天通道回调
    @Override
    public void onChatJoinConfirm(boolean bRet) {

    }

    @Override
    public void onChatWithPersion(UserInfo from, String text, String rich) {
    }

    // 公聊数据回调
    @Override
    public void onChatWithPublic(UserInfo from, String text, String rich) {
        // Hands the sender's name to the shared handler that polled server chats also use.
        getPublicMessage(from.getName(), text, rich);
    }

    /**
     * Converts the text with FormatUtils.replaceLable, stores the message in the shared
     * PublicChatManager and asks for a list refresh. If the first bracketed token in the converted
     * text is a gift key, it also queues an announcement. View changes go through mHandler rather
     * than touching views here, since this also runs from the SDK and from onResponse.
     */
    private void getPublicMessage(String fromName, String text, String rich) {
        PublicChatMessage mPublicChatMessage = new PublicChatMessage();
        String useMsg = FormatUtils.replaceLable(text);
        mPublicChatMessage.setText(useMsg);
        mPublicChatMessage.setRich(rich);
        mPublicChatMessage.setSendUserName(fromName);
        // The timestamp is local receive time, not send time.
        mPublicChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        PublicChatManager.getIns().addMsg(mPublicChatMessage);

        if (mUserID == -1000) {
            mHandler.sendEmptyMessage(MSG_CHAT);

            Message msg = new Message();
            msg.what = MSG_CHAT;
            mHandler.sendMessage(msg);
        }

        String partern = "\\[([^\\[\\]]+)\\]";
        Pattern p = Pattern.compile(partern);
        Matcher m = p.matcher(useMsg);
        boolean b = m.find();
        // Only the first bracketed token is checked; later tokens never create announcements.
        if (b) {
            int start = m.start();
            String key = m.group();
            Integer iconId = browMap.get(key);
            if (iconId != null) {
                // The announced name is the whole message with brackets removed, e.g. "送了3个[X]"
                // becomes "送了3个X".
                String substring = useMsg.replace("[", "").replace("]", "");
                // The count is read from index 2 up to the character before the bracket, with 1 as
                // the fallback. In "送了3个[X]" the bracket is at 4, so substring(2, 3) is "3". In
                // "送了12个[X]" it is at 5, giving "12". A bracket at index 2 or earlier gives 1.
                int giftNum = start > 2 ? FormatUtils.parseInt(useMsg.substring(2, start - 1), 1) : 1;
                GiftSendBean giftSendBean = new GiftSendBean();
                giftSendBean.setUsername(fromName);
                giftSendBean.setGiftName(substring);
                giftSendBean.setGiftResId(iconId);
                giftSendBean.setGiftNum(giftNum);

                Message msg = Message.obtain();
                msg.obj = giftSendBean;
                msg.what = MSG_GIF;
                mHandler.sendMessage(msg);

            }
        }
    }

    @Override
    public void onChatToPersion(long arg0, String arg1, String arg2) {

    }

    // 修改聊天权限的回调
    @Override
    public void onChatEnable(boolean bIsEnable) {
    }

    @Override
    public void onTaskRet(boolean bOk, int nId, String strErrCode) {
        mHandler.sendEmptyMessage(MSG_CHAT);
    }

    /**
     * Full teardown. Clearing self first stops the Handler, sendReply and onGive. The SDK is then
     * asked to release, and the activity finishes when it reports back. Shared chat history is
     * cleared, camera mode closes the camera and mic, and the chat poll stops.
     */
    private void release() {
        self = null;
        release(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean arg0, int arg1, final String arg2) {
                // runOnUiThread makes finishing run on the main thread, whatever thread the SDK
                // reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        finishActivity();
                    }
                });

            }
        });
        PublicChatManager.getIns().clearAll();

        //关闭摄像头，麦克风
        if (!isPlay) {
            // 停止发布
            if (isVideoOpened) {
                rtSdk.videoCloseCamera(new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean bOk, int arg1, String arg2) {
                        // Publish and record are set to stopped only after the camera has actually
                        // closed.
                        if (bOk) {
                            isVideoOpened = false;
                            rtSdk.roomPublish(State.S_STOPPED.getValue(), null);
                            rtSdk.roomRecord(State.S_STOPPED.getValue(), null);

                        }
                    }
                });
            }
            if (isMicOpened) {
                rtSdk.audioCloseMic(new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean bOk, int arg1, String arg2) {
                        if (bOk) {
                            isMicOpened = false;
                        }
                    }
                });
            }
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFirst) {
            overridePendingTransition(R.anim.push_up_in, 0);
            isFirst = false;
        }
    }

    private void release(OnTaskRet task) {
        rtSdk.release(task);
    }

    private void leaveCast() {
        rtSdk.leave(false, null);
    }

    /**
     * The caller gets RESULT_OK only if discuss was used. The slide-down exit pairs with the entry
     * animation in onStart.
     */
    private void finishActivity() {
        if (isSendChat) {
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
    }

    @OnClick(R.id.ivClose)
    public void close(View view) {
        if (self == null) {
            release();

            finishActivity();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
                finishActivity();
                return;
            }
            leaveCast();
        }
    }

    @Override
    public void onBackPressed() {
        if (self == null) {
            release();
            finishActivity();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
                finishActivity();
                return;
            }
            leaveCast();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimer != null) {
            mTimer.cancel();
        }
        leaveCast();
    }

    private void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof SendGiftResponse) {
                    //礼物返回

                } else if (response instanceof DataResponse) {
                    //回复返回

                } else if (response instanceof GetChatsResponse) {
                    GetChatsResponse getChatsResponse = (GetChatsResponse) response;
                    List<GetChatsResponse.DataEntity> data = getChatsResponse.getData();
                    if (data != null && data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            GetChatsResponse.DataEntity dataEntity = data.get(i);
                            getPublicMessage(dataEntity.getUsername(), dataEntity.getContent(), dataEntity.getContent());
                        }
                    }
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            //处理返回值
            String msg = "";
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String str = data.getExtras().getString("pay_result");
            MyLogUtils.d("str" + str);
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                mGiftPopup.getPayPointPopup().dismiss();
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
                mGiftPopup.getPayPointPopup().dismiss();
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
                mGiftPopup.getPayPointPopup().dismiss();
            }
            MyToast.showBottom(msg);
        }
    }

    /**
     * 开启多媒体直播
     */
    public static void start(Context context,
                             ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList,
                             String postId, String roomId, String affiliateUserId, String storeCodeId,
                             String webcastId, String copyrightWebcastId) {
        // Opens watching mode. Products and the post, room, store and affiliate ids feed the
        // popups and server calls. context must be an Activity, because the result is requested
        // with code 0 and read back by the caller.
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("productList", productList);
        intent.putExtra("postId", postId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("affiliateUserId", affiliateUserId);
        intent.putExtra("storeCodeId", storeCodeId);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("copyrightWebcastId", copyrightWebcastId);
        intent.putExtra("isPlay", true);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * 开启课堂直播
     */
    public static void start(Context context,
                             String webcastId, String watchPassword, String niceName, String domain) {
        // Opens camera mode. webcastId picks the room, watchPassword becomes the join password and
        // niceName the nickname.
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("watchPassword", watchPassword);
        intent.putExtra("niceName", niceName);
        intent.putExtra("domain", domain);

        intent.putExtra("isPlay", false);
        ((Activity) context).startActivityForResult(intent, 0);
    }
}
