/*
 * Shows every comment for one product in a paged pull-to-refresh list, with the product's
 * operation fragment placed in the product_opera frame. afterInject reads the product id and
 * product from the launching intent. A logged-in user gets a token refresh first, and page 1 then
 * loads from onTokenSuccess; otherwise page 1 loads at once. Each page arrives in onResponse,
 * which resets the list on page 1, appends later pages and records the page in loadedPage.
 * Pull-down restarts at page 1, and pull-up asks for the page after loadedPage.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.adapter.CommentAdapter;
import com.quavinor.android.modules.MaDian.fragment.ProductOperate;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductCommentResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */

public class MoreComment extends TitleBarActivity
        implements Response.Listener<BaseResponse>, RefreshTokenListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    @Bind(R.id.product_opera)
    FrameLayout productOpera;

    private ListView mListView;
    private CommentAdapter adapter;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    /**
     * Accumulates comments across pages; this same list is handed to the adapter after each
     * response.
     */
    private List<ProductCommentResponse.DataEntity.ResultsEntity> commentList;

    /**
     * Page of the most recent request, set before each load so onResponse knows whether to clear
     * the list or append to it.
     */
    private int currentPage;

    /**
     * Last page whose comments were received successfully.
     */
    private int loadedPage;

    private BaseApplication app;

    private String productId;

    private ProductBean productData;

    private ProductOperate fragmentOperater;

    private int cartNum;//购物车数量

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_more_comment;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.all_comment));
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        productData = (ProductBean) intent.getSerializableExtra("productData");
        app = BaseApplication.getInstance();
        // With a login, page 1 waits for the token refresh and is requested in onTokenSuccess;
        // without one, it is requested straight away with the loading view.
        if (app.getLoginResponse() != null){
            app.refreshToken(this, 32, this);
        }else {
            currentPage = 1;
            load(1, getLoadingView());
        }

        // The empty-state view must exist before the adapter is created, because it is handed to
        // the adapter on the next lines.
        setNoData();

        commentList = new ArrayList<>();
        adapter = new CommentAdapter(this);
        adapter.setNoDataView(noDataView);

        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        // Paging runs through this listener: pull-down reloads page 1 and pull-up loads the next
        // page.
        mPullRefreshListView.setOnRefreshListener(this);

        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);

        // The operation fragment receives the product from the intent as its arguments and is
        // added into the product_opera frame.
        fragmentOperater = new ProductOperate();
        Bundle data = new Bundle();
        data.putSerializable("productData", productData);
        fragmentOperater.setArguments(data);
        getSupportFragmentManager().beginTransaction().add(R.id.product_opera, fragmentOperater).commit();
    }

    /**
     * Builds the empty-state view sized to fill the list, with its own icon and the noOrder string
     * as the message.
     */
    private void setNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_dingdan_k);
        noDataIndic.setText(UIUtiles.getString(R.string.noOrder));
    }

    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(1, getLoadingView());
    }

    /**
     * Every request goes through here; pull-to-refresh passes null so no loading view is attached
     * to the request.
     */
    private void load(int page, LoadingView view){
        RequestUtils.productComment(productId, page, this, view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume that happens before the fragment has been created.
        if (fragmentOperater != null){
            fragmentOperater.loadCartNum();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null){
            if (response.isSuccess()){
                if (response instanceof ProductCommentResponse){
                    ProductCommentResponse productCommentResponse = (ProductCommentResponse) response;
                    // Page 1 replaces what is shown and other pages append. loadedPage advances
                    // only on a successful comment response, so if page 3 fails while loadedPage
                    // is 2, the next pull-up asks for page 3 again.
                    if (currentPage == 1){
                        commentList.clear();
                    }
                    loadedPage = currentPage;
                    if (productCommentResponse.getData() != null){
                        List<ProductCommentResponse.DataEntity.ResultsEntity> list = productCommentResponse.getData().getResults();
                        if ((list != null) && (list.size() > 0)){
                            commentList.addAll(list);
                        }
                        // When the server reports no further page, the list is told that all data
                        // has been loaded.
                        if (!productCommentResponse.getData().hasNextPage() && mListView != null){
                            mPullRefreshListView.onAllDataLoaded();
                        }
                    }
                }
            }else {
                MyToast.showBottom(response.getMsg());
            }
            // The adapter is refreshed after an error as well and keeps showing the comments
            // already loaded.
            adapter.setList(commentList);
        }
        // The refresh indicator is completed for every call, including a null response, so a pull
        // is not left pending.
        if (mListView != null){
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Outstanding requests registered for this activity are cancelled before the list is
        // reloaded from page 1.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // The next page is based on the last page that succeeded, not on the last page requested:
        // with loadedPage 2 this requests page 3.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }

    /**
     * Stores the product id and the product under the keys that afterInject reads back.
     */
    public static void start(Context context, String productId, ProductBean product){
        Intent intent = new Intent(context, MoreComment.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productData", product);
        context.startActivity(intent);
    }
}
