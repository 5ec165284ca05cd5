/*
 * Shows a post with its paged replies in a pull-to-refresh list. From this screen the user can
 * reply to a reply, open the page for publishing a reply, or start the post's live stream, paying
 * first when the server asks for it. Every server answer comes back through onResponse, which
 * branches on the response type: a post detail triggers a reload of reply page 1, a reply page is
 * merged into the list shared with the adapter, a webcast answer leads to payment or to the live
 * stream, and any other successful response counts as a sent reply and triggers a refetch. Clicks
 * from this screen and from the adapter go through one listener. When no one is logged in, that
 * listener opens login, and the saved click is replayed when a LoginEvent arrives.
 */
package com.quavinor.android.modules.Boba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.adapter.BobaRelyAdapter;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.BoBaDetailBean;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.modules.bean.LiveBean;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.MediaWebcastResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.PostDetailBean;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MyPullToRefreshSizeChangeListView;
import com.quavinor.android.view.SizeChangeListView;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情界面
 */

public class BobaDetail extends TitleBarActivity implements RefreshTokenListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<BaseResponse>, LoadingView ,SizeChangeListView.OnSizeChangedListener{

    /**
     * Result code checked in onActivityResult; when it comes back, the license error alert is
     * shown.
     */
    private static final int ERROR_LICENSE = 0x3333;
    @Bind(R.id.mFop_ll)
    MyPullToRefreshSizeChangeListView mPullRefreshListView;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.btn_reply)
    Button btnReply;
    @Bind(R.id.rl_replyBox)
    RelativeLayout rlReplyBox;
    @Bind(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    @Bind(R.id.layout_main)
    RelativeLayout root;

    private BaseApplication app;
    /**
     * currentPage is the last reply page whose response was applied, and loadingPage is the page
     * most recently requested. For example, with currentPage 2, pulling up requests page 3 and
     * sets loadingPage to 3, and currentPage becomes 3 only once that response is handled.
     */
    private int currentPage;
    private int loadingPage;
    private String id;
    private String storeId;
    private String userId;
    private String affiliateUserId;

    private List<BoBaDetailBean.RelyEntity> replyList;
    private List<String> imageUrls;

    private SizeChangeListView mListView;
    private BobaRelyAdapter relyAdapter;
    /**
     * The click that was interrupted by the login prompt; onEvent replays it after login.
     */
    private View currentView;
    /**
     * Index into the first-level reply list of the reply being answered; it comes from the tapped
     * view's tag.
     */
    private int currentReplyPosition = -1;
    /**
     * List row of the tapped reply; onSizeChanged scrolls this row back into view.
     */
    private int currentPosition = -1;
    /**
     * Index of the second-level reply being answered, or -1 when the answer goes to the
     * first-level reply itself.
     */
    private int currentLocation = -1;

    private PostDetailBean postDetailBean;
    /**
     * Created on the first reply-page response and handed to postDetailBean by reference, so the
     * later clear and addAll calls change the list the adapter reads.
     */
    private List<GetReplyDetailResponse.DataEntity.ResultsEntity> getReplyList;

    private PayDataBean pay;

    /**
     * Result code that means payment succeeded; onActivityResult starts the live stream when it
     * sees it.
     */
    private static final int PAY_BOBA_SUCCESS = 0x2222;
    private String bobarId;
    /**
     * Request code passed to PayActivity.
     */
    private int PAY_BOBALIVE = 0x1111;
    @Bind(R.id.llFatie)
    LinearLayout llFatie;
    /**
     * Progress dialog set by showLoadingView and cleared by hideLoadingView; onResponse also
     * dismisses it when it is still showing.
     */
    private ProgressDialog dialog;
    private String bulletContent;

    /**
     * Height of the row that holds the tapped reply button, recorded so onSizeChanged can position
     * that row.
     */
    private int viewHeight;
    private InputMethodManager inputManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_boba_detail;
    }

    /**
     * Reads the intent extras written by start and creates the lists and postDetailBean that the
     * response handlers fill. With a stored login, the token is refreshed first and onTokenSuccess
     * then fetches the post; without one, the post is fetched right away.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.bobaDetailTitle));
        app = BaseApplication.getApplication();
        bobarId = getIntent().getStringExtra("bobarId");
        id = getIntent().getStringExtra("id");
        storeId = getIntent().getStringExtra("storeId");
        affiliateUserId = getIntent().getStringExtra("affiliateUserId");
        if (app.getUserInfo() != null) {
            userId = app.getUserInfo().getData().getId();
        }
        replyList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        postDetailBean = new PostDetailBean();

        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 27, this);
        } else {
            onTokenSuccess();
        }
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        // The adapter gets the same click listener, so taps on its item views (play, reply) reach
        // the switch below.
        relyAdapter = new BobaRelyAdapter(this, bobarId ,id,affiliateUserId, storeId, listener);

        mListView.setOnSizeChangedListener((SizeChangeListView.OnSizeChangedListener) this);
        mListView.setAdapter(relyAdapter);
        mPullRefreshListView.setOnRefreshListener(this);
        llFatie.setOnClickListener(listener);
        btnReply.setOnClickListener(listener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so LoginEvents reach
        // onEvent only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * After a LoginEvent the user id is read again, and the saved click is replayed; because a
     * login now exists, the listener goes past its login check and runs the action.
     */
    public void onEvent(Object object) {

        if (object instanceof LoginEvent) {
            userId = app.getUserInfo().getData().getId();
            if (currentView != null) {
                currentView.performClick();
            }
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Stored only when not logged in, so onEvent replays just the click that needed login.
            currentView = app.getLoginResponse() == null ? v : null;
            if (app.getLoginResponse() == null) {
                LoginActivity.start(BobaDetail.this, v.getId());
                return;
            }
            switch (v.getId()) {
                case R.id.iv_play:
                    // The play view's tag carries a status flag as text, and a tag that does not
                    // parse counts as 0. For flag 0, pay type 11 asks the server for payment data,
                    // which onResponse handles as a MediaWebcastResponse; any other pay type
                    // starts the stream directly. Flags 1 to 3 open NoLiveActivity with the flag
                    // and the show times.
                    int flag = FormatUtils.parseInt(v.getTag().toString(), 0);
                    GetPostDetailResponse.DataEntity.LiveRoomEntity liveRoom = postDetailBean.getGetPostDetail().getLiveRoom();
                    switch (flag) {
                        case 0:
                            if (liveRoom.getPayType() == 11) {
                                RequestUtils.mediaWebcast(liveRoom.getCopyrightWebcastId(), affiliateUserId,
                                        liveRoom.getId() + "", BobaDetail.this, BobaDetail.this);
                            }else{
                                startLive();
                            }
                            break;
                        case 1:
                            NoLiveActivity.start(BobaDetail.this, 1,
                                    liveRoom.getShowBgnTime(),
                                    liveRoom.getShowEndTime());
                            break;
                        case 2:
                            NoLiveActivity.start(BobaDetail.this, 2,
                                    liveRoom.getShowBgnTime(),
                                    liveRoom.getShowEndTime());
                            break;
                        case 3:
                            NoLiveActivity.start(BobaDetail.this, 3,
                                    liveRoom.getShowBgnTime(),
                                    liveRoom.getShowEndTime());
                            break;
                        case 4:
                            // 已被主播列入黑名单
                            MyToast.showMiddle("您已被主播列入黑名单");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.tv_answer_louzhu_item:
                case R.id.tv_rely:
                    // The tag has the form replyIndex,row[,subIndex]. For example, "2,5" answers
                    // first-level reply 2 shown in row 5 with currentLocation -1, and "2,5,1"
                    // answers that reply's second sub-reply. The tag must have at least two parts.
                    String[] obj = ((String) v.getTag()).split(",");
                    currentReplyPosition = FormatUtils.parseInt(obj[0], 0);
                    currentPosition = FormatUtils.parseInt(obj[1], 0);
                    if (obj.length == 3) {
                        currentLocation = FormatUtils.parseInt(obj[2], 0);
                    } else {
                        currentLocation = -1;
                    }

                    //二级评论
                    viewHeight = ((View) v.getParent()).getHeight();
                    rlReplyBox.setVisibility(View.VISIBLE);
                    // The input is made focusable again, because a successful send turns
                    // focusability off, and only then can it take focus and show the keyboard.
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    InputMethodManager inputManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etReply, 0);
                    break;
                case R.id.tv_answer_louzhu:
                case R.id.llFatie:
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start(BobaDetail.this, v.getId());
                        return;
                    }
                    //跳转发布回帖界面
                    PublishRelyBoba.start(BobaDetail.this, id);
                    break;
                case R.id.btn_reply:
                    //回复评论
                    if (currentLocation == -1) {
                        // For a first-level target the reply id goes in the first argument and the
                        // second is empty; for a sub-reply the first argument is empty and the
                        // sub-reply id goes in the second.
                        int currentReplyId = postDetailBean.getGetReplyList().get(currentReplyPosition).getId();
                        RequestUtils.replySec(currentReplyId + "", "", StringUtil.getInput(etReply), userId, BobaDetail.this, getLoadingView());
                    } else {
                        int secReplyId = postDetailBean.getGetReplyList().get(currentReplyPosition).getSecReplys().get(currentLocation).getId();
                        RequestUtils.replySec("", secReplyId + "", StringUtil.getInput(etReply), userId, BobaDetail.this, getLoadingView());
                    }
                    // Reset here, so the next send targets a first-level reply unless a new tap
                    // sets a sub-reply index.
                    currentLocation = -1;
                    break;
            }
        }
    };


    @Override
    public void onSizeChanged() {
        // Runs when the list changes size, for example when the keyboard opens, and puts the
        // tapped row at an offset from the list top of listBottom minus viewHeight minus the title
        // bar height. For example, with a bottom of 1200, a row height of 200 and a title bar of
        // 100, the row's top lands at 900. This only happens on API 21 and later.
        MyLogUtils.d("onSizeChanged: "+(mListView.getBottom()-viewHeight));
        if(Build.VERSION.SDK_INT >= 21) {
            mListView.setSelectionFromTop(currentPosition, mListView.getBottom()-viewHeight - rlTitleBar.getHeight());
        }
    }


    @Override
    public void onTokenSuccess() {
        // Called after the token refresh, or directly from afterInject when no one is logged in.
        RequestUtils.getPostDetail(storeId, id, this, this);
    }

    /**
     * Records the requested page before sending, so the reply-page handler knows which page
     * answered. Page 1 loads from the post-detail handler with no loading view, while pull-up
     * passes this screen's loading view.
     */
    private void load(int page, LoadingView loadingView) {
        loadingPage = page;
        RequestUtils.getReplyDetail(page, id, this, loadingView);
    }

    /**
     * 跳转到直播
     */
    public void startLive() {
        // Both values are read before the null check on liveRoom. With no live room, nothing
        // happens; on an Intel CPU a "not supported" toast is shown instead.
        GetPostDetailResponse.DataEntity.LiveRoomEntity liveRoom = postDetailBean.getGetPostDetail().getLiveRoom();
        ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> products = postDetailBean.getGetPostDetail().getProducts();

        if (liveRoom == null) {
            return;
        }
        if (SystemUtil.isInterCpu()) {
            MyToast.showBottom(UIUtiles.getString(R.string.no_support));
            return;
        }
        String channelType = liveRoom.getChannelType();

        // A null or "01" channel type opens LiveNewActivity with separate extras. "02" packs the
        // same values into a LiveBean for LiveQcloudActivity. Any other value only shows a toast.
        if (channelType == null || "01".equals(channelType)){
            LiveNewActivity.start(this, products, bobarId, id, liveRoom.getId() + "", affiliateUserId, storeId,
                    liveRoom.getWebcastId(), liveRoom.getCopyrightWebcastId(),bulletContent);
        }else if("02".equals(channelType)){
            LiveBean liveBean = new LiveBean();
            liveBean.setProductList(products);
            liveBean.setBobarId(bobarId);
            liveBean.setPostId(id);
            liveBean.setRoomId(liveRoom.getId()+"");
            liveBean.setAffiliateUserId(affiliateUserId);
            liveBean.setStoreCodeId(storeId);
            liveBean.setWebcastId(liveRoom.getWebcastId());
            liveBean.setCopyrightWebcastId(liveRoom.getCopyrightWebcastId());
            liveBean.setBulletContent(bulletContent);
            LiveQcloudActivity.start(this,liveBean);
        }else{
            MyToast.showBottom("不识别二维码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code alone decides the action. A successful payment starts the stream, a
        // license error shows the alert, and RESULT_OK refetches the post, which in turn reloads
        // replies from page 1.
        if (resultCode == PAY_BOBA_SUCCESS) {
            MyToast.showBottom("您已支付成功，正在跳转直播");
            startLive();
        } else if (resultCode == ERROR_LICENSE) {
            showErrorLicense();
        } else if (resultCode == RESULT_OK) {
            RequestUtils.getPostDetail(storeId, id, this, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An alert with no title and one button; its right action only dismisses it.
     */
    private void showErrorLicense() {
        ProgressDialogAlert dialog = new ProgressDialogAlert(this, null
                , UIUtiles.getString(R.string.live_error_license), UIUtiles.getString(R.string.dialog_confirm));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {

            @Override
            public void doLeft() {

            }

            @Override
            public void doRight() {
                dialog.dismiss();
            }

        });
    }

    /**
     * Formats the amount into the payment description. Confirming opens PayActivity with the pay
     * data saved from the webcast response and the request code PAY_BOBALIVE.
     */
    private void showPayDialog(double payMoney) {
        String desc = String.format(UIUtiles.getString(R.string.zhibo_pay_desc), payMoney);
        ProgressDialogAlert dialog = new ProgressDialogAlert(this,
                UIUtiles.getString(R.string.zhibo_pay_title)
                , desc
                , UIUtiles.getString(R.string.dialog_cancel)
                , UIUtiles.getString(R.string.zhibo_pay_ok));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {

            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                PayActivity.startForResult(BobaDetail.this, pay, PAY_BOBALIVE, BobaDetail.this.getClass());
                dialog.dismiss();
            }

        });
    }

    /**
     * The order of the instanceof checks matters: the last branch catches every other successful
     * BaseResponse and treats it as a sent reply, so any new response type needs its own branch
     * placed above it.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof GetPostDetailResponse) {

                    GetPostDetailResponse getPostDetailResponse = (GetPostDetailResponse) response;
                    postDetailBean.setGetPostDetail(getPostDetailResponse.getData());
                    relyAdapter.setDataGetPostDetail(postDetailBean);
                    // Each successful post fetch resets paging, so a pull-down, a sent reply or a
                    // RESULT_OK all reload the replies from page 1.
                    currentPage = 1;
                    load(currentPage, null);
                    bulletContent = getPostDetailResponse.getData().getBulletContent();
                    relyAdapter.setBulletContent(bulletContent);

                } else if (response instanceof GetReplyDetailResponse) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    GetReplyDetailResponse getReplyDetailResponse = (GetReplyDetailResponse) response;
                    List<GetReplyDetailResponse.DataEntity.ResultsEntity> results = getReplyDetailResponse.getData().getResults();
                    if (getReplyList == null){
                        getReplyList = new ArrayList<>();
                        postDetailBean.setGetReplyList(getReplyList);
                    }
                    // Only a response for page 1 clears the list, so a refresh replaces the
                    // replies while later pages are appended.
                    currentPage = loadingPage;
                    if (currentPage == 1) {
                        getReplyList.clear();
                    }
                    if (results != null) {
                        getReplyList.addAll(results);
                    }
                    // With no next page, the list is told that all data is loaded, which stops the
                    // automatic loading at the bottom.
                    if (!getReplyDetailResponse.getData().hasNextPage() && mListView != null) {
                        mPullRefreshListView.onAllDataLoaded();
                    }
                    relyAdapter.setDataGetReplyDetail(postDetailBean);
                } else if (response instanceof MediaWebcastResponse) {
                    MediaWebcastResponse mediaWebcastResponse = (MediaWebcastResponse) response;
                    // A null pay object means no payment is needed, so the stream starts at once.
                    pay = mediaWebcastResponse.getData().getPay();
                    if (pay != null) {
                        showPayDialog(pay.getTotal());
                    }else{
                        startLive();
                    }

                }else if (response instanceof BaseResponse) {

                    //回复二级评论返回
                    rlReplyBox.setVisibility(View.GONE);
                    etReply.setFocusable(false);
                    etReply.setFocusableInTouchMode(false);
                    etReply.setText("");
                    RequestUtils.getPostDetail(storeId, id, this, this);
                }
            } else {
                // On failure any progress dialog is dismissed. A failed post fetch closes the
                // screen because there is nothing to show, and the server message is shown as a
                // toast.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response instanceof GetPostDetailResponse) {
                    finish();
                }
                MyToast.showBottom(response.getMsg());
            }
        }
        // Runs for every response, including a null one, so the pull indicator always stops.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests are cancelled before the new fetch. A page request that never answers
        // leaves currentPage unchanged.
        RequestManager.cancelAll(this);
        RequestUtils.getPostDetail(storeId, id, this, this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // The next page number becomes current only once its response arrives.
        load(currentPage + 1, getLoadingView());
    }

    /**
     * The extra keys must match the ones afterInject reads.
     */
    public static void start(Context context, String bobarId, String id, String storeId, String affiliateUserId) {
        Intent intent = new Intent(context, BobaDetail.class);
        intent.putExtra("bobarId", bobarId);
        intent.putExtra("id", id);
        intent.putExtra("storeId", storeId);
        intent.putExtra("affiliateUserId", affiliateUserId);
        context.startActivity(intent);
    }

    @Override
    public void errorLoadingView() {

    }

    @Override
    public void showLoadingView() {
        // Saves the dialog so hideLoadingView and onResponse can dismiss it.
        dialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {
        // Clearing the field afterwards lets the null checks in onResponse skip a dialog that is
        // already gone.
        dialog.dismiss();
        dialog = null;
    }
}
