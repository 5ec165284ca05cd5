/*
 * Runs a live-stream screen in two modes chosen by the isPlay extra. When isPlay is true the user
 * watches a broadcast with chat, gifts, a follow button and rotating product pop-ups; when it is
 * false the local camera and microphone are published and chat is polled from the server every
 * five seconds. afterInject reads the extras, prepares the UI and starts the join chain:
 * RtComp.initWithGensee leads to onInited, then RtSdk.initWithParam, then onInit, which joins,
 * then onRoomJoin, which stores self and starts counters or opens the camera and mic. Chat from
 * the SDK and from the server both pass through getPublicMessage, which feeds PublicChatManager
 * and posts to mHandler, and mHandler also queues gift banners. A non-null self marks a joined
 * room; release clears it, cancels timers and counters, and finishes the activity once the SDK
 * release completes.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.gensee.view.LocalVideoView;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Boba.adapter.ChatAdapter;
import com.quavinor.android.modules.Boba.chat.PublicChatManager;
import com.quavinor.android.modules.Boba.chat.PublicChatMessage;
import com.quavinor.android.modules.Boba.view.GiftPopup;
import com.quavinor.android.modules.Boba.view.ProductPopup;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.GetBarInfoResponse;
import com.quavinor.android.modules.bean.GetChatsResponse;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GiftSendBean;
import com.quavinor.android.modules.bean.LiveAttenBarResponse;
import com.quavinor.android.modules.bean.SendGiftResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.BadgeView;
import com.quavinor.myframework.view.BasePopupWindow;
import com.quavinor.myframework.view.MarqueeView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.makeramen.roundedimageview.RoundedImageView;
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

public class LiveNewActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, RtComp.Callback, IRoomCallBack, IVideoCallBack, IAudioCallBack, IChatCallBack, OnTaskRet, GiftPopup.GiftGiveOnListener{
    /**
     * Opens the screen in viewer mode (isPlay true). context must be an Activity because of the
     * cast, and request code 0 is used. The caller gets RESULT_OK back if the user opened the chat
     * box, or ERROR_LICENSE if onRoomJoin reported code 4.
     */
    public static void start(Context context, ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList,
                             String bobarId, String postId, String roomId,
                             String affiliateUserId, String storeCodeId, String webcastId, String copyrightWebcastId
            , String bulletContent) {
        Intent intent = new Intent(context, LiveNewActivity.class);
        intent.putExtra("productList", productList);
        intent.putExtra("bobarId", bobarId);
        intent.putExtra("postId", postId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("affiliateUserId", affiliateUserId);
        intent.putExtra("storeCodeId", storeCodeId);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("copyrightWebcastId", copyrightWebcastId);
        intent.putExtra("bulletContent", bulletContent);
        intent.putExtra("isPlay", true);
        ((Activity) context).startActivityForResult(intent, 0);

    }

    /**
     * Opens the screen in broadcaster mode (isPlay false). The join password and nickname are
     * taken from here instead of from the logged-in user.
     */
    public static void start(Context context, String webcastId, String watchPassword, String niceName, String domain) {
        Intent intent = new Intent(context, LiveNewActivity.class);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("watchPassword", watchPassword);
        intent.putExtra("niceName", niceName);
        intent.putExtra("domain", domain);
        intent.putExtra("isPlay", false);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**状态栏工的具栏*/
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    /**跑马灯*/
    @Bind(R.id.marquee_view)
    MarqueeView marquee;
    /**媒体图标*/
    @Bind(R.id.ri_madia_icon)
    RoundedImageView riMadiaIcon;
    /**媒体的昵称*/
    @Bind(R.id.tv_madia_name)
    TextView tvMadiaName;
    /**关注文字*/
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    /**关注按钮*/
    @Bind(R.id.fl_guanzhu)
    FrameLayout flGuanzhu;
    /**关注的布局*/
    @Bind(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    /**在线人数*/
    @Bind(R.id.tv_online)
    TextView tvOnline;
    /**在线人数*/
    @Bind(R.id.ll_people)
    LinearLayout llPeople;
    /**关闭*/
    @Bind(R.id.ivClose)
    ImageView ivClose;
    /**视频直播视图*/
    @Bind(R.id.videoCasting)
    GSVideoView videoCasting;
    /**视频本地视图*/
    @Bind(R.id.locVideo)
    LocalVideoView locVideo;
    /**视频布局*/
    @Bind(R.id.ll_video)
    RelativeLayout llVideo;
    /**显示聊天内容的列表*/
    @Bind(R.id.chat_context_listview)
    ListView mChatListView;
    /**讨论*/
    @Bind(R.id.tv_reply)
    TextView tvReply;
    /**送礼*/
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    /**商品*/
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    /**商品徽标视图*/
    @Bind(R.id.ll_goods)
    FrameLayout llGoods;
    /**公告*/
    @Bind(R.id.ll_gonggao)
    LinearLayout llGonggao;
    /**布局*/
    @Bind(R.id.layout_main)
    FrameLayout layoutMain;

    /**
     * Cleared after the first onStart, so the slide-in transition plays only once even when the
     * activity is started again from the background.
     */
    private boolean isFirst = true;
    /**直播间id*/
    private String roomId;
    /**
     * The init component for the live SDK. Its callback is detached before a new instance replaces
     * it, so an old component cannot report into this activity.
     */
    private RtComp action;
    /**
     * The parameter string delivered by onInited. It is kept so onJoin can run initWithParam again
     * after a failed join, and it is set to null in onRoomLeave to stop that retry.
     */
    private String rtParam;
    private ProgressDialog dialog;
    private RtSdk rtSdk;
    private String webcastId;
    private String watchPassword;
    private String username;
    private String copyrightWebcastId;
    /**
     * Service type handed to InitParam in afterInject.
     */
    private ServiceType serviceType = ServiceType.ST_CASTLINE;

    private List<UserInfo> mlList;
    /**
     * getPublicMessage refreshes the chat list only while this equals -1000, and this class
     * assigns it no other value.
     */
    private long mUserID = -1000;

    /**
     * Follow state, written only through setAtten so that it always matches the tvGuanzhu text.
     */
    private boolean isAtten;
    /**
     * Becomes true once the chat box has been opened; finishActivity then returns RESULT_OK to the
     * caller.
     */
    private boolean isSendChat = false;
    /**
     * Camera and mic flags for broadcaster mode. onRoomJoin does not reopen a device already
     * marked open, and release closes only the devices marked open.
     */
    private boolean isVideoOpened = false;
    private boolean isMicOpened = false;
    /**
     * The joined user. It is non-null only between a successful onRoomJoin (ret 0) and release.
     * sendReply, onGive and mHandler do nothing while it is null, and close and back use it to
     * pick between finishing and leaving the room.
     */
    private UserInfo self;
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList;
    private String bobarId;
    private String postId;
    private Counter marqueeCounter;
    /**
     * True while the product rotation points at a valid index. The dismiss listeners read it to
     * show the current product again after another popup closes.
     */
    private boolean shouldShowPop = false;
    private String attenFlag;
    /**
     * Online count. It starts at 0 and moves up and down with the user join and leave callbacks,
     * so users already in the room before this one joined are not counted.
     */
    private int onLineNum;
    private boolean hasGonggao;
    private String userId;
    private String bulletContent;
    private String affiliateUserId;
    private String storeCodeId;
    /**
     * The inner counter for the current rotation cycle. It is replaced on each tick of
     * productListCounter.
     */
    private Counter productCounter;
    private RelativeLayout rlReplyBox;
    private TextView marqueeText;
    private TextView tvPrice;
    /**
     * The outer counter that starts a new productCounter cycle on each tick.
     */
    private Counter productListCounter;
    /**
     * False while the chat box, the product list or the gift picker is open. During that time the
     * rotation only records its index in llGoods' tag and shows nothing.
     */
    private boolean canShowPop = true;

    private PopupWindow mProductPopupWindow;
    private LinearLayout llProduct;
    private PopupWindow mChatPopupWindow;
    private ChatEditText etReply;
    private Button btnReply;
    private TextView giftUsername, giftName, giftNum;
    private ImageView giftImg;
    private PopupWindow giftPupWindow;
    /**
     * Every Counter started by this class is added here so that release can cancel all of them.
     */
    private ArrayList<Counter> counterArrayList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private Timer mTimer;
    private BadgeView productBadge;
    private ImageView ivProduct;
    private TextView tvDesc;
    private TextView tvPriceUnit;
    private TextView tvPricekks;

    private GiftPopup mGiftPopup;
    private ProductPopup mProductPopup;
    /**
     * Maps a bracketed gift title such as "[X]" to its image resource. It is used to draw gifts in
     * chat, to reject typed gift tokens and to spot gift messages.
     */
    private LinkedHashMap<String, Integer> browMap;
    /**
     * FIFO queue of gifts waiting for the banner; the head entry is the one on screen.
     */
    private List<GiftSendBean> giftSendBeanList;

    /**
     * Id of the user whose video is currently displayed through onVideoActived; 0 means none.
     */
    private long activeId = 0;
    /**
     * Result code set when onRoomJoin reports 4.
     */
    private static final int ERROR_LICENSE = 0x3333;
    private static final int MSG_CHAT = 0;
    private boolean isPlay;
    private static final int MSG_GIF = 1;
    private static final int MSG_POPUP_MISS = 2;



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_new;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Keeps the screen on for as long as the stream window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The dialog stays up until onRoomJoin or onErr dismisses it. Pressing back while it shows
        // releases the SDK, which finishes the activity.
        dialog = ProgressDialog.show(this, "正在连接...", false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one back press act once, because the key-up event
                // passes through this listener as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dialog != null
                        && dialog.isShowing()) {
                    dismissProgress();
                    release();

                }
                // Returning false leaves the key unconsumed, so normal dialog handling continues.
                return false;
            }
        });

        /**获取参数*/
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to true, so an Intent without the extra opens viewer mode.
            isPlay = intent.getBooleanExtra("isPlay", true);
            if (isPlay) {
                productList = (ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity>) intent.getSerializableExtra("productList");
                bobarId = intent.getStringExtra("bobarId");
                postId = intent.getStringExtra("postId");
                roomId = intent.getStringExtra("roomId");
                affiliateUserId = intent.getStringExtra("affiliateUserId");
                storeCodeId = intent.getStringExtra("storeCodeId");
                webcastId = intent.getStringExtra("webcastId");
                copyrightWebcastId = intent.getStringExtra("copyrightWebcastId");
                bulletContent = intent.getStringExtra("bulletContent");

                BaseApplication app = BaseApplication.getInstance();
                UserInfoResponse userInfo = app.getUserInfo();
                // Without a logged-in user, userId and username stay null. The display name
                // prefers data.getName() and falls back to the username when the name is empty.
                if (userInfo != null) {
                    UserInfoResponse.DataEntity data = userInfo.getData();
                    userId = data.getId();
                    String name = data.getName();
                    if (StringUtil.isNull(name)) {
                        username = data.getUsername();
                    } else {
                        username = name;
                    }
                }

                // A viewer sees the remote stream view; the local camera view is hidden.
                videoCasting.setVisibility(View.VISIBLE);
                locVideo.setVisibility(View.GONE);

                // 请求媒吧信息
                RequestUtils.getBarInfo(bobarId, storeCodeId, "00", this, null);

                // The bulletin marquee is set up only when bulletContent is non-empty. Here it is
                // only queued; onRoomJoin's marqueeCounter starts the scrolling, and
                // onMarqueeListener hides the bar when a scroll ends.
                hasGonggao = !StringUtil.isNull(bulletContent);
                if (hasGonggao) {
                    // The TextView is created once and reused if it already exists.
                    if (marqueeText == null) {
                        marqueeText = new TextView(this);
                        marqueeText.setTextColor(UIUtiles.getColor(R.color.nav_red));
                        marqueeText.setTextSize(14);
                    }
                    marqueeText.setText(bulletContent);
                    marquee.addViewInQueue(marqueeText);
                    marquee.setScrollSpeed(10);
                    marquee.setScrollDirection(2);
                    marquee.setOnMarqueeListener(onMarqueeListener);
                }

                productBadge = new BadgeView(this);
                // productList must be non-null here, or size() throws. The badge on llGoods shows
                // the product count.
                productBadge.setBadgeCount( productList.size());
                productBadge.setTargetView(llGoods);
            } else {
                webcastId = intent.getStringExtra("webcastId");
                watchPassword = intent.getStringExtra("watchPassword");
                username = intent.getStringExtra("niceName");
                // The broadcaster's local preview fills the window height minus the status bar,
                // and the goods and gift buttons are hidden.
                locVideo.setOrientation(1);
                locVideo.getHolder().setFixedSize(200, 200);
                locVideo.getLayoutParams().height = WindowUtil.getWindowHeight(this) - WindowUtil.getStatusHeight(this);
                locVideo.setVisibility(View.VISIBLE);
                videoCasting.setVisibility(View.GONE);
                ivGoods.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                // Polls the server chat every 5000 ms starting at once. Each reply goes through
                // onResponse into getPublicMessage. The timer is cancelled in release and in
                // onDestroy.
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        RequestUtils.getChats(webcastId, LiveNewActivity.this, null);
                    }
                }, 0L, 5000L);
            }
        }

        rtSdk = new RtSdk();

        String domain = "quavinor.gensee.com";
        String number = webcastId;
        String account = "";
        String pwd = "";
        String nickName = username;
        String joinPwd = watchPassword; //观看口令
        String k = "";
        // The old component's callback is detached before a new RtComp is created with this
        // activity as its callback.
        if (action != null) {
            action.setCallback(null);
        }
        action = new RtComp(this, this);

        InitParam p = new InitParam();
        p.setDomain(domain);

        // A number of exactly 8 characters is passed as the room number and anything else as the
        // live id. For example, "12345678" goes to setNumber and a 10-character id goes to
        // setLiveId; an empty or null number sets neither.
        if (!StringUtil.isNull(number)) {
            if (number.length() == 8) {
                p.setNumber(number);
            } else {
                p.setLiveId(number);
            }
        }

        p.setLoginAccount(account);
        p.setLoginPwd(pwd);
        p.setNickName(nickName);
        p.setJoinPwd(joinPwd);
        p.setServiceType(serviceType);
        p.setK(k);
        // Initialisation is asynchronous and reports back through onInited on success or onErr on
        // failure.
        action.initWithGensee(p);

        // The gift and product popups exist only in viewer mode. The product popup gets the same
        // list and ids that the rotation popup and GoodsDetails use.
        if (isPlay) {
            mGiftPopup = new GiftPopup(this);
            mProductPopup = new ProductPopup(this);

            mProductPopup.setData(productList,affiliateUserId,storeCodeId, copyrightWebcastId, "01", postId);
        }

        // Keys are built by index from the parallel arrays GIFT_TITLES and GIFT_IMAGES, so
        // GIFT_IMAGES must be at least as long. Title i becomes "[title]" and maps to
        // GIFT_IMAGES[i]; 18 is only the initial capacity.
        browMap = new LinkedHashMap<String, Integer>(18);
        String[] GIFT_TITLES = Constant.GIFT_TITLES;
        int[] GIFT_IMAGES = Constant.GIFT_IMAGES;
        for (int i = 0; i < GIFT_TITLES.length; i++) {
            browMap.put("["+GIFT_TITLES[i]+"]", GIFT_IMAGES[i]);
        }

        chatAdapter = new ChatAdapter(LiveNewActivity.this,browMap);
        mChatListView.setAdapter(chatAdapter);

        giftSendBeanList = new ArrayList<GiftSendBean>();

        // The gift banner popup is built once and reused for every gift.
        initGiftPopup();

    }

    /**
     * Inflates the gift banner and keeps its child views for showGiftPopup. The dismiss listener
     * drives the queue: it removes the head that was just shown and posts MSG_GIF with no payload,
     * so the handler shows the next queued gift, if any.
     */
    protected void initGiftPopup() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.gift_popup, null);
        giftUsername = (TextView) popupWindowView.findViewById(R.id.gift_username);
        giftName = (TextView) popupWindowView.findViewById(R.id.gift_name);
        giftImg = (ImageView) popupWindowView.findViewById(R.id.gift_img);
        giftNum = (TextView) popupWindowView.findViewById(R.id.gift_num);

        //内容，宽度，高度
        giftPupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //动画效果 从左边弹出
        giftPupWindow.setBackgroundDrawable(new ColorDrawable());
        // Overrides the focusable true passed to the constructor, so the banner does not take
        // input focus away from the activity.
        giftPupWindow.setFocusable(false);
       giftPupWindow.setAnimationStyle(R.style.AnimationLeftFade);

        giftPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (giftSendBeanList != null && giftSendBeanList.size() > 0) {
                    giftSendBeanList.remove(0);
                    Message message = Message.obtain();
                    message.what = MSG_GIF;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created on the main thread during field initialisation, so messages run on the UI thread.
     * Every message is dropped while self is null, so chat refreshes and gifts that arrive before
     * the join or after release are lost.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // MSG_CHAT reloads the adapter with the current user id and name and scrolls to the
            // last row. MSG_GIF appends the payload, if there is one, and then tries to show the
            // banner.
            if (self != null) {
                switch (msg.what) {
                    case MSG_CHAT:
                        chatAdapter.init(mUserID, self.getName());
                        mChatListView.setSelection(chatAdapter.getCount() - 1);
                        break;
                    case MSG_GIF:
                        GiftSendBean giftSendBean = (GiftSendBean) msg.obj;
                        if (giftSendBean != null) {
                            giftSendBeanList.add(giftSendBean);
                        }
                        showGiftPopup();
                        break;
                }
            }
        }
    };

    /**
     * Only one banner is shown at a time. While it is up, new gifts wait in giftSendBeanList until
     * its dismissal advances the queue.
     */
    public void showGiftPopup() {
        if (!giftPupWindow.isShowing() && giftSendBeanList.size() > 0) {
            GiftSendBean giftSendBean = giftSendBeanList.get(0);
            giftUsername.setText(giftSendBean.getUsername());
            giftName.setText(giftSendBean.getGiftName());
            giftImg.setImageResource(giftSendBean.getGiftResId());
            // The banner is placed at the left edge, below the title bar, halfway down the video.
            // For example, a 120 px title bar and a 600 px video give y = 120 + 300 = 420.
            giftPupWindow.showAtLocation(layoutMain, Gravity.LEFT | Gravity.TOP, 0, rlTitle.getHeight() + llVideo.getHeight()/2);

            repeatAnim(giftSendBean.getGiftNum(), 1, true);
        }
    }

    /**
     * Counts the banner up from nowNum to giftNum, one scale-down animation per step. For giftNum
     * 3 the text shows x 1 after a 400 ms delay, then x 2 and x 3 at 400 ms each. A Counter built
     * with 2000 then dismisses the banner, which triggers the next queued gift.
     */
    public void repeatAnim(final int giftNum, final int nowNum, boolean isDelay) {
        this.giftNum.setText("x " + nowNum);// 修改礼物的数量
        ObjectAnimator norAnimX = ObjectAnimator.ofFloat(this.giftNum, "scaleX", 3, 1);
        ObjectAnimator norAnimY = ObjectAnimator.ofFloat(this.giftNum, "scaleY", 3, 1);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(norAnimX, norAnimY);
        // Only the first step is delayed; the recursive steps pass isDelay false so they run back
        // to back.
        if (isDelay) set.setStartDelay(400);
        set.setDuration(400);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Recurses with the next number until the target count has been shown.
                if (giftNum > nowNum) {
                    repeatAnim(giftNum, nowNum + 1, false);
                } else {
                    // The single-element array lets the listener refer to the counter being
                    // constructed, so onCountOver can remove that counter from counterArrayList.
                    final Counter[] dismissCounter = new Counter[1];
                    dismissCounter[0] = new Counter(2000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {

                        }

                        @Override
                        public void onCountOver() {
                            giftPupWindow.dismiss();
                            counterArrayList.remove(dismissCounter[0]);
                        }
                    });
                    // Registered so that release can cancel a pending dismissal.
                    counterArrayList.add(dismissCounter[0]);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Records that the user opened the chat, which makes finishActivity return RESULT_OK, and then
     * opens the input box.
     */
    @OnClick(R.id.tv_reply)
    public void discuss(View view) {
        if (!isSendChat) {
            isSendChat = true;
        }
        showChatPopwindow();
    }

    /**
     * Does nothing until the room is joined. It sends the plain text and the rich text from the
     * chat box; empty input only shows a toast and the box stays open.
     */
    public void sendReply() {
        // 获取聊天信息
        if (self != null) {
            String str = etReply.getChatText();
            final String str1 = etReply.getRichText();
            if (!StringUtil.isNull(str)) {
                // Input is rejected if any bracketed token is a gift key, for example "[X]" where
                // X is a gift title. Otherwise getPublicMessage on receivers would treat the typed
                // text as a gift.
                boolean isIllegality = false;
                // Matches "[", then one or more characters other than brackets, then "]".
                String regex = "\\[([^\\[\\]]+)\\]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(str);
                for (boolean find = m.find(); find; find = m.find()) {
                    String s = m.group();
                    Integer rid = browMap.get(s);
                    if (rid != null) {
                        isIllegality = true;
                        break;
                    }
                }
                if (isIllegality) {
                    MyToast.showBottom("内容包含非法字符！");
                    return;
                }
                // 发送聊天信息
                if (isPlay) {
                    // Viewers also post the text to the server as a reply with type "1"; onGive
                    // uses "2" for gift messages.
                    RequestUtils.replyPost(postId, "10", str, str, userId, username,null, "1", this, null);
                }
                // The field becomes non-focusable until showChatPopwindow enables focus again on
                // the next open.
                etReply.setFocusable(false);
                etReply.setFocusableInTouchMode(false);
                etReply.setText("");

                // The completion callback is this activity's onTaskRet, which posts MSG_CHAT to
                // refresh the list.
                rtSdk.chatWithPublic(str, str1, LiveNewActivity.this);
                mChatPopupWindow.dismiss();
            } else {
                MyToast.showBottom("发送内容不能为空");
            }
        }
    }

    /**
     * The box is inflated once and reused. Each open makes the popup focusable so the keyboard can
     * reach it, and the background drawable lets back or an outside tap close it. Opening it also
     * pauses the product rotation popup until onPopupDismissListener runs.
     */
    private void showChatPopwindow() {
        if (mChatPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_chat);
            etReply = (ChatEditText)contentView.findViewById(R.id.et_reply);
            btnReply = (Button) contentView.findViewById(R.id.btn_reply);
            rlReplyBox = (RelativeLayout) contentView.findViewById(R.id.rl_replyBox);
            mChatPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, UIUtil.Dp2Px(40));
        }
        etReply.addTextChangedListener(etReplyWatcher);
        // A PopupWindow needs a background drawable before back presses and outside touches can
        // dismiss it.
        mChatPopupWindow.setBackgroundDrawable(new BitmapDrawable());//点返回键和其他地方可以使其消失
        mChatPopupWindow.setFocusable(true);
        mChatPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mChatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mChatPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        etReply.setFocusable(true);
        etReply.setFocusableInTouchMode(true);
        etReply.requestFocus();
        // The keyboard request is delayed by 200 ms so that the popup is shown and etReply has
        // focus first; the timer cancels itself after running once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etReply.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etReply, 0);
                timer.cancel();
            }
        }, 200);

        btnReply.setOnClickListener(onClickListener);

        // While the chat box is open, the rotation only records its index and does not show
        // products.
        canShowPop = false;
        mChatPopupWindow.setOnDismissListener(onPopupDismissListener);
        dismissProductPop();
    }


    /**
     * 跑马灯的结束回调
     */
    MarqueeView.OnMarqueeListener onMarqueeListener = new MarqueeView.OnMarqueeListener() {
        @Override
        public void onFinished() {
            llGonggao.setVisibility(View.GONE);
        }
    };

    /*
     *文本监听器
     */
    TextWatcher etReplyWatcher = new TextWatcher() {
        // The watcher caps the chat input at 200 characters.
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        private final int charMaxNum = 200;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the text grows past charMaxNum (200), the excess just before the cursor is
            // removed. For example, typing a 201st character at the end with the cursor at 201
            // deletes the range [200, 201).
            editStart = etReply.getSelectionStart();
            editEnd = etReply.getSelectionEnd();
            // 判断是否超出最大长度
            if (temp.length() > charMaxNum) {
                int excess = temp.length() - charMaxNum;
                s.delete(editStart - excess, editEnd);
                // The cursor position is saved because setText resets the selection.
                int tempSelection = editStart;
                // setText runs this watcher again, but the text is now within the limit, so no
                // further deletion happens.
                etReply.setText(s);
                // 设置光标在最后
                etReply.setSelection(tempSelection);
            }
        }
    };

    /**
     * Stores the follow state and updates the label to the followed or not-followed text.
     */
    private void setAtten(boolean isAtten) {
        this.isAtten = isAtten;
        if (isAtten) {
            tvGuanzhu.setText("已关注");
        } else {
            tvGuanzhu.setText("关注");
        }
    }

    /**
     * Only follows. Once isAtten is true a tap does nothing, so there is no unfollow from this
     * button. The reply is handled in onResponse's LiveAttenBarResponse branch.
     */
    @OnClick(R.id.fl_guanzhu)
    public void guanzhu(View view) {
        if (!isAtten) {
            // 关注和取消关注
            RequestUtils.liveAttenBar(!isAtten, storeCodeId, bobarId, this, getLoadingView());
        }
    }

    /**
     * Shows one product above the goods button. The popup and its offsets are built on the first
     * call: x is 12 dp from the right edge, and y is the height of the parent's grandparent view,
     * plus the navigation bar height when the device has one. For example, a 150 px container with
     * a 96 px navigation bar gives y = 246 from the bottom.
     */
    private void showProductPopwindow(View parent, int position) {
        if (mProductPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_product);
            llProduct = (LinearLayout)contentView.findViewById(R.id.ll_product);
            ivProduct = (ImageView) contentView.findViewById(R.id.iv_product);
            tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            tvPriceUnit = (TextView) contentView.findViewById(R.id.tv_price_unit);
            tvPricekks = (TextView) contentView.findViewById(R.id.tv_pricekks);
            tvPrice = (TextView) contentView.findViewById(R.id.tv_price);

            mProductPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);

            // The offsets are measured once and reused by every later call.
            productXPos = UIUtil.Dp2Px(12);
            if (WindowUtil.checkDeviceHasNavigationBar(this)){ //如果手机有底下的navigationBar
                productYPos = ((View) parent.getParent().getParent()).getHeight()+ WindowUtil.getNavigationBarHeight(this);
            }else{
                productYPos = ((View) parent.getParent().getParent()).getHeight();
            }

        }
        // position must be a valid index into productList. The rotation only calls this method
        // with currentCount below size.
        GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = productList.get(position);

        /**图片是否显示*/
        String imgUrl = productsEntity.getUrlImage();
        // A product without an image URL shows the default image; otherwise the image is loaded at
        // 38 dp square with that default as the placeholder.
        if (StringUtil.isNull(imgUrl)) {
            ivProduct.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(imgUrl, ivProduct, R.mipmap.img_morentu, UIUtil.Dp2Px(38), UIUtil.Dp2Px( 38));
        }
        tvDesc.setText(productsEntity.getName());
        tvPriceUnit.setText("￥");
        tvPricekks.setText(productsEntity.getPriceKks() + "");
        tvPrice.setText("￥" + productsEntity.getPrice());
        ViewUtils.crossOut(tvPrice);
        // The kks price is shown in the main price fields, and the regular price is shown crossed
        // out beside it.
        mProductPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, productXPos, productYPos);
        // The index is stored on the clickable row so that onClickListener can open the matching
        // GoodsDetails.
        llProduct.setTag(position);
        llProduct.setOnClickListener(onClickListener);
    }

    /**
     * Shared by the chat send button and the product row; the view id selects the action.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_reply:
                    sendReply();
                    break;
                case R.id.ll_product:
                    int position = (int) v.getTag();
                    GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = productList.get(position);
                    if (productsEntity != null) {
                        GoodsDetails.start(LiveNewActivity.this, productsEntity.getId(), affiliateUserId, storeCodeId, null, copyrightWebcastId, "01", postId);
                    }
                    break;
            }
        }
    };

    /**
     * Opens the full product list and pauses the rotation popup until onBasePopupDismissListener
     * runs.
     */
    @OnClick(R.id.ll_goods)
    public void goods(View view) {
        mProductPopup.showPopupWindow();

        canShowPop = false;
        mProductPopup.setOnDismissListener(onBasePopupDismissListener);
        dismissProductPop();

    }

    private int productXPos;
    private int productYPos;

    /**
     * Shared by the product and gift popups. After they close, the product shown by the running
     * rotation is re-shown, while shouldShowPop is set, and rotation popups are allowed again.
     */
    BasePopupWindow.OnDismissListener  onBasePopupDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                // The tag is always set before shouldShowPop becomes true, so the cast has a value
                // here.
                int position = (int) llGoods.getTag();
                showProductPopwindow(llGoods, position);
            }
            canShowPop = true;
        }
    };

    /**
     * The same resume logic as onBasePopupDismissListener, for the chat box, which is a plain
     * PopupWindow.
     */
    PopupWindow.OnDismissListener onPopupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                int position = (int) llGoods.getTag();
                showProductPopwindow(llGoods, position);
            }
            canShowPop = true;
        }
    };


    /**
     * Registers this activity as the give listener, so a chosen gift arrives in onGive.
     */
    @OnClick(R.id.iv_gift)
    public void gift(View view) {
        mGiftPopup.setGiftGiveOnListener(this);
        mGiftPopup.showPopupWindow();

        canShowPop = false;
        mGiftPopup.setOnDismissListener(onBasePopupDismissListener);
        dismissProductPop();
    }

    /**
     * Sends a gift only after joining, as the public chat line '送了' + num + '个[' + gift + ']'.
     * Receivers decode it in getPublicMessage: for num 5 and gift X the text is 送了5个[X], "[" is at
     * index 4, and substring(2, 3) gives the count 5. The gift is also recorded on the server and
     * posted as a reply of type "2".
     */
    @Override
    public void onGive(String gift, int resId, int num, int point) {
        if (self != null) {
            String str = "送了"+num+"个["+gift+"]";
            final String str1 = "送了"+num+"个["+gift+"]";

            rtSdk.chatWithPublic(str, str1, LiveNewActivity.this);

            // 发送礼物的请求服务器
            RequestUtils.sendGift(roomId, gift, ""+num, ""+point,
                    affiliateUserId, userId, this, null);
            // 发送评论请求服务器
            RequestUtils.replyPost(postId, "10", str, str, userId, username, null, "2", this, null);
        }
    }

    /**
     * The rotation popup is null until its first use, so a call before then does nothing.
     */
    public void dismissProductPop() {
        if (mProductPopupWindow != null) {
            mProductPopupWindow.dismiss();
        }
    }


    // ////////////////////连接直播////////////////////////////////
    @Override
    public void onInited(String param) {
        rtParam = param;
        rtSdk.initWithParam("", param, this);
    }

    /**
     * Closes the connecting dialog and shows a toast for the known codes, with a generic message
     * plus the code for any other value. The activity stays open.
     */
    @Override
    public void onErr(int err) {
        GenseeLog.d(TAG, "onErr = " + err);
        dismissProgress();
        switch (err) {
            case -104:
                MyToast.showBottom("请检查网络");

                break;
            case 4:
                MyToast.showBottom("口令错误");
                break;
            case 0:
                MyToast.showBottom("直播间不存在");
                break;
            case -100:
                MyToast.showBottom("domain不正确");
                break;
            case -101: {
                MyToast.showBottom("连接超时，请重试");

                break;
            }
            case -107:
                MyToast.showBottom("当前直播可观看人数0，不能观看");

                break;
            case -108:
                MyToast.showBottom("第三方认证失败");

                break;
            case -106:
                MyToast.showBottom("请选择正确服务类型（webcast meeting training）");

                break;
            default:
                MyToast.showBottom("初始化错误，错误码：" + err + ",请查对");

                break;
        }

    }

    /**
     * On success, the SDK callbacks are registered before join is requested, so no room, video,
     * audio or chat event is missed. A failed join only shows a toast and closes the dialog.
     */
    @Override
    public void onInit(boolean result) {
        GenseeLog.d(TAG, "OnInit = " + result);
        if (result) {
            if (!isPlay) {
                // The broadcaster's preview view is attached before joining, so the camera has a
                // target once onRoomJoin opens it.
                rtSdk.setLocalVideoView(locVideo);
            }
            rtSdk.setVideoCallBack(this);
            rtSdk.setAudioCallback(this);
            rtSdk.setChatCallback(this);
            rtSdk.join(new OnTaskRet() {

                @Override
                public void onTaskRet(boolean ret, int err, String desc) {
                    GenseeLog.i("join ret = " + ret);
                    if (!ret) {
                        MyToast.showBottom("加入失败");

                        dismissProgress();
                    }
                }
            });
        }
    }

    /**
     * A failed join releases the SDK and then initialises it again with the stored parameter. The
     * retry does not happen after onRoomLeave, because that sets rtParam to null.
     */
    @Override
    public void onJoin(boolean result) {
        if (!result) {
            release(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean ret, int err, String desc) {
                    if (rtParam != null) {
                        rtSdk.initWithParam("", rtParam, LiveNewActivity.this);
                    }
                }
            });
        }
    }

    /**
     * ret 0 stores self and starts the mode-specific work. Any other code shows a toast where one
     * is defined (4 sets ERROR_LICENSE instead) and then releases, which finishes the activity.
     */
    @Override
    public void onRoomJoin(int ret, UserInfo info, boolean isVideoOpen) {
        GenseeLog.d(TAG, "onRoomJoin = " + ret + " self " + info);
        dismissProgress();

        switch (ret) {
            case 0:
                self = info;
                break;
            case 2:
                MyToast.showMiddle("直播间被锁定");
                break;
            case 3:
                MyToast.showBottom("不能进行直播，主播已存在");
                break;
            case 4:
                setResult(ERROR_LICENSE);
                break;
            case 5:
                MyToast.showBottom("音频编码不匹配");
                break;
            case -1:
                MyToast.showBottom("加入参数错误");
                break;
        }

        if (ret != 0) {
            release();
        }

        if (ret == 0) {
            if (isPlay) {
                if (hasGonggao) {
                // The third argument is 1000 × 30 × 3 = 90 000 ms. Each onCount restarts the
                // marquee and shows the bulletin bar, and onCountOver stops it and hides the bar.
                marqueeCounter = new Counter(-1, -1, 1000 * 30 * (3), new Counter.CountListener() {
                    @Override
                    public void onCount(int currentCount) {
                        marquee.startScroll();
                        llGonggao.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCountOver() {
                        marquee.stopScroll();
                        llGonggao.setVisibility(View.GONE);
                    }
                });
                counterArrayList.add(marqueeCounter);
                }

                if (productList != null && productList.size() > 0) {
                    // The outer interval grows with the product count. With 3 products it is (3 +
                    // 9) × 10 × 1000 = 120 000 ms, and each tick starts a new inner cycle.
                    productListCounter = new Counter(-1, -1, (productList.size() + 9) * 10 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            // The inner counter is built with 90 000 and 10 000 ms. Each count
                            // shows the product at that index; once the count reaches the list
                            // size, the cycle stops itself.
                            productCounter = new Counter(1000 * 30 * (3), 1000 * 10, new Counter.CountListener() {
                                @Override
                                public void onCount(int currentCount) {
                                    if (currentCount < productList.size()) {
                                        dismissProductPop();
                                        shouldShowPop = true;

                                        // The index is recorded even while another popup blocks
                                        // display, so the dismiss listeners can show this product
                                        // later.
                                        llGoods.setTag(currentCount);
                                        if (canShowPop) {
                                            showProductPopwindow(llGoods, currentCount);
                                        }

                                    } else {
                                        // productCounter always refers to the latest inner
                                        // counter, which is the one running this callback.
                                        productCounter.cancel();
                                        counterArrayList.remove(productCounter);
                                        dismissProductPop();
                                        shouldShowPop = false;
                                    }
                                }

                                @Override
                                public void onCountOver() {
                                    dismissProductPop();
                                    shouldShowPop = false;
                                }
                            });
                            counterArrayList.add(productCounter);
                        }

                        @Override
                        public void onCountOver() {

                            // When the outer counter ends, it stops whichever inner cycle is
                            // current.
                            productCounter.cancel();
                            counterArrayList.remove(productCounter);
                        }
                    });
                    counterArrayList.add(productListCounter);
                }
            } else {
                /**打开视频*/
                if (!isVideoOpened) {
                    // Broadcaster mode: once the camera opens, publishing and recording are both
                    // set to running.
                    rtSdk.videoOpenCamera(new OnTaskRet() {

                        @Override
                        public void onTaskRet(boolean ret, int err, String desc) {
                            if (ret) {
                                isVideoOpened = true;
                                rtSdk.roomPublish(State.S_RUNNING.getValue(), null);
                                rtSdk.roomRecord(State.S_RUNNING.getValue(), null);
                            }
                        }
                    });
                }

                if (!isMicOpened) {
                    // Only a failure to open the mic is reported to the user.
                    rtSdk.audioOpenMic(new OnTaskRet() {

                        @Override
                        public void onTaskRet(boolean ret, int err, String desc) {
                            if (ret) {
                                isMicOpened = true;
                            } else {
                                MyToast.showBottom("打开麦克风失败");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Setting rtParam to null first stops onJoin from retrying. Every leave reason ends in
     * release, which finishes the activity.
     */
    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.d(TAG, "onRoomLeave = " + reason);
        rtParam = null;
        switch (reason) {
            case 1:
                MyToast.showBottom("被踢出直播");
                break;
            case 2:
                MyToast.showBottom("超时，直播(已过期)");
                break;
            case 3:
                MyToast.showBottom("直播已经关闭");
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
    public void onRoomUserJoin(final UserInfo user) {
        if (user != null) {
            GenseeLog.d(TAG, "onRoomUserJoin " + user);

            MyToast.showBottom(user.getName() + ":已加入");
            onLineNum ++;
            // The count changes on the callback's thread, and only the label update is posted to
            // the main thread.
            UIUtiles.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    tvOnline.setText(onLineNum+"");
                }
            });
        }
    }

    @Override
    public void onRoomUserUpdate(UserInfo user) {

    }

    @Override
    public void onRoomUserLeave(final UserInfo user) {
        if (user != null) {
            onLineNum --;
            UIUtiles.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    tvOnline.setText(onLineNum+"");
                }
            });
        }
    }

    @Override
    public void onRoomPublish(State publish) {

    }

    @Override
    public void onRoomRecord(State record) {

    }

    @Override
    public void onRoomData(String data, long len) {

    }

    @Override
    public void onRoomBroadcastMsg(String msg) {

    }

    @Override
    public void onRoomRollcall(int timeOut) {

    }

    @Override
    public void onRoomRollcallAck(long userId) {

    }

    @Override
    public void onRoomHandup(long userId, String data) {

    }

    @Override
    public void onRoomHanddown(long fromId) {

    }

    @Override
    public ServiceType getServiceType() {
        return null;
    }

    @Override
    public void onChatMode(int mode) {
        GenseeLog.d(TAG, "onChatMode mode = " + mode);
    }

    public void onChatMode(boolean isAllow) {

    }

    @Override
    public void OnUpgradeNotify(String info) {

    }

    @Override
    public void onFreeMode(boolean isFreeMode) {

    }

    @Override
    public void onLottery(byte checkRet, final String nickName) {

    }

    @Override
    public void onSettingSet(String key, int value) {

    }

    @Override
    public void onSettingSet(String key, String value) {

    }

    @Override
    public int onSettingQuery(String key, int value) {
        return 0;
    }

    @Override
    public String onSettingQuery(String key) {
        return null;
    }

    @Override
    public void onNetworkReport(byte level) {

    }

    @Override
    public void onNetworkBandwidth(int send, int recv) {

    }

    @Override
    public void onRoomPhoneServiceStatus(boolean phoneCallAvailable) {

    }

    @Override
    public void onRoomPhoneCallingStatus(String number, int status, int reason) {

    }

    @Override
    public void onAudioJoinConfirm(final boolean isOk) {
    }

    @Override
    public void onAudioMicAvailable(boolean isAvailable) {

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

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void onAudioLevel(int level, long userId) {

    }

    @Override
    public void onVideoJoinConfirm(boolean result) {
    }

    @Override
    public void onVideoCameraAvailiable(boolean ret) {

    }

    /**
     * self was set by onRoomJoin before that method opened the camera, so the own id is available
     * here.
     */
    @Override
    public void onVideoCameraOpened() {
        rtSdk.videoActive(self.getId(), true, null);
    }

    @Override
    public void onVideoCameraClosed() {
    }

    /**
     * Video is displayed on join only for the user whose id equals this literal; other users are
     * shown only when onVideoActived activates them.
     */
    @Override
    public void onVideoJoin(final UserInfo user) {
        if (user != null) {
            final long userId = user.getId();
            if (9151314442816847872L == userId) {
                rtSdk.displayVideo(userId, null);
            }
        }
    }

    @Override
    public void onVideoLeave(final long userId) {
        if (9151314442816847872L == userId) {
            rtSdk.unDisplayVideo(userId, null);
        }
    }

    /**
     * At most one activated video is displayed. For example, with activeId 7, activating user 9
     * hides 7, shows 9 and sets activeId to 9; deactivation resets activeId to 0.
     */
    @Override
    public void onVideoActived(final UserInfo user, final boolean isActived) {

        if (user != null) {
            final long userId = user.getId();
            if (isActived) {
                if (activeId != 0) { // 取消之前的
                    rtSdk.unDisplayVideo(activeId, null);
                }
                activeId = userId;
                rtSdk.displayVideo(userId, null);
            } else {
                activeId = 0;
                rtSdk.unDisplayVideo(userId, null);
            }
        }
    }

    @Override
    public void onVideoDisplay(UserInfo user) {

    }

    @Override
    public void onVideoUndisplay(long userId) {

    }

    /**
     * Frames from every sender, whether or not the id matches, are drawn into videoCasting.
     */
    @Override
    public void onVideoDataRender(final long userId, int w, int h, int orientation, final float xoff, final byte[] data) {
        if (9151314442816847872L == userId) {

            videoCasting.onReceiveFrame(data, w, h);
        } else {

            videoCasting.onReceiveFrame(data, w, h);
        }
    }

    @Override
    public void onChatJoinConfirm(boolean ret) {

    }

    @Override
    public void onChatWithPersion(final UserInfo user, final String msg, final String rich) {

    }

    /**
     * Incoming public chat goes through the same path as polled server chat.
     */
    @Override
    public void onChatWithPublic(final UserInfo user, final String msg, final String rich) {
        getPublicMessage(user.getName(), msg, rich);
    }

    /**
     * 获取消息
     * @param name
     * @param msg
     * @param rich
     */
    private void getPublicMessage(String name, String msg, String rich) {
        PublicChatMessage mPublicChatMessage = new PublicChatMessage();
        String useMsg = FormatUtils.replaceLable(msg);
        mPublicChatMessage.setText(useMsg);
        mPublicChatMessage.setRich(rich);
        mPublicChatMessage.setSendUserName(name);
        mPublicChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        PublicChatManager.getIns().addMsg(mPublicChatMessage);

        // The check always passes, since this class never changes mUserID.
        if (mUserID == -1000) {
            // 刷新公聊列表
            mHandler.sendEmptyMessage(MSG_CHAT);
            Message message = new Message();
            message.what = MSG_CHAT;
            mHandler.sendMessage(message);
        }

        String regex = "\\[([^\\[\\]]+)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(useMsg);

        boolean find = m.find();
        if (find) {
            int start = m.start();
            String s = m.group();
            Integer rid = browMap.get(s);
            if (rid != null) {
                // The gift name is the whole message with the brackets removed, so 送了5个[X] becomes
                // 送了5个X.
                String replace = useMsg.replace("[", "").replace("]", "");
                int num = start > 2 ? FormatUtils.parseInt(useMsg.substring(2, start -1), 1) : 1;
                GiftSendBean giftSendBean = new GiftSendBean();
                giftSendBean.setUsername(name);
                giftSendBean.setGiftName(replace);
                giftSendBean.setGiftResId(rid);
                giftSendBean.setGiftNum(num);

                Message message = new Message();
                message.obj = giftSendBean;
                message.what = MSG_GIF;
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onChatToPersion(long userId, String msg, String rich) {

    }

    @Override
    public void onChatEnable(boolean isEnable) {

    }

    /**
     * Completion of chatWithPublic calls; the list is refreshed whatever the result.
     */
    @Override
    public void onTaskRet(boolean ret, int id, String desc) {
            mHandler.sendEmptyMessage(MSG_CHAT);
        }

    /**
     * Tears down the session and finishes once the SDK release completes. Setting self to null
     * first makes mHandler, sendReply and onGive stop at once. The other cleanup steps run right
     * after the release request, without waiting for it.
     */
    private void release() {
        self = null;
        release(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean ret, int err, String rank) {
                // The release callback may arrive off the UI thread, so finishing is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                });
            }
        });
        // Clears the shared chat store so the next session starts empty.
        PublicChatManager.getIns().clearAll();
        if (!isPlay) {
            if (isVideoOpened) {
                rtSdk.videoCloseCamera(new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean ret, int err, String desc) {
                        if (ret) {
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
                    public void onTaskRet(boolean ret, int err, String desc) {
                        if (ret) {
                            isMicOpened = false;
                        }
                    }
                });
            }
        }

        if (mTimer != null) {
            mTimer.cancel();
        }

        // Cancels every counter still registered: the marquee, the rotation counters and any
        // pending banner dismissal.
        if (counterArrayList != null && counterArrayList.size() > 0) {
            for (int i = 0; i < counterArrayList.size(); i++) {
                Counter counter = counterArrayList.get(i);
                if (counter != null) {
                    counter.cancel();
                }
            }
        }

        if (marquee != null) {
            marquee.stopScroll();
        }

        // Dismissing a window must happen on the main thread, and release can be reached from SDK
        // callbacks.
        UIUtiles.runInMainThread(new Runnable() {
            @Override
            public void run() {
                dismissProductPop();
            }
        });
    }

    /**
     * Plays the slide-in transition on the first start only.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isFirst) {
            overridePendingTransition(R.anim.push_up_in, 0);
            isFirst = false;
        }
    }

    /**
     * Asynchronous SDK release; ret runs when it completes.
     */
    private void release(OnTaskRet ret) {
        rtSdk.release(ret);
    }

    /**
     * Requests leaving the room. Finishing the activity then depends on the onRoomLeave callback,
     * which calls release.
     */
    private void leaveCast() {
        rtSdk.leave(false, null);
    }

    /**
     * Returns RESULT_OK only if the chat box was opened, then plays the slide-out transition.
     */
    private void finishActivity() {
        if (isSendChat) setResult(RESULT_OK);
        finish();
        overridePendingTransition(0,R.anim.push_up_out);
    }

    /**
     * Before a successful join, there is no room to leave, so the screen releases and finishes
     * directly. After joining it leaves the room, and the activity finishes when the leave
     * callback arrives, unless more than 2 fragment back-stack entries are present, in which case
     * it finishes at once.
     */
    @OnClick(R.id.ivClose)
    public void close(View view) {
        if (self == null ) {
            release();
            finishActivity();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
                finishActivity();
            } else {
                leaveCast();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (self == null ) {
            release();
            finishActivity();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
                finishActivity();
            } else {
                leaveCast();
            }
        }
    }

    /**
     * Stops the chat poll and asks the SDK to leave in case the activity is destroyed without
     * going through close or back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        leaveCast();
    }

    /**
     * Setting dialog to null makes repeated calls do nothing and tells the back-key listener the
     * dialog is gone.
     */
    private void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Every request in this class passes this activity as listener, so replies are told apart by
     * response type. A failed response shows its message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if(response != null) {
            if (response.isSuccess()) {
                // Gift and reply acknowledgements need no further handling.
                if (response instanceof SendGiftResponse || response instanceof DataResponse) {
                } else if (response instanceof GetChatsResponse) {
                    GetChatsResponse getChatsResponse = (GetChatsResponse) response;
                    List<GetChatsResponse.DataEntity> data = getChatsResponse.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0 ; i < data.size(); i++) {
                            GetChatsResponse.DataEntity dataEntity = data.get(i);

                            // Server chat has no separate rich form, so its content is used as
                            // both the plain text and the rich text.
                            getPublicMessage(dataEntity.getUsername(), dataEntity.getContent(), dataEntity.getContent());

                        }
                    }
                } else if (response instanceof GetBarInfoResponse) {
                    GetBarInfoResponse getBarInfoResponse = (GetBarInfoResponse) response;
                    GetBarInfoResponse.DataEntity data = getBarInfoResponse.getData();
                    if (data != null) {

                        tvMadiaName.setText(data.getName());
                        String headImageSmall = data.getHeadImageSmall();
                        if (!StringUtil.isNull(headImageSmall)) {
                            HttpUtil.loadImage(headImageSmall, riMadiaIcon, R.mipmap.img_tx_moren, UIUtil.Dp2Px(38), UIUtil.Dp2Px(38));
                        }

                        String attenFlag = data.getAttenFlag();
                        // Only the flag value "y" counts as already followed.
                        setAtten("y".equals(attenFlag));
                    }
                } else if (response instanceof LiveAttenBarResponse) {
                    LiveAttenBarResponse liveAttenBarResponse = (LiveAttenBarResponse) response;
                    String operType = liveAttenBarResponse.getData().getOperType();
                    setAtten("02".equals(operType));
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }


    /**
     * Handles the pay_result extra returned from payment. success, fail and cancel each close the
     * gift popup's payment popup and show a toast; any other value shows an empty toast. Every
     * returned Intent, whatever request it answers, is read as carrying pay_result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String msg = "";
            // 支付结果
            String str = data.getExtras().getString("pay_result");

            MyLogUtils.d("str"+str);
            // The comparison ignores case, so "SUCCESS" and "success" are treated the same.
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

}
