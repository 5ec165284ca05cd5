/*
 * Lays out an order detail as a ListView of mixed rows built from one flat list of view types.
 * setData fills types from the order: first an optional address row, then product, operate and
 * divider rows for each product, and finally the detail row and a divider. getCount,
 * getItemViewType, getItem and getView all index into types, and product rows map back to their
 * product through getProductPosition. For example, with an address and two products the list is
 * address, line, product, operate, line, product, operate, line, detail, line, which is 10 rows.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.holder.AddressViewHolder;
import com.quavinor.android.modules.Personal.holder.DetailViewHolder;
import com.quavinor.android.modules.Personal.holder.OperateViewHolder;
import com.quavinor.android.modules.Personal.holder.ProductViewHolder;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderItemListAdapter extends SimpleAdapter<OrderDetailResponse.DataEntity> {
    /**
     * The five types run from 0 to 4 with no gaps, which keeps them inside the range 0 to
     * getViewTypeCount() - 1 that ListView requires.
     */
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_PRODUCT = TYPE_ADDRESS + 1;
    private static final int TYPE_OPERATE = TYPE_PRODUCT + 1;
    private static final int TYPE_DETAIL = TYPE_OPERATE + 1;
    private static final int TYPE_LINE = TYPE_DETAIL + 1;
    /**
     * Holds the view type of each row in display order. It is rebuilt by setData and its size is
     * the row count.
     */
    private List<Integer> types = new ArrayList<Integer>();

    private OrderDetailResponse.DataEntity.AddressEntity address;
    private OrderDetailResponse.DataEntity data;
    private List<OrderDetailResponse.DataEntity.ProductsEntity> products;
    private int orderStatus;
    private Response.Listener<?> listener;
    private LoadingView loadingView;

    public OrderItemListAdapter(Context context, Response.Listener<?> listener, LoadingView loadingView) {
        // No row layout is given to the base class, because getView inflates a layout for each
        // type itself.
        super(context);
        this.listener = listener;
        this.loadingView = loadingView;
    }

    /**
     * Until this is called, types is empty and the list shows no rows.
     */
    public void setData(OrderDetailResponse.DataEntity data, int orderStatus) {
        this.data = data;
        this.orderStatus = orderStatus;
        // Clearing first keeps rows from a previous order from piling up.
        types.clear();
        if (data != null) {
            address = data.getAddress();
            if (address != null) {
                types.add(TYPE_ADDRESS);
                types.add(TYPE_LINE);
            }
            products = data.getProducts();
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    types.add(TYPE_PRODUCT);
                    types.add(TYPE_OPERATE);
                    types.add(TYPE_LINE);
                }
            }
            // Once data is non-null, the detail row and its divider are always added, even when
            // there is no address and no product.
            types.add(TYPE_DETAIL);
            types.add(TYPE_LINE);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public int getViewTypeCount() {
        // This must match the number of distinct types defined above.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public Object getItem(int position) {
        int type = types.get(position);
        Object o = null;
        switch (type) {
            case TYPE_ADDRESS:
                o = address;
                break;
            case TYPE_PRODUCT:
                o = products.get(getProductPosition(position));
                break;
            case TYPE_OPERATE:
                o = products.get(getProductPosition(position));
                break;
            // Divider rows carry no data, so getItem returns null for them.
            case TYPE_LINE:
                break;
            case TYPE_DETAIL:
                o = data;
                break;
        }
        return o;
    }

    // Each product takes three rows; an address block adds two leading rows
    private int getProductPosition(int position) {
        int productPosition;
        // Each product takes three rows, and an address block shifts all product rows down by two.
        // With an address, positions 2, 3 and 4 map to product 0 and position 5 maps to product 1,
        // because (5 - 2) / 3 = 1. Without an address, position 4 gives 4 / 3 = 1. This is only
        // called for product and operate rows, so types is non-empty here.
        if (types.get(0) == TYPE_ADDRESS) {
            productPosition = (position - 2) / 3;
        } else {
            productPosition = position / 3;
        }
        return productPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = types.get(position);
        AddressViewHolder addressViewHolder = null;
        ProductViewHolder productViewHolder = null;
        OperateViewHolder operateViewHolder = null;
        DetailViewHolder detailViewHolder = null;
        // A fresh row gets a holder made for its type, stored in the view's tag. A recycled row is
        // passed in by ListView for the same view type, so the tag cast below matches that type.
        // Divider rows carry neither a holder nor a tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_ADDRESS:
                    convertView = UIUtiles.inflate(R.layout.item_address);
                    addressViewHolder = new AddressViewHolder();
                    addressViewHolder.onFindView(convertView);
                    convertView.setTag(addressViewHolder);
                    break;
                case TYPE_PRODUCT:
                    convertView = UIUtiles.inflate(R.layout.item_order_item_product);
                    productViewHolder = new ProductViewHolder(context);
                    productViewHolder.onFindView(convertView);
                    convertView.setTag(productViewHolder);
                    break;
                case TYPE_OPERATE:
                    convertView = UIUtiles.inflate(R.layout.item_order_status);
                    operateViewHolder = new OperateViewHolder(context, listener, loadingView);
                    operateViewHolder.onFindView(convertView);
                    convertView.setTag(operateViewHolder);
                    break;

                case TYPE_LINE:
                    convertView = UIUtiles.inflate(R.layout.item_line);
                    break;

                case TYPE_DETAIL:
                    convertView = UIUtiles.inflate(R.layout.item_order_product_detail);
                    detailViewHolder = new DetailViewHolder();
                    detailViewHolder.onFindView(convertView);
                    convertView.setTag(detailViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_ADDRESS:
                    addressViewHolder = (AddressViewHolder) convertView.getTag();
                    break;
                case TYPE_PRODUCT:
                    productViewHolder = (ProductViewHolder) convertView.getTag();
                    break;
                case TYPE_OPERATE:
                    operateViewHolder = (OperateViewHolder) convertView.getTag();
                    break;

                case TYPE_LINE:
                    break;

                case TYPE_DETAIL:
                    detailViewHolder = (DetailViewHolder) convertView.getTag();
                    break;
            }
        }

        // Only the holder for this row's type is non-null, so at most one of these four bind
        // blocks runs for each call.
        if (address != null && addressViewHolder != null) {
            addressViewHolder.onBindData(address);
        }

        if (products != null && productViewHolder != null) {
            // The order status is set before binding, so that the product row is drawn for the
            // current status.
            productViewHolder.setOrderStatus(orderStatus);
            productViewHolder.onBindData(products.get(getProductPosition(position)));

        }

        if (products != null && operateViewHolder != null) {
            operateViewHolder.onBindData(products.get(getProductPosition(position)));
        }

        if (data != null && detailViewHolder != null) {
            detailViewHolder.onBindData(data);
        }
        return convertView;
    }

    /**
     * Not used, because getView builds and binds every row type itself.
     */
    @Override
    public ViewHolder<OrderDetailResponse.DataEntity> getViewHolder() {
        return null;
    }
}
