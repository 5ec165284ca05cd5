/*
 * Shows one Boba page: a header with image, name, post and follower counts, a follow toggle, a
 * pull-to-refresh list of posts and a popup with the description. Startup reads id, storeId,
 * affiliateUserId and f from the intent. It then refreshes the login token, or goes straight to
 * onTokenSuccess, which requests the header info and page 1 of posts. Each request passes this
 * activity as listener, and onResponse branches on the response type to update info, bobaItemList,
 * mIsGuanzhu and the page counters. Posting and following need a login; a click made while logged
 * out is kept and replayed after a LoginEvent.
 */
package com.quavinor.android.modules.Boba.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.adapter.BobaListAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.GetBarInfoResponse;
import com.quavinor.android.modules.bean.GetPostListResponse;
import com.quavinor.android.modules.bean.LiveAttenBarResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BobaActivity extends TitleBarActivity implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView>, RefreshTokenListener, AdapterView.OnItemClickListener {

    @Bind(R.id.chk_guanzhu)
    ImageView chkGuanzhu;
    @Bind(R.id.ivImg)
    ImageView ivImg;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvPostNum)
    TextView tvPostNum;
    @Bind(R.id.tvAttentNum)
    TextView tvAttentNum;
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    @Bind(R.id.ib_share)
    ImageButton ibShare;
    @Bind(R.id.llFatie)
    LinearLayout llFatie;

    /**
     * Last page whose response has been applied; pull-up asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Page of the latest posts request; onResponse copies it into currentPage, so a page 1
     * response clears the list before appending.
     */
    private int loadingPage = 1;
    private String id;
    private String storeId;//网点id
    private String affiliateUserId;//分成用户id
    private String f;
    private PopupWindow mDescPop;
    /**
     * Stays null until the first successful GetBarInfoResponse; showDesc and the post button do
     * nothing while it is null.
     */
    private GetBarInfoResponse.DataEntity info;//吧信息
    private BobaListAdapter adapter;
    /**
     * Posts from every loaded page in order; item clicks index into it.
     */
    private List<GetPostListResponse.DataEntity.ResultsEntity> bobaItemList;
    private BaseApplication app;
    private ImageView descImg;
    private ImageView descClose;
    private TextView descTitle;
    private TextView descDesc;
    private boolean isInitCheck = true;
    /**
     * Last view clicked through onClickListener while not logged in. It is replayed by onEvent after a LoginEvent so
     * the action started before login carries on.
     */
    private View currentView;

    /**
     * Follow state as last reported by the server; setGuanzhu chooses the toggle icon from it.
     */
    private boolean mIsGuanzhu = false;
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;
    private ListView mPtrList;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_boba;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.bobaListTitle));
        initNoData();
        initDescPoup();
        id = getIntent().getStringExtra("id");
        storeId = getIntent().getStringExtra("storeId");
        affiliateUserId = getIntent().getStringExtra("affiliateUserId");
        f = getIntent().getStringExtra("f");
        bobaItemList = new ArrayList<>();

        // With a stored login, the token is refreshed first and onTokenSuccess runs as its
        // callback. Without one, the loads start at once.
        app = BaseApplication.getInstance();
        if(app.getLoginResponse() != null){
            app.refreshToken(this, 26,this);
        }else{
            onTokenSuccess();
        }
        adapter = new BobaListAdapter(this);
        adapter.setNoDataView(noDataView);
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPtrList = mPullRefreshListView.getRefreshableView();
        mPtrList.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPtrList.setOnItemClickListener(this);

        // Both views share onClickListener, so both go through the same login check.
        llFatie.setOnClickListener(onClickListener);
        chkGuanzhu.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus hands each posted event to onEvent(Object). Only a LoginEvent with a
     * stored click acts: it performs that click again, so it runs through onClickListener once
     * more.
     */
    public void onEvent(Object event){
        if(event instanceof LoginEvent && currentView!=null){
            currentView.performClick();
        }
    }

    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        // Both dimensions are set to MATCH_PARENT so the empty-state view can fill the list's
        // area.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_bobak);
        noDataIndic.setText(UIUtiles.getString(R.string.nothings));
    }

    private void initDescPoup() {
        View popupView = UIUtiles.inflate(R.layout.layout_desc_poup);
        // The final true makes the popup focusable, so the back key and outside touches can
        // dismiss it.
        mDescPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDescPop.setTouchable(true);
        mDescPop.setOutsideTouchable(true);
        // However the popup closes, this undoes the half-alpha dimming that showDesc applies.
        mDescPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // On older Android versions a PopupWindow needs a non-null background before outside
        // touches dismiss it; an empty BitmapDrawable supplies one without drawing anything.
        mDescPop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mDescPop.getContentView().setFocusableInTouchMode(true);
        mDescPop.getContentView().setFocusable(true);
        mDescPop.setAnimationStyle(R.style.anim_menu_center_scale);
        descImg = (ImageView) popupView.findViewById(R.id.ivImg);
        descTitle = (TextView) popupView.findViewById(R.id.tvTitle);
        descDesc = (TextView) popupView.findViewById(R.id.tvDesc);
        descClose = (ImageView) popupView.findViewById(R.id.ivClose);
        descClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the popup is showing, so repeated taps do nothing once it has
                // closed.
                if (null != mDescPop && mDescPop.isShowing()) {
                    mDescPop.dismiss();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            }
        });
    }

    @Override
    public void onTokenSuccess(){
        // Runs after a token refresh, or directly when logged out; both requests use the
        // activity's loading view.
        loadInfo();
        currentPage = 1;
        load(1,getLoadingView());
    }

    private void loadInfo(){
        RequestUtils.getBarInfo(id, storeId, f, this, getLoadingView());
    }

    private void load(int position, LoadingView loadingView){
        // The requested page is recorded before sending, because onResponse reads it to decide
        // whether to clear or append. Pull gestures pass a null loadingView, and the list's own
        // indicator shows progress.
        loadingPage = position;
        RequestUtils.getPostLists(position, id, this, loadingView);
    }

    @OnClick(R.id.ib_share)
    public void showDesc(View view){
        // Returns early until info has loaded, or while the popup is already showing.
        if (null == mDescPop || mDescPop.isShowing() || null == info) {
            return;
        }
        descTitle.setText(info.getName());
        // An empty introduction hides that text view instead of showing the label alone.
        if (StringUtil.isNull(info.getBarIntroduce())) descDesc.setVisibility(View.GONE);
        else {
            descDesc.setText("简介："+info.getBarIntroduce());
            descDesc.setVisibility(View.VISIBLE);
        }
        String urlImageBig = info.getHeadImage();
        // Only an http URL is loaded, at 230dp square; an empty or other URL shows the default
        // logo.
        if (!StringUtil.isNull(urlImageBig) && urlImageBig.startsWith("http")) {
            HttpUtil.loadImage(urlImageBig, descImg, R.mipmap.kks_logo2, WindowUtil.dpToPx(this, 230), WindowUtil.dpToPx(this, 230));
        } else {
            descImg.setImageResource(R.mipmap.kks_logo2);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity behind the popup; onDismiss restores full alpha.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mDescPop.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
    }

    private void setGuanzhu(){
        // Shows icon_guanzqx while followed and icon_guanz otherwise.
        chkGuanzhu.setImageResource(mIsGuanzhu ? R.mipmap.icon_guanzqx : R.mipmap.icon_guanz);
    }

    View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The view is kept only when logged out, and reset to null otherwise, so a later
            // LoginEvent does not replay a click that was already handled.
            currentView = app.getLoginResponse() == null ? v : null;
            if(app.getLoginResponse() == null){
                // LoginActivity receives the clicked view's id.
                LoginActivity.start(BobaActivity.this, v.getId());
            } else {
                switch (v.getId()){
                    case R.id.llFatie:
                        // Does nothing until info has loaded; the page id is passed as a string.
                        if (info != null) PublishBoba.start(BobaActivity.this, info.getId() + "");
                        break;
                    case R.id.chk_guanzhu:
                        // The opposite state is requested. The server's operType in the
                        // response then sets the final state.
                        RequestUtils.liveAttenBar(!mIsGuanzhu, storeId, id, BobaActivity.this, getLoadingView());
                        break;
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs only when posts are loaded. The list header takes row 0, so tapping the first post
        // gives position 1, which maps to index 0.
        if (null != bobaItemList && bobaItemList.size() > 0) {
            //列表头占位置0
            GetPostListResponse.DataEntity.ResultsEntity resultsEntity = bobaItemList.get(position - 1);
            // this.id is the page id read from the intent; the parameter id shadows it and holds
            // the row id.
            BobaDetail.start(this,this.id,resultsEntity.getId(),storeId,affiliateUserId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity reloads page 1, whatever the request or result code.
        currentPage = 1;
        load(1,getLoadingView());
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A null response skips all handling and only ends the refresh indicator.
        if(response != null){
            if(response.isSuccess()){
                if (response instanceof GetBarInfoResponse){
                    GetBarInfoResponse infoResponse = (GetBarInfoResponse) response;
                    info = infoResponse.getData();
                    // The header uses the mid-size image at 70dp; showDesc uses the large one.
                    String urlImage = info.getHeadImageMid();
                    if (!StringUtil.isNull(urlImage) && urlImage.startsWith("http")) {
                        HttpUtil.loadImage(urlImage, ivImg, R.mipmap.kks_logo2, WindowUtil.dpToPx(this, 70), WindowUtil.dpToPx(this, 70));
                    }else{
                        ivImg.setImageResource(R.mipmap.kks_logo2);
                    }
                    tvTitle.setText(info.getName());
                    tvPostNum.setText(info.getPostNums()+ UIUtiles.getString(R.string.item_boba_atten_post));
                    tvAttentNum.setText(info.getAttenNums()+UIUtiles.getString(R.string.item_boba_atten_attention));

                    // Only "y" counts as followed; any other value, null included, means not
                    // followed.
                    mIsGuanzhu = "y".equals(info.getAttenFlag());
                    setGuanzhu();
                }else if(response instanceof GetPostListResponse){
                    GetPostListResponse postListResponse = (GetPostListResponse) response;
                    // Example: after page 2, pull-up sets loadingPage to 3. When its response
                    // arrives, currentPage becomes 3 and its rows are appended. A page 1 response
                    // clears the list first.
                    currentPage = loadingPage;
                    if(currentPage == 1){
                        bobaItemList.clear();
                    }
                    if(postListResponse.getData()!=null){
                        List<GetPostListResponse.DataEntity.ResultsEntity> list = postListResponse.getData().getResults();
                        if (null != list && list.size() > 0) {
                            bobaItemList.addAll(list);
                        }
                        // When the server reports no next page, the list is told that all data is
                        // loaded.
                        if(!postListResponse.getData().hasNextPage() && mPtrList != null){
                            mPullRefreshListView.onAllDataLoaded();
                        }
                    }
                }else if (response instanceof LiveAttenBarResponse){
                    LiveAttenBarResponse liveAttenBarResponse = (LiveAttenBarResponse) response;
                    String operType = liveAttenBarResponse.getData().getOperType();
                    String msg;
                    // Only operType "02" means followed; any other value means unfollowed. info's
                    // attenFlag is updated to match, so it agrees with mIsGuanzhu.
                    if("02".equals(operType)){
                        info.setAttenFlag("y");
                        msg = "关注成功";
                        mIsGuanzhu = true;
                    }else{
                        info.setAttenFlag("n");
                        msg = "取消成功";
                        mIsGuanzhu = false;
                    }
                    setGuanzhu();
                    MyToast.showMiddle(msg);
                }
            }else{
                MyToast.showBottom(response.getMsg());
            }
            // The adapter is refreshed after every non-null response, including failures and info
            // responses.
            adapter.setList(bobaItemList);
        }
        // The refresh indicator stops for every response, null included.
        if (mPtrList != null){
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests are cancelled first; then info and page 1 reload without the
        // full-screen loading view.
        RequestManager.cancelAll(this);
        loadInfo();
        currentPage = 1;
        load(1,null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancelling pending requests first drops any refresh in progress in favour of the next
        // page.
        RequestManager.cancelAll(this);
        // The next page is requested, and currentPage advances when its response arrives, so it
        // is handled as a later page and appended.
        load(currentPage + 1,null);
    }

    public static void start(Context context, String id, String storeId, String affiliateUserId, String f){
        // The extra keys must match those read in afterInject; storeId, affiliateUserId and f are
        // passed on as given, even when null.
        Intent intent = new Intent(context, BobaActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("storeId",storeId);
        intent.putExtra("affiliateUserId",affiliateUserId);
        intent.putExtra("f",f);
        context.startActivity(intent);
    }
}
