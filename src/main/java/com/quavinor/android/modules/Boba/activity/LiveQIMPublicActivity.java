/*
 * Runs a broadcaster screen that pushes the camera to an RTMP URL while showing chat and gift
 * messages from an IM room. Startup is a callback chain: afterInject logs into IM with the
 * liveData extra, loginSucc builds the room and live helpers and enters the room, and
 * enterRoomComplete applies the chosen video mode and starts the push. Incoming room messages
 * reach refreshText, which appends them to the chat list and feeds join-type messages through
 * mHandler into a gift queue; one popup at a time animates the queue. The mVideoPublish flag is
 * shared state: it decides whether lifecycle callbacks pause or resume the pusher and how
 * quitDestroy exits. Every exit ends in release, which finishes the activity.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Boba.adapter.ChatQAdapter;
import com.quavinor.android.modules.Boba.presenters.EnterLiveHelper;
import com.quavinor.android.modules.Boba.presenters.LiveHelper;
import com.quavinor.android.modules.Boba.presenters.LoginHelper;
import com.quavinor.android.modules.Boba.presenters.viewinface.EnterQuiteRoomView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LiveView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LoginView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LogoutView;
import com.quavinor.android.modules.Boba.view.SelectModelPopup;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.android.modules.bean.QimanetWebcastResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.TxrjListView;
import com.quavinor.myframework.broadcastReceiver.WifiReceiver;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * qimi推流页面
 */

public class LiveQIMPublicActivity extends TitleBarActivity implements ITXLivePushListener, View.OnClickListener, EnterQuiteRoomView, LiveView, LoginView, LogoutView, SelectModelPopup.ModelChangeOnListener {

    /**
     * The pusher renders the camera preview into this view, and the activity forwards its own
     * onResume, onPause and onDestroy to it.
     */
    @Bind(R.id.video_view)
    TXCloudVideoView mCaptureView;
    @Bind(R.id.chat_context_listview)
    TxrjListView mChatListView;
    @Bind(R.id.iv_flashlight)
    ImageView ivFlashlight;
    @Bind(R.id.iv_camera)
    ImageView ivCamera;
    @Bind(R.id.iv_meiyan)
    ImageView ivMeiyan;
    @Bind(R.id.tv_model)
    TextView tvModel;

    ///////礼物

