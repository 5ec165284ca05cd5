/*
 * Bottom-sliding popup that lists a store's products and opens a product's detail page on tap.
 * setChildView inflates the layout, binds the list, builds the empty-state view, sizes the popup
 * to about a third of the window and attaches an ItemAdapter. setData replaces the list and the
 * store code. Because setData uses the adapter, it works only after setChildView has created it.
 * Each row is filled by ItemViewHolder with name, image and two prices, and a tap passes the row's
 * product and user ids plus the stored store code to GoodsDetails.
 */
package com.quavinor.android.modules.MaDian.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.StoreCodeInfoResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;

public class MapProductPopup extends SlideFromBottomPopup implements AdapterView.OnItemClickListener {
    @Bind(R.id.listView)
    ListView listView;
    private ItemAdapter adapter;

    private TextView noDataIndic;
    private ImageView noDataIcon;
    private View noDataView;
    private ArrayList<StoreCodeInfoResponse.DataEntity> data;
    private String storeCodeId;

    public MapProductPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        // Binding against the inflated view fills listView, which the following lines depend on.
        View view = UIUtiles.inflate(R.layout.layout_map_product);
        ButterKnife.bind(this, view);
        // Must run before the adapter is built, because the empty view it creates is handed to the
        // adapter.
        initNoData();
        // Popup height is a third of the window plus 50 px: a 1920 px window gives 640 + 50 = 690.
        mPopupView.getLayoutParams().height=WindowUtil.getWindowHeight(mContext)/3+50;
        // The list takes the same height as the popup.
        listView.getLayoutParams().height=mPopupView.getLayoutParams().height;
        adapter = new ItemAdapter(mContext);
        adapter.setNoDataView(noDataView);
        listView.setAdapter(adapter);

        // The data may still be null here if setData has not been called yet.
        adapter.setList(data);

        listView.setOnItemClickListener(this);
        return view;
    }


    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setBackgroundColor(UIUtiles.getColor(R.color.white));
        // ListView children need AbsListView.LayoutParams, and MATCH_PARENT lets the empty view
        // fill the list.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_mr);
        noDataIndic.setText("没有商品~");

    }

    /**
     * Needs adapter from setChildView, or the call on the last line fails.
     */
    public void setData(ArrayList<StoreCodeInfoResponse.DataEntity> data,String storeCodeId) {
        this.data = data;
        this.storeCodeId = storeCodeId;
        adapter.setList(data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes data directly, so the adapter must be showing this same list.
        if (data != null && data.size() > 0) {
            StoreCodeInfoResponse.DataEntity dataEntity = data.get(position);
//            商品详情
            GoodsDetails.start(mContext,dataEntity.getAffiliateProductId(),dataEntity.getAffiliateUserId(),storeCodeId,null,null,null,null);
        }
    }

    public class ItemAdapter extends SimpleAdapter<StoreCodeInfoResponse.DataEntity> {

        public ItemAdapter(Context context) {
            super(context, R.layout.item_map_product);
        }

        @Override
        public ViewHolder<StoreCodeInfoResponse.DataEntity> getViewHolder() {
            // Each holder is given the adapter's list size at the moment it is created.
            return new ItemViewHolder(mList.size());
        }
    }

    public class ItemViewHolder extends ViewHolder<StoreCodeInfoResponse.DataEntity> {
        @Bind(R.id.iv_product)
        ImageView ivProduct;
        @Bind(R.id.tv_storeName)
        TextView tvStoreName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_pricekks)
        TextView tvPricekks;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.rl_product)
        RelativeLayout rlProduct;
        @Bind(R.id.line)
        View line;

        private int imageSize;
        private int size;

        public ItemViewHolder(int size) {
            this.size = size;
        }

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
            // Fixed 92dp square target size for the loaded image.
            imageSize = UIUtil.Dp2Px(92);
        }

        @Override
        public void onBindData(StoreCodeInfoResponse.DataEntity data) {
            tvStoreName.setText(data.getStoreName());
            String imgUrl = data.getUrlImageSmall();
            // A null or empty URL shows the default image directly. Otherwise the same default
            // serves as the placeholder while loading.
            if (StringUtil.isNull(imgUrl)) {
                ivProduct.setImageResource(R.mipmap.img_morentu);
            }else{
                HttpUtil.loadImage(imgUrl, ivProduct, R.mipmap.img_morentu, imageSize, imageSize);
            }
            tvDesc.setText(data.getName());
            // Both prices are shown with a yen sign, and only the regular price below is crossed
            // out.
            tvPricekks.setText("￥" + data.getPriceKks());
            tvPrice.setText("￥" + data.getPrice());
            ViewUtils.crossOut(tvPrice);
        }
    }
}
