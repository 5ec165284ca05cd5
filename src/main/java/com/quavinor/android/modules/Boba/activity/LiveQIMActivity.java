/*
 * A viewer screen for a live broadcast that plays the stream and joins a group chat for it.
 * afterInject reads the Intent extras and the user, then requests the webcast info. onResponse
 * stores webCastData and logs in to IM. loginSucc builds the helpers and enters the room, and
 * enterRoomComplete registers the IM listener and starts playback. Incoming messages (refreshText)
 * and the user's own chat and gifts (sendReply, onGive) all pass through notifyChatAndGitView. It
 * appends them to the chat list and queues gifts for a one-at-a-time banner through mHandler.
 * After the first render, one ScheduledCounter callback rotates the announcement and product
 * popups. Quitting walks back through the helpers to release and finish.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Boba.adapter.ChatQAdapter;
import com.quavinor.android.modules.Boba.presenters.EnterLiveHelper;
import com.quavinor.android.modules.Boba.presenters.LiveHelper;
import com.quavinor.android.modules.Boba.presenters.LoginHelper;
import com.quavinor.android.modules.Boba.presenters.viewinface.EnterQuiteRoomView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LiveView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LoginView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LogoutView;
import com.quavinor.android.modules.Boba.view.GiftPopup;
import com.quavinor.android.modules.Boba.view.ProductPopup;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GetwebcastinfoResponse;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.TxrjListView;
import com.quavinor.myframework.broadcastReceiver.WifiReceiver;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLog;
import com.quavinor.myframework.utils.ScheduledCounter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.BadgeView;
import com.quavinor.myframework.view.BasePopupWindow;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * liveQ的用户观看页
 */
