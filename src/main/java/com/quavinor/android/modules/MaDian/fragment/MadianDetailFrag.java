/*
 * Shows one store's detail page: an intro, a promotion strip, an activity entry, feature tabs, a
 * video player with a scrolling bulletin, and a product grid. afterInject reads the arguments and
 * builds the views in initView, then load requests the selected feature's products and the store's
 * bar status. Every network result comes back through onResponse, which dispatches on the response
 * type and calls setData to redraw the sections from storeData, featureData and movies.
 * Pull-to-refresh requests the store again; that response picks the tab again and calls load. A
 * tab change requests only that feature's products. For a paid video, a token refresh leads to a
 * mediaShow request and then the pay screen, and an EventBus LoginEvent reports success back to
 * onEvent.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.Download.activity.VideoManager;
import com.quavinor.android.modules.MaDian.activity.MaDianCard;
import com.quavinor.android.modules.MaDian.activity.MapRecommend;
import com.quavinor.android.modules.MaDian.adapter.MadianDetailAdapter;
import com.quavinor.android.modules.MaDian.adapter.TabAdapter;
import com.quavinor.android.modules.MaDian.adapter.YouhuiAdapter;
import com.quavinor.android.modules.Qima.activity.QiMaNewPay;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.bean.AppIsStoreBarResponse;
import com.quavinor.android.modules.bean.AttentionStatusResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.MaDianCardData;
import com.quavinor.android.modules.bean.MediaShowResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.modules.bean.YouhuiBean;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.SlidingTabLayout;
import com.quavinor.android.view.sticky.StikkyHeader;
import com.quavinor.android.view.sticky.StikkyHeaderBuilder;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MarqueeView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.VideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 马店_切马个体首页
 */
