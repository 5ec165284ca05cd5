/*
 * Shows the account screen: a header whose login button turns into the user's name once user info
 * exists, order-status shortcuts, and rows that open account pages. After ButterKnife binds the
 * views, afterInject wires a shared click listener, starts a token refresh when a login exists,
 * and sets up the parallax header after the first layout. A successful refresh or a
 * UserInfoUpdateEvent repaints the header through setUserInfo, which also requests a flag whose
 * answer arrives in onResponse to show or hide a dot on itemLucky. Taps while logged out open the
 * login screen with the tapped view's id, and a later LoginEvent carrying that id replays the tap.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Download.activity.VideoManager;
import com.quavinor.android.modules.Personal.activity.FeedBack;
import com.quavinor.android.modules.Personal.activity.MyAfterSafe;
import com.quavinor.android.modules.Personal.activity.MyHongbao;
import com.quavinor.android.modules.Personal.activity.MyJifenRecharge;
import com.quavinor.android.modules.Personal.activity.MyLucky;
import com.quavinor.android.modules.Personal.activity.MyMessage;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.MyYouhuiquan;
import com.quavinor.android.modules.Personal.activity.ScanRecord;
import com.quavinor.android.modules.Personal.activity.Setting;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.event.UserInfoUpdateEvent;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MeItem;
import com.quavinor.android.view.PhoneDialogFactory;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.BadgeView;
import com.quavinor.myframework.view.ParallaxScrollView;

import de.greenrobot.event.EventBus;

public class MeFrag extends BaseFragmentV4 implements RefreshTokenListener, Response.Listener<BaseResponse> {

    private static final int LOGIN_REQUEST = 1002;

    @Bind(R.id.iv_back_head)
    ImageView ivBackHead;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.item_order)
    MeItem itemOrder;
    @Bind(R.id.item_jifen)
    MeItem itemJifen;
    @Bind(R.id.item_service)
    MeItem itemService;
    @Bind(R.id.tv_my_msg)
    TextView tvMyMsg;
    @Bind(R.id.tv_recode)
    TextView tvRecode;
    @Bind(R.id.tv_jingping)
    TextView tvJingping;
    @Bind(R.id.item_hongbao)
    MeItem itemHongbao;
    @Bind(R.id.item_youhuiquan)
    MeItem itemYouhuiquan;
    @Bind(R.id.item_lucky)
    MeItem itemLucky;
    @Bind(R.id.item_feedback)
    MeItem itemFeedback;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_fukuan)
    ImageView ivFukuan;
    @Bind(R.id.ll_fukuan)
    LinearLayout llFukuan;
    @Bind(R.id.iv_fahuo)
    ImageView ivFahuo;
    @Bind(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @Bind(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @Bind(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @Bind(R.id.iv_pingjia)
    ImageView ivPingjia;
    @Bind(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @Bind(R.id.iv_shouhou)
    ImageView ivShouhou;
    @Bind(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @Bind(R.id.scrollView)
    ParallaxScrollView scrollView;
    @Bind(R.id.fl_head)
    FrameLayout flHead;
    private FragmentActivity activity;
    /**
     * Assigned inside setUserInfo's condition each time the header is repainted.
     */
    private UserInfoResponse userInfo;
    private BaseApplication app;
    private LoginResponse loginResponse;
    private BadgeView fukuanBadge;
    private BadgeView fahuoBadge;
    private BadgeView shouhuoBadge;
    private BadgeView pingjiaBadge;
    private BadgeView shouhouBadge;
    /**
     * Last view tapped through onClickListener; stored before the login check so a LoginEvent can
     * replay that tap after login.
     */
    private View currentView;

    private int pointNum = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me_layout;
    }


    /**
     * Registers for EventBus delivery to onEvent; paired with the unregister in onDetach, since
     * registering the same object twice makes EventBus throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        app = BaseApplication.getInstance();
        activity = getActivity();
        if (itemService != null) {
            itemService.setContentText(activity.getResources().getString(R.string.kks_phone));
        }

        // A refresh starts only when a login response exists; passing this makes its success land
        // in onTokenSuccess, which fills the header.
        if (app.getLoginResponse() != null) {
            app.refreshToken(activity, 21, MeFrag.this);
        }
        // These views all share onClickListener, which puts each of them behind the login check;
        // tvLogin, itemService, ivSetting and item_video are wired by the binder instead.
        tvMyMsg.setOnClickListener(onClickListener);
        tvRecode.setOnClickListener(onClickListener);
        tvJingping.setOnClickListener(onClickListener);
        itemOrder.setOnClickListener(onClickListener);
        llFukuan.setOnClickListener(onClickListener);
        llFahuo.setOnClickListener(onClickListener);
        llShouhuo.setOnClickListener(onClickListener);
        llPingjia.setOnClickListener(onClickListener);
        llShouhou.setOnClickListener(onClickListener);
        itemJifen.setOnClickListener(onClickListener);
        itemHongbao.setOnClickListener(onClickListener);
        itemYouhuiquan.setOnClickListener(onClickListener);
        itemLucky.setOnClickListener(onClickListener);
        itemFeedback.setOnClickListener(onClickListener);

        // The header image has no height until the first layout pass, so the parallax setup waits
        // for it and removes the listener after one call to avoid repeating on every later layout.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.setParallaxView(flHead, ivBackHead.getHeight());
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onTokenSuccess() {
        setUserInfo();
    }

    /**
     * EventBus delivers any posted event type here, so the branches filter by class and other
     * objects are ignored.
     */
    public void onEvent(Object object) {
        if (object instanceof UserInfoUpdateEvent) {
            MyLogUtils.d("user info changed");
            setUserInfo();
        } else if (object instanceof LoginEvent) {
            loginResponse = app.getLoginResponse();
            LoginEvent loginEvent = (LoginEvent) object;
            int page = loginEvent.getPage();
            // Example: logged out, the user taps ll_fahuo, so currentView is ll_fahuo and
            // LoginActivity starts with its id; a LoginEvent whose page equals R.id.ll_fahuo
            // clicks it again, which now passes the login check and opens MyOrder with page 2. Any
            // other page leaves the screen as it is.
            if (currentView != null && page == currentView.getId()) {
                currentView.performClick();
            }
        }
    }

    private void setUserInfo() {
        if (app != null && (userInfo = app.getUserInfo()) != null) {
            MyLogUtils.d("userInfo: " + userInfo);
            if (tvLogin != null) {
                // A transparent background and the disabled state below turn the button into plain
                // text that no longer opens the login screen.
                tvLogin.setBackgroundColor(Color.argb(0, 0, 0, 0));
                String name = userInfo.getData().getName();
                // Falls back to the username when StringUtil.isNull reports the display name as
                // missing.
                if (StringUtil.isNull(name)) {
                    tvLogin.setText(userInfo.getData().getUsername());
                } else {
                    tvLogin.setText(name);
                }
                tvLogin.setEnabled(false);
                // Passes this as the response listener, so the result lands in onResponse and
                // toggles the dot on itemLucky.
                RequestUtils.wlqPrizeFlag(this, null);
            }
        } else {
            // Logged-out state: re-enables tvLogin so loginClick fires again, and hides the
            // itemLucky dot because no flag is fetched.
            if (tvLogin != null) {
                tvLogin.setBackgroundResource(R.drawable.shape_guanzhu);
                tvLogin.setText(UIUtiles.getString(R.string.login));
                tvLogin.setEnabled(true);
                itemLucky.setDianShow(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_setting)
    public void settingClick(View view) {
        skipTo(Setting.class);
    }

    @OnClick(R.id.tv_login)
    public void loginClick(View view) {
        skipTo(LoginActivity.class);
    }

    @OnClick(R.id.item_video)
    public void videoClick(View view) {
        VideoManager.start(activity);
    }

    @OnClick(R.id.item_service)
    public void serviceClick(View view) {

        // The dialog message is the hint string, a space, then the same phone string shown on
        // itemService in afterInject.
        String kkPhone = UIUtiles.getString(R.string.kks_phone);
        String kkTitle = UIUtiles.getString(R.string.kks_kefu);
        String kksPhoneTishi = UIUtiles.getString(R.string.kks_phone_tishi) +  " " + kkPhone;
        PhoneDialogFactory.createPhone(activity, kkPhone, kkTitle, kksPhoneTishi);
    }

    /**
     * Without a login response it opens LoginActivity with the tapped view's id; otherwise it maps
     * that id to a screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            currentView = view;
            if (app.getLoginResponse() == null) {
                LoginActivity.start(activity, view.getId());
            } else {
                switch (view.getId()) {
                    // MyOrder gets its starting position as the "page" extra: 0 here, 1 to 4 for
                    // the four status rows below, while ll_shouhou sends 5 to MyAfterSafe.
                    case R.id.item_order://订单
                        skipTo(MyOrder.class, 0);
                        break;
                    case R.id.ll_fukuan:
                        skipTo(MyOrder.class, 1);
                        break;
                    case R.id.ll_fahuo:
                        skipTo(MyOrder.class, 2);
                        break;
                    case R.id.ll_shouhuo:
                        skipTo(MyOrder.class, 3);
                        break;
                    case R.id.ll_pingjia:
                        skipTo(MyOrder.class, 4);
                        break;
                    case R.id.ll_shouhou:
                        skipTo(MyAfterSafe.class, 5);
                        break;
                    case R.id.item_jifen://积分兑换
                        skipTo(MyJifenRecharge.class);
                        break;
                    case R.id.tv_my_msg://我的消息
                        skipTo(MyMessage.class);
                        break;
                    case R.id.tv_recode://扫码记录
                        skipTo(ScanRecord.class);
                        break;
                    case R.id.tv_jingping:
                        CookiesWebView.start(activity, UIUtiles.getString(R.string.jiangping_title), RequestUtils.RAFFLE_GETRAFFLEPRODUCTS_URL);
                        break;
                    case R.id.item_hongbao://红包
                        skipTo(MyHongbao.class);
                        break;
                    case R.id.item_youhuiquan://优惠券
                        skipTo(MyYouhuiquan.class);
                        break;
                    case R.id.item_lucky://幸运按钮
                        skipTo(MyLucky.class);
                        break;
                    case R.id.item_feedback://意见反馈
                        skipTo(FeedBack.class);
                        break;
                    // Ids not listed do nothing even when logged in.
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Opens a screen with no extras.
     */
    private void skipTo(Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        skipTo(intent);
    }


    private void skipTo(Class<?> clazz, int page) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("page", page);
        skipTo(intent);
    }

    /**
     * All navigation in this fragment passes through here, so each launch carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void skipTo(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Only a successful DataResponse changes the dot: data "y" shows it, and any other value, null
     * included, hides it; failed or other responses leave it as it was.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null && response.isSuccess()) {
            if (response instanceof DataResponse) {
                DataResponse dataResponse = (DataResponse) response;
                if (dataResponse != null && itemLucky != null) {
                    if ("y".equals(dataResponse.getData())) {
                        itemLucky.setDianShow(View.VISIBLE);
                    } else {
                        itemLucky.setDianShow(View.GONE);
                    }
                }
            }
        }
    }
}
