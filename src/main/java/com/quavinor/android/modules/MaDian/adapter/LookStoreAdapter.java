/*
 * Lists stores in a plain adapter, one row per result, showing name, address and a phone icon.
 * When the screen supplies the user's coordinates through setLocation, every row is redrawn with
 * the straight-line distance to that store placed in red ahead of the address. Tapping the phone
 * icon opens a dialog for calling the store whose data was stored on the icon during binding.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.StoreInfoResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.PhoneDialogFactory;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class LookStoreAdapter extends SimpleAdapter<StoreInfoResponse.DataEntity.ResultsEntity> {

    /**
     * User position; both stay 0 until setLocation is called, and onBindData treats a 0 in either
     * one as no location.
     */
    private double mLongitude, mLatitude;

    public LookStoreAdapter(Context context) {
        super(context, R.layout.item_look_store);
    }

    @Override
    public ViewHolder<StoreInfoResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    /**
     * Note the latitude-first order; notifyDataSetChanged is what makes rows already on screen
     * pick up the distance.
     */
    public void setLocation(double latitude,double longitude){
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends ViewHolder<StoreInfoResponse.DataEntity.ResultsEntity> implements View.OnClickListener {
        @Bind(R.id.tv_storeName)
        TextView tvStoreName;
        @Bind(R.id.tv_storeAddress)
        TextView tvStoreAddress;
        @Bind(R.id.iv_phone)
        ImageView ivPhone;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(StoreInfoResponse.DataEntity.ResultsEntity data) {
            String storeAddress = data.getStoreAddress();
            SpannableStringBuilder ssb;
            // A store whose coordinates fail to parse falls back to 0, 0 and still gets a distance
            // computed.
            if(mLatitude != 0 && mLongitude != 0){
                LatLng l1 = new LatLng(mLatitude, mLongitude);
                LatLng l2 = new LatLng(FormatUtils.parseDouble(data.getLatitude(), 0), FormatUtils.parseDouble(data.getLongitude(), 0));
                // DistanceUtil returns meters, so a 1534 m gap becomes 1.534 before
                // MathUtils.getTwoDecimal formats it and "km" is appended.
                double distance = DistanceUtil.getDistance(l1, l2);
                String strDis =  MathUtils.getTwoDecimal( distance / 1000) + "km";
                ssb = new SpannableStringBuilder(strDis + " " + storeAddress);
                // 距离文字标为红色
                int dateStart = 0;
                int dateEnd = strDis.length();
                // The span covers only the distance text, from index 0 to its length; with
                // exclusive bounds it does not spread into the space or the address.
                ssb.setSpan(new ForegroundColorSpan(UIUtiles.getColor(R.color.nav_red)), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
               ssb = new SpannableStringBuilder(storeAddress);
            }
            tvStoreAddress.setText(ssb);
            tvStoreName.setText(data.getStoreName());
            // The row data rides on the icon's tag so the one click handler, this holder, can tell
            // which store was tapped.
            ivPhone.setTag(data);
            ivPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            StoreInfoResponse.DataEntity.ResultsEntity data = (StoreInfoResponse.DataEntity.ResultsEntity) v.getTag();
            switch (v.getId()) {
                case R.id.iv_phone:
                    String phone = data.getStorePhone();
                    PhoneDialogFactory.createPhone(context, phone, UIUtiles.getString(R.string.conn_store_info_title),
                            UIUtiles.getString(R.string.conn_kefu_desc) + " " + phone);
                    break;
            }
        }
    }
}
