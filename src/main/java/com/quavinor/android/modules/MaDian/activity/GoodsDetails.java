/*
 * Loads one product and builds its two-page detail screen. Launch extras pick one of two modes: a
 * product url, or affiliate identifiers. Either way a detail request runs first, and its success
 * starts a property request for the returned product id. Both replies come back to onResponse, and
 * one progress dialog spans the two requests. The property reply builds the purchase state and
 * gives it, in one Bundle, to three fragments. It also wires the DragLayout so that showing the
 * second page fills in that page and makes the title bar opaque.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.fragment.ProductOperate;
import com.quavinor.android.modules.MaDian.fragment.VerticalFragment1;
import com.quavinor.android.modules.MaDian.fragment.VerticalFragment2;
import com.quavinor.android.modules.MaDian.view.DragLayout;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductDetailResponse;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */

public class GoodsDetails extends TitleBarActivity implements Response.Listener<BaseResponse>, View.OnClickListener ,LoadingView {

    /**
     * These fields are assigned by GoodsDetails$$ViewBinder, which is why none of them is private.
     */
    @Bind(R.id.first)
    FrameLayout first;
    @Bind(R.id.second)
    FrameLayout second;
    @Bind(R.id.draglayout)
    DragLayout draglayout;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_back2)
    ImageView ivBack2;
    @Bind(R.id.nav_bar)
    LinearLayout navBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.line)View line;
    @Bind(R.id.product_opera)FrameLayout productOpera;
    @Bind(R.id.layout_main)RelativeLayout layoutMain;


    private BaseApplication application;

    /**
     * Drawable.setAlpha takes 0 to 255, and 0xff is 255, which means fully opaque.
     */
    private int alphaMax = 0xff;
    private ProductOperate fragmentOperater;
    private VerticalFragment1 fragment1;
    private VerticalFragment2 fragment2;
    private ProgressDialog dialog;
    private ProductBean productData;//产品数据
    private CartSaveRequest saveRequest;
    private List<OptionsEntity> options;

    private String url;//产品链接
    private String movieId;
    private String webcastId;
    private String orderType;
    private String orderValue;

    /**
     * Holds the class of the activity that started this one. It is null when the single-url start
     * was used.
     */
    private Class formClazz;//回到页面


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        application = BaseApplication.getInstance();

        // Must come before load(), because load branches on whether url was set here.
        getIntentData();

        load();

        ivBack.setOnClickListener(this);
        ivBack2.setOnClickListener(this);
    }

    /**
     * 接收传递数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        movieId = intent.getStringExtra("movieId");
        // The movie id is appended with "&", so url is expected to already carry a query string,
        // e.g. "...?id=5" becomes "...?id=5&movieId=9". Without a url (the affiliate mode) url
        // stays null.
        if (movieId!=null && url != null){
            url = url + "&movieId=" + movieId;
        }
    }


    private void load() {

        formClazz = (Class) getIntent().getSerializableExtra("formClazz");

        // A missing url selects the affiliate mode. Only that branch fills webcastId, orderType
        // and orderValue, so in url mode they stay null and are copied as null onto the product.
        if (url != null) {
            RequestUtils.productDetail(url, this, this );
        } else {

            String affiliateProductId = getIntent().getStringExtra("affiliateProductId");
            String userId = getIntent().getStringExtra("affiliateUserId");
            String storeCodeId = getIntent().getStringExtra("storeCodeId");
            movieId = getIntent().getStringExtra("movieId");
            webcastId = getIntent().getStringExtra("webcastId");
            orderType = getIntent().getStringExtra("orderType");
            orderValue = getIntent().getStringExtra("orderValue");

            // This activity acts as both the response listener and the loading view, so the reply
            // arrives in onResponse.
            RequestUtils.productDetail(affiliateProductId, userId, storeCodeId, movieId, this, this);
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {

        // A null reply is ignored, which leaves any open dialog showing.
        if (response != null) {

            if (response instanceof ProductDetailResponse) {
                // On a failed detail reply the activity waits one second on the calling thread,
                // closes the dialog, finishes, and then shows the server message.
                if (response.isSuccess()) {
                    ProductDetailResponse productDetailResponse = (ProductDetailResponse) response;
                    productData = productDetailResponse.getData();

                    if (productData != null) {
                        // The launch context is stored on the product bean so it reaches the
                        // fragments inside the serialized product and can be read back into the
                        // cart request below.
                        productData.setMovieId(this.movieId);
                        productData.setWebcastId(webcastId);
                        productData.setOrderType(orderType);
                        productData.setOrderValue(orderValue);

                        // The loading dialog stays open across this second request. It is closed
                        // when the property response arrives or either request fails.
                        RequestUtils.productProperty(productData.getProductId(), this, this);
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }

                } else {
                    try {
                        new Thread();
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof ProductPropertyResponse) {

                // The property reply ends the loading phase, so the dialog is closed whatever the
                // reply holds.
                if (dialog != null) {
                    dialog.dismiss();

                }

                ProductPropertyResponse productPropertyResponse = (ProductPropertyResponse) response;
                MyLogUtils.d("---- productPropertyResponse: "+productPropertyResponse);
                // A reply with code 200444 only shows its message, and no fragments or drag
                // listener are set up.
                if (productPropertyResponse.getCode() == 200444) {
                    MyToast.showBottom(productPropertyResponse.getMsg());
                } else {
                    // Assumes a reply without that code carries non-null data.
                    options = productPropertyResponse.getData().getOptions();
                    ProductAttrBean productAttrBean = new ProductAttrBean();
                    productAttrBean.setName(productData.getName());
                    productAttrBean.setQuantity(productData.getQuantity());
                    productAttrBean.setPriceKks(productData.getPriceKks());
                    productAttrBean.setImage(productData.getThumbnailUrl());
                    // Every detail screen starts with a purchase count of 1.
                    productAttrBean.setBuyNum(1);
                    // parseInt needs a plain decimal string, for example "5" gives 5. Anything
                    // else throws NumberFormatException.
                    productAttrBean.setPerMaxNum(Integer.parseInt(productData.getPerMaxNum()));
                    productAttrBean.setAttribute(productData.getAttribute());
                    productAttrBean.setOptions(options);
                    saveRequest = new CartSaveRequest();
                    saveRequest.setAffiliateProductId(productData.getAffiliateProductId());
                    saveRequest.setAffiliateUserId(productData.getUserId());

                    String movieId = productData.getMovieId();

                    // The media id is set only when a movie id exists, so otherwise the request
                    // keeps its own default.
                    if (movieId != null) {
                        saveRequest.setMediaId(movieId);
                    }

                    saveRequest.setStoreCodeId(productData.getStoreCodeId());
                    saveRequest.setWebcastId(productData.getWebcastId());
                    saveRequest.setOrderType(productData.getOrderType());
                    saveRequest.setOrderValue(productData.getOrderValue());

                    // The device id goes into the cart request as its unid.
                    String androidId = UnidUtils.getDeviceId(this);
                    saveRequest.setUnid(androidId);

                    saveRequest.setFeatureId(productData.getFeatureId());

                    // 获取所有的Fragment实例
                    fragment1 = new VerticalFragment1();
                    fragment2 = new VerticalFragment2();
                    fragmentOperater = new ProductOperate();

                    // All three fragments get this same Bundle, so they start from the same
                    // product, options, attribute bean, cart request and return class.
                    Bundle data = new Bundle();
                    data.putSerializable("productData", productData);
                    // putSerializable needs a Serializable value, so the options list is cast to
                    // ArrayList. This fails if the list is of any other type.
                    data.putSerializable("options", (ArrayList) options);
                    data.putSerializable("productAttrBean", productAttrBean);
                    data.putSerializable("saveRequest", saveRequest);
                    data.putSerializable("productAttrBean", productAttrBean);
                    data.putSerializable("formClazz", formClazz);

                    fragment1.setArguments(data);
                    fragment2.setArguments(data);
                    fragmentOperater.setArguments(data);

                    // The reply may arrive after the activity state has been saved (the user left),
                    // where a plain commit() would throw IllegalStateException.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.first, fragment1)
                            .add(R.id.second, fragment2)
                            .add(R.id.product_opera, fragmentOperater)
                            .commitAllowingStateLoss();

                    // The second page is initialized only when the user drags to it. The bar,
                    // divider and second back button become fully opaque, and the first back
                    // button's background becomes invisible.
                    DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
                        @Override
                        public void onDragNext() {

                            fragment2.initView();

                            navBar.getBackground().setAlpha(alphaMax);
                            line.getBackground().setAlpha(alphaMax);
                            ivBack.getBackground().setAlpha(0);
                            ivBack2.getBackground().setAlpha(alphaMax);
                            tvTitle.setTextColor(Color.argb(alphaMax,63,57,51));
                        }

                        @Override
                        public void onDragPre() {
                        }
                    };

                    // The nav bar's height is known only after layout, so it is passed to the
                    // DragLayout from a global layout callback. On API 16 and up the listener
                    // removes itself after the first call. On older versions it stays and runs on
                    // every layout.
                    draglayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            draglayout.setTitleHeight(navBar.getHeight());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                draglayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    draglayout.setNextPageListener(nextIntf);
                }
            }
        }

    }

    /**
     * Refreshes the cart count on every return to this screen. fragmentOperater is null until the
     * property reply has been handled, so resumes before that skip the refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新购物车数量
        if (fragmentOperater != null) {
            fragmentOperater.loadCartNum();
        }
    }

    /***
     * 打开详情
     */
    public static void start(Context context, String toOpenUrl) {
        Intent intent = new Intent(context, GoodsDetails.class);
        intent.putExtra("url", toOpenUrl);
        context.startActivity(intent);
    }


    /***
     * 打开详情 + movieId
     */
    public static void start(Context context, String toOpenUrl,String movieId) {
        Intent intent = new Intent(context, GoodsDetails.class);
        // The runtime class of the calling context becomes the class the fragments get as
        // formClazz.
        intent.putExtra("formClazz", context.getClass());
        intent.putExtra("url", toOpenUrl);
        intent.putExtra("movieId", movieId);
        context.startActivity(intent);
    }


    /***
     * 打开详情  存在代言人
     */
    public static void start(Context context, String affiliateProductId, String affiliateUserId,String storeCodeId,String movieId,String webcastId,String orderType,String orderValue) {
        Intent intent = new Intent(context, GoodsDetails.class);
        intent.putExtra("formClazz", context.getClass());
        intent.putExtra("affiliateProductId", affiliateProductId);
        intent.putExtra("affiliateUserId", affiliateUserId);
        intent.putExtra("storeCodeId", storeCodeId);
        intent.putExtra("movieId", movieId);
        intent.putExtra("webcastId", webcastId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderValue", orderValue);
        context.startActivity(intent);
    }

    @Override
    public void showLoadingView() {
        // The property request finds the detail request's dialog still shown and keeps it.
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(this,"",true);
        }
    }

    /**
     * The dialog is closed from onResponse instead, because a successful detail reply must keep it
     * open for the property request.
     */
    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        // Clearing the reference makes the next showLoadingView create a new dialog.
        dialog.dismiss();
        dialog = null;
    }
}
