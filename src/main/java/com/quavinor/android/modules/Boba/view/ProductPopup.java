/*
 * Shows a bottom-sliding list of products where the user can add an item to the cart or buy it.
 * setData stores the product list, along with the affiliate, store, webcast and order values that
 * each cart request carries, and gives the list to ItemAdapter. Tapping a row's cart or buy button
 * records the choice in the shared flag and starts a product-detail request. Its response triggers
 * a property request, and that response fills a ProductAttrPopup with the item and a
 * CartSaveRequest and shows it. If that popup reports success after a buy, this popup closes.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.CartList.view.ProductAttrPopup;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductDetailResponse;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductPopup extends SlideFromBottomPopup {
    @Bind(R.id.listView)
    ListView listView;
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;
    private ItemAdapter adapter;
    private String affiliateUserId;
    private String storeCodeId;
    private String webcastId;
    private String orderType;
    private String orderValue;
    /**
     * Product rows handed to the adapter; this is null until setData runs.
     */
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> data;
    private static final int ADDCART = 0;
    private static final int BUY = 1;
    private ProductAttrBean productAttrBean;
    private ProductAttrPopup productAttrPopup;
    /**
     * Holds which button was tapped last, ADDCART or BUY. It is shared by all rows, written in the
     * click listener and read when the attribute popup reports success.
     */
    private int flag;
    private ProgressDialog dialog;

    public ProductPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        View inflate = UIUtiles.inflate(R.layout
                .layout_live_product);
        ButterKnife.bind(this, inflate);
        initNoData();

        productAttrBean = new ProductAttrBean();

        // Gives the list the popup frame's height so it fills the sliding panel.
        listView.getLayoutParams().height = mPopupView.getLayoutParams().height;
        adapter = new ItemAdapter(mContext);
        adapter.setNoDataView(noDataView);
        listView.setAdapter(adapter);
        // Hands the adapter the list held at this point; later lists arrive through setData.
        adapter.setList(data);

        productAttrPopup = new ProductAttrPopup(mContext);

        return inflate;
    }

    /**
     * Builds the empty-state view passed to the adapter: a white panel matching its parent, with a
     * fixed icon and a no-products message.
     */
    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setBackgroundColor(UIUtiles.getColor(R.color.white));
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_mr);
        noDataIndic.setText("没有商品~");
    }

    /**
     * Stores the values that are copied into each CartSaveRequest and refreshes the list. The
     * adapter is only created in setChildView, so this must run after the view is built.
     */
    public void setData(ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> data, String affiliateUserId, String
            storeCodeId, String
            webcastId,
                        String orderType, String orderValue) {
        this.data = data;
        this.affiliateUserId = affiliateUserId;
        this.storeCodeId = storeCodeId;
        this.webcastId = webcastId;
        this.orderType = orderType;
        this.orderValue = orderValue;
        adapter.setList(data);
    }

    public class ItemAdapter extends SimpleAdapter<GetPostDetailResponse.DataEntity.ProductsEntity> {
        public ItemAdapter(Context context) {
            super(context, R.layout.item_live_product);
        }

        @Override
        public ViewHolder<GetPostDetailResponse.DataEntity.ProductsEntity> getViewHolder() {
            // The holder keeps the list size from when it was created; onBindData compares against
            // the adapter's current count to find the last row.
            return new ItemViewHolder(mList.size());
        }
    }


    /**
     * This row holder is also the Volley listener for both the detail request and the property
     * request, so one row drives the whole purchase chain.
     */
    public class ItemViewHolder extends ViewHolder<GetPostDetailResponse.DataEntity.ProductsEntity> implements Response.Listener<BaseResponse> {
        @Bind(R.id.iv_product)
        ImageView ivProduct;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_pricekks)
        TextView tvPricekks;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_add_cart)
        TextView tvAddCart;
        @Bind(R.id.tv_buy)
        TextView tvBuy;
        @Bind(R.id.rl_product)
        RelativeLayout rlProduct;
        @Bind(R.id.line)
        View line;
        private GetPostDetailResponse.DataEntity.ProductsEntity data;
        /**
         * Row captured at the moment of the tap. The data field is replaced when the holder is
         * rebound to another row, so the property request reads this reference instead.
         */
        private GetPostDetailResponse.DataEntity.ProductsEntity requestData;
        private int size;
        private int imageSize;
        /**
         * Detail response kept between the two requests. It is set before the property request is
         * sent, so it is present when the property response arrives.
         */
        private ProductDetailResponse product;
        private List<OptionsEntity> options;

        public ItemViewHolder(int size) {
            this.size = size;
        }

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
            imageSize = UIUtil.Dp2Px(92);
        }

        @Override
        public void onBindData(GetPostDetailResponse.DataEntity.ProductsEntity data) {
            this.data = data;
            String imgUrl = data.getUrlImage();
            if (StringUtil.isNull(imgUrl)) {
                ivProduct.setImageResource(R.mipmap.img_morentu);
            } else {
                HttpUtil.loadImage(imgUrl, ivProduct, R.mipmap.img_morentu, imageSize, imageSize);
            }
            tvDesc.setText(data.getName());
            tvPricekks.setText("￥" + data.getPriceKks());
            tvPrice.setText("￥" + data.getPrice());
            ViewUtils.crossOut(tvPrice);
            // Hides the divider on the last row only. With 3 items, position 2 equals getCount() -
            // 1 and loses its line, while positions 0 and 1 keep it. Both branches set visibility
            // because holders are reused across rows.
            if (position == adapter.getCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            tvAddCart.setOnClickListener(clickListener);
            tvBuy.setOnClickListener(clickListener);
        }

        NoDoubleClickListener clickListener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_add_cart:
                        flag = ADDCART;
                        break;
                    case R.id.tv_buy:
                        flag = BUY;
                        break;
                }
                // The attribute popup gets the choice before the requests start, ahead of the
                // setData and show calls in onResponse.
                productAttrPopup.setFlag(flag);
                requestData = data;
                // First step of the chain: the detail request calls back onResponse on this holder
                // with a ProductDetailResponse.
                RequestUtils.productDetail(data.getId(), data.getAffliateUserId(), null, null, ItemViewHolder.this,
                        null);
            }
        };

        /**
         * Handles both steps of the chain and tells them apart by response type. A null response
         * is ignored, and a failed one only shows its message in a toast.
         */
        @Override
        public void onResponse(BaseResponse response) {
            if (response != null) {
                if (response.isSuccess()) {
                    if (response instanceof ProductDetailResponse) {
                        product = (ProductDetailResponse) response;
                        // Second step: the property request uses the product id of the tapped row
                        // and again reports to this holder.
                        RequestUtils.productProperty(requestData.getProductId(), ItemViewHolder.this, null);
                    } else if (response instanceof ProductPropertyResponse) {
                        ProductPropertyResponse productPropertyResponse = (ProductPropertyResponse) response;
                        options = productPropertyResponse.getData().getOptions();
                        {
                            // A fresh bean is built per response, filled from the stored detail
                            // plus the options just received, with the purchase quantity starting
                            // at 1.
                            ProductAttrBean productAttrBean = new ProductAttrBean();
                            ProductBean productEntity = product.getData();
                            productAttrBean.setName(productEntity.getName());
                            productAttrBean.setQuantity(productEntity.getQuantity());
                            productAttrBean.setPriceKks(productEntity.getPriceKks());
                            productAttrBean.setImage(productEntity.getThumbnailUrl());
                            productAttrBean.setBuyNum(1);
                            productAttrBean.setPerMaxNum(Integer.parseInt(productEntity.getPerMaxNum()));
                            productAttrBean.setAttribute(productEntity.getAttribute());
                            productAttrBean.setOptions(options);

                            // The cart request combines the product's affiliate product id and
                            // feature id with the popup-wide values from setData and this device's
                            // id.
                            CartSaveRequest saveRequest = new CartSaveRequest();
                            saveRequest.setAffiliateProductId(productEntity.getAffiliateProductId());
                            saveRequest.setAffiliateUserId(affiliateUserId);
                            saveRequest.setStoreCodeId(storeCodeId);
                            saveRequest.setUnid(UnidUtils.getDeviceId(mContext));
                            saveRequest.setWebcastId(webcastId);
                            saveRequest.setOrderType(orderType);
                            saveRequest.setOrderValue(orderValue);
                            saveRequest.setFeatureId(product.getData().getFeatureId());
                            // The attribute popup reports back through optionListener, and the
                            // activity class is passed along with the data.
                            productAttrPopup.setData(productAttrBean, saveRequest, optionListener, mContext.getClass
                                    ());
                            productAttrPopup.showPopupWindow();
                        }
                    }
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            }
        }

        /**
         * Closes this product list after a successful buy; after add-to-cart it stays open. It
         * reads the shared flag, so the most recent tap in any row decides.
         */
        ProductAttrPopup.OptionListener optionListener = new ProductAttrPopup.OptionListener() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                if (flag == BUY)
                    dismiss();
            }
        };
    }
}
