/*
 * Adapts a list of GiftBean items into item_gift views. The inherited SimpleAdapter gets a holder
 * from getViewHolder, and that holder binds its views through ButterKnife and fills in the icon,
 * name and point text. The adapter-level isFirst flag makes the item at position 0 show as
 * selected only on its first bind.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GiftBean;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class MyGridAdapter extends SimpleAdapter<GiftBean> {
    /**
     * Shared by every holder this adapter creates; once it is cleared it stays false, so later
     * binds of position 0 no longer set the selection.
     */
    private boolean isFirst = true;
    public MyGridAdapter(Context context) {
        super(context, R.layout.item_gift);
    }

    @Override
    public ViewHolder<GiftBean> getViewHolder() {
        return new GridVieHolder();
    }


    public class GridVieHolder extends ViewHolder<GiftBean> {
        @Bind(R.id.iv_gift)
        ImageView ivGift;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_point)
        TextView tvPoint;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(GiftBean data) {
            ivGift.setImageResource(data.getResId());
            tvName.setText(data.getName());
            // The point number is concatenated with a fixed suffix, so 50 is shown as 50 followed
            // by that suffix.
            tvPoint.setText(data.getPoint() + "积分");
            // Selects only the first item, and only once; nothing here clears the selection, so a
            // reused view keeps its selected state.
            if (position == 0 && isFirst) {
                llItem.setSelected(true);
                isFirst = false;
            }
        }
    }
}
