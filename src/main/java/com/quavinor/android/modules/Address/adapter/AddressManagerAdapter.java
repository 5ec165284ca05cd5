/*
 * Feeds address entries into list rows and handles each row's edit and delete icons. SimpleAdapter
 * inflates item_address_manager and asks getViewHolder for a MyHolder, whose onFindView binds the
 * row views and onBindData colours and fills them. One shared click listener reads the row
 * position from the icon's tag: edit opens AddressEditSave through the hosting AddressManager,
 * while delete asks for confirmation, sends the delete request and removes the row. The adapter
 * itself is the delete request's listener and loading view, showing the server message as a toast.
 */
package com.quavinor.android.modules.Address.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Address.activity.AddressEditSave;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.bean.AddressDelResponse;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.io.Serializable;

/**
 * 介绍: 地址管理adapter
 */
public class AddressManagerAdapter extends SimpleAdapter<AddressListResponse.DataEntity> implements Response.Listener<BaseResponse>, LoadingView {


    /**
     * The context must be an AddressManager, since the edit action casts it to start
     * AddressEditSave for a result.
     */
    public AddressManagerAdapter(Context context) {
        super(context, R.layout.item_address_manager);
    }

    @Override
    public ViewHolder<AddressListResponse.DataEntity> getViewHolder() {
        return new MyHolder();
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * onBindData sets every colour and icon in both branches, so a row's look depends only on the
     * entry it currently shows.
     */
    class MyHolder extends ViewHolder<AddressListResponse.DataEntity> {

        @Bind(R.id.tv_storeName)
        TextView tvUsername;
        @Bind(R.id.tv_distance)
        TextView tvTelephone;
        @Bind(R.id.tv_storeAddress)
        TextView tvAddress;
        @Bind(R.id.iv_fengge)
        ImageView ivFengge;
        @Bind(R.id.iv_edit)
        ImageView ivEdit;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.iv_phone)
        LinearLayout llOption;
        @Bind(R.id.rl_storeInfo)
        RelativeLayout rlAddress;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }


        @Override
        public void onBindData(final AddressListResponse.DataEntity data) {

            // Only the exact string "y" marks the default address, shown white on green; any other
            // value, null included, gets the plain white style.
            if("y".equals(data.getIsDefault())){
                tvUsername.setTextColor(UIUtiles.getColor(R.color.white));
                tvTelephone.setTextColor(UIUtiles.getColor(R.color.white));
                tvAddress.setTextColor(UIUtiles.getColor(R.color.white));
                rlAddress.setBackgroundColor(UIUtiles.getColor(R.color.guanzhu_green));
                ivFengge.setBackgroundColor(UIUtiles.getColor(R.color.white));
                ivEdit.setImageResource(R.mipmap.icon_edit);
                ivDelete.setImageResource(R.mipmap.icon_delete);
            }else {
                tvUsername.setTextColor(UIUtiles.getColor(R.color.titleBlack));
                tvTelephone.setTextColor(UIUtiles.getColor(R.color.titleBlack));
                tvAddress.setTextColor(UIUtiles.getColor(R.color.cart_null));
                rlAddress.setBackgroundColor(UIUtiles.getColor(R.color.white));
                ivFengge.setBackgroundColor(UIUtiles.getColor(R.color.cart_null_back));
                ivEdit.setImageResource(R.mipmap.icon_edit01);
                ivDelete.setImageResource(R.mipmap.icon_delete01);
            }

            tvUsername.setText(data.getName());
            tvTelephone.setText(data.getMobile());
            // The four parts are joined with no separators, and a null part would appear as the
            // text "null".
            tvAddress.setText(data.getProvinceName() + data.getCityName() + data.getZoneName() + data.getAddress());

            // The tag carries the row position to the shared listener, which has no other way to
            // find the entry.
            ivEdit.setTag(position);
            ivDelete.setTag(position);

            ivEdit.setOnClickListener(mOnAdapterClickListener);
            ivDelete.setOnClickListener(mOnAdapterClickListener);

        }

    }

    /**
     * The three loading callbacks do nothing, so passing the adapter as the delete request's
     * loading view shows no progress.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {

    }

    @Override
    public void onResponse(BaseResponse response) {

        // Replies of other types are ignored; a delete reply only shows its message, and the row
        // has already been removed by then.
        if(response != null && response instanceof AddressDelResponse){
            MyLogUtils.d("AddressDelResponse: " + String.valueOf(AddressDelResponse.class));
            MyToast.showMiddle(response.getMsg());
        }

    }

    private void delGoods(int position) {
        // Removes by index, so position must still match the entry that was shown when the dialog
        // opened.
        mList.remove(position);
        notifyDataSetChanged();
    }

    View.OnClickListener mOnAdapterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int position;

            switch (v.getId()){
                case R.id.iv_edit:
                    // The tag is the Integer set in onBindData; going through String turns it back
                    // into an int index.
                    position = Integer.parseInt(String.valueOf(v.getTag()));
                    Intent intent = new Intent(context, AddressEditSave.class);
                    // The entry is cast to Serializable for the intent extra, and its id is sent
                    // separately under 'id'.
                    intent.putExtra("addressListItem", (Serializable) mList.get(position));
                    intent.putExtra("id", mList.get(position).getId());
                    ((AddressManager) context).startActivityForResult(intent,0);
                    break;

                case R.id.iv_delete:
                    position = Integer.parseInt(String.valueOf(v.getTag()));
                    showDelDialog(position);
                    break;

            }

        }
    };

    private void showDelDialog(final int position){

        final ProgressDialogAlert delDialog = new ProgressDialogAlert(context, "温馨提示", "确认删除该收货地址吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                // The request is built before the local removal, so mList.get(position) still
                // reads the entry being deleted; removal does not wait for the server reply.
                RequestUtils.addressDelete(mList.get(position).getId(), AddressManagerAdapter.this, AddressManagerAdapter.this);
                delGoods(position);
                delDialog.dismiss();
            }
        });

    }


}
