/*
 * Runs one live-video room in four modes set by the "mode" extra. Mode 1 plays a stream for a
 * viewer, mode 2 pushes the viewer's camera after a host grants it, mode 3 pushes as host, and
 * mode 4 plays the attendee stream with a button back to hosting. In mode 1, afterInject fetches
 * room info and onResponse logs into IM; in modes 3 and 4 it logs in straight from the intent
 * data. loginSucc then enters the room, and enterRoomComplete starts either the player or the
 * pusher. Group messages reach refreshText, which can change currentMode and call beLive to swap
 * engines and redraw the controls through changeLiveMode. Shared state is currentMode, isLive, the
 * play/publish flags, a queue of gift messages and a ScheduledCounter that times the gift, notice
 * and product popups.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import com.quavinor.android.modules.Boba.view.AnchorPopup;
import com.quavinor.android.modules.Boba.view.GiftPopup;
import com.quavinor.android.modules.Boba.view.ProductPopup;
import com.quavinor.android.modules.Boba.view.SelectModelPopup;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.AnchorIdentfierResponse;
import com.quavinor.android.modules.bean.ApplyAnchorResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.GetLiveAddressResponse;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GetwebcastinfoResponse;
import com.quavinor.android.modules.bean.LiveBean;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.android.modules.bean.QimanetWebcastResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.BitmapUtils;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.TxrjListView;
import com.quavinor.myframework.broadcastReceiver.WifiReceiver;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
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
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 腾讯云直播界面
 */