public class LiveQIMActivity extends TitleBarActivity implements ITXLivePlayListener, View.OnClickListener,
        Response.Listener<BaseResponse>, LoadingView, LoginView, LogoutView, EnterQuiteRoomView, LiveView, GiftPopup.GiftGiveOnListener {

    /**
     * These fields are assigned and cleared directly by LiveQIMActivity$$ViewBinder in the same
     * package. They must stay non-private for that access to compile.
     */
    @Bind(R.id.video_view)
    TXCloudVideoView mPlayerView;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_danmu)
    ImageView ivDanmu;
    @Bind(R.id.tv_reply)
    TextView tvReply;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.iv_pause)
    ImageView ivPause;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.chat_context_listview)
    TxrjListView mChatListView;
    @Bind(R.id.ll_video)
    RelativeLayout llVideo;
    @Bind(R.id.layout_main)
    FrameLayout layoutMain;

    /**
     * Created in loginSucc, together with mEnterRoomHelper. sendReply, onGive and the playing
     * branch of quitDestroy call into it.
     */
    private LiveHelper mLiveHelper;
    /**
     * Created in onResponse when the webcast info arrives. quitDestroy checks it for null to
     * decide between logging out and finishing directly.
     */
    private LoginHelper mLoginHelper;

    private EnterLiveHelper mEnterRoomHelper;

    /**
     * The single alert reused by showDialog. It is created on first use and set back to null by
     * dismissShowDialog.
     */
    private ProgressDialogAlert dialog;// 提示框

    /**
     * Built lazily by showProductPopwindow. The view fields below it are cached from that first
     * inflation and refilled on every show.
     */
    private PopupWindow mProductPopupWindow;//商品购买弹窗
    private LinearLayout llProduct;
    private ImageView ivProduct;
    private TextView tvDesc;
    private TextView tvPriceUnit;
    private TextView tvPricekks;
    private TextView tvPrice;

    /**
     * Built on the first showChatPopwindow call and reused afterwards, so etReply and btnReply
     * below it are null until then.
     */
    private PopupWindow mChatPopupWindow;//聊天评论弹窗
    private EditText etReply;
    private Button btnReply;
    private RelativeLayout rlReplyBox;

    /**
     * Created in initGiftPopup. It shows the head of giftSendBeanList, and release dismisses it
     * and sets it to null.
     */
    private PopupWindow giftPupWindow;//礼物提示弹窗
    private ImageView giftImg;
    private TextView giftNum;
    private TextView giftUsername;
    private TextView giftName;

    private PopupWindow gonggaoPupWindow;//公告提示弹窗

    private MyDialogListener mDialogListener;
    private Counter productCounter;
    /**
     * Shared by the gift banner's 2000 ms dismiss delay and the announcement/product rotation.
     * release cancels it.
     */
    private ScheduledCounter scheduledCounter;

    private GiftPopup mGiftPopup;//礼物弹窗
    private ProductPopup mProductPopup;//商品弹窗

    private String bobarId;
    private String postId;
    private String userId;
    private String username;
    private String nikeName;
    private String roomId;
    /**
     * Read from the Intent. afterInject calls size() on it, so callers must supply this extra.
     */
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList;
    private String affiliateUserId;
    private String copyrightWebcastId;
    private String storeCodeId;
    private String webcastId;
    private String bulletContent;

    /**
     * Set in onResponse. loginSucc and startPlayRtmp read it, so they depend on the webcast info
     * having arrived first.
     */
    private GetwebcastinfoResponse.DataBean webCastData;

    /**
     * Maps each gift title to its drawable id. showGiftPopup looks up the image by the gift name
     * carried in the message.
     */
    private  LinkedHashMap<String, Integer> browMap;
    private ChatQAdapter chatAdapter;
    /**
     * The same list instance is handed to chatAdapter. Appending to it and calling setList
     * refreshes the chat view.
     */
    private List<LiveMsg> liveMsgList;
    /**
     * FIFO queue for the gift banner. Index 0 is the gift on screen, and it is removed when the
     * banner is dismissed.
     */
    private List<LiveMsg> giftSendBeanList;
    private ProgressDialog mLoadDialog;
    private TXLivePlayConfig mPlayConfig;
    private TXLivePlayer mLivePlayer = null;
    /**
     * Set to true in enterRoomComplete once startPlayRtmp succeeds. onResume and quitDestroy
     * branch on it.
     */
    private boolean mVideoPlay;
    private boolean mVideoPause = false;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private int mPlayType = 0;
    private boolean mHWDecode = false;
    private long mStartPlayTS = 0;
    /**
     * Time of the last logged progress event. onPlayEvent skips progress events that arrive within
     * 500 ms of it.
     */
    private long mTrackingTouchTS = 0;

    /**
     * Dialog kinds passed to showDialog and stored in MyDialogListener, which picks each button's
     * action from them.
     */
    private static final int OFFLINEDIALOG = 1; //离线弹框
    private static final int PERMISSIONDIALOG = 0; //权限弹框
    private static final int CLOSEDIALOG = 2; //关闭弹框
    private static final int DISCONNECTDIALOG = 3; //环信重连失败
    private static final int WIFIDIALOG = 4; //非WIFI环境下弹框

    private int productXPos;
    private int productYPos;
    /**
     * Set on the first tap of the reply field. finishActivity then returns RESULT_OK to the
     * caller.
     */
    private boolean isSendChat = false;
    /**
     * False while a chat, gift or product-list popup is open, so the rotating product popup stays
     * hidden. The dismiss listeners set it back to true.
     */
    private boolean canShowPop = true;
    /**
     * True while the rotation is inside its product slots. It lets a dismiss listener re-show the
     * current product once a blocking popup closes.
     */
    private boolean shouldShowPop = false;
    private boolean hasGonggao;
    /**
     * release cancels every non-null counter held here.
     */
    private ArrayList<Counter> counterArrayList = new ArrayList<>();
    private static final int MSG_GIF = 1;
    private boolean mDanmu = true;
    /**
     * Ensures the rotation is scheduled only on the first play-begin event, not again after a
     * reconnect.
     */
    private boolean isFirst = false;

    /**
     * refreshText shows TYPE_ENTER messages regardless of post, and filters other types by postId.
     * notifyChatAndGitView also sends TYPE_JOIN messages to the gift banner.
     */
    private static final String TYPE_CHAT = "0"; //聊天内容类型
    private static final String TYPE_JOIN = "1"; //送礼物类型
    private static final String TYPE_ENTER = "2"; //加入群聊类型

    /**
     * Serializes gift banners. A MSG_GIF carrying a LiveMsg enqueues it, while one without obj
     * (posted from the banner's dismiss listener) only tries to show the new head of the queue.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_GIF:
                    LiveMsg liveMsg = (LiveMsg) msg.obj;
                    if (liveMsg != null) {
                        giftSendBeanList.add(liveMsg);
                    }
                    // showGiftPopup returns without action while a banner is showing. A newly
                    // queued gift therefore waits until the current one is dismissed.
                    showGiftPopup();
                    break;
                default:
                    break;
            }
        }
    };

    /** 线下异常*/
    BroadcastReceiver mOfflineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "offline_exit_live":
                    showDialog("线下通知", "您的账号于另一台手机上登录", null, "确定", OFFLINEDIALOG);
                    break;
            }
        }
    };

    /**
     * Registered in afterInject with the connectivity and Wi-Fi actions. When Wi-Fi goes off it
     * asks whether to keep playing on mobile data, and the left button quits the broadcast.
     */
    WifiReceiver wifiReceiver = new WifiReceiver(new WifiReceiver.WifiListener() {
        @Override
        public void onWifiEnabled() {

        }

        @Override
        public void onWifiDisabled() {
            showDialog(null,"您正在使用非WiFi网络，直播将产生流量费用", "暂不播放","继续播放",WIFIDIALOG);
        }
    });

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_q;
    }

    /**
     * Setup runs in this order: window flags and loading dialog, player objects, Intent extras and
     * user, the webcast-info request, then the chat, popups, click listeners and receivers.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);

        //防止锁屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startLoadingAnimation("正在进入直播...");
        // Sizes the video container to the window height minus the status bar.
        llVideo.getLayoutParams().height = WindowUtil.getWindowHeight(this) - WindowUtil.getStatusHeight(this);
        
        mCurrentRenderMode = 0;
        mCurrentRenderRotation = 0;
        mPlayConfig = new TXLivePlayConfig();
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }
        mVideoPlay = false;

        Intent intent = getIntent();
        productList = (ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity>) intent.getSerializableExtra("productList");
        bobarId = intent.getStringExtra("bobarId");
        postId = intent.getStringExtra("postId");
        roomId = intent.getStringExtra("roomId");
        affiliateUserId = intent.getStringExtra("affiliateUserId");
        storeCodeId = intent.getStringExtra("storeCodeId");
        webcastId = intent.getStringExtra("webcastId");
        copyrightWebcastId = intent.getStringExtra("copyrightWebcastId");
        bulletContent = intent.getStringExtra("bulletContent");

        // If no user info is stored, userId, username and nikeName stay null, and the later IM
        // login identifier then contains "null".
        BaseApplication app = BaseApplication.getInstance();
        UserInfoResponse userInfo = app.getUserInfo();
        if (userInfo != null) {
            UserInfoResponse.DataEntity userInfoData = userInfo.getData();
            userId = userInfoData.getId();
            username = userInfoData.getUsername();
            nikeName = userInfoData.getName();
        }

        if (mVideoPlay) {
            // play types 2, 3 and 4 can be paused and resumed
            if (mPlayType == 2
                    || mPlayType == 3
                    || mPlayType == 4)
            {
                if (mVideoPause) {
                    mLivePlayer.resume();
                } else {
                    mLivePlayer.pause();
                }
                mVideoPause = !mVideoPause;

            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            // Starts the entry chain. The result arrives in onResponse, which stores webCastData
            // and logs in to IM.
            RequestUtils.getwebcastinfo(roomId, this, this);
        }

        BadgeView productBadge = new BadgeView(this);
        // The badge shows the number of products passed in, on top of the goods icon.
        productBadge.setBadgeCount(productList.size());
        productBadge.setTargetView(ivGoods);

        mGiftPopup = new GiftPopup(this);
        mProductPopup = new ProductPopup(this);
        mProductPopup.setData(productList, affiliateUserId, storeCodeId, copyrightWebcastId, "01", postId);

        browMap = new LinkedHashMap<>(20);
        String[] titles = Constant.GIFT_TITLES;
        int[] imgs = Constant.GIFT_IMAGES;
        // Pairs titles with images by index, so Constant.GIFT_IMAGES must be at least as long as
        // GIFT_TITLES.
        for (int i = 0; i < titles.length; i++) {
            browMap.put(titles[i], imgs[i]);
        }
        chatAdapter = new ChatQAdapter(this, browMap, 0);
        liveMsgList = new ArrayList<>();
        chatAdapter.setList(liveMsgList);
        mChatListView.setAdapter(chatAdapter);

        giftSendBeanList = new ArrayList<>();
        initGiftPopup();
        // hasGonggao decides whether the rotation shows the announcement popup at all.
        hasGonggao = StringUtil.isNull(bulletContent) ? false : true;
        // The announcement popup is built even when bulletContent is empty. It is only shown when
        // hasGonggao is true.
        initGonggaoPopup();


        tvReply.setOnClickListener(this);
        ivDanmu.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivGoods.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        scheduledCounter = new ScheduledCounter(5);

        // Both receivers registered here are unregistered in onDestroy, so the register and
        // unregister calls must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("offline_exit_live");
        registerReceiver(mOfflineReceiver, intentFilter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, filter);
    }

    /**
     * Builds the reusable gift banner. Its dismiss listener is what advances the gift queue.
     */
    protected void initGiftPopup()
    {
        View contentView = getLayoutInflater().inflate(R.layout.gift_popup, null);
        giftUsername = (TextView) contentView.findViewById(R.id.gift_username);
        giftName = (TextView)contentView.findViewById(R.id.gift_name);
        giftImg = (ImageView)contentView.findViewById(R.id.gift_img);
        giftNum = (TextView)contentView.findViewById(R.id.gift_num);
        giftPupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPupWindow.setBackgroundDrawable(new ColorDrawable());
        // A non-focusable popup leaves key input with the activity while the banner is up.
        giftPupWindow.setFocusable(false);
        giftPupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        giftPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Removes the gift just shown, then posts an empty MSG_GIF so the handler shows
                // the next one. With two queued gifts, the first dismiss leaves one and displays
                // it.
                if (giftSendBeanList != null && giftSendBeanList.size() > 0) {
                    giftSendBeanList.remove(0);

                    android.os.Message msg = android.os.Message.obtain();
                    msg.what = MSG_GIF;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Shows the gift at the head of the queue, unless the banner is already visible or the queue
     * is empty.
     */
    public void showGiftPopup()
    {
        if (!giftPupWindow.isShowing()) {
            if (giftSendBeanList.size() > 0) {
                LiveMsg liveMsg= giftSendBeanList.get(0);

                giftUsername.setText(liveMsg.getNickName());
                String name = liveMsg.getMsgTxt();
                String num = liveMsg.getAmount();
                giftName.setText("送了" + num + "个" + name);
                // The lookup uses the gift name. An unknown name keeps the image left from the
                // previous banner.
                Integer imgId = browMap.get(name);
                if(imgId != null) {
                    giftImg.setImageResource(imgId);
                }
                int navigationHeight = 0;
                if (WindowUtil.checkDeviceHasNavigationBar(this)) {
                    navigationHeight = WindowUtil.getNavigationBarHeight(this);
                }
                // The offset from the bottom adds the bottom bar's measured height, the navigation
                // bar height (when present) and 289 dp. This places the banner above the
                // announcement popup's 225 dp.
                giftPupWindow.showAtLocation(mChatListView, Gravity.BOTTOM|Gravity.LEFT,
                        0, llBottom.getMeasuredHeight() + navigationHeight + UIUtil.Dp2Px(289));

                // A non-numeric amount parses to 0. Counting starts at 1 with a 400 ms delay.
                repeatAnim(FormatUtils.parseInt(num, 0), 1, true);
            }
        }
    }

    /**
     * Counts the gift amount up one step per 400 ms scale-down animation by calling itself from
     * onAnimationEnd. Once nowNum reaches giftNum it schedules the banner's dismissal after 2000
     * ms. With amount 3 it shows "x 1", "x 2" and "x 3", then dismisses. With amount 0 it shows "x
     * 1" and dismisses.
     */
    public void repeatAnim (final int giftNum, final int nowNum, boolean isDelay) {
        this.giftNum.setText("x " + nowNum);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.giftNum, "scaleX", 3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.giftNum, "scaleY", 3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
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
                    repeatAnim(giftNum, nowNum+1, false);
                } else {
                    // Dismissing here fires the banner's dismiss listener, which dequeues this
                    // gift and shows the next.
                    scheduledCounter.schedule(2000, new ScheduledCounter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            giftPupWindow.dismiss();
                        }

                        @Override
                        public void onCountOver() {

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

    /**
     * Fills the announcement popup once with bulletContent. showGonggaoPopup only displays it.
     */
    protected void initGonggaoPopup()
    {
        View contentView = getLayoutInflater().inflate(R.layout.gonggao_popup, null);
        TextView gonggaoTitle = (TextView) contentView.findViewById(R.id.tv_gonggao_title);
        gonggaoTitle.setText(bulletContent);
        gonggaoPupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gonggaoPupWindow.setBackgroundDrawable(new ColorDrawable());
        gonggaoPupWindow.setFocusable(false);
        gonggaoPupWindow.setAnimationStyle(R.style.AnimationLeftRight);
    }

    /**
     * Does nothing while the popup is already visible. The position is 225 dp above the bottom bar
     * and navigation bar.
     */
    public void showGonggaoPopup()
    {
        if (!gonggaoPupWindow.isShowing()) {
            int navigationHeight = 0;
            if (WindowUtil.checkDeviceHasNavigationBar(this)) {
                navigationHeight = WindowUtil.getNavigationBarHeight(this);
            }
            gonggaoPupWindow.showAtLocation(mChatListView, Gravity.BOTTOM|Gravity.LEFT,
                    0, llBottom.getMeasuredHeight() + navigationHeight + UIUtil.Dp2Px(225));
        }
    }
    /**
     * Reuses one dialog. The constructor arguments matter only on first creation, and the setters
     * then refresh the texts each time. The type is stored on the shared listener, so the buttons
     * act on the most recent dialog type.
     */
    private void showDialog(String title, String msg, String lfet, String right, int type) {
        if (dialog == null) {
            dialog = new ProgressDialogAlert(this, title, msg, lfet, right);
            mDialogListener = new MyDialogListener();
            dialog.setClickListener(mDialogListener);
        }
        dialog.show();
        mDialogListener.setType(type);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setLeft(lfet);
        dialog.setRight(right);
        switch (type) {
            case OFFLINEDIALOG:
                // Only the offline dialog is made non-cancelable, so the user must choose a
                // button.
                dialog.setCancelable(false);
                break;
        }
    }

    /**
     * Stops the player, releases the video view, and unregisters both receivers registered in
     * afterInject.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (mOfflineReceiver != null) {
            unregisterReceiver(mOfflineReceiver);
        }
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
    }

    /**
     * Routes the back key through the quit chain, so the IM room and login are closed before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        quitDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.push_up_in, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * From API 23 on, stopping fully stops rtmp/flv playback, and onResume restarts it. Below API
     * 23 playback keeps running while stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPlayType == 2
                || mPlayType == 3
                || mPlayType == 4 )
        {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        }
        else if (Build.VERSION.SDK_INT >= 23) {
            stopPlayRtmp();
        }

        if (mPlayerView != null)
            mPlayerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when playback was started and not paused. Before enterRoomComplete
        // succeeds, nothing is started here.
        if (mVideoPlay && !mVideoPause) {
            if (mPlayType == 2
                    || mPlayType == 3
                    || mPlayType == 4 )
            {
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                }
            } else if (Build.VERSION.SDK_INT >= 23){
                startPlayRtmp();
            }
        }
        if (mPlayerView != null)
            mPlayerView.onResume();
    }


    private boolean checkPlayUrl(String playUrl)
    {
        boolean bValid = false;
        do {
            if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
                MyToast.showBottom("播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!");
                break;
            }
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = 0;
            }
            else if ((playUrl.startsWith("https://") || playUrl.startsWith("http://")) && playUrl.contains(".flv")) {
                mPlayType = 1;
            }
            else {
                MyToast.showBottom("播放地址不合法，直播目前仅支持rtmp,flv播放方式!");
                break;
            }
            bValid = true;
        } while (false);
        return bValid;
    }

    /**
     * Requires webCastData. It reconfigures the player on every call and returns true only when
     * startPlay returns 0. A result of -2 shows the extra toast and still fails.
     */
    private boolean startPlayRtmp() {
        boolean isSuccess = false;
        do {
            String rtmpUrl = webCastData.getDownstreamRtmpUrl();
            if (!checkPlayUrl(rtmpUrl))
                break;
            mLivePlayer.setPlayerView(mPlayerView);
            mLivePlayer.setPlayListener(this);
            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(mCurrentRenderRotation);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setConfig(mPlayConfig);
            int result = mLivePlayer.startPlay(rtmpUrl, mPlayType);
            if (result == -2) {
                MyToast.showBottom("非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队");
            }
            if (result != 0) {
                break;
            }
            mLivePlayer.setLogLevel(4);
            // Used when play begins to log how long the first render took.
            mStartPlayTS = System.currentTimeMillis();
            isSuccess = true;
        } while (false);
        return isSuccess;
    }

    /**
     * Detaches the listener before stopping so no further events reach onPlayEvent. It also closes
     * the loading dialog.
     */
    private void stopPlayRtmp()
    {
        stopLoadingAnimation();
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param)
    {
        // error events show their description, except a network disconnect
        if (event < 0 && event != -2301) {
            MyToast.showBottom(param.getString("EVT_DESCRIPTION"));
        }
        switch (event)
        {
            case 2005: // play progress
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");
                long curTS = System.currentTimeMillis();
                // Throttles logging. Events at 1000, 1300 and 1600 ms log at 1000 and 1600 only,
                // because 1300 is under 500 ms after the last logged event.
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    break;
                }
                mTrackingTouchTS = curTS;
                // Values are treated as seconds. A progress of 125 logs "02:05".
                MyLog.d("progress: " + String.format("%02d:%02d", progress / 60, progress % 60));
                MyLog.d("duration: " + String.format("%02d:%02d", duration / 60, duration % 60));
                break;
            case -2301: // network disconnected
            case 2006: // play end
                ivPause.setVisibility(View.VISIBLE);
                stopLoadingAnimation();
                break;
            case 2004: // play begin
                // The rotation is scheduled only if there is an announcement or at least one
                // product.
                if (!isFirst) {
                    if (hasGonggao || (productList != null && productList.size() > 0)) {
                        isFirst = true;
                        scheduledCounter.schedule(0, 10000, new ScheduledCounter.CountListener() {
                            @Override
                            public void onCount(int currentCount) {
                                if (hasGonggao) {
                                    // The announcement appears when count % 10 is 0 and hides at
                                    // 1. It is visible for one tick out of every ten.
                                    int gonggaoCurrentCount = currentCount % 10;
                                    if (gonggaoCurrentCount == 0) {
                                        showGonggaoPopup();
                                    } else if (gonggaoCurrentCount == 1) {
                                        gonggaoPupWindow.dismiss();
                                    }
                                }

                                if (productList != null && productList.size() > 0) {
                                    // Each cycle has size + 9 ticks. With 3 products, counts 0–2
                                    // show products 0–2, count 3 hides the popup, counts 4–11 are
                                    // idle, and count 12 starts over.
                                    int currentProductCount = currentCount % (productList.size() + 9);
                                    if (currentProductCount < productList.size()) {
                                        shouldShowPop = true;
                                        // The index is stored on the goods icon so the dismiss
                                        // listeners can re-show this product later.
                                        ivGoods.setTag(currentProductCount);
                                        // While another popup blocks, only shouldShowPop and the
                                        // tag are recorded, and the product appears when that
                                        // popup closes.
                                        if (canShowPop) {
                                            showProductPopwindow(ivGoods, currentProductCount);
                                        }
                                    } else if (currentProductCount == productList.size()) {
                                        dismissProductPop();
                                        shouldShowPop = false;
                                    }
                                }
                            }

                            @Override
                            public void onCountOver() {

                            }
                        });
                    }
                }
                MyLog.d("AutoMonitor: PlayFirstRender, cost=" + (System.currentTimeMillis() - mStartPlayTS));
                break;
            default:
                break;
        }

        // The loading dialog from afterInject stays up until the first render, a play end or a
        // disconnect.
        if (event == 2004) {
            stopLoadingAnimation();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        String str = "Current status: ";
        str += status.toString();
        MyLog.d(str);
    }

    /**
     * Opens the bottom input popup and focuses the field. It also suspends the rotating product
     * popup until this popup is dismissed.
     */
    private void showChatPopwindow() {
        if (mChatPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_chat);
            etReply = (EditText) contentView.findViewById(R.id.et_reply);
            btnReply = (Button) contentView.findViewById(R.id.btn_reply);
            rlReplyBox = (RelativeLayout) contentView.findViewById(R.id.rl_replyBox);
            mChatPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.Dp2Px(40));
        }
        etReply.addTextChangedListener(etReplyWatcher);
        mChatPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mChatPopupWindow.setFocusable(true);
        mChatPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mChatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mChatPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        etReply.setFocusable(true);
        etReply.setFocusableInTouchMode(true);
        etReply.requestFocus();

        // Waits 200 ms so the popup is attached and focused before the keyboard is requested. The
        // timer cancels itself after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etReply
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etReply, 0);
                timer.cancel();
            }
        }, 200);
        btnReply.setOnClickListener(this);

        canShowPop = false;
        mChatPopupWindow.setOnDismissListener(onPopupDismissListener);
        dismissProductPop();
    }


    /**
     * Echoes the message locally first, then sends it to the IM group and posts it as a reply.
     * Dismissing the popup afterwards runs onPopupDismissListener, which restores the product
     * popup. Empty input only shows a toast.
     */
    public void sendReply() {
        String chatText = StringUtil.getInput(etReply);
        if (!StringUtil.isNull(chatText)) {
            LiveMsg liveMsg = new LiveMsg();
            liveMsg.setNickName(nikeName);
            liveMsg.setMsgType(TYPE_CHAT);
            liveMsg.setMsgTxt(chatText);
            liveMsg.setPostId(postId);
            notifyChatAndGitView(liveMsg);

            mLiveHelper.sendGroupMessage(liveMsg);
            RequestUtils.replyPost(postId, "10", chatText, chatText, userId, username, null, "1", this, null);
            etReply.setFocusable(false);
            etReply.setFocusableInTouchMode(false);
            etReply.setText("");
            mChatPopupWindow.dismiss();
        } else {
            MyToast.showBottom("发送内容不能为空");
        }
    }

    /**
     * Appends the message and scrolls to the last row. Gift messages are also queued for the
     * banner through mHandler.
     */
    private void notifyChatAndGitView(LiveMsg liveMsg) {
        liveMsgList.add(liveMsg);
        chatAdapter.setList(liveMsgList);
        mChatListView.setSelection(chatAdapter.getCount() - 1);

        if (TYPE_JOIN.equals(liveMsg.getMsgType())) {
            android.os.Message msg = new android.os.Message();
            msg.obj = liveMsg;
            msg.what = MSG_GIF;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Used by the gift and product-list popups; onPopupDismissListener below does the same for the
     * chat popup.
     */
    BasePopupWindow.OnDismissListener onBasePopupDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                // The tag was set by the rotation in the same tick that set shouldShowPop, so it
                // holds an index when this branch runs.
                int index = (Integer) ivGoods.getTag();
                showProductPopwindow(ivGoods, index);
            }
            canShowPop = true;
        }
    };

    PopupWindow.OnDismissListener onPopupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                int index = (Integer) ivGoods.getTag();
                showProductPopwindow(ivGoods, index);
            }
            canShowPop = true;
        }
    };


    /**
     * Limits the reply to 200 characters by deleting the excess just before the cursor, then
     * restoring the selection.
     */
    TextWatcher etReplyWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart, editEnd;
        private final int charMaxNum = 200;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = etReply.getSelectionStart();
            editEnd = etReply.getSelectionEnd();
            if (temp.length() > charMaxNum) {
                int excess = temp.length() - charMaxNum;
                s.delete(editStart - excess, editEnd);
                int tempSelection = editStart;
                etReply.setText(s);
                etReply.setSelection(tempSelection);
            }
        }
    };

    /**
     * Both helpers are keyed on the webcast id from webCastData. The room entry result arrives in
     * enterRoomComplete.
     */
    @Override
    public void loginSucc() {
        mEnterRoomHelper = new EnterLiveHelper(this, this, 0, webCastData.getWebcastId());
        mLiveHelper = new LiveHelper(this, this, 0, username, webCastData.getWebcastId());
        mEnterRoomHelper.startEnterRoom();
    }

    /**
     * Login, logout and their failures all end in release, which tears down and finishes.
     */
    @Override
    public void loginFail() {
        MyToast.showBottom("登录失败");
        release();
    }

    @Override
    public void logoutSucc() {
        release();
    }

    @Override
    public void logoutFail() {
        MyToast.showBottom("退出登录失败");
        release();
    }

    /**
     * On success it starts listening for IM messages, then playback. On failure mVideoPlay is
     * still false, so quitDestroy logs out instead of leaving the room.
     */
    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        if (succ) {
            mLiveHelper.initTIMListener();
            if (startPlayRtmp()) {
                mVideoPlay = !mVideoPlay;
            }
        } else {
            quitDestroy();
        }
    }

    /**
     * Continues the quit chain. The logout result arrives in logoutSucc or logoutFail.
     */
    @Override
    public void quiteRoomComplete(int id_status, boolean succ) {
        mLoginHelper.imLogout();
    }

    /**
     * The data is normalized by FormatUtils.replaceQuot before being parsed into a LiveMsg. Join
     * messages are always shown; others only when their postId matches this post.
     */
    @Override
    public void refreshText(String data, String identification) {
        LiveMsg liveMsg = JSON.parseObject(FormatUtils.replaceQuot(data), LiveMsg.class);
        if (TYPE_ENTER.equals(liveMsg.getMsgType())) {
            notifyChatAndGitView(liveMsg);
        } else {
            if (postId.equals(liveMsg.getPostId())) {
                notifyChatAndGitView(liveMsg);
            }
        }
    }

    /**
     * Called by LiveHelper after prepareQuitRoom. Leaving the room then calls back into
     * quiteRoomComplete.
     */
    @Override
    public void readyToQuit() {
        mEnterRoomHelper.quiteLive();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        stopLoadingAnimation();
    }

    /**
     * Reuses the open dialog and changes its text instead of stacking a second one.
     */
    private void startLoadingAnimation(String loadingText) {
        if (mLoadDialog == null) {
            mLoadDialog = ProgressDialog.show(this, loadingText, false);
        } else {
            mLoadDialog.setMessage(loadingText);
        }
    }

    /**
     * Nulling the field lets the next startLoadingAnimation create a fresh dialog.
     */
    private void stopLoadingAnimation() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    public void dismissShowDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Quit chain when playing: prepareQuitRoom, readyToQuit, quiteLive, quiteRoomComplete,
     * imLogout, then a logout callback, release and finish. Without playback, it closes the
     * loading dialog and logs out of IM when a login helper exists, otherwise it finishes directly.
     */
    public void quitDestroy() {
        if (mVideoPlay) {
            mLiveHelper.prepareQuitRoom();
        } else {
            stopLoadingAnimation();
            if (mLoginHelper != null) {
                mLoginHelper.imLogout();
            } else {
                LiveQIMActivity.this.finish();
            }
        }
    }

    /**
     * Clears the dialogs, counters and gift banner, then finishes. The banner's dismiss listener
     * is removed first so dismissing it does not post another MSG_GIF.
     */
    private void release() {
        stopLoadingAnimation();
        dismissShowDialog();
        if (counterArrayList != null && counterArrayList.size() > 0) {
            for (int i = 0; i < counterArrayList.size(); i++) {
                Counter counter = counterArrayList.get(i);
                if (null != counter) {
                    counter.cancel();
                }
            }
        }
        scheduledCounter.cancel();

        if (giftPupWindow != null) {
            giftPupWindow.setOnDismissListener(null);
            giftPupWindow.dismiss();
            giftPupWindow = null;
        }

        finishActivity();
    }

    /**
     * RESULT_OK tells the caller, which started this screen with startActivityForResult, that the
     * user opened the chat input.
     */
    private void finishActivity()
    {
        if (isSendChat) {
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
    }

    /**
     * Called by GiftPopup. It echoes the gift locally, which also queues the banner, then sends it
     * to the group and records it with sendGift and replyPost. With num 2 and name X, the reply
     * text is "送了2个[X]".
     */
    @Override
    public void onGive(String name, int img, int num, int cost) {
        String giftReply = "送了" + num + "个[" + name + "]";

        LiveMsg liveMsg = new LiveMsg();
        liveMsg.setNickName(nikeName);
        liveMsg.setMsgType(TYPE_JOIN);
        liveMsg.setMsgTxt(name);
        liveMsg.setAmount(num + "");
        liveMsg.setPostId(postId);
        notifyChatAndGitView(liveMsg);

        mLiveHelper.sendGroupMessage(liveMsg);
        RequestUtils.sendGift(roomId, name, num + "", cost + "", affiliateUserId, userId, this, null);
        RequestUtils.replyPost(postId, "10", giftReply, giftReply, userId, username, null, "2", this, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift:
                // Opening the gift or product list hides the rotating product popup.
                // onBasePopupDismissListener brings it back on close.
                mGiftPopup.setGiftGiveOnListener(this);
                mGiftPopup.showPopupWindow();

                canShowPop = false;
                mGiftPopup.setOnDismissListener(onBasePopupDismissListener);
                dismissProductPop();
                break;
            case R.id.iv_goods:
                mProductPopup.showPopupWindow();

                canShowPop = false;
                mProductPopup.setOnDismissListener(onBasePopupDismissListener);
                dismissProductPop();
                break;
            case R.id.iv_close:
                quitDestroy();
                break;
            case R.id.iv_danmu:
                // Toggles the chat list between visible and invisible and swaps the icon to match.
                mDanmu = !mDanmu;
                mChatListView.setVisibility(mDanmu ? View.VISIBLE : View.INVISIBLE);
                ivDanmu.setImageResource(mDanmu ? R.mipmap.icon_danmu_kai : R.mipmap.icon_danmu_guan);
                break;
            case R.id.ll_product:
                // The index was stored on the product popup by showProductPopwindow.
                int index = (int) v.getTag();
                GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = productList.get(index);
                if (productsEntity != null) {
                    GoodsDetails.start(this, productsEntity.getId(), affiliateUserId, storeCodeId, null, copyrightWebcastId, "01", postId);
                }

                break;
            case R.id.tv_reply:
                // Remembered for finishActivity's RESULT_OK.
                if (!isSendChat) {
                    isSendChat = true;
                }
                showChatPopwindow();
                break;
            case R.id.btn_reply:
                sendReply();
                break;
        }
    }

    /**
     * Position is computed once, on first creation: 12 dp from the right and, above the bottom,
     * the height of the anchor's grandparent plus the navigation bar when present. Later calls
     * only refill the content for the given index.
     */
    private void showProductPopwindow(View view, int index) {
        if (mProductPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_product);
            llProduct = (LinearLayout) contentView.findViewById(R.id.ll_product);
            ivProduct = (ImageView) contentView.findViewById(R.id.iv_product);
            tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            tvPriceUnit = (TextView) contentView.findViewById(R.id.tv_price_unit);
            tvPricekks = (TextView) contentView.findViewById(R.id.tv_pricekks);
            tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
            mProductPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            productXPos = UIUtil.Dp2Px(12);
            if (WindowUtil.checkDeviceHasNavigationBar(this)) {
                productYPos = ((View) view.getParent().getParent()).getHeight() + WindowUtil.getNavigationBarHeight(this);
            } else {
                productYPos = ((View) view.getParent().getParent()).getHeight();
            }
        }

        GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = productList.get(index);
        String urlImage = productsEntity.getUrlImage();
        // Products without an image URL show the default picture. Otherwise the image loads at 38
        // dp square.
        if (StringUtil.isNull(urlImage)) {
            ivProduct.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(urlImage, ivProduct, R.mipmap.img_morentu, UIUtil.Dp2Px(38), UIUtil.Dp2Px(38));
        }
        tvDesc.setText(productsEntity.getName());
        tvPriceUnit.setText("￥");
        tvPricekks.setText("" + productsEntity.getPriceKks());
        tvPrice.setText("￥" + productsEntity.getPrice());
        // Strikes through the regular price shown next to the KKS price.
        ViewUtils.crossOut(tvPrice);
        mProductPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, productXPos, productYPos);

        llProduct.setTag(index);
        llProduct.setOnClickListener(this);
    }

    public void dismissProductPop() {
        if (mProductPopupWindow != null) {
            mProductPopupWindow.dismiss();
        }
    }

    /**
     * Shared listener for getwebcastinfo, replyPost and sendGift. Only a successful webcast-info
     * response starts the IM login. A failed webcast-info response finishes the screen, and every
     * failure shows its message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof GetwebcastinfoResponse) {
                    GetwebcastinfoResponse getwebcastinfoResponse = (GetwebcastinfoResponse) response;
                    webCastData = getwebcastinfoResponse.getData();
                    mLoginHelper = new LoginHelper(this, this, this);
                    // The IM identifier joins username and nickname with "|". The signature and
                    // account settings come from the webcast info.
                    mLoginHelper.imLogin(username  + "|" + nikeName, webCastData.getUserSig(), webCastData.getAccountType(), webCastData.getAppId());
                }
            } else {
                if (response instanceof GetwebcastinfoResponse) {
                    finish();
                }
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /**
     * 监听退出时事件
     */
    public class MyDialogListener implements ProgressDialogAlert.ClickListenerInterface {
        private int mType;

        @Override
        public void doLeft() {
            switch (mType) {
                case WIFIDIALOG: //暂不播放 退出直播
                    quitDestroy();
                    break;
                case OFFLINEDIALOG: //注销离线
                    break;
                case DISCONNECTDIALOG: //环信连接失败
                    break;
                case CLOSEDIALOG: //点击关闭
                    break;
            }
            dialog.dismiss();
        }

        @Override
        public void doRight() {
            dialog.dismiss();
            switch (mType) {
                case WIFIDIALOG: //不做其他操作 继续播放视频
                    break;
                case OFFLINEDIALOG: //注销离线 退出直播
                    quitDestroy();
                    break;
                case DISCONNECTDIALOG: //点击关闭
                    break;
                case CLOSEDIALOG: //继续停留
                    break;
            }
        }

        public void setType(int type) {
            this.mType = type;
        }
    }

    /**
     * Packs the arguments as extras under the keys afterInject reads. It casts context to Activity
     * to start for a result with request code 0, so it must be called with an Activity.
     */
    public static void start(Context context, ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList,
                             String bobarId, String postId, String roomId, String affiliateUserId,
                             String storeCodeId, String webcastId, String copyrightWebcastId, String bulletContent) {
        Intent intent = new Intent(context, LiveQIMActivity.class);
        intent.putExtra("productList", productList);
        intent.putExtra("bobarId", bobarId);
        intent.putExtra("postId", postId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("affiliateUserId", affiliateUserId);
        intent.putExtra("storeCodeId", storeCodeId);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("copyrightWebcastId", copyrightWebcastId);
        intent.putExtra("bulletContent", bulletContent);
        ((Activity)context).startActivityForResult(intent, 0);
    }
}