public class MadianDetailFrag extends BaseFragmentV4 implements Response.Listener<BaseResponse>,
        LoadingView, PullToRefreshBase.OnRefreshListener<RecyclerView>, PullToRefreshBase.OnMyScrollListener,
        PullToRefreshRecyclerView.OnVisibleItemListener, RefreshTokenListener, MadianDetailAdapter.OnItemVideoClickListener {

    /**
     * Assigned by the generated MadianDetailFrag$$ViewBinder, which needs these fields
     * package-private; they are null after it unbinds.
     */
    @Bind(R.id.mFop_ll) PullToRefreshRecyclerView mFopLl;
    @Bind(R.id.tv_introduce) TextView tvIntroduce;
    @Bind(R.id.iv) ImageView iv;
    @Bind(R.id.rl_introduce) RelativeLayout rlIntroduce;
    @Bind(R.id.rv_youhui) RecyclerView recyclerYouhui;
    @Bind(R.id.layout_youhui) LinearLayout llYouhui;
    @Bind(R.id.ll_Activity) LinearLayout llActivity;
    @Bind(R.id.sliding_tabs) SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager) ViewPager viewPager;
    @Bind(R.id.ll_tab) LinearLayout llTab;
    @Bind(R.id.videoView) VideoView videoView;
    @Bind(R.id.spinnerImageView) ImageView loadImageView;
    @Bind(R.id.imageShow) ImageView imageShow;
    @Bind(R.id.play) ImageView play;
    @Bind(R.id.fl_video) RelativeLayout flVideo;
    @Bind(R.id.tv_video_des) TextView tvVideoDes;
    @Bind(R.id.iv_zhibo) ImageView ivZhibo;
    @Bind(R.id.fl_video_picture) RelativeLayout flVideoPicture;
    @Bind(R.id.iv_bofang_icon) ImageView ivBofangIcon;
    @Bind(R.id.tv_text) TextView tvText;
    @Bind(R.id.tv_bofang_num) TextView tvBofangNum;
    @Bind(R.id.tv_place) TextView tvPlace;
    @Bind(R.id.ll_Places) LinearLayout llPlaces;
    @Bind(R.id.iv_download) ImageView ivDownload;
    @Bind(R.id.layout_video) LinearLayout llVideo;
    @Bind(R.id.ll_head) LinearLayout llHead;
    @Bind(R.id.iv_boba) ImageView ivBoba;
    @Bind(R.id.ll_introduce) LinearLayout llIntroduce;
    @Bind(R.id.marquee_view) MarqueeView marquee;
    @Bind(R.id.ll_gonggao) LinearLayout llGonggao;

    /**
     * The two values of flag: LOGIN_EVENT asks setData to press play once on the next product
     * load, and NORMAL_EVENT is the resting state.
     */
    private static final int LOGIN_EVENT = 17;
    private static final int NORMAL_EVENT = 18;

    /**
     * The values of currentMsg, which only chooses the text of the loading dialog in
     * showLoadingView.
     */
    private static final int REFRESH_MADIAN_MSG = 0x00000100;
    private static final int REFRESH_FEATURE_MSG = 0x00000200;

    /**
     * The list inside the pull-to-refresh wrapper; it carries the grid layout, the adapter and the
     * sticky header.
     */
    private RecyclerView mRecyclerView;
    /**
     * The 90-second timer that hides and then re-shows the bulletin; it is created in the
     * marquee's onFinished and cancelled on error, on completion, on a new bulletin and in
     * onDestroyView.
     */
    private Counter counter;

    private FragmentActivity activity;
    private BaseApplication app;
    private ProgressDialog loadingDialog;
    private ProgressDialogAlert payDialog;

    private MaDianCardData maDianCardData;
    private MadianDetailAdapter adapter;
    private YouhuiAdapter youhuiAdapter;
    /**
     * Found in the host activity's layout rather than the fragment's, so that activity must
     * contain ib_qiehuan, chk_guanzhu and ib_map.
     */
    private CheckBox ibQiehuan;
    private ImageView chkGuanzhu;
    private CheckBox ibMap;

    private boolean currentMod = false;  // 当前模式 false:列表模式 true:瀑布流模式
    private StoreResponse.DataEntity storeData;
    /**
     * Index into movies for the video shown in the player; onPageSelected and onRefresh reset it
     * to 0 so that it stays in range of the next list.
     */
    private int currentVideoPosition = 0;
    private String path;       // 视频播放地址
    private String f;          // 推荐或者搜索进入的马店

    private FeatureProductsResponse.DataEntity featureData;
    private List<StoreResponse.DataEntity.FeaturesEntity> features;
    /**
     * Index into features of the selected tab; updatePosition keeps it in step with
     * currentFeatureId.
     */
    private int currentPosition;
    private String currentFeatureId;

    /**
     * width is the screen width, and height is the matching 16:9 height used for the video frame
     * and its poster.
     */
    private int width, height;
    /**
     * Taken from loadImageView's background on a play click and started or stopped by the player
     * listeners.
     */
    private AnimationDrawable spinner;
    /**
     * The follow or activity view clicked while logged out; onEvent clicks it again after login.
     */
    private View currentView;

    private int totalDy = 0;
    private int currentMsg = REFRESH_MADIAN_MSG;
    /**
     * The value LOGIN_EVENT set in onEvent survives only until the next setData, which always puts
     * back NORMAL_EVENT.
     */
    private int flag = NORMAL_EVENT;
    /**
     * True when the store is already followed; it picks the follow icon in setGuanzhu.
     */
    private boolean mIsGuanzhu = false;

    private List<FeatureProductsResponse.DataEntity.MoviesEntity> movies;  // 类此品的视频
    private StikkyHeader stikkyHeader;
    /**
     * Whether the current feature has bulletin text; the player listeners read it before they
     * touch the marquee.
     */
    private boolean hasGonggao;
    /**
     * Item types the sticky header treats as the points where it sticks.
     */
    private int[] minViewPosition;
    private TextView marqueeText;
    /**
     * These row types are compared against adapter.getItemViewType in the span lookup in initView.
     */
    private static final int TYPE_DESC = 0;
    private static final int TYPE_PROMOTION = 1;
    private static final int TYPE_ACTIVITY = 2;
    private static final int TYPE_TAB = 3;
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_PRODUCT_LIST = 5;
    private static final int TYPE_PRODUCT_GRID = 6;
    private static final int TYPE_PRODUCT_ONE = 7;
    private static final int TYPE_LINE = 8;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_madiandetail;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        activity = getActivity();
        app = BaseApplication.getInstance();
        adapter = new MadianDetailAdapter(activity);

        // Listeners go on host activity views, so onClickListener also dispatches their ids.
        ibQiehuan = (CheckBox) activity.findViewById(R.id.ib_qiehuan);
        chkGuanzhu = (ImageView) activity.findViewById(R.id.chk_guanzhu);
        ibMap = (CheckBox) activity.findViewById(R.id.ib_map);
        ibQiehuan.setOnClickListener(onClickListener);
        chkGuanzhu.setOnClickListener(onClickListener);
        ibMap.setOnClickListener(onClickListener);

        mRecyclerView = mFopLl.getRefreshableView();
        mFopLl.setOnRefreshListener(this);
        mFopLl.setOnMyScrollListener(this);
        mFopLl.setOnVisibleItemListener(this);

        Bundle data = getArguments();
        if (data != null) {
            storeData = (StoreResponse.DataEntity) data.getSerializable("storeData");
            currentPosition = data.getInt("position");
            f = data.getString("f");

            features = storeData.getFeatures();

            if (features != null && features.size() > 0) {
                // The position passed in chooses the feature whose products are requested first.
                currentFeatureId = features.get(currentPosition).getId();
            }

            // 是否已关注
            mIsGuanzhu = "n".equals(storeData.getNeedAtten());
            // initView must run here, before load, because setData writes to views and the sticky
            // header that it prepares.
            initView();

            // f 为 "01" 时显示加载框
            LoadingView loadingView = "01".equals(f) ? getLoadingView() : null;
            // When f is not "01", loadingView is null, so the first product request shows no
            // dialog.
            load(loadingView);
        }
    }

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
    public void onDestroyView() {
        //关闭循环计数器线程
        if (counter != null) {
            counter.cancel();
        }
        //关闭轮播控件
        if (marquee != null) {
            marquee.stopScroll();
            marquee = null;
        }
        super.onDestroyView();
    }

    /**
     * 支付购买视频成功，调用类此商品的接口，刷新列表；否则重新执行登录前的点击
     */
    public void onEvent(Object object) {
        if (object instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) object;
            if (loginEvent.getPage() == 34) {  // 支付购买视频成功标识
                RequestUtils.featureProducts(storeData.getId(), currentFeatureId,
                        f, this, getLoadingView());
                // Set after the request is sent; setData reads it to press play once on the
                // reloaded video list.
                flag = LOGIN_EVENT;
            } else {
                // currentView is null when the click happened while logged in, so nothing is
                // replayed then.
                if (currentView != null) {
                    currentView.performClick();
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void load(LoadingView loadingView) {
        // 加载类此下的品
        if (!StringUtil.isNull(currentFeatureId)) {
            RequestUtils.featureProducts(storeData.getId(), currentFeatureId, f, this, loadingView);
        }

        // 是否开通吧吧
        RequestUtils.isStoreBar(storeData.getId(), this, null);
    }

    /**
     * 初始化控件
     */
    public void initView() {

        rlIntroduce.setOnClickListener(onClickListener);

        youhuiAdapter = new YouhuiAdapter(activity, recyclerYouhui, f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerYouhui.setLayoutManager(linearLayoutManager);
        recyclerYouhui.setAdapter(youhuiAdapter);

        llActivity.setOnClickListener(onClickListener);

        slidingTabs.setCustomTabColorizer(tabColorizer);
        slidingTabs.setOnPageChangeListener(onPageChangeListener);
        ((ViewGroup.MarginLayoutParams) llTab.getLayoutParams()).topMargin = UIUtil.Dp2Px(12);

        width = UIUtil.getScreenWidth(activity);
        // Integer division keeps a 16:9 frame; for example, a width of 1080 gives 9720 / 16 = 607
        // pixels.
        height = width * 9 / 16;
        flVideo.getLayoutParams().height = height;
        flVideoPicture.getLayoutParams().height = height;

        play.setOnClickListener(onClickListener);
        ivDownload.setOnClickListener(onClickListener);

        videoView.setOnPreparedListener(onPreparedListener);
        videoView.setMediaController(new MediaController(activity));
        videoView.setOnErrorListener(onErrorListener);
        videoView.setOnInfoListener(onInfoListener);
        videoView.setOnSeekCompleteListener(onSeekCompleteListener);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPlayPauseListener(mOnPlayPauseListener);

        marquee.setOnMarqueeListener(onMarqueeListener);

        // 设置多种类View
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span follows the row type the adapter reports at that position; an unknown
                // type falls back to one span.
                int type = adapter.getItemViewType(position);
                int spanCount;
                switch (type) {
                    case TYPE_VIDEO:
                    case TYPE_PRODUCT_LIST:
                    case TYPE_PRODUCT_ONE:
                        spanCount = 2;
                        break;
                    case TYPE_DESC:
                    case TYPE_ACTIVITY:
                    case TYPE_PRODUCT_GRID:
                    case TYPE_TAB:
                    case TYPE_PROMOTION:
                    case TYPE_LINE:
                        spanCount = 1;
                        break;
                    default:
                        spanCount = 1;
                        break;
                }
                return spanCount;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Item image size for two columns separated by 12dp, passed to the adapter before it is
        // attached.
        int imageSize = UIUtil.operateImageSize(activity, 2, UIUtil.Dp2Px(12));
        adapter.setImageSize(imageSize);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemVideoClickListener(this);

        // 设置要悬挂的position
        minViewPosition = new int[]{TYPE_TAB, TYPE_VIDEO};
        // The header is the ll_head view found in the fragment root, and touches are allowed to
        // reach the list behind it.
        stikkyHeader = StikkyHeaderBuilder.stickTo(mRecyclerView)
                .allowTouchBehindHeader(true)
                .setHeader(R.id.ll_head, ((ViewGroup) root))
                .minViewPositionHeader(minViewPosition)
                .build();
    }

    /**
     * 设置数据
     */
    public void setData() {
        // Called after each product response; it redraws the sections from storeData, features,
        // movies and featureData and shows or hides each one. Nothing happens while storeData is
        // null.
        if (storeData != null) {

            // 简介
            if (!StringUtil.isNull(storeData.getDescription())) {
                tvIntroduce.setText(storeData.getDescription());
                // The card data is created once and refilled on later calls; it is filled only
                // when a description exists, and otherwise the intro row is hidden.
                if (maDianCardData == null) {
                    maDianCardData = new MaDianCardData();
                }
                maDianCardData.setMadianName(storeData.getName());
                maDianCardData.setMadianDesc(storeData.getDescription());
                maDianCardData.setGuanzhuNum(storeData.getAttenNum());
                maDianCardData.setProductNum(storeData.getProductCount());
                maDianCardData.setErweimaUrl(storeData.getQrcodePath());
                maDianCardData.setSaomaNum(storeData.getScanNum());

                maDianCardData.setMadianId(storeData.getId());
                maDianCardData.setToOpenUrl(storeData.getToOpenUrl());

                llIntroduce.setVisibility(View.VISIBLE);

            } else {
                llIntroduce.setVisibility(View.GONE);
            }

            // 优惠
            int promotion = FormatUtils.parseInt(storeData.getPromotionCount(), 0);

            if (promotion > 0) {
                ArrayList<YouhuiBean> mYouhuiList = new ArrayList<>();

                if ("y".equals(storeData.getHasRebate())) {
                    YouhuiBean youhuiBean = new YouhuiBean();
                    youhuiBean.setStoreCodeId(storeData.getId());
                    youhuiBean.setType(YouhuiBean.Youhui.Rebate);
                    mYouhuiList.add(youhuiBean);
                }
                if (storeData.getCoupon() != null) {
                    YouhuiBean youhuiBean = new YouhuiBean();
                    youhuiBean.setStoreCodeId(storeData.getId());
                    youhuiBean.setType(YouhuiBean.Youhui.Coupon);
                    youhuiBean.setAmount(storeData.getCoupon().getAmount());
                    youhuiBean.setIsGet(storeData.getCoupon().getIsGet());
                    mYouhuiList.add(youhuiBean);
                }
                if (storeData.getRaffle() != null) {
                    YouhuiBean youhuiBean = new YouhuiBean();
                    youhuiBean.setStoreCodeId(storeData.getId());
                    youhuiBean.setType(YouhuiBean.Youhui.Raffle);
                    youhuiBean.setId(storeData.getRaffle().getId());
                    youhuiBean.setName(storeData.getRaffle().getName());
                    youhuiBean.setToOpenUrl(storeData.getRaffle().getToOpenUrl());
                    mYouhuiList.add(youhuiBean);
                }

                youhuiAdapter.setList(mYouhuiList);
                llYouhui.setVisibility(View.VISIBLE);
            } else {
                llYouhui.setVisibility(View.GONE);
            }

            // 活动
            if ("y".equals(storeData.getHasActivity())) {
                llActivity.setVisibility(View.VISIBLE);
            } else {
                llActivity.setVisibility(View.GONE);
            }

            // 类此
            if (features != null && features.size() > 0) {
                List<String> mTitles = new ArrayList<>();

                // Tab titles follow the order of features, so a tab index is also an index into
                // features.
                for (int i = 0; i < features.size(); i++) {
                    mTitles.add(features.get(i).getName());
                }

                TabAdapter tabAdapter = new TabAdapter(activity, mTitles);
                viewPager.setAdapter(tabAdapter);
                slidingTabs.setViewPager(viewPager);

                // 位置越界时重置为第一个类此
                if (currentPosition >= mTitles.size()) {
                    updatePosition(0);
                }

                // With currentPosition unchanged, the page listener's equality check stops this
                // selection from sending another request.
                slidingTabs.setCurrentItem(currentPosition);
                llTab.setVisibility(View.VISIBLE);
            } else {
                llTab.setVisibility(View.GONE);
            }

            // 视频
            if (movies != null && movies.size() > 0) {

                // Uses the stored index, which tab changes and refresh have already reset to 0 for
                // a new list.
                setVideoData(currentVideoPosition);

                llVideo.setVisibility(View.VISIBLE);

                // 是否直接播放已订阅的视频
                if (flag == LOGIN_EVENT) {
                    // The click goes through the normal play path, including the paid check, and
                    // flag is cleared just below so it fires only once.
                    play.performClick();
                }
            } else {
                llVideo.setVisibility(View.GONE);
            }
            flag = NORMAL_EVENT;

            // 款号
            adapter.setFeatureData(featureData, storeData.getId(), currentFeatureId,
                    currentMod);

            // 设置悬挂size
            stikkyHeader.measureHeaderHeight();
        }
    }

    /**
     * 设置视频详情
     */
    private void setVideoData(int position) {
        // The adapter is told which video is current so that its list can reflect the selection.
        adapter.setMovieId(movies.get(position).getMovieId());
        adapter.setCurrentVideoPosition(position);

        FeatureProductsResponse.DataEntity.MoviesEntity moviesEntity =
                movies.get(position);
        String picturePath = moviesEntity.getPicturePath();
        if (!StringUtil.isNull(picturePath)) {
            HttpUtil.loadImage(picturePath, imageShow, R.mipmap.img_mor, R.mipmap.img_mor, width, height, false);
        }

        path = moviesEntity.getPath();
        tvVideoDes.setText(moviesEntity.getName());
        tvBofangNum.setText(moviesEntity.getScanCodeNum());

        imageShow.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        tvVideoDes.setVisibility(View.VISIBLE);
        loadImageView.setVisibility(View.GONE);

        if (spinner != null && spinner.isRunning()) {
            spinner.stop();
        }

        if (videoView != null) {
            videoView.stopPlayback();
        }

        String bulletContent = featureData.getBulletContent();
        // An empty bulletin leaves the old marquee contents in place, but the bulletin row is
        // hidden below either way.
        hasGonggao = !StringUtil.isNull(bulletContent);
        if (hasGonggao) {
            marquee.removeAllView();
            marqueeText = new TextView(activity);

            marqueeText.setTextColor(UIUtiles.getColor(R.color.white));
            marqueeText.setTextSize(12);
            marqueeText.setText(bulletContent);

            marquee.addViewInQueue(marqueeText);
            marquee.setScrollSpeed(10);  //移动速度
            marquee.setScrollDirection(2);
            marquee.setViewMargin(15);   //间距
            // Scrolling stays stopped until onPrepared starts it together with playback.
            marquee.stopScroll();

            //关闭循环计数器
            if (counter != null) {
                counter.cancel();
            }
        }

        // The bulletin row stays hidden until a video is actually playing.
        llGonggao.setVisibility(View.GONE);

        // Pay type "1" is the paid case checked in the play click, and no download icon is shown
        // for it.
        if ("1".equals(moviesEntity.getPayType())) {
            ivDownload.setVisibility(View.GONE);
        } else {
            ivDownload.setVisibility(View.VISIBLE);
        }

        currentVideoPosition = position;
    }

    /**
     * 视频点击事件
     */
    @Override
    public void onVideoClick(int position) {
        if (currentVideoPosition != position) {  // 防止多次点击相同视频
            setVideoData(position);
        }
    }

    /**
     * 修改current类此position
     */
    public void updatePosition(int position) {
        currentPosition = position;
        currentFeatureId = features.get(position).getId();
    }

    /**
     * 显示视频支付对话框
     */
    private void showPayDialog(Context context, double s) {
        String payMoney = String.format(UIUtiles.getString(R.string.Qimanet_pay_desc), s);

        if (payDialog == null) {
            payDialog = new ProgressDialogAlert(context,
                    UIUtiles.getString(R.string.Qimanet_pay_title), payMoney,
                    UIUtiles.getString(R.string.dialog_cancel),
                    UIUtiles.getString(R.string.zhibo_pay_ok));

            payDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                @Override
                public void doLeft() {
                    payDialog.dismiss();
                }

                @Override
                public void doRight() {

                    payDialog.dismiss();

                    // 判断token是否已经失效
                    app.refreshToken(activity, 34, MadianDetailFrag.this);
                }
            });
        }

        payDialog.show();
        // The message given to the constructor is only used on the first show, so it is set again
        // for each reused dialog.
        payDialog.setMessage(payMoney);
    }

    /**
     * 视频支付成功之后，刷新本条商品
     */
    public void videoPaySuccess() {
        if (StringUtil.isNull(currentFeatureId)) return;

        // 加载类此下的品
        RequestUtils.featureProducts(storeData.getId(), currentFeatureId, f, this, getLoadingView());
    }

    /**
     * 关注状态
     */
    private void setGuanzhu() {
        // Shows one icon when followed and the other when not.
        chkGuanzhu.setImageResource(mIsGuanzhu ? R.mipmap.icon_guanzqx : R.mipmap.icon_guanz);
    }

    // 变换类此动画色块
    SlidingTabLayout.TabColorizer tabColorizer = new SlidingTabLayout.TabColorizer() {
        @Override
        public int getIndicatorColor(int position) {
            return UIUtiles.getColor(R.color.nav_red);
        }
    };

    // 类此的翻页事件
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            f = "02";

            if (currentPosition != position) {

                // 取消之前的请求，类此tab点击事件优先级最高
                RequestManager.cancelAll(MadianDetailFrag.this);

                updatePosition(position);

                currentMsg = REFRESH_FEATURE_MSG;
                RequestUtils.featureProducts(storeData.getId(), currentFeatureId, f, MadianDetailFrag.this, MadianDetailFrag.this);

                // 停止播放
                if (videoView != null) {
                   videoView.stopPlayback();
                }
                // The new list starts at its first video when setData runs.
                currentVideoPosition = 0;

                // 公告
                if (hasGonggao) {
                    marquee.stopScroll();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                    loadImageView.setVisibility(View.VISIBLE);
                    spinner.start();
                    break;
                }
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                    loadImageView.setVisibility(View.GONE);
                    spinner.stop();
                    break;
                }
            }
            return true;
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            int imageVisi = imageShow.getVisibility();
            if (imageVisi == View.GONE) {  // 播放状态才开始播放
                loadImageView.setVisibility(View.GONE);
                spinner.stop();
                videoView.start();

                // 启动轮播
                if (hasGonggao) {
                    marquee.startScroll();
                    llGonggao.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            loadImageView.setVisibility(View.GONE);
            spinner.stop();
            play.setVisibility(View.VISIBLE);

            // 关闭循环计数器线程
            if (counter != null) {
                counter.cancel();
            }
            return true;
        }
    };

    MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            loadImageView.setVisibility(View.GONE);
            spinner.stop();
        }
    };

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Cancelling the timer keeps the bulletin from coming back after the video has finished.
        @Override
        public void onCompletion(MediaPlayer mp) {

            // 关闭循环计数器线程
            if (counter != null) {
                counter.cancel();
            }
        }
    };

    VideoView.OnPlayPauseListener mOnPlayPauseListener = new VideoView.OnPlayPauseListener() {
        @Override
        public void onPlay() {
            if (marquee.isPause() && marquee.isPlaying()) {
                marquee.startFromStopScroll();
            }
        }

        @Override
        public void onPause() {
            if (marquee.isPlaying()) {
                marquee.pauseScroll();
            }
        }
    };

    /**
     * 跑马灯滚动事件
     */
    MarqueeView.OnMarqueeListener onMarqueeListener = new MarqueeView.OnMarqueeListener() {
        @Override
        public void onFinished() {
            llGonggao.setVisibility(View.GONE);

            counter = new Counter(90 * 1000, new Counter.CountListener() {
                @Override
                public void onCount(int currentCount) {
                }

                @Override
                public void onCountOver() {
                    // 隐藏90秒后再次显示
                    marquee.startScroll();
                    llGonggao.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.play:  // 播放
                    // A paid video that has not been bought opens the pay dialog and returns
                    // before anything changes on screen. Otherwise the poster is hidden, the
                    // spinner starts, and the path is set; actual playback starts in onPrepared.
                    FeatureProductsResponse.DataEntity.MoviesEntity moviesEntity = movies.get(currentVideoPosition);
                    // 收费类型
                    if ("1".equals(moviesEntity.getPayType())) {
                        String buyFlag = moviesEntity.getBuyFlag();
                        // 判断是否已经支付
                        if ("n".equals(buyFlag)) {
                            double price = moviesEntity.getPrice();

                            // 展示支付
                            showPayDialog(activity, price);
                            return;
                        }
                    }

                    imageShow.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    tvVideoDes.setVisibility(View.GONE);
                    loadImageView.setVisibility(View.VISIBLE);
                    spinner = (AnimationDrawable) loadImageView.getBackground();
                    spinner.start();
                    // Setting the path triggers preparation, and onPrepared plays only because the
                    // poster was hidden just above.
                    videoView.setVideoPath(path);

                    // 视频点击次数（已经支付）
                    RequestUtils.mediaAddClickNum(moviesEntity.getMovieId(), storeData.getId(),
                            currentFeatureId, MadianDetailFrag.this, null);
                    break;
                case R.id.iv_download:  // 下載
                    // Downloads the current video using its name, poster and path.
                    moviesEntity = movies.get(currentVideoPosition);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setInit(true);
                    fileInfo.setFileName(moviesEntity.getName());
                    fileInfo.setFileImage(moviesEntity.getPicturePath());
                    fileInfo.setUrl(moviesEntity.getPath());
                    VideoManager.start(activity, fileInfo);
                    break;
                case R.id.chk_guanzhu:  // 关注
                    // Remembered only when not logged in, so onEvent replays just the click that
                    // needed login.
                    currentView = app.getLoginResponse() == null ? v : null;
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start(getActivity());
                    } else {
                        // The flag flips before the request is sent. The success toast reads the
                        // flipped value, and a failed response flips it back.
                        mIsGuanzhu = !mIsGuanzhu;
                        RequestUtils.attentionStatus(storeData.getId(), MadianDetailFrag.this, getLoadingView());
                    }
                    break;
                case R.id.ib_map:  // 地图
                    // The map opens only when isInterCpu is false; otherwise a not-supported toast
                    // is shown.
                    if (!SystemUtil.isInterCpu()) {
                        MapRecommend.start(activity, storeData.getId());
                    } else {
                        MyToast.showBottom(UIUtiles.getString(R.string.no_support));
                    }
                    break;
                case R.id.rl_introduce:  // 形象马
                    MaDianCard.start(activity, maDianCardData);
                    break;
                case R.id.ib_qiehuan:  // 切换模式
                    // Re-sends the same product data with the toggled mode, so the grid redraws
                    // without a request.
                    currentMod = !currentMod;
                    adapter.setFeatureData(featureData, storeData.getId(), currentFeatureId,
                            currentMod);
                    break;
                case R.id.ll_Activity: // 抽奖
                    currentView = app.getLoginResponse() == null ? v : null;
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start(activity);
                    } else {
                        // The version is appended to the activity URL.
                        CookiesWebView.start(activity, "抽奖",
                                storeData.getActivityUrl() + "&version=android_"
                                        + SystemUtil.getVersion());
                    }
                    break;
                case R.id.iv_boba: // 泡吧
                    // The bar id was stored as the tag when the bar response made this icon
                    // visible.
                    String id = String.valueOf(v.getTag());
                    BobaActivity.start(activity, id, storeData.getId(),
                            storeData.getUserId(), "02");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 相应结果
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof StoreResponse) {
                    StoreResponse mResponse = (StoreResponse) response;
                    storeData = mResponse.getData();

                    if (storeData != null) {
                        // 标题更新
                        String title = FormatUtils.replaceEllips(storeData.getName(), 8);
                        // The title is the store name shortened with replaceEllips to 8.
                        activity.setTitle(title);

                        // 类此Position重置
                        features = storeData.getFeatures();

                        if (features != null && features.size() > 0) {
                            int position;
                            // Looks for the previously selected feature id in the new list. For
                            // example, with features [A, B, C] and the current id B, the position
                            // is 1. If the id is gone, the loop ends at size and the position
                            // becomes 0.
                            for (position = 0; position < features.size(); position++) {
                                String id = features.get(position).getId();
                                if (currentFeatureId != null && currentFeatureId.equals(id)) {
                                    break;
                                }
                            }
                            if (position == features.size()) {
                               position = 0;
                            }
                            updatePosition(position);
                        } else {
                            // With no features there is no id, so load sends only the bar request.
                            currentFeatureId = null;
                            llTab.setVisibility(View.GONE);
                        }

                        // 是否关注
                        mIsGuanzhu = "n".equals(storeData.getNeedAtten());
                        setGuanzhu();

                        // 重新加载品
                        load(MadianDetailFrag.this);
                    }

                } else if (response instanceof FeatureProductsResponse) {
                    FeatureProductsResponse mResponse = (FeatureProductsResponse) response;
                    featureData = mResponse.getData();

                    // 视频列表
                    movies = featureData.getMovies() ;

                    setData();

                    // Closes the dialog that showLoadingView may have opened for this request.
                    dismissLoading();
                } else if (response instanceof AppIsStoreBarResponse) {  // 是否开通吧吧
                    AppIsStoreBarResponse mResponse = (AppIsStoreBarResponse) response;
                    AppIsStoreBarResponse.DataEntity data = mResponse.getData();
                    if (data != null) {
                        // Flag "y" shows the bar icon with the bar id as its tag. With no image
                        // path the built-in icon is used; otherwise the image is loaded at 58dp.
                        if ("y".equals(data.getFlag())) {
                            ivBoba.setTag("" + data.getId());
                            ivBoba.setVisibility(View.VISIBLE);
                            ivBoba.setOnClickListener(onClickListener);

                            String entryImagePath = data.getEntryImagePath();
                            if (StringUtil.isNull(entryImagePath)) {
                                ivBoba.setImageResource(R.mipmap.icon_boba);
                            } else {
                                HttpUtil.loadImage(entryImagePath, ivBoba, R.mipmap.icon_boba, UIUtil.Dp2Px(58), UIUtil.Dp2Px(58));
                            }
                        } else {
                            ivBoba.setVisibility(View.GONE);
                            ivBoba.setOnClickListener(null);
                        }
                    } else {
                        ivBoba.setVisibility(View.GONE);
                        ivBoba.setOnClickListener(null);
                    }
                } else if (response instanceof AttentionStatusResponse) {
                    // mIsGuanzhu was already flipped at click time, so it now holds the state the
                    // server accepted.
                    if (mIsGuanzhu) {
                        MyToast.showBottom("关注成功");
                    } else {
                        MyToast.showBottom("取消成功");
                    }
                    setGuanzhu();
                } else if (response instanceof MediaShowResponse) {  // 购买视频
                    MediaShowResponse mResponse = (MediaShowResponse) response;
                    MediaShowResponse.DataEntity data = mResponse.getData();
                    if (data != null) {
                        PayDataBean payData = data.getData();

                        if (payData != null && movies != null && movies.size() > 0) {

                            // Uses the video at the current index, the one whose play click led to
                            // payment, for the name, description and two-decimal price.
                            FeatureProductsResponse.DataEntity.MoviesEntity moviesEntity = movies.get(currentVideoPosition);

                            QiMaNewPay.start(activity, payData, moviesEntity.getName(),
                                    moviesEntity.getDescr(), MathUtils.getTwoDecimal(moviesEntity.getPrice()));
                        }
                    }
                } else if (response instanceof BaseResponse) {
                }
            } else {
                MyToast.showBottom(response.getMsg());
                if (response instanceof AttentionStatusResponse) {
                    // After a failed follow request the icon goes back to what it showed before
                    // the click.
                    mIsGuanzhu = !mIsGuanzhu;
                    setGuanzhu();
                } else if (response instanceof StoreResponse) {
                    // A failed store reload closes the whole screen.
                    activity.finish();
                }
            }
        }

        if (mRecyclerView != null) {
            // Runs after every response, so any request, not only the refresh, ends the pull
            // indicator.
            mFopLl.onRefreshComplete();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        currentMsg = REFRESH_MADIAN_MSG;
        // 取消名店详情请求
        RequestManager.cancelAll(MadianDetailFrag.this);
        // 拉取新一期的名店详情
        RequestUtils.store(storeData.getToOpenUrl(), "n", MadianDetailFrag.this, this);

        // 重置视频位置
        currentVideoPosition = 0;
    }

    @Override
    public void showLoadingView() {
        // At most one dialog exists at a time; the next one needs dismissLoading to clear the
        // reference first. Any other value of currentMsg creates no dialog.
        if (loadingDialog == null) {
            switch (currentMsg) {
                case REFRESH_MADIAN_MSG:
                    loadingDialog = ProgressDialog.show(activity, "", true);
                    break;
                case REFRESH_FEATURE_MSG:
                    loadingDialog = ProgressDialog.show(activity, "正在加载主题...", true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void errorLoadingView() {
        dismissLoading();
    }

    public void dismissLoading() {
        // Setting the reference to null lets the next showLoadingView create a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void move(int scrollValue) {
        if (stikkyHeader != null) {
            stikkyHeader.updateHeightHeader(scrollValue);
        }
    }

    @Override
    public boolean isFirstItemVisible() {
        // Reports the top as reached only while the sticky header is at y 0.
        return stikkyHeader.getHeader().getY() == 0 ? true : false;
    }

    @Override
    public boolean isLastItemVisible() {
        // The end of the list is never reported as reached.
        return false;
    }

    @Override
    public void onTokenSuccess() {
        if (movies != null && movies.size() > 0) {
            FeatureProductsResponse.DataEntity.MoviesEntity moviesEntity = movies.get(currentVideoPosition);
            RequestUtils.mediaShow(moviesEntity.getMovieId(),
                    moviesEntity.getUserId(), "1", MadianDetailFrag.this, getLoadingView());
        }
    }
}