    private static final int MSG_GIF = 1;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_bottom)
    RelativeLayout llBottom;
    @Bind(R.id.ll_video)
    RelativeLayout llVideo;
    @Bind(R.id.layout_main)
    FrameLayout layoutMain;


    /**
     * A single popup is reused for every gift, so only one gift is on screen at a time. Dismissing
     * it advances the queue.
     */
    private PopupWindow giftPupWindow;
    private TextView giftUsername, giftName, giftNum;
    private ImageView giftImg;

    /**
     * First-in, first-out queue for the gift popup. The entry at index 0 is the one currently
     * shown, and it is removed only when the popup is dismissed.
     */
    private List<LiveMsg> giftSendBeanList;
    /**
     * Maps a gift title to a drawable id, filled in afterInject. If a message's text is not a key,
     * the popup keeps whatever image it showed last.
     */
    private LinkedHashMap<String, Integer> browMap;
    private ChatQAdapter chatAdapter;
    /**
     * Every parsed room message in arrival order. The same list is handed to chatAdapter.
     */
    private List<LiveMsg> liveMsgList;

    /**
     * Dialog types passed to showDialog. MyDialogListener stores the type so its buttons know
     * which action to take.
     */
    private static final int WIFIDIALOG = 4;
    private static final int DISCONNECTDIALOG = 3;
    private static final int CLOSEDIALOG = 2;
    private static final int OFFLINEDIALOG = 1;
    private static final int PERMISSIONDIALOG = 0;
    /**
     * These values serve as the mode for fixOrAdjustBitrate and as picker positions in
     * onModelChange. The first three are also passed directly to setVideoResolution.
     */
    public static final int VIDEO_RESOLUTION_TYPE_360_640 = 0;
    public static final int VIDEO_RESOLUTION_TYPE_540_960 = 1;
    public static final int VIDEO_RESOLUTION_TYPE_720_1280 = 2;
    public static final int VIDEO_RESOLUTION_TYPE_AUTO = 3;//自适应

    /**
     * A single alert instance is reused for every dialog type; see showDialog.
     */
    private ProgressDialogAlert dialog;
    /**
     * Shown from afterInject until push event 1003 or an exit path dismisses it. It is then set to
     * null.
     */
    private ProgressDialog dialogConn;
    private ProgressDialogAlert closeDialog;
    private MyDialogListener mDialogListener;

    private LoginHelper mLoginHelper;
    private EnterLiveHelper mEnterRoomHelper;
    private LiveHelper mLiveHelper;

    private boolean mTouchFocus = true;  //是否手动点击对焦
    private int mCurrentModel = VIDEO_RESOLUTION_TYPE_AUTO;
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePlayer mLivePlayer;
    /**
     * Becomes true only when startPublishRtmp accepted the URL. Before that, quitDestroy logs out
     * directly instead of quitting the room.
     */
    private boolean mVideoPublish;
    /**
     * Levels passed to setBeautyFilter. The beauty button switches both between 6 and 0.
     */
    private int mBeautyLevel = 6;
    private int mWhiteningLevel = 6;

    /**
     * Picker labels, loaded on the first click of the model button. The field is null until then,
     * which onModelChange checks.
     */
    private String[] selectTitle;
    private SelectModelPopup selectModelPopup;
    private QimanetWebcastResponse.DataEntity liveData;

    private static final String TYPE_CHAT = "0";
    private static final String TYPE_JOIN = "1";
    private static final String TYPE_ENTER = "2";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_publish_q;
    }

    private boolean mBeautyWhitening = true;//美颜状态

    private boolean mFrontCamera = true;//前置摄像头

    private boolean mFlashTurnOn = false;//闪光灯

    /**
     * Counters started by repeatAnim to close the gift popup. They are kept here so release can
     * cancel any that are still pending.
     */
    private ArrayList<Counter> counterArrayList = new ArrayList<>();

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The screen stays on and fullscreen for the whole broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogConn = ProgressDialog.show(this, "正在连接中...", true);

        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        if (null == mLivePlayer) {
            mLivePlayer = new TXLivePlayer(this);
        }
        mVideoPublish = false;
        // Without liveData nothing logs in and no button gets a listener, so only the back key
        // leaves the screen. It reaches quitDestroy, which finishes directly because mLoginHelper
        // is null.
        liveData = (QimanetWebcastResponse.DataEntity) getIntent().getSerializableExtra("liveData");
        if (liveData != null) {
            mLoginHelper = new LoginHelper(this, this, this);
            // The result comes back through loginSucc or loginFail, which continue or end the
            // startup chain.
            mLoginHelper.imLogin(liveData.getIdentifier(), liveData.getUserSig(), liveData.getAccountType(), liveData.getSdkAppId());
            ivFlashlight.setOnClickListener(this);
            ivCamera.setOnClickListener(this);
            ivMeiyan.setOnClickListener(this);
            tvModel.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        }

        browMap = new LinkedHashMap<>();

        String[] gift_title = Constant.GIFT_TITLES;
        int[] gift_img = Constant.GIFT_IMAGES;


        // The loop length comes from the titles, so GIFT_IMAGES must hold at least as many
        // entries. If a title repeats, the later image wins.
        for (int i = 0; i < gift_title.length; i++) {
            browMap.put(gift_title[i], gift_img[i]);

        }

        chatAdapter = new ChatQAdapter(this, browMap, 0);
        liveMsgList = new ArrayList<>();
        chatAdapter.setList(liveMsgList);
        mChatListView.setAdapter(chatAdapter);

        giftSendBeanList = new ArrayList<>();

        initGiftPopup();

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("offline_exit_live");
        // Both receivers registered here are unregistered in onDestroy.
        this.registerReceiver(mOfflineReceiver, filter1);

        IntentFilter myintent = new IntentFilter();
        // WifiReceiver handles these network actions; its onWifiDisabled opens the WIFIDIALOG.
        myintent.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        myintent.addAction("android.net.wifi.STATE_CHANGE");
        myintent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(wifiReceiver, myintent);

    }

    protected void initGiftPopup() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.gift_popup, null);


        giftUsername = (TextView) popupWindowView.findViewById(R.id.gift_username);
        giftName = (TextView) popupWindowView.findViewById(R.id.gift_name);
        giftImg = (ImageView) popupWindowView.findViewById(R.id.gift_img);
        giftNum = (TextView) popupWindowView.findViewById(R.id.gift_num);
        // The popup is built focusable and then set non-focusable, so back presses and touches
        // still reach the activity while a gift is shown.
        giftPupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPupWindow.setBackgroundDrawable(new ColorDrawable());
        giftPupWindow.setFocusable(false);
        giftPupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        giftPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The head is removed here rather than when the gift is shown, which keeps the
                // visible gift at index 0. The posted message carries no obj, so handleMessage
                // only tries to show the next entry. release clears this listener first so that
                // closing the screen does not restart the queue.
                if (giftSendBeanList != null && giftSendBeanList.size() > 0) {
                    giftSendBeanList.remove(0);

                    Message message = Message.obtain();
                    message.what = MSG_GIF;
                    mHandler.sendMessage(message);
                }
            }
        });

    }

    public void showGiftPopup() {
        // Does nothing while a gift is already on screen; the next one waits for onDismiss to post
        // again.
        if (!giftPupWindow.isShowing() && giftSendBeanList.size() > 0) {
            LiveMsg liveMsg = giftSendBeanList.get(0);
            giftUsername.setText(liveMsg.getNickName());
            String gift = liveMsg.getMsgTxt();
            String amount = liveMsg.getAmount();
            giftName.setText("送了" + amount + "个" + gift);

            // Looks the gift text up in browMap; the image is updated only when the title is
            // known.
            Integer gifImgId = browMap.get(gift);
            if (gifImgId != null) {
                giftImg.setImageResource(gifImgId);
            }
            // Anchored to the top-left of the chat list's window, 230 dp down.
            giftPupWindow.showAtLocation(mChatListView, Gravity.TOP | Gravity.LEFT, 0, UIUtil.Dp2Px(230f));
            // Example: an amount of "3" starts repeatAnim(3, 1, true). An amount that parses to 0
            // or 1 shows only "x 1" before the close counter starts.
            repeatAnim(FormatUtils.parseInt(amount, 0), 1, true);

        }
    }

    /**
     * 重复动画
     *
     * @param giftNum
     * @param nowNum
     * @param isDelay
     */
    public void repeatAnim(final int giftNum, final int nowNum, boolean isDelay) {
        // Counts up by calling itself from each animation end. With giftNum 3, it shows "x 1"
        // after a 400 ms delay, then "x 2" and "x 3". Each pulse scales from 3 to 1 over 400 ms.
        // After the last pulse it starts a Counter built with 2000 whose onCountOver dismisses the
        // popup.
        this.giftNum.setText("x " + nowNum);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.giftNum, "scaleX", 3f, 1f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.giftNum, "scaleY", 3f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, animator1);
        if (isDelay) {
            set.setStartDelay(400);
        }
        set.setDuration(400);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (giftNum > nowNum) {
                    repeatAnim(giftNum, nowNum + 1, false);
                } else {
                    // A one-element array lets the anonymous listener reach its own Counter so it
                    // can remove it from counterArrayList.
                    final Counter[] counter = new Counter[1];
                    counter[0] = new Counter(2000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {

                        }

                        @Override
                        public void onCountOver() {

                            if (giftPupWindow != null) {
                                giftPupWindow.dismiss();
                            }

                            counterArrayList.remove(counter[0]);
                        }
                    });
                    counterArrayList.add(counter[0]);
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
     * 自适应或固定码率
     *
     * @param mode
     */
    public void fixOrAdjustBitrate(int mode) {
        // The fixed modes set a resolution and a constant bitrate of 700, 1000 or 1500. Auto keeps
        // the 360x640 resolution and enables adjustment between 500 and 1000, starting at 700.
        // Each branch reapplies the config to mLivePusher. Any other mode value changes nothing.
        if (mLivePushConfig != null && mLivePusher != null) {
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
    }

    private boolean startPublishRtmp() {
        String rtmpUrl = liveData.getOrganizerUrl();

        boolean bEnterRoom = false;
        if (!TextUtils.isEmpty(rtmpUrl)
                && (rtmpUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            // The config is filled in completely before setConfig, and setConfig runs before the
            // preview and the push start, so the stream begins with these settings.
            Bitmap bitmap = UIUtil.decodeResource(R.mipmap.watermark);

            mLivePushConfig.setWatermark(bitmap, 10, 10);

            mLivePushConfig.setVideoFPS(25);//帧率
            mLivePushConfig.setCustomModeType(0);
            mLivePushConfig.setPauseImg(300, 10);
            Bitmap bitmap1 = UIUtil.decodeResource(R.mipmap.pause_publish);
            mLivePushConfig.setPauseImg(bitmap1);

            // A false result is only logged; publishing continues without the filter.
            if (!mLivePusher.setBeautyFilter(mBeautyLevel, mWhiteningLevel)) {
                MyLogUtils.d("当前机型的性能无法支持美颜功能");
            }


            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.setPushListener(this);
            mLivePusher.startCameraPreview(mCaptureView);
            mLivePusher.startPusher(rtmpUrl);
            mLivePusher.setLogLevel(4);

            bEnterRoom = true;
        } else {
            MyToast.showBottom("推流地址不合法，目前支持rtmp推流!");
        }

        return bEnterRoom;
    }

    private void stopPublishRtmp() {
        // Stops the preview, screen capture and push, then detaches the listener so no more
        // onPushEvent calls arrive.
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopScreenCapture();
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }
    }

    // 按推流SDK的事件码处理
    @Override
    public void onPushEvent(int event, Bundle param) {
        param.getString("EVT_DESCRIPTION");

        // Codes -1308 and -1309 quit without asking. Code -1307 opens the disconnect dialog, and
        // -1302 and -1301 open permission dialogs. Code 1003 closes the connecting dialog, and
        // 1101 shows a toast. All other codes are ignored.
        switch (event) {
            case -1309:
            case -1308:
                quitDestroy(false);
                break;
            case -1307:
                showDialog(null, "报告，您的网络断连，且经多次重连抢救无效，可以放弃治疗", null, "确定", DISCONNECTDIALOG);
                break;
            case -1302:
                showDialog("开启麦克风权限", "打开麦克风失败，请尝试按以下路径开启麦克风权限：\n" +
                        "方法一，设定 → 应用程序许可 → 咕咕硅 → 打开麦克风\n" +
                        "方法二，超级管理 → 软件权限管理 → 所有软件 → 咕咕硅 → 打开麦克风 → 允许", null, "知道了", PERMISSIONDIALOG);
                break;
            case -1301:
                showDialog("开启摄像头权限", "打开摄像头失败，请尝试按以下路径开启摄像头权限：\n" +
                        "方法一，设定 → 应用程序许可 → 咕咕硅 → 打开摄像头\n" +
                        "方法二，超级管理 → 软件权限管理 → 所有软件 → 咕咕硅 → 打开摄像头 → 允许", null, "知道了", PERMISSIONDIALOG);
                break;
            case 1003:
                dismissDialog();
                break;
            case 1101:
                MyToast.showBottom("网络不太顺畅哦 ～");
                break;
            default:
                break;
        }
    }

    private void showDialog(String title, String message, String cancelText, String confirmText, int type) {

        // The alert is created once. On every call it is shown, the listener type is set and all
        // four texts are overwritten, so one instance serves every type. Only OFFLINEDIALOG is
        // made non-cancelable here.
        if (dialog == null) {
            dialog = new ProgressDialogAlert(this, title, message, cancelText, confirmText);
            mDialogListener = new MyDialogListener();
            dialog.setClickListener(mDialogListener);
        }
        dialog.show();

        mDialogListener.setType(type);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeft(cancelText);
        dialog.setRight(confirmText);
        switch (type) {
            case OFFLINEDIALOG:
                dialog.setCancelable(false);
                break;
            default:
                break;
        }
    }




    @Override
    public void onNetStatus(Bundle status) {
        MyLogUtils.d("Current status: " + status.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Plays the enter animation; finishActivity plays the matching exit animation.
        overridePendingTransition(R.anim.push_up_in, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 恢复推流
    @Override
    public void onResume() {
        super.onResume();

        if (mCaptureView != null) {
            mCaptureView.onResume();
        }

        // The pusher is resumed only after publishing started. Before enterRoomComplete, only the
        // video view is resumed.
        if (mVideoPublish) {
            if (mLivePusher != null) {
                mLivePusher.resumePusher();
                mLivePusher.startCameraPreview(mCaptureView);
            }
        }
    }

    // 暂停推流
    @Override
    public void onStop() {
        super.onStop();
        if (mCaptureView != null) {
            mCaptureView.onPause();
        }

        // The preview is stopped with false and the pusher paused rather than stopped, so onResume
        // can continue the same push.
        if (mVideoPublish) {
            if (mLivePusher != null) {
                mLivePusher.stopCameraPreview(false);
                mLivePusher.pausePusher();
            }
        }
    }

    // 结束推流
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the push whatever mVideoPublish is. mLivePusher is created in afterInject, which
        // this depends on.
        stopPublishRtmp();

        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        if (mOfflineReceiver != null) {
            unregisterReceiver(mOfflineReceiver);
        }

        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }

    }

    //监听返回键 确认退出推流
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. While publishing it asks
        // through CLOSEDIALOG; otherwise quitDestroy logs out or finishes.
        quitDestroy(true);
    }

    @Override
    public void loginSucc() {
        // The activity is passed to both helpers as their view, so their results return through
        // this class's callbacks, starting with enterRoomComplete.
        mEnterRoomHelper = new EnterLiveHelper(this, this, 1, liveData.getWebcastID());

        mLiveHelper = new LiveHelper(this, this, 1, liveData.getNiceName(), liveData.getWebcastID());
        mEnterRoomHelper.startEnterRoom();
    }

    @Override
    public void loginFail() {
        MyToast.showBottom("网络不太顺畅哦 ～ ");
        // Nothing has been published yet, so release only tears down the UI and finishes.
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

    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        // The current mode is applied before starting, so a choice made in the picker while
        // connecting takes effect. If a push is already running, it is stopped instead.
        if (succ) {
            // 初始化im监听器
            mLiveHelper.initTIMListener();

            if (mVideoPublish) {
                stopPublishRtmp();
            } else {
                fixOrAdjustBitrate(mCurrentModel);
                mVideoPublish = startPublishRtmp();
            }
        } else {
            // mVideoPublish is still false here, so this logs out of IM and finishes the activity.
            quitDestroy(false);
        }

    }

    @Override
    public void quiteRoomComplete(int id_status, boolean succ) {
        // Logs out of IM whether or not the quit succeeded; both logout callbacks then call
        // release.
        mLoginHelper.imLogout();
    }

    @Override
    public void refreshText(String text, String mBuilder) {

        // The text is parsed as JSON after FormatUtils.replaceQuot. Every message is appended and
        // the list is scrolled to its last row. Messages of type "1" (TYPE_JOIN) are also queued
        // for the gift popup.
        LiveMsg liveSendBean = JSON.parseObject(FormatUtils.replaceQuot(text), LiveMsg.class);
        liveMsgList.add(liveSendBean);
        chatAdapter.setList(liveMsgList);
        mChatListView.setSelection(chatAdapter.getCount()-1);

        if (TYPE_JOIN.equals(liveSendBean.getMsgType())) {
            // This message carries the bean in obj, unlike the one sent from onDismiss, so
            // handleMessage appends it to the queue before trying to show it.
            Message message = new Message();
            message.obj = liveSendBean;
            message.what = MSG_GIF;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void readyToQuit() {
        // Part of the quit chain: quiteLive leads on to quiteRoomComplete.
        mEnterRoomHelper.quiteLive();
    }


    /**
     * One listener is shared by the reused dialog, and showDialog sets mType on every call.
     */
    public class MyDialogListener implements ProgressDialogAlert.ClickListenerInterface {

        private int mType;

        public void setType(int type) {
            this.mType = type;
        }

        @Override
        public void doLeft() {
            // The left button is the cancel button. Only for WIFIDIALOG does it quit; for the
            // other types it just closes the dialog.
            switch (mType) {
                case WIFIDIALOG:
                    quitDestroy(false);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        }

        @Override
        public void doRight() {
            dialog.dismiss();
            // Confirming the close, offline or disconnect dialog quits without asking again.
            // Confirming the permission or WiFi dialog only dismisses it, so the broadcast
            // continues.
            switch (mType) {
                case CLOSEDIALOG:
                case OFFLINEDIALOG:
                case DISCONNECTDIALOG:
                    quitDestroy(false);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * When publishing, closing goes through the room-quit chain: prepareQuitRoom, then
     * readyToQuit, then quiteLive, then quiteRoomComplete, then imLogout, and the logout callbacks
     * call release(). When not publishing, it closes the connecting dialog and logs out of IM when
     * a login helper exists, otherwise it finishes at once.
     */
    public void quitDestroy(boolean bShowDialog) {
        if (mVideoPublish) {
            if (bShowDialog) {
                showDialog(UIUtiles.getString(R.string.close_live_title), UIUtiles.getString(R.string.close_live_desc),
                        UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm), CLOSEDIALOG);
            } else {
                mLiveHelper.prepareQuitRoom();
            }
        } else {
            dismissDialog();
            if (mLoginHelper != null) {
                mLoginHelper.imLogout();
            } else {
                finish();
            }
        }
    }

    public void dismissDialog() {
        // Setting the field to null makes repeat calls do nothing. Push event 1003, quitDestroy
        // and release can all call this.
        if (dialogConn != null) {
            dialogConn.dismiss();
            dialogConn = null;
        }
    }

    public void dismissShowDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void release() {
        // Every exit path ends here. It closes both dialogs, cancels pending close counters, and
        // dismisses the gift popup with its listener removed so no further gift is shown. It then
        // stops the preview and finishes.
        dismissDialog();
        dismissShowDialog();
        if (counterArrayList != null && counterArrayList.size() > 0) {
            for (int i = 0; i < counterArrayList.size(); i++) {
                Counter listener = counterArrayList.get(i);
                if (listener != null) {
                    listener.cancel();
                }

            }

        }

        if (giftPupWindow != null) {
            giftPupWindow.setOnDismissListener(null);
            giftPupWindow.dismiss();
            giftPupWindow = null;
        }

        mLivePusher.stopCameraPreview(false);
        finishActivity();
    }

    private void finishActivity() {
        // The exit animation pairs with the enter animation played in onStart.
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
    }


    @Override
    public void onModelChange(int position) {
        // The picker position is used as the mode, so the order of the picker titles must match
        // the values 0 to 3. The label changes only when selectTitle has an entry at that index.
        mCurrentModel = position;
        fixOrAdjustBitrate(position);

        if (selectTitle != null && selectTitle.length > position) {
            tvModel.setText(selectTitle[position]);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_flashlight:
                if (mLivePusher != null) {
                    mFlashTurnOn = !mFlashTurnOn;
                    // On failure the flag goes back to off and the icon is left as it was.
                    if (!mLivePusher.turnOnFlashLight(mFlashTurnOn)) {
                        MyToast.showBottom("打开闪光灯失败：1、大部分前置摄像头并不支持闪光灯 2、需要在启动预览之后调用");
                        mFlashTurnOn = false;
                    } else {
                        ivFlashlight.setImageResource(mFlashTurnOn ? R.mipmap.icon_flashlight2 : R.mipmap.icon_flashlight1);
                    }
                }
                break;
            case R.id.iv_camera:
                if (mLivePusher != null) {
                    mFrontCamera = !mFrontCamera;
                    // While pushing, the camera is switched live. Otherwise only the config
                    // changes, taking effect at the next setConfig.
                    if (mLivePusher.isPushing()) {
                        mLivePusher.switchCamera();
                    } else {
                        mLivePushConfig.setFrontCamera(mFrontCamera);
                    }

                    // Switching to the front camera forces the flash flag off and resets its icon.
                    if (mFrontCamera) {
                        mFlashTurnOn = false;
                        ivFlashlight.setImageResource(!mFlashTurnOn ? R.mipmap.icon_flashlight1 : R.mipmap.icon_flashlight2);
                    }
                }
                break;
            case R.id.iv_meiyan:
                if (mLivePusher != null) {
                    mBeautyWhitening = !mBeautyWhitening;
                    if (mBeautyWhitening) {
                        mBeautyLevel = 6;
                        mWhiteningLevel = 6;
                    } else {
                        mBeautyLevel = 0;
                        mWhiteningLevel = 0;
                    }
                    // On failure the flag is set to off, but the levels keep the values just
                    // chosen and the icon does not change.
                    if (!mLivePusher.setBeautyFilter(mBeautyLevel, mWhiteningLevel)) {
                        MyToast.showBottom("当前机型的性能无法支持美颜功能");
                        mBeautyWhitening = false;
                    }else{
                        ivMeiyan.setImageResource(mBeautyWhitening ? R.mipmap.icon_meiyan1 : R.mipmap.icon_meiyan2);
                    }
                }
                break;
            case R.id.tv_model:
                if (mLivePusher != null) {
                    // The titles and popup are built on first use and reused afterwards. The
                    // chosen position comes back through onModelChange.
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
                quitDestroy(true);
                break;
        }
    }

    /**
     * On "offline_exit_live" it shows the non-cancelable offline dialog, whose confirm button
     * quits.
     */
    BroadcastReceiver mOfflineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "offline_exit_live":
                    showDialog(null, "其他主播抢占了您的地盘", null, "默默放弃", OFFLINEDIALOG);
                    break;
            }
        }
    };


    /**
     * Only loss of WiFi triggers a reaction: the WIFIDIALOG lets the user stop or continue
     * broadcasting.
     */
    WifiReceiver wifiReceiver = new WifiReceiver(new WifiReceiver.WifiListener() {
        @Override
        public void onWifiEnabled() {

        }

        @Override
        public void onWifiDisabled() {
            showDialog(null, "您正在使用非WiFi网络，直播将产生流量费用", "暂不直播", "继续直播", WIFIDIALOG);
        }
    });
    /**
     * Carries out gift queue updates. A message with obj adds a gift; one without obj only retries
     * showing the head of the queue.
     */
    public Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GIF:
                    LiveMsg liveSendBean = (LiveMsg) msg.obj;
                    if (liveSendBean != null) {
                        giftSendBeanList.add(liveSendBean);
                    }

                    showGiftPopup();

                    break;
                default:
                    break;

            }


        }
    };

    public static void start(Context context, QimanetWebcastResponse.DataEntity liveData) {

        // context is cast to Activity, so callers must pass an Activity. The screen is started
        // with request code 0, and afterInject reads liveData back as a Serializable extra.
        Intent intent = new Intent(context, LiveQIMPublicActivity.class);
        intent.putExtra("liveData", liveData);
        ((Activity) context).startActivityForResult(intent, 0);


    }


}
