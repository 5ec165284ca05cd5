/*
 * Lists the coupons of a store or of one product and lets the user share them. afterInject reads
 * the store id, the product id and f from the intent, and refreshes the token if a user is logged
 * in; onTokenSuccess then calls load. onResponse handles two replies. A RebateResponse replaces
 * the whole list, while a DataResponse follows a coupon save and supplies the link for the share
 * dialog. The popup's share listener reports a finished share using shareRebateId, which
 * onItemShare sets.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.adapter.RebateAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.RebateResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class RebateActivity extends TitleBarActivity
        implements Response.Listener<BaseResponse>, RefreshTokenListener ,
        PullToRefreshBase.OnRefreshListener2<ListView>, RebateAdapter.OnItemCheckListener{

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    private ListView mListView;

    private RebateAdapter adapter;

    private BaseApplication app;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    /**
     * Holds the coupons currently shown; the positions passed to onItemShare index into this list.
     */
    private List<RebateResponse.DataEntity> rebateList;

    private String from;
    private String productId;
    private String storeCodeId;

    private SharePopup popupFactory;

    /**
     * sharePrice and shareData carry values from the save request in onItemShare to its
     * DataResponse in onResponse; shareRebateId is also read by the share callback.
     */
    private String sharePrice;
    private ShareData shareData;
    private String shareRebateId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("优惠券");

        app = BaseApplication.getInstance();
        Intent intent = getIntent();
        if (intent != null){
            storeCodeId = intent.getStringExtra("storeCodeId");
            productId = intent.getStringExtra("productId");
            from = intent.getStringExtra("f");

            if (app.getLoginResponse() != null){
                app.refreshToken(this, 24, this);
            }
        }

        getNoDateView();

        rebateList = new ArrayList<>();
        adapter = new RebateAdapter(this);
        adapter.setNoDataView(noDataView);

        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);

        mPullRefreshListView.setOnRefreshListener(this);
        adapter.setOnItemCheckChangeListener(this);

        popupFactory = new SharePopup(this);
        popupFactory.setUmShareListener(umShareListener);
    }

    /**
     * Builds the empty-state view sized to fill the list, with the coupon icon and the
     * noYouhuiquan string as the message.
     */
    private void getNoDateView() {
        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_hongb_k00);
        noDataIndic.setText(StringUtil.getString(R.string.noYouhuiquan));
    }

    @Override
    public void onTokenSuccess() {
        load(getLoadingView());
    }

    /**
     * When StringUtil.isNull reports no product id, the store request with the f value is used;
     * otherwise the product request is used, which also sends the store id.
     */
    public void load(final LoadingView loadingView){
        if (StringUtil.isNull(productId)){
            RequestUtils.rebateStore(storeCodeId, from, this, loadingView);
        }else {
            RequestUtils.rebateProduct(productId, storeCodeId, this, loadingView);
        }

    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null){
            if (response.isSuccess()){
                if (response instanceof RebateResponse){
                    MyLogUtils.d("response: " + response);
                    // Each coupon response is the full set, so the list is cleared before it is
                    // filled and then marked as fully loaded, since no further page exists.
                    rebateList.clear();
                    RebateResponse rebateResponse = (RebateResponse) response;
                    List<RebateResponse.DataEntity> list = rebateResponse.getData();
                    if ((list != null) && (list.size() > 0)){
                        rebateList.addAll(list);
                    }
                    if (mListView != null){
                        mPullRefreshListView.onAllDataLoaded();
                    }
                    adapter.setList(rebateList);
                }else if (response instanceof DataResponse){
                    DataResponse dataResponse = (DataResponse) response;
                    shareData.setTargetUrl(dataResponse.getData());
                    showShareDialog(StringUtil.getString(R.string.rebate_receive_title),
                            String.format(getResources().getString(R.string.rebate_receive_desc), sharePrice),
                            shareData);
                }
            }else {
                MyToast.showBottom(response.getMsg());
            }
        }

        // The refresh indicator is completed for every call, including a null or failed response.
        if (mListView != null){
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * An already received coupon opens the dialog at once with the given price. An unreceived
     * coupon is first saved for the user, and its dialog opens from onResponse once the
     * DataResponse arrives.
     */
    @Override
    public void onItemShare(int position, boolean isReceived, String price, ShareData shareData) {
        if (isReceived){
            shareRebateId = rebateList.get(position).getId();
            showShareDialog(StringUtil.getString(R.string.rebate_received_title),
                    String.format(getResources().getString(R.string.rebate_received_desc), price), shareData);
        }else {
            sharePrice = price;
            this.shareData = shareData;
            shareRebateId = rebateList.get(position).getId();
            RequestUtils.rebateUserSave(shareRebateId, storeCodeId, this, getLoadingView());
        }
    }

    /**
     * The left button ("我知道了") only closes the dialog; the right button ("分享一下") closes it and
     * opens the share popup with the given data.
     */
    private void showShareDialog(String title, String desc, final ShareData shareData){
        final ProgressDialogAlert delDialog = new ProgressDialogAlert
                (this, title, desc, "我知道了", "分享一下");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {

            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                popupFactory.setShareData(shareData);
                popupFactory.showPopupWindow();
            }
        });
    }

    // 分享回调的监听器
    private UMShareListener umShareListener = new UMShareListener() {
        // After a successful share, a logged-in user's share of coupon shareRebateId is reported
        // without a loading view; the success toast is shown in either case.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LoginResponse loginResponse = BaseApplication.getInstance().getLoginResponse();
            if (loginResponse != null){
                RequestUtils.statRecevie(shareRebateId, storeCodeId, "01", RebateActivity.this, null);
            }
            MyToast.showMiddle("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Stores the store id, the product id and f under the keys that afterInject reads back.
     */
    public static void start(Context mContext, String storeCodeId, String productId, String f){
        Intent intent = new Intent(mContext, RebateActivity.class);
        intent.putExtra("storeCodeId", storeCodeId);
        intent.putExtra("productId", productId);
        intent.putExtra("f", f);
        mContext.startActivity(intent);
    }

    /**
     * Pull-down cancels outstanding requests for this activity and reloads the whole coupon list
     * with the loading view.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        load(getLoadingView());
    }

    /**
     * The coupon list has no further pages, so pull-up does nothing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
