/*
 * Shows an order's delivery address in a row. onFindView binds the declared views through
 * ButterKnife, and onBindData then fills the text views from an address entity.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.myframework.widget.ViewHolder;

public class AddressViewHolder extends ViewHolder<OrderDetailResponse.DataEntity.AddressEntity> {


    @Bind(R.id.tv_storeName)
    TextView tvUsername;
    @Bind(R.id.tv_distance)
    TextView tvTelephone;
    @Bind(R.id.iv_dingwei)
    ImageView ivDingwei;
    @Bind(R.id.tv_storeAddress)
    TextView tvAddress;
    @Bind(R.id.iv_icon_go)
    ImageView ivIconGo;
    @Bind(R.id.rlSelectAddress1)
    RelativeLayout rlSelectAddress1;
    @Bind(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @Bind(R.id.rlSelectAddress2)
    RelativeLayout rlSelectAddress2;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(OrderDetailResponse.DataEntity.AddressEntity data) {
        // data is dereferenced without a check, so it must be non-null. Name and address get fixed
        // label prefixes, the mobile number is shown as given, and ivIconGo is hidden. The other
        // bound views are left as the layout sets them.
        tvUsername.setText("收货人：" + data.getName());
        tvTelephone.setText(data.getMobile());
        tvAddress.setText("收货地址：" + data.getAddressDetail());
        ivIconGo.setVisibility(View.GONE);
    }
}
