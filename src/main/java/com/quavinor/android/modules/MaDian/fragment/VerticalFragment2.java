/*
 * Shows a product's HTML details in a web view inside a pull-down container that is placed in a
 * DragLayout. afterInject reads the product from arguments and gives the container its header once
 * the first layout pass has run. It also makes a pull finish at once and notify the DragLayout.
 * initView loads the details only when called, and at most once while the view exists;
 * onDestroyView resets that guard and unbinds the views.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.view.CustomWebView;
import com.quavinor.android.modules.MaDian.view.DragLayout;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.view.RefreshableView;

/**
 * 商品详情
 */
public class VerticalFragment2 extends BaseFragmentV4 {

    @Bind(R.id.fragment3_webview)
    CustomWebView webview;
    @Bind(R.id.refreshable_view)
    RefreshableView refreshableView;
    @Bind(R.id.headView)
    RelativeLayout headView;

    private ProductBean productData;
    /**
     * Makes sure initView loads the web content at most once per view.
     */
    private boolean hasInited = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.vertical_fragment2;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Bundle data = getArguments();
        if (data != null) {
            productData = (ProductBean) data.getSerializable("productData");
        }
        //设置headerview 在viewtreeobserver里面
        refreshableView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout, so the header is laid out when it is handed over; on API 16
                // and up the listener removes itself, while below that it stays and calls
                // setHeadView on every layout pass.
                refreshableView.setHeadView(headView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    refreshableView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Found in the host activity, so the activity layout must contain R.id.draglayout; it is
        // captured once for the refresh listener.
        final DragLayout draglayout = (DragLayout) getActivity().findViewById(R.id.draglayout);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull loads nothing here: the indicator closes at once and the drag layout is
                // notified through onViewPosChanged.
                refreshableView.finishRefreshing();
                draglayout.onViewPosChanged();
            }
        });
    }

    /**
     * 初始化descInmobile 代码中懒加载
     */
    public void initView() {
        // webview is null after unbind, so a call made while no view exists does nothing and
        // leaves hasInited false.
        if (webview != null && !hasInited) {
            // Set before productData is checked, so a call without product data also uses up the
            // single load for this view.
            hasInited = true;
            if (productData != null) {
                // The appended line breaks add blank space below the details.
                String descinmobile = productData.getDetails() + "<br /><br /><br /><br />";
                //表格宽度自适应
                String js = "<script type=\"text/javascript\">" +
                        "var tables = document.getElementsByTagName('table');" +
                        "for(var i = 0; i<tables.length; i++){" +
                        "tables[i].style.width = '100%';" +
                        "tables[i].style.height = 'auto';" +
                        "}" +
                        "</script>";
                String img = "<style>\n" +
                        " \n" +
                        "img{\n" +
                        " max-width:100%;\n" +
                        " height:auto;\n" +
                        "}\n" +
                        " \n" +
                        "</style>";
                // The script and style come after the body, so the script runs once the tables
                // before it are parsed, and the style caps every image at the view's width.
                String html = descinmobile + js + img;
                // A null base URL makes the page load as about:blank, and the content is read as
                // UTF-8 HTML straight from the string.
                webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the guard lets initView load again into the new web view when the view is
        // recreated.
        hasInited = false;
        ButterKnife.unbind(this);
    }
}