public class LiveQcloudActivity extends TitleBarActivity implements ITXLivePlayListener, View.OnClickListener, Response.Listener<BaseResponse>, LoadingView,
                                                                    LoginView, LogoutView, EnterQuiteRoomView, LiveView, GiftPopup.GiftGiveOnListener, ITXLivePushListener, SelectModelPopup.ModelChangeOnListener, AnchorPopup.ApplyAnchorListener {

    /**
     * Values 0 to 3 are the positions in the resolution picker, stored in mCurrentModel by
     * onModelChange and mapped in fixOrAdjustBitrate; AUTO, value 3, pushes at the 360x640
     * resolution with adaptive bitrate.
     */
    public static final int VIDEO_RESOLUTION_TYPE_360_640 = 0;
    public static final int VIDEO_RESOLUTION_TYPE_540_960 = 1;
    public static final int VIDEO_RESOLUTION_TYPE_720_1280 = 2;
    public static final int VIDEO_RESOLUTION_TYPE_AUTO = 3;

    /**
     * Dialog type codes passed to showDialog and stored in MyDialogListener, which switches on
     * them to choose what each button does, so all seven values must stay distinct.
     */
    private static final int BELIVEDIALOG = 5;
    private static final int ANCHORAGREEDIALOG = 6;

    private static final int PERMISSIONDIALOG = 0;
    private static final int OFFLINEDIALOG = 1;
    private static final int CLOSEDIALOG = 2;
    private static final int DISCONNECTDIALOG = 3;
    private static final int WIFIDIALOG = 4;

    /**
     * mVideoPlay and mVideoPublish record whether the player or the pusher was started;
     * quitDestroy uses them to choose between leaving the IM room and logging out directly, and
     * onResume and onStop use them to decide what to resume or pause.
     */
    private boolean mVideoPause = false;
    private boolean mVideoPlay;
    private boolean mVideoPublish;

    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePlayer mLivePlayer;
    /**
     * Overwritten by checkPlayUrl with the RTMP or FLV type before each play; onResume and onStop
     * compare it against the VOD types to choose between pause/resume and stop/restart.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    private TXLivePlayConfig mPlayConfig;

    private boolean mHWDecode = false;
    /**
     * mStartPlayTS is taken when play starts and used to log the time to event 2004;
     * mTrackingTouchTS is the last progress log time, used to keep progress logging at most once
     * per 500 ms.
     */
    private long mStartPlayTS = 0;
    private long mTrackingTouchTS = 0;

    private LoginHelper mLoginHelper;
    private EnterLiveHelper mEnterRoomHelper;
    private LiveHelper mLiveHelper;

    /**
     * currentMode holds 1 to 4 as described above; isLive is set only by changeLiveMode, true in
     * modes 2 and 3, and selects push or play handling across the lifecycle methods and popups.
     */
    private int currentMode;
    private boolean isLive;
    private boolean isSendChat = false;
    private boolean hasGonggao;
    private ScheduledCounter scheduledCounter;

    private BadgeView anchorBadge;

    /**
     * productXPos and productYPos are computed when the product popup is first built and then
     * reused. canShowPop is false while the goods, gift or chat popup is open. shouldShowPop is
     * true while the rotation is in a product slot, so the dismiss listeners know to bring the
     * product popup back.
     */
    private int productXPos, productYPos;
    private Counter productCounter;
    private boolean canShowPop = true;
    private boolean shouldShowPop = false;
    private boolean mDanmu = true;
    /**
     * Guards the start of the notice and product rotation on event 2004 so it starts only once;
     * changeLiveMode resets it in mode 1 so it can start again after a switch back to watching.
     */
    private boolean isFirst = false;
    private ProgressDialogAlert dialog;
    private MyDialogListener mDialogListener;
    /**
     * 美颜及推流相关参数
     */
    private int mBeautyLevel = 6;
    /**
     * Beauty and whitening are both 6 when the toggle is on and both 0 when off; mCurrentModel
     * starts at AUTO; mFrontCamera is written into the push config until pushing starts, after
     * which the pusher switches camera directly.
     */
    private int mWhiteningLevel = 6;
    private int mCurrentModel = VIDEO_RESOLUTION_TYPE_AUTO;
    private boolean mBeautyWhitening = true;
    private boolean mFrontCamera = true;
    private boolean mFlashTurnOn = false;

    private ProductPopup mProductPopup;
    private GiftPopup mGiftPopup;

    @Bind(R.id.video_view) TXCloudVideoView mPlayerView;

    @Bind(R.id.iv_pause) ImageView ivPause;
    @Bind(R.id.iv_close) ImageView ivClose;
    @Bind(R.id.chat_context_listview) TxrjListView mChatListView;
    @Bind(R.id.iv_danmu) ImageView ivDanmu;
    @Bind(R.id.tv_reply) TextView tvReply;
    @Bind(R.id.iv_gift) ImageView ivGift;
    @Bind(R.id.iv_goods) ImageView ivGoods;
    @Bind(R.id.ll_bottom_audience) LinearLayout llBottomAudience;
    //推流模式
    @Bind(R.id.iv_flashlight) ImageView ivFlashlight;
    @Bind(R.id.iv_camera) ImageView ivCamera;
    @Bind(R.id.tv_model) TextView tvModel;
    @Bind(R.id.iv_meiyan) ImageView ivMeiyan;
    @Bind(R.id.iv_news) ImageView ivNews;
    @Bind(R.id.ll_bottom_live) RelativeLayout llBottomLive;

    @Bind(R.id.ll_video) RelativeLayout llVideo;
    @Bind(R.id.layout_main) FrameLayout layoutMain;

    @Bind(R.id.ll_BeLive) LinearLayout llBeLive;
    @Bind(R.id.ll_return_BeLive) LinearLayout llReturnBeLive;

    private ImageView giftImg;
    private TextView giftName;
    private TextView giftNum;
    private TextView giftUsername;

    /**
     * Maps each gift title to its drawable id, filled in order from Constant.GIFT_TITLES and
     * GIFT_IMAGES; gift messages carry the title as their text, so the chat adapter and
     * showGiftPopup look up the image by that text.
     */
    private LinkedHashMap<String, Integer> browMap;

    private ChatQAdapter chatAdapter;
    /**
     * liveMsgList is the full chat history shown in the list; giftSendBeanList is a first-in
     * first-out queue of gift messages, whose head is the one on screen and is removed when its
     * popup closes.
     */
    private List<LiveMsg> liveMsgList;
    private List<LiveMsg> giftSendBeanList;

    private ProgressDialog mLoadDialog;
    private String userId;
    private String username;
    private String nikeName;

    /**
     * liveData comes from the audience start() and is needed for room id, products and post id;
     * webCastData comes from the getwebcastinfo reply; livePublishData comes from the push-mode
     * start() or a later webcast reply.
     */
    private LiveBean liveData;
    private GetwebcastinfoResponse.DataBean webCastData;
    private QimanetWebcastResponse.DataEntity livePublishData;

    private SelectModelPopup selectModelPopup;
    private String[] selectTitle;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_qcloud;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The screen-on flag keeps the display awake for the whole stay in the room, in every
        // mode.
        super.afterInject(savedInstanceState);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();

        // A missing "mode" extra is treated as audience mode 1.
        currentMode = intent.getIntExtra("mode", 1);

        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }

        // Pairs titles and images by index, so GIF_IMAGES must be at least as long as GIFT_TITLES
        // or the loop throws; a repeated title keeps the image of its last occurrence.
        browMap = new LinkedHashMap<>(20);
        String[] giftTitles = Constant.GIFT_TITLES;
        int[] giftImages = Constant.GIFT_IMAGES;
        for (int i = 0; i < giftTitles.length; i++) {
            browMap.put(giftTitles[i], giftImages[i]);
        }

        chatAdapter = new ChatQAdapter(this, browMap, currentMode);
        mChatListView.setAdapter(chatAdapter);

        liveMsgList = new ArrayList<>();

        mVideoPlay = false;
        mVideoPublish = false;

        // Push modes log into IM at once with the identifier, signature, account type and app id
        // carried by the intent data; the applicant popup for mode 3 is created only on this path.
        if (currentMode == 3 || currentMode == 4) {
            //如果是推流模式，设置全屏显示
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            startLoadingAnimation("正在连接中...");
            mLivePusher = new TXLivePusher(this);
            mLivePushConfig = new TXLivePushConfig();

            livePublishData = (QimanetWebcastResponse.DataEntity) getIntent().getSerializableExtra("liveData");
            if (livePublishData != null) {
                mLoginHelper = new LoginHelper(this, this, this);
                mLoginHelper.imLogin(livePublishData.getIdentifier(), livePublishData.getUserSig(),
                        livePublishData.getAccountType(), livePublishData.getSdkAppId());

                mAnchorPopup = new AnchorPopup(this);
                mAnchorPopup.setApplyAnchorListener(this);
            }
        } else {
            startLoadingAnimation("正在进入直播...");
            // Sizes the video container to the window height minus the status bar, so the player
            // fills the screen under the status bar.
            llVideo.getLayoutParams().height = WindowUtil.getWindowHeight(this) - WindowUtil.getStatusHeight(this);

            mPlayConfig = new TXLivePlayConfig();

            //获取直播信息，返回后进行腾讯IM登录操作
            liveData = (LiveBean) intent.getSerializableExtra("liveData");
            // The reply arrives in onResponse, which builds LoginHelper and logs into IM; audience
            // mode therefore needs liveData in the intent before anything else here can run.
            RequestUtils.getwebcastinfo(liveData.getRoomId(), this, this);

            BadgeView productBadge = new BadgeView(this);
            // The goods icon badge shows the number of products in the room, for example 3 for a
            // list of three.
            productBadge.setBadgeCount(liveData.getProductList().size());
            productBadge.setTargetView(ivGoods);

            mGiftPopup = new GiftPopup(this);
            mProductPopup = new ProductPopup(this);
            mProductPopup.setData(liveData.getProductList(), liveData.getAffiliateUserId(), liveData.getStoreCodeId(), liveData.getCopyrightWebcastId(), "01", liveData.getPostId());

            // A non-empty bulletin text turns on the notice slot of the rotation started on event
            // 2004.
            hasGonggao = !StringUtil.isNull(liveData.getBulletContent());
            initGonggaoPopup();
        }
        // Must run after liveMsgList and chatAdapter exist, because modes 2 and 3 append a tip
        // message; mode 3 also needs livePublishData for its applicant request.
        changeLiveMode();

        BaseApplication app = BaseApplication.getInstance();
        UserInfoResponse userInfo = app.getUserInfo();
        if (userInfo != null) {
            UserInfoResponse.DataEntity data = userInfo.getData();
            userId = data.getId();
            username = data.getUsername();
            nikeName = data.getName();
        }

        // One counter times both the gift popup's closing and the notice/product rotation; beLive
        // replaces it so timers from the previous mode stop.
        scheduledCounter = new ScheduledCounter(5);
        giftSendBeanList = new ArrayList<>();

        initGiftPopup();

        //监听系统线下通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("offline_exit_live");
        // Both receivers are registered here and unregistered in onDestroy, so they stay active
        // for the activity's whole life.
        registerReceiver(mOfflineReceiver, intentFilter);

        //创建广播接收者IntentFilter
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, filter);

        // The reply button and the product card get this listener later, in showChatPopwindow and
        // showProductPopwindow, so onClick also handles their ids.
        ivFlashlight.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivMeiyan.setOnClickListener(this);
        tvModel.setOnClickListener(this);
        ivNews.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        ivDanmu.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivGoods.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llBeLive.setOnClickListener(this);
        llReturnBeLive.setOnClickListener(this);
    }

    /**
     * 判断当前是观众模式、直播模式还是，处于开启直播之前的模式
     */
    public void changeLiveMode() {
        // Sets isLive and which control bars are visible for currentMode. Mode 1 shows the
        // audience bar and the apply-to-host button; mode 2 shows the host bar; mode 3 also shows
        // the applicants icon and requests the applicant list; mode 4 shows only the
        // return-to-hosting button. Modes 2 and 3 add a tip message to the chat. Any other value
        // changes nothing.
        switch (currentMode) {
            case 1:
                isLive = false;
                isFirst = false;
                llBeLive.setVisibility(View.VISIBLE);
                llBottomAudience.setVisibility(View.VISIBLE);
                llBottomLive.setVisibility(View.GONE);
                llReturnBeLive.setVisibility(View.GONE);
                ivNews.setVisibility(View.GONE);
                break;
            case 2:
                isLive = true;
                LiveMsg liveMsg = new LiveMsg();
                liveMsg.setMsgType("3");
                liveMsg.setMsgTxt(UIUtiles.getString(R.string.chat_tip));
                liveMsgList.add(liveMsg);
                chatAdapter.setList(liveMsgList);
                mChatListView.setSelection(chatAdapter.getCount() - 1);

                llBeLive.setVisibility(View.GONE);
                llBottomAudience.setVisibility(View.GONE);
                llBottomLive.setVisibility(View.VISIBLE);
                llReturnBeLive.setVisibility(View.GONE);
                ivNews.setVisibility(View.GONE);
                break;
            case 3:
                isLive = true;
                LiveMsg new_liveMsg = new LiveMsg();
                new_liveMsg.setMsgType("3");
                new_liveMsg.setMsgTxt(UIUtiles.getString(R.string.chat_tip));
                liveMsgList.add(new_liveMsg);
                chatAdapter.setList(liveMsgList);
                mChatListView.setSelection(chatAdapter.getCount() - 1);

                //通过接口获得观众连麦的申请数量
                RequestUtils.getApplyList(livePublishData.getIdentifier(), this, null);

                llBeLive.setVisibility(View.GONE);
                llBottomAudience.setVisibility(View.GONE);
                llBottomLive.setVisibility(View.VISIBLE);
                llReturnBeLive.setVisibility(View.GONE);
                ivNews.setVisibility(View.VISIBLE);
                break;
            case 4:
                isLive = false;
                llBeLive.setVisibility(View.GONE);
                llBottomAudience.setVisibility(View.GONE);
                llBottomLive.setVisibility(View.GONE);
                llReturnBeLive.setVisibility(View.VISIBLE);
                ivNews.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Swaps playback engines after currentMode has been set by the caller. Modes 1 and 4 stop the
     * pusher and play url; modes 2 and 3 stop the player, apply the chosen resolution and push to
     * url. It then hides the notice and product popups, resets the counter and redraws the
     * controls. onResponse calls it with mode 2, 3 or 4, and refreshText with mode 1.
     */
    public void beLive(String organizerUrl) {
        // 设置状态
        if (mLivePusher == null)
            mLivePusher = new TXLivePusher(this);
        if (mLivePushConfig == null)
            mLivePushConfig = new TXLivePushConfig();
        if (mPlayConfig == null)
            mPlayConfig = new TXLivePlayConfig();

        switch (currentMode) {
            case 4:
            case 1:
                stopPublishRtmp();
                mVideoPublish = !mVideoPublish;
                mVideoPlay = startPlayRtmp(organizerUrl);
                mPlayerView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
                fixOrAdjustBitrate(mCurrentModel);
                mVideoPublish = startPublishRtmp(organizerUrl);
                mPlayerView.setVisibility(View.VISIBLE);
                break;
        }
        if (gonggaoPupWindow != null) {
            gonggaoPupWindow.dismiss();
        }
        dismissProductPop();

        // A fresh counter drops any pending rotation or gift-dismiss timer from the old mode; the
        // rotation can start again only when isFirst is false on the next event 2004.
        if (scheduledCounter != null) {
            scheduledCounter.cancel();
            scheduledCounter = null;
            scheduledCounter = new ScheduledCounter(5);
        }
        changeLiveMode();
    }

    private PopupWindow giftPupWindow;

    /**
     * Builds the gift banner popup once. Its dismiss listener advances the gift queue: it removes
     * the head and posts an empty MSG_GIF, so the handler calls showGiftPopup for the next gift.
     */
    protected void initGiftPopup() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.gift_popup, null);
        giftUsername = (TextView) popupWindowView.findViewById(R.id.gift_username);
        giftName = (TextView) popupWindowView.findViewById(R.id.gift_name);
        giftImg = (ImageView) popupWindowView.findViewById(R.id.gift_img);
        giftNum = (TextView) popupWindowView.findViewById(R.id.gift_num);
        giftPupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPupWindow.setBackgroundDrawable(new ColorDrawable());
        giftPupWindow.setFocusable(false);
        giftPupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        giftPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example with queue [A, B]: closing A removes it and posts, so B shows; closing B
                // removes it and posts, and showGiftPopup then finds the queue empty and does
                // nothing.
                if (giftSendBeanList != null && giftSendBeanList.size() > 0) {
                    giftSendBeanList.remove(0);
                    Message msg = Message.obtain();
                    msg.what = MSG_GIF;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Shows the head of the gift queue without removing it, and only when no banner is already
     * open, so gifts show one at a time. Push modes place it 230 dp from the top. Other modes
     * place it 289 dp above the bottom plus the audience bar and any navigation bar.
     */
    public void showGiftPopup() {
        if (!giftPupWindow.isShowing()) {
            if (giftSendBeanList.size() > 0) {
                LiveMsg liveMsg = giftSendBeanList.get(0);
                giftUsername.setText(liveMsg.getNickName());
                String msgTxt = liveMsg.getMsgTxt();

                String amount = liveMsg.getAmount();
                giftName.setText("送了" + amount + "个" + msgTxt);

                // A gift title not found in browMap leaves the image from the previous banner.
                Integer integer = browMap.get(msgTxt);
                if (integer != null)
                    giftImg.setImageResource(integer);
                if (mChatListView != null) {
                    if (isLive) {
                        giftPupWindow.showAtLocation(mChatListView, Gravity.LEFT | Gravity.TOP, 0, UIUtil.Dp2Px(230));
                    } else {
                        int navigationHeight = 0;
                        if (WindowUtil.checkDeviceHasNavigationBar(this))
                            navigationHeight = WindowUtil.getNavigationBarHeight(this);
                        giftPupWindow.showAtLocation(mChatListView, Gravity.LEFT | Gravity.BOTTOM, 0, UIUtil.Dp2Px(289) + llBottomAudience.getMeasuredHeight() + navigationHeight);
                    }// 显示窗口
                    // The amount is parsed with 0 as default, and the count animation starts at 1,
                    // so a missing or unparsable amount still shows "x 1".
                    repeatAnim(FormatUtils.parseInt(amount, 0), 1, true);
                }
            }
        }
    }

    /**
     * Counts the banner up one step per animation. Example giftNum 3: "x 1" scales from 3 to 1
     * after a 400 ms delay over 400 ms, then "x 2" and "x 3" follow without delay; when nowNum
     * reaches giftNum, the banner is set to close after 2000 ms, which lets the next queued gift
     * show.
     */
    public void repeatAnim(final int giftNum, final int nowNum, boolean isDelay) {
        this.giftNum.setText("x " + nowNum);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.giftNum, "scaleX", 3.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.giftNum, "scaleY", 3.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        if (isDelay)
            animatorSet.setStartDelay(400);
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
                    // The close goes through scheduledCounter, so beLive's counter reset or
                    // release's cancel can stop a pending close.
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

    private PopupWindow gonggaoPupWindow;

    /**
     * Builds the notice popup with the bulletin text; it is built only on the audience path of
     * afterInject, where liveData is set.
     */
    protected void initGonggaoPopup() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.gonggao_popup, null);
        TextView gonggaoTitle = (TextView) popupWindowView.findViewById(R.id.tv_gonggao_title);
        gonggaoTitle.setText(liveData.getBulletContent());
        gonggaoPupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gonggaoPupWindow.setBackgroundDrawable(new ColorDrawable());
        gonggaoPupWindow.setFocusable(false);
        gonggaoPupWindow.setAnimationStyle(R.style.AnimationLeftRight);
    }

    /**
     * Opens the notice 225 dp above the bottom plus the audience bar and any navigation bar
     * height; a call while it is open does nothing.
     */
    public void showGonggaoPopup() {
        if (!gonggaoPupWindow.isShowing()) {
            int navigationHeight = 0;
            if (WindowUtil.checkDeviceHasNavigationBar(this))
                navigationHeight = WindowUtil.getNavigationBarHeight(this);
            if (mChatListView != null) {
                gonggaoPupWindow.showAtLocation(mChatListView, Gravity.LEFT | Gravity.BOTTOM, 0,
                        UIUtil.Dp2Px(225) + llBottomAudience.getMeasuredHeight() + navigationHeight);
            }
        }
    }

    /**
     * On the "offline_exit_live" broadcast, shows an OFFLINEDIALOG, which cannot be cancelled and
     * whose right button leaves the room; the text depends on whether the user is pushing.
     */
    BroadcastReceiver mOfflineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "offline_exit_live":
                    if (isLive) {
                        showDialog(null, "其他主播抢占了您的地盘", null, "默默放弃", null, OFFLINEDIALOG);
                    } else {
                        showDialog("线下通知", "您的账号于另一台手机上登录", null, "确定", null, OFFLINEDIALOG);
                    }
                    break;
            }
        }
    };

    //监听网络切换到非WiFi
    WifiReceiver wifiReceiver = new WifiReceiver(new WifiReceiver.WifiListener() {
        @Override
        public void onWifiEnabled() {

        }

        @Override
        public void onWifiDisabled() {
            if (isLive) {
                showDialog(null, "您正在使用非WiFi网络，直播将产生流量费用", "暂不直播", "继续直播", null, WIFIDIALOG);
            } else {
                showDialog(null, "您正在使用非WiFi网络，直播将产生流量费用", "暂不播放", "继续播放", null, WIFIDIALOG);
            }
        }
    });

    /**
     * Uses one alert for every dialog type. The first call builds it, and later calls reuse it,
     * overwriting title, message, buttons and the listener's type and data, so a click acts on the
     * latest call. dismissShowDialog drops the instance so the next call builds a new one.
     */
    private void showDialog(String title, String msg, String left, String right, Object data, int type) {
        if (dialog == null) {
            dialog = new ProgressDialogAlert(this, title, msg, left, right);
            mDialogListener = new MyDialogListener();
            dialog.setClickListener(mDialogListener);
        }
        dialog.show();
        mDialogListener.setType(type);
        mDialogListener.setData(data);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setLeft(left);
        dialog.setRight(right);

        switch (type) {
            case OFFLINEDIALOG:
                dialog.setCancelable(false);
                break;
        }
    }

    /**
     * Turns a button press into an action chosen by mType. Left: WIFIDIALOG leaves;
     * ANCHORAGREEDIALOG declines the granted hosting. Right: the close, disconnect and offline
     * dialogs leave; BELIVEDIALOG applies to host; ANCHORAGREEDIALOG accepts. PERMISSIONDIALOG
     * only closes the dialog.
     */
    public class MyDialogListener implements ProgressDialogAlert.ClickListenerInterface {
        private int mType;
        private Object mData;

        @Override
        public void doLeft() {
            switch (mType) {
                case WIFIDIALOG:
                    quitDestroy(false);
                    break;
                case ANCHORAGREEDIALOG:
                    if (mData instanceof String) {
                        String id = (String) mData;
                        // mData is the message text from refreshText's type "12"; false marks the
                        // "not now" answer, while a reply with a non-empty address switches to
                        // mode 2 in onResponse.
                        RequestUtils.getLiveAddress(id, liveData.getRoomId(), false, LiveQcloudActivity.this, getLoadingView());
                    }
                    break;
            }
            dialog.dismiss();
        }

        @Override
        public void doRight() {
            dialog.dismiss();
            switch (mType) {
                case CLOSEDIALOG:
                case DISCONNECTDIALOG:
                case OFFLINEDIALOG:
                    quitDestroy(false);
                    break;
                case BELIVEDIALOG:
                    RequestUtils.applyAnchor(liveData.getPostId(), LiveQcloudActivity.this, getLoadingView());
                    break;
                case ANCHORAGREEDIALOG:
                    if (mData instanceof String) {
                        String id = (String) mData;
                        RequestUtils.getLiveAddress(id, liveData.getRoomId(), true, LiveQcloudActivity.this, getLoadingView());
                    }
                    break;
            }
        }

        public void setType(int type) {
            mType = type;
        }

        public void setData(Object data) {
            mData = data;
        }
    }

    /**
     * 商品/礼物弹窗关闭后，按需恢复商品小弹窗
     */
    BasePopupWindow.OnDismissListener onBasePopupDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                int position = (int) ivGoods.getTag();
                showProductPopwindow(ivGoods, position);
            }
            canShowPop = true;
        }

    };
    /**
     * 聊天输入框关闭后，按需恢复商品小弹窗
     */
    PopupWindow.OnDismissListener onPopupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (shouldShowPop) {
                int position = (int) ivGoods.getTag();
                showProductPopwindow(ivGoods, position);
            }
            canShowPop = true;
        }
    };

    private static final int MSG_GIF = 1;

    /**
     * Created on the main thread, so its popup work runs there. A MSG_GIF carrying a LiveMsg adds
     * it to the queue; an empty one, posted on banner close, only tries to show the next queued
     * gift.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GIF:
                    LiveMsg obj = (LiveMsg) msg.obj;
                    if (obj != null) {
                        giftSendBeanList.add(obj);
                    }
                    showGiftPopup();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reply:
                sendReply();
                break;
            case R.id.iv_goods:
                // Opening the goods or gift sheet clears canShowPop and hides the small product
                // popup so the two do not overlap; onBasePopupDismissListener brings it back.
                mProductPopup.showPopupWindow();
                canShowPop = false;
                mProductPopup.setOnDismissListener(onBasePopupDismissListener);
                dismissProductPop();
                break;
            case R.id.iv_gift:
                mGiftPopup.setGiftGiveOnListener(this);
                mGiftPopup.showPopupWindow();
                canShowPop = false;
                mGiftPopup.setOnDismissListener(onBasePopupDismissListener);
                dismissProductPop();
                break;
            case R.id.tv_reply:
                // Once the chat box has been opened, finishActivity returns RESULT_OK to the
                // caller.
                if (!isSendChat)
                    isSendChat = true;
                showChatPopwindow();
                break;
            case R.id.iv_flashlight:
                if (null != mLivePusher) {
                    mFlashTurnOn = !mFlashTurnOn;
                    // The flag is flipped first and set back to false when the pusher refuses, so
                    // the icon changes only when the flash really changed.
                    if (!mLivePusher.turnOnFlashLight(mFlashTurnOn)) {
                        MyToast.showBottom("打开闪光灯失败：1、大部分前置摄像头并不支持闪光灯 2、需要在启动预览之后调用");
                        mFlashTurnOn = false;
                    } else {
                        ivFlashlight.setImageResource(mFlashTurnOn ? R.mipmap.icon_flashlight2 : R.mipmap.icon_flashlight1);
                    }
                }
                break;
            case R.id.iv_camera:
                if (null != mLivePusher) {
                    // While pushing, the pusher switches camera at once; before that, the choice
                    // is stored in the config and applied when pushing starts. Turning to the
                    // front camera resets the flash state and icon to off.
                    mFrontCamera = !mFrontCamera;
                    if (mLivePusher.isPushing())
                        mLivePusher.switchCamera();
                    else
                        mLivePushConfig.setFrontCamera(mFrontCamera);

                    if (mFrontCamera) {
                        mFlashTurnOn = false;
                        ivFlashlight.setImageResource(mFlashTurnOn ? R.mipmap.icon_flashlight2 : R.mipmap.icon_flashlight1);
                    }
                }
                break;
            case R.id.iv_meiyan:
                if (null != mLivePusher) {
                    // Toggles between levels 6/6 and 0/0; if the device refuses the filter, the
                    // toggle is set to off and the icon is left as it was.
                    mBeautyWhitening = !mBeautyWhitening;

                    if (mBeautyWhitening) {
                        mBeautyLevel = 6;
                        mWhiteningLevel = 6;
                    } else {
                        mBeautyLevel = 0;
                        mWhiteningLevel = 0;
                    }

                    if (!mLivePusher.setBeautyFilter(mBeautyLevel, mWhiteningLevel)) {
                        MyToast.showBottom("当前机型的性能无法支持美颜功能");
                        mBeautyWhitening = false;
                    } else {
                        ivMeiyan.setImageResource(mBeautyWhitening ? R.mipmap.icon_meiyan1 : R.mipmap.icon_meiyan2);
                    }
                }
                break;
            case R.id.tv_model:
                if (null != mLivePusher) {
                    // The picker is built once with titles from select_model_title, and the chosen
                    // position comes back through onModelChange.
                    if (selectModelPopup == null) {
                        selectTitle = UIUtiles.getStringArray(R.array.select_model_title);
                        selectModelPopup = new SelectModelPopup(this);
                        selectModelPopup.setModelChangeOnListener(this);
                        selectModelPopup.setContent(selectTitle);
                    }
                    selectModelPopup.showPopupWindow();
                }
                break;
            case R.id.iv_close:
                // A close while pushing asks for confirmation first; a viewer leaves at once.
                quitDestroy(isLive);
                break;
            case R.id.iv_danmu:
                mDanmu = !mDanmu;
                mChatListView.setVisibility(mDanmu ? View.VISIBLE : View.INVISIBLE);
                ivDanmu.setImageResource(mDanmu ? R.mipmap.icon_danmu_kai : R.mipmap.icon_danmu_guan);
                break;
            case R.id.ll_BeLive:
                showDialog(null, "是否申请当主播？", "取消", "确定", null, BELIVEDIALOG);
                break;
            case R.id.iv_news:
                mAnchorPopup.showPopupWindow();
                break;
            case R.id.ll_return_BeLive:
                //进入麦典推流模式
                String organizerUrl = livePublishData.getOrganizerUrl();
                if (!StringUtil.isNull(organizerUrl)) {
                    RequestUtils.qimanetWebcast(organizerUrl, this, getLoadingView());
                    currentMode = 3;
                }
                break;
            case R.id.ll_product:
                // The card's tag holds the product index set by showProductPopwindow, which opens
                // that product's details page.
                int position = (int) v.getTag();
                GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = liveData.getProductList().get(position);
                if (productsEntity != null) {
                    GoodsDetails.start(this, productsEntity.getId(), liveData.getAffiliateUserId(), liveData.getStoreCodeId(), null,
                            liveData.getCopyrightWebcastId(), "01", liveData.getPostId());
                }
                break;
        }
    }

    /**
     * Limits the reply to 200 characters by cutting the excess just before the cursor. Example:
     * typing one character at position 150 of a 200-character text makes 201; excess is 1, so
     * characters 149 to 150, the one just typed, are deleted and the cursor goes back to 150.
     */
    TextWatcher etReplyWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        private final int charMaxNum = 200;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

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

    private EditText etReply;
    private Button btnReply;
    private RelativeLayout rlReplyBox;

    private PopupWindow mChatPopupWindow;
    private PopupWindow mProductPopupWindow;

    /**
     * Builds the chat input popup once, then on each call shows it at the bottom of the content
     * view, focuses the field and clears canShowPop. The keyboard is requested on a Timer thread
     * 200 ms later, and the timer cancels itself after that single run.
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
        mChatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mChatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mChatPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        etReply.setFocusable(true);
        etReply.setFocusableInTouchMode(true);
        etReply.requestFocus();

        // 延迟200毫秒弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
     * Sends non-empty text three ways: added to the local list, sent to the IM group through
     * mLiveHelper, and stored on the server as a post reply. It needs a finished IM login and
     * liveData. Closing the popup afterwards fires onPopupDismissListener, which may bring back
     * the product popup.
     */
    public void sendReply() {
        String chatText = StringUtil.getInput(etReply);
        if (!StringUtil.isNull(chatText)) {
            LiveMsg liveMsg = new LiveMsg();
            liveMsg.setNickName(nikeName);
            liveMsg.setMsgType("0");
            liveMsg.setMsgTxt(chatText);
            liveMsg.setPostId(liveData.getPostId());
            notifyChatAndGitView(liveMsg);
            //发送到IM群
            mLiveHelper.sendGroupMessage(liveMsg);
            //发送到服务器，存到帖子评论
            RequestUtils.replyPost(liveData.getPostId(), "10", chatText, chatText, userId, username, null, "1", this, null);

            etReply.setFocusable(false);
            etReply.setFocusableInTouchMode(false);
            etReply.setText("");
            mChatPopupWindow.dismiss();
        } else {
            MyToast.showBottom("发送内容不能为空");
        }
    }

    /**
     * Appends the message and scrolls to the end. A message of type "1" is a gift and is also
     * posted to the handler to queue its banner; types "0" chat, "2" and "3" tip only show in the
     * list.
     */
    private void notifyChatAndGitView(LiveMsg liveMsg) {
        liveMsgList.add(liveMsg);
        chatAdapter.setList(liveMsgList);
        mChatListView.setSelection(chatAdapter.getCount() - 1);
        if ("1".equals(liveMsg.getMsgType())) {
            Message message = new Message();
            message.obj = liveMsg;
            message.what = MSG_GIF;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Dispatches server replies by type. A null reply is ignored. A failed room-info reply closes
     * the activity, since audience mode cannot log in without it. Any failure shows the server's
     * message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof GetwebcastinfoResponse) {
                    GetwebcastinfoResponse getwebcastinfoResponse = (GetwebcastinfoResponse) response;
                    webCastData = getwebcastinfoResponse.getData();
                    if (webCastData != null) {
                        // The IM identifier is built as username, a vertical bar, then display
                        // name, with the signature and app values from the room info.
                        mLoginHelper = new LoginHelper(this, this, this);mLoginHelper.imLogin(username + "|" + nikeName, webCastData.getUserSig(), webCastData.getAccountType(), webCastData.getAppId());
                    } else {
                        MyToast.showBottom("无法获取直播信息");
                    }
                } else if (response instanceof AnchorIdentfierResponse) {
                    AnchorIdentfierResponse anchorIdentfierResponse = (AnchorIdentfierResponse) response;
                    List<AnchorIdentfierResponse.DataBean> anChorData = anchorIdentfierResponse.getData();

                    if (anchorBadge == null) {
                        anchorBadge = new BadgeView(this);
                        anchorBadge.setTargetView(ivNews);
                    }
                    // The applicants icon badge counts the returned applicants, for example 2 for
                    // two, and the same list goes to the applicant popup.
                    anchorBadge.setBadgeCount(anChorData.size());
                    mAnchorPopup.setData(anChorData, livePublishData.getIdentifier());
                } else if (response instanceof GetLiveAddressResponse) {
                    GetLiveAddressResponse getLiveAddressResponse = (GetLiveAddressResponse) response;
                    String data = getLiveAddressResponse.getData();
                    // A granted hosting address moves the viewer to mode 2 and starts pushing to
                    // it; an empty address leaves the mode unchanged.
                    if (!StringUtil.isNull(data)) {
                        currentMode = 2;
                        beLive(data);
                    }
                } else if (response instanceof ApplyAnchorResponse) {
                    MyToast.showMiddle("申请提交成功，等待主播审核");
                } else if (response instanceof QimanetWebcastResponse) {
                    QimanetWebcastResponse qimanetWebcastResponse = (QimanetWebcastResponse) response;
                    QimanetWebcastResponse.DataEntity data = qimanetWebcastResponse.getData();
                    if (data != null) {
                        livePublishData = data;
                        // Which URL is used depends on the mode set before the request: the
                        // organizer URL for mode 3 and the attendee URL for mode 4.
                        if (currentMode == 3) {
                            beLive(livePublishData.getOrganizerUrl());
                        } else if (currentMode == 4) {
                            beLive(livePublishData.getAttendeeUrl());
                        }
                    }
                }
            } else {
                if (response instanceof GetwebcastinfoResponse) {
                    finish();
                }
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * Only the error callback closes the loading dialog; otherwise it closes on player or pusher
     * events, in stopPlayRtmp, or on exit.
     */
    @Override
    public void errorLoadingView() {
        stopLoadingAnimation();
    }

    /**
     * 以观众模式打开直播间
     */
    public static void start(Context context, LiveBean liveData) {
        // Opens in audience mode; context must be an Activity, because the result is requested
        // with code 0 and comes back RESULT_OK once the chat was used.
        Intent intent = new Intent(context, LiveQcloudActivity.class);
        intent.putExtra("liveData", liveData);
        intent.putExtra("mode", 1);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void start(Context context, QimanetWebcastResponse.DataEntity liveData, int mode) {
        // Opens in a push mode, 3 or 4, with the hosting data that afterInject uses for its IM
        // login.
        Intent intent = new Intent(context, LiveQcloudActivity.class);
        intent.putExtra("liveData", liveData);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void loginSucc() {
        // Audience modes join the room from webCastData with type 0 and the user name; push modes
        // join from livePublishData with type 1 and its display name. The result of joining
        // arrives in enterRoomComplete.
        switch (currentMode) {
            case 1:
            case 2:
                mEnterRoomHelper = new EnterLiveHelper(this, this, 0, webCastData.getWebcastId());
                mLiveHelper = new LiveHelper(this, this, 0, username, webCastData.getWebcastId());
                break;
            case 3:
            case 4:
                mEnterRoomHelper = new EnterLiveHelper(this, this, 1, livePublishData.getWebcastID());
                mLiveHelper = new LiveHelper(this, this, 1, livePublishData.getNiceName(), livePublishData.getWebcastID());
                break;
        }

        mEnterRoomHelper.startEnterRoom();
    }

    @Override
    public void loginFail() {
        // A failed IM login closes the room.
        MyToast.showBottom("网络不太顺畅哦 ～ ");
        release();
    }

    @Override
    public void logoutSucc() {
        release();
    }

    @Override
    public void logoutFail() {
        release();
    }

    /**
     * After joining, starts the IM message listener and then the media. When pushing, it pushes to
     * the organizer URL, or stops the pusher if it is already running. When watching, it starts
     * playback unless it is already playing. A failed join leaves through quitDestroy(false).
     */
    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        if (succ) {
            mLiveHelper.initTIMListener();
            if (isLive) {
                if (mVideoPublish) {
                    stopPublishRtmp();
                } else {
                    fixOrAdjustBitrate(mCurrentModel);
                    mVideoPublish = startPublishRtmp(livePublishData.getOrganizerUrl());
                }
            } else {
                if (!mVideoPlay) {
                    mVideoPlay = startPlayRtmp();
                }
            }
        } else {
            quitDestroy(false);
        }
    }

    @Override
    public void quiteRoomComplete(int id_status, boolean succ) {
        // Logs out of IM whether or not leaving succeeded; both logout callbacks then call
        // release, which closes the activity.
        mLoginHelper.imLogout();
    }

    private AnchorPopup mAnchorPopup;

    /**
     * Handles group messages after FormatUtils.replaceQuot and JSON parsing. Types 0 to 2 go to
     * the chat and gift views. 10 refreshes applicants, 11 and 21 show refusals, 12 offers hosting
     * with its id in the text. 22 moves to attendee mode, 100 ejects the user, and 200 takes
     * hosting back and replays the audience stream. Other types are ignored.
     */
    @Override
    public void refreshText(String text, String name) {
        LiveMsg liveMsg = JSON.parseObject(FormatUtils.replaceQuot(text), LiveMsg.class);
        String msgType = liveMsg.getMsgType();
        switch (msgType) {
            case "0":
            case "1":
            case "2":
                notifyChatAndGitView(liveMsg);
                break;
            case "10":
                if (livePublishData != null) {
                    RequestUtils.getApplyList(livePublishData.getIdentifier(), this, null);
                }
                break;
            case "11":
                MyToast.showMiddle("主播拒绝了您的请求");
                break;
            case "12":
                showDialog(null, "主播已同意您的申请", "暂不直播", "立即直播", liveMsg.getMsgTxt(), ANCHORAGREEDIALOG);
                break;
            case "21":
                MyToast.showMiddle(liveMsg.getNickName() + "拒绝加入直播");
                break;
            case "22":
                // The mode is set before the address request so that onResponse's mode check later
                // plays the attendee URL.
                currentMode = 4;
                RequestUtils.getAttendeeAddr(livePublishData.getLiveBroadcastId(), this, getLoadingView());
                break;
            case "100":
                MyToast.showMiddle("您已被主播列入黑名单");
                quitDestroy(false);
                break;
            case "200":
                currentMode = 1;
                beLive(webCastData.getDownstreamRtmpUrl());
                MyToast.showMiddle("主播收回权限");
                break;
        }
    }

    /**
     * Leaves the live room through mEnterRoomHelper.
     */
    @Override
    public void readyToQuit() {
        mEnterRoomHelper.quiteLive();
    }

    /**
     * Keeps a single loading dialog: the first call creates it and later calls only change its
     * text.
     */
    private void startLoadingAnimation(String msg) {
        if (mLoadDialog == null) {
            mLoadDialog = ProgressDialog.show(this, msg, false);
        } else {
            mLoadDialog.setMessage(msg);
        }
    }

    private void stopLoadingAnimation() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    /**
     * Dropping the instance makes the next showDialog build a new alert.
     */
    public void dismissShowDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * If neither player nor pusher started, it closes the loading dialog and logs out of IM, whose
     * callbacks release the activity, or finishes at once if login never began. Otherwise it
     * either asks for confirmation with CLOSEDIALOG, whose right button calls this again with
     * false, or starts leaving the room through mLiveHelper.
     */
    public void quitDestroy(boolean showCloseDialog) {
        if (!mVideoPublish && !mVideoPlay) {
            stopLoadingAnimation();
            if (mLoginHelper != null) {
                mLoginHelper.imLogout();
            } else {
                finish();
            }
        } else {
            if (showCloseDialog) {
                showDialog(UIUtiles.getString(R.string.close_live_title), UIUtiles.getString(R.string.close_live_desc),
                        UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm), null, CLOSEDIALOG);
            } else {
                mLiveHelper.prepareQuitRoom();
            }
        }
    }

    /**
     * Tears down dialogs, popups, the counter and the camera preview, then finishes. The gift
     * popup's listener is removed before its dismiss so that closing it does not post another
     * MSG_GIF.
     */
    private void release() {
        stopLoadingAnimation();
        dismissShowDialog();
        dismissProductPop();
        if (gonggaoPupWindow != null) {
            gonggaoPupWindow.dismiss();
        }
        if (giftPupWindow != null) {
            giftPupWindow.setOnDismissListener(null);
            giftPupWindow.dismiss();
            giftPupWindow = null;
        }

        if (scheduledCounter != null) {
            scheduledCounter.cancel();
        }

        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(false);
        }
        finishActivity();
    }

    private void finishActivity() {
        // RESULT_OK is returned only if the chat box was opened during the stay.
        if (isSendChat) {
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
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

    @Override
    public void onResume() {
        // A pusher that was started resumes and gets its preview back. When watching, VOD play
        // types resume. Live play types are restarted only on API 23 and above, the same versions
        // on which onStop stopped them.
        super.onResume();
        if (isLive) {
            if (mVideoPublish && mLivePusher != null) {
                mLivePusher.resumePusher();
                mLivePusher.startCameraPreview(mPlayerView);
            }
        } else {
            if (mVideoPlay && !mVideoPause) {
                if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                    if (mLivePlayer != null) {
                        mLivePlayer.resume();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        mVideoPlay = startPlayRtmp();
                    }
                }
            }
        }
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        // Mirrors onResume: a pusher loses preview and pauses; a VOD player pauses; live playback
        // is stopped only on API 23 and above.
        super.onStop();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        if (isLive) {
            if (mVideoPublish && mLivePusher != null) {
                mLivePusher.stopCameraPreview(false);
                mLivePusher.pausePusher();
            }
        } else {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mLivePlayer != null) {
                    mLivePlayer.pause();
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    stopPlayRtmp();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: confirm while pushing, leave at once when watching.
        quitDestroy(isLive);
    }

    @Override
    public void onDestroy() {
        // Stops pusher, player and view, and unregisters the two receivers registered in
        // afterInject.
        super.onDestroy();
        stopPublishRtmp();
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

    private boolean startPublishRtmp(String organizerUrl) {
        boolean startTag = false;
        if (TextUtils.isEmpty(organizerUrl) || (!organizerUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            MyToast.showBottom("推流地址不合法，目前支持rtmp推流!");
            return startTag;
        }

        Bitmap bitmap = UIUtil.decodeResource(R.mipmap.watermark2);
        Bitmap bitmapMark = BitmapUtils.zoomBitmap(bitmap, UIUtil.Dp2Px(50));
        mLivePushConfig.setWatermark(bitmapMark, UIUtil.Dp2Px(10), UIUtil.Dp2Px(10));

        mLivePushConfig.setVideoFPS(25);
        mLivePushConfig.setCustomModeType(0);
        mLivePushConfig.setPauseImg(300, 10);
        Bitmap bitmap2 = UIUtil.decodeResource(R.mipmap.pause_publish);
        mLivePushConfig.setPauseImg(bitmap2);

        if (!mLivePusher.setBeautyFilter(mBeautyLevel, mWhiteningLevel)) {
            MyLogUtils.d("当前机型的性能无法支持美颜功能");
        }

        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(this);

        mLivePusher.startCameraPreview(mPlayerView);
        mLivePusher.startPusher(organizerUrl);
        mLivePusher.setLogLevel(4);

        startTag = true;
        return startTag;
    }

    /**
     * Does nothing to the pusher if it was never created; removes the listener after stopping so
     * no more push events arrive, and clears the pause image.
     */
    private void stopPublishRtmp() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopScreenCapture();
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
        }

        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }
    }

    /**
     * Chooses the stream by mode: the audience downstream URL for mode 1, the attendee URL for
     * mode 4, and false for any other mode.
     */
    public boolean startPlayRtmp() {
        if (currentMode == 1)
            return startPlayRtmp(webCastData.getDownstreamRtmpUrl());
        else if (currentMode == 4)
            return startPlayRtmp(livePublishData.getAttendeeUrl());

        return false;
    }

    /**
     * checkPlayUrl must run first, as it sets mPlayType. The player gets the view, listener,
     * decode and render settings, then starts. The existing comment lists the result codes; only
     * -2 gets a toast, and only 0 returns true and records the start time.
     */
    private boolean startPlayRtmp(String rtmpUrl) {
        boolean startTag = false;
        if (checkPlayUrl(rtmpUrl)) {
            mLivePlayer.setPlayerView(mPlayerView);
            mLivePlayer.setPlayListener(this);

            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(0);
            mLivePlayer.setRenderMode(0);
            mLivePlayer.setConfig(mPlayConfig);

            mPlayerView.setMirror(false);
            int result = mLivePlayer.startPlay(rtmpUrl, mPlayType); // result返回值：0 success;  -1 empty url; -2 invalid url; -3 invalid playType;

            if (result == -2) {
                MyToast.showBottom("播放地址不正确");
            }

            if (result == 0) {
                startTag = true;
                mLivePlayer.setLogLevel(4);
                mStartPlayTS = System.currentTimeMillis();
            }
        }

        return startTag;
    }

    /**
     * Also closes the loading dialog; the listener is removed before stopping so no late play
     * events reach onPlayEvent.
     */
    private void stopPlayRtmp() {
        stopLoadingAnimation();
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    private boolean checkPlayUrl(String playUrl) {
        boolean playable = false;
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            MyToast.showBottom("播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!");
            return playable;
        }

        if (playUrl.startsWith("rtmp://")) {
            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            playable = true;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            playable = true;
        } else {
            MyToast.showBottom("播放地址不合法，直播目前仅支持rtmp,flv播放方式!");
        }
        return playable;
    }

    /**
     * Does nothing until both the pusher and its config exist. Mode 0 gives 360x640 at a fixed
     * 700, mode 1 gives 540x960 at 1000, and mode 2 gives 720x1280 at 1500. Mode 3 gives 360x640
     * with adaptive bitrate between 500 and 1000, starting at 700. Each branch writes the config
     * straight to the pusher; other values change nothing.
     */
    public void fixOrAdjustBitrate(int mode) {
        if (null == mLivePushConfig || null == mLivePusher)
            return;
        switch (mode) {
            case VIDEO_RESOLUTION_TYPE_360_640:
                if (mLivePusher != null) {
                    mLivePushConfig.setVideoResolution(VIDEO_RESOLUTION_TYPE_360_640);
                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(700);
                    mLivePusher.setConfig(mLivePushConfig);
                }
                break;
            case VIDEO_RESOLUTION_TYPE_540_960:
                if (mLivePusher != null) {
                    mLivePushConfig.setVideoResolution(VIDEO_RESOLUTION_TYPE_540_960);
                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(1000);
                    mLivePusher.setConfig(mLivePushConfig);
                }
                break;
            case VIDEO_RESOLUTION_TYPE_720_1280:
                if (mLivePusher != null) {
                    mLivePushConfig.setVideoResolution(VIDEO_RESOLUTION_TYPE_720_1280);
                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(1500);
                    mLivePusher.setConfig(mLivePushConfig);
                }
                break;
            case VIDEO_RESOLUTION_TYPE_AUTO:
                if (mLivePusher != null) {
                    mLivePushConfig.setVideoResolution(VIDEO_RESOLUTION_TYPE_360_640);
                    mLivePushConfig.setAutoAdjustBitrate(true);
                    mLivePushConfig.setMaxVideoBitrate(1000);
                    mLivePushConfig.setMinVideoBitrate(500);
                    mLivePushConfig.setVideoBitrate(700);
                    mLivePusher.setConfig(mLivePushConfig);
                }
                break;
        }
    }

    /**
     * play event callback
     *
     * @param event: event id
     * @param param: extended information specified by event
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Events 2006 and -2301 show the pause icon and close the loading dialog. Event 2004,
        // which the log below names as first render, starts the notice/product rotation once and
        // closes the loading dialog. Event 2005 logs progress and duration at most every 500 ms.
        if (event == 2006 || event == -2301) {
            ivPause.setVisibility(View.VISIBLE);
            stopLoadingAnimation();
        } else if (event == 2004) {
            if (liveData != null) {
                final ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList = liveData.getProductList();
                // The rotation starts only if there is a notice or at least one product; isFirst
                // keeps a repeat of 2004 from scheduling it twice.
                if (!isFirst && (hasGonggao || (productList != null && productList.size() > 0))) {
                    isFirst = true;
                    // 每10秒计数一次，轮流显示公告和商品弹窗
                    scheduledCounter.schedule(0, 10000, new ScheduledCounter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            if (hasGonggao) {
                                // The notice shows on counts 0, 10, 20 and so on and closes one
                                // count later; with ticks 10 s apart as the comment above says, it
                                // shows for one tick in every ten.
                                int gonggaoPosition = currentCount % 10;
                                if (gonggaoPosition == 0) {
                                    showGonggaoPopup();
                                } else if (gonggaoPosition == 1) {
                                    gonggaoPupWindow.dismiss();
                                }
                            }

                            if (productList != null && productList.size() > 0) {
                                // The cycle is the product count plus 9. Example with 3 products:
                                // counts 0 to 2 show products 0, 1 and 2, count 3 hides the popup,
                                // counts 4 to 11 do nothing, and count 12 starts again. While
                                // another popup blocks it, only the index is recorded for the
                                // dismiss listeners.
                                int productPosition = currentCount % (productList.size() + 9);
                                if (productPosition < productList.size()) {
                                    shouldShowPop = true;
                                    ivGoods.setTag(productPosition);
                                    if (canShowPop)
                                        showProductPopwindow(ivGoods, productPosition);
                                } else if (productPosition == productList.size()) {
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
            MyLogUtils.d("AutoMonitor: PlayFirstRender, cost=" + (System.currentTimeMillis() - mStartPlayTS));
        } else if (event == 2005) {
            // Both values are formatted as minutes and seconds from whole seconds, for example 125
            // becomes "02:05".
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");

            long curTS = System.currentTimeMillis();
            // 每500毫秒内最多输出一次进度
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            mTrackingTouchTS = curTS;

            MyLogUtils.d("progress: " + String.format("%02d:%02d", progress / 60, progress % 60));
            MyLogUtils.d("duration: " + String.format("%02d:%02d", duration / 60, duration % 60));
        }

        if (event == 2004) {
            stopLoadingAnimation();
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // -1301 and -1302 show the camera and microphone permission dialogs. -1308 and -1309 leave
        // the room, 1101 warns of a slow network, and -1307 shows a dialog whose right button
        // leaves. 3004 stops pushing, and 1003 closes the loading dialog. Other events are
        // ignored.
        if (event == -1301) {
            showDialog("开启摄像头权限", "打开摄像头失败，请尝试按以下路径开启摄像头权限：\n" +
                    "方法一，设定 → 应用程序许可 → 咔咔硕 → 打开摄像头\n" +
                    "方法二，超级管理 → 软件权限管理 → 所有软件 → 咔咔硕 → 打开摄像头 → 允许",
                    null, "知道了", null, PERMISSIONDIALOG);
        } else if (event == -1302) {
            showDialog("开启麦克风权限", "打开麦克风失败，请尝试按以下路径开启麦克风权限：\n" +
                    "方法一，设定 → 应用程序许可 → 咔咔硕 → 打开麦克风\n" +
                    "方法二，超级管理 → 软件权限管理 → 所有软件 → 咔咔硕 → 打开麦克风 → 允许",
                    null, "知道了", null, PERMISSIONDIALOG);
        } else if (event == -1308 || event == -1309) {
            quitDestroy(false);
        } else if (event == 1101) {
            MyToast.showBottom("网络不太顺畅哦 ～");
        } else if (event == -1307) {
            showDialog(null, "报告，您的网络断连，且经多次重连抢救无效，可以放弃治疗", null, "确定", null, DISCONNECTDIALOG);
        } else if (event == 3004) {
            stopPublishRtmp();
        } else if (event == 1003) {
            stopLoadingAnimation();
        }
    }

    /**
     * net status callback
     *
     * @param status : net status information
     */
    @Override
    public void onNetStatus(Bundle status) {
        MyLogUtils.d("Current status: " + status.toString());
    }

    @Override
    public void onGive(String gift, int resId, int num, int point) {
        // Example: 3 of gift "X" gives the comment text "送了3个[X]". The message itself carries the
        // bare title as its text, so browMap can find the banner image.
        String chatText = "送了" + num + "个[" + gift + "]";
        //手动创建liveMsg，发送到群列表，用于礼物动画的发送
        LiveMsg liveMsg = new LiveMsg();
        liveMsg.setNickName(nikeName);
        liveMsg.setMsgType("1");
        liveMsg.setMsgTxt(gift);
        liveMsg.setAmount("" + num);
        liveMsg.setPostId(liveData.getPostId());
        notifyChatAndGitView(liveMsg);
        mLiveHelper.sendGroupMessage(liveMsg);

        RequestUtils.sendGift(liveData.getRoomId(), gift, num + "", point + "", liveData.getAffiliateUserId(), userId, this, null);
        RequestUtils.replyPost(liveData.getPostId(), "10", chatText, chatText, userId, username, null, "2", this, null);
    }

    @Override
    public void onModelChange(int position) {
        // The model is stored first so that later pushes in beLive and enterRoomComplete reuse it;
        // the label changes only for a position inside the title array.
        mCurrentModel = position;
        fixOrAdjustBitrate(position);
        if (selectTitle != null && selectTitle.length > position) {
            tvModel.setText(selectTitle[position]);
        }
    }

    @Override
    public void successApply() {
        // After an applicant is handled, the list and badge are fetched again.
        RequestUtils.getApplyList(livePublishData.getIdentifier(), this, null);
    }

    private LinearLayout llProduct;
    private ImageView ivProduct;
    private TextView tvDesc;
    private TextView tvPriceUnit;
    private TextView tvPricekks;
    private TextView tvPrice;

    /**
     * Builds the product popup once and fixes its place once: 12 dp from the right, above the
     * goods icon's grandparent plus any navigation bar. Each call fills in the product at
     * position, using the default image when it has no URL and striking through the list price.
     * The index is tagged on the card for onClick.
     */
    private void showProductPopwindow(View parent, int position) {
        if (mProductPopupWindow == null) {
            View contentView = UIUtiles.inflate(R.layout.item_popup_product);
            llProduct = (LinearLayout) contentView.findViewById(R.id.ll_product);
            ivProduct = (ImageView) contentView.findViewById(R.id.iv_product);
            tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            tvPriceUnit = (TextView) contentView.findViewById(R.id.tv_price_unit);
            tvPricekks = (TextView) contentView.findViewById(R.id.tv_pricekks);
            tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
            mProductPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            productXPos = UIUtil.Dp2Px(12);
            if (WindowUtil.checkDeviceHasNavigationBar(this))
                productYPos = ((View) parent.getParent().getParent()).getHeight() + WindowUtil.getNavigationBarHeight(this);
            else
                productYPos = ((View) parent.getParent().getParent()).getHeight();
        }

        GetPostDetailResponse.DataEntity.ProductsEntity productsEntity = liveData.getProductList().get(position);
        String imgUrl = productsEntity.getUrlImage();
        if (StringUtil.isNull(imgUrl)) {
            ivProduct.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(imgUrl, ivProduct, R.mipmap.img_morentu, UIUtil.Dp2Px(38), UIUtil.Dp2Px(38));
        }
        tvDesc.setText(productsEntity.getName());
        tvPriceUnit.setText("￥");
        tvPricekks.setText(productsEntity.getPriceKks() + "");
        tvPrice.setText("￥" + productsEntity.getPrice());
        ViewUtils.crossOut(tvPrice);

        mProductPopupWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, productXPos, productYPos);
        llProduct.setTag(position);
        llProduct.setOnClickListener(this);
    }

    public void dismissProductPop() {
        // Hiding only the window keeps shouldShowPop and the goods tag, so a dismiss listener can
        // bring it back later.
        if (mProductPopupWindow != null)
            mProductPopupWindow.dismiss();
    }
}
