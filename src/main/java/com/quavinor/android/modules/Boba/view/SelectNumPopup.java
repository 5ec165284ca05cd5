/*
 * Shows a narrow bottom popup listing preset quantities, each with a title, and writes the chosen
 * number into a TextView supplied through setTextView before closing. setChildView loads the
 * number and title arrays from resources, installs an adapter that builds its own row holders, and
 * sizes the panel. Rows read both arrays by the same position, so the title array must be at least
 * as long as the number array.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class SelectNumPopup extends SlideFromBottomPopup {
    @Bind(R.id.listView)
    ListView listView;
    private int[] selectNum;
    private String[] selectTitle;
    private TextView tvNum;

    public SelectNumPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        mPopupView.setBackgroundColor(Color.TRANSPARENT);
        View inflate = UIUtiles.inflate(R.layout.layout_select_num_popup);
        ButterKnife.bind(this, inflate);
        selectNum = UIUtiles.getIntegerArray(R.array.select_gift_num);
        selectTitle = UIUtiles.getStringArray(R.array.select_gift_title);
        listView.setAdapter(new ItemAdapter(mContext));
        // Pins the panel to the right, with a width of half the window minus 12dp and a 12dp right
        // margin. On a 1080px-wide window where 12dp is 36px, the panel is 504px wide and ends
        // 36px from the right edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPopupView.getLayoutParams();
        int padding = UIUtil.Dp2Px(12);
        layoutParams.width = WindowUtil.getWindowWidth(mContext) / 2 - padding;
        layoutParams.height = UIUtil.Dp2Px(330);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, padding, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If no TextView has been set, a tap only closes the popup.
                if (tvNum != null)
                    tvNum.setText(selectNum[position] + "");
                dismiss();
            }
        });
        return inflate;
    }

    public void setTextView(TextView tvNum) {
        this.tvNum = tvNum;
    }

    public class ItemAdapter extends SimpleAdapter {
        public ItemAdapter(Context context) {
            super(context, R.layout.item_select_num);
        }

        @Override
        public int getCount() {
            // Returns zero rows until setChildView has loaded the numbers, so the list stays empty
            // instead of reading a null array.
            return selectNum != null && selectNum.length > 0 ? selectNum.length : 0;
        }

        /**
         * getView below creates its holders directly and does not call this.
         */
        @Override
        public ViewHolder getViewHolder() {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                holder = new ItemHolder();
                holder.onFindView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // onPositionChange runs first because onBindData uses position, not its argument, to
            // index the arrays.
            holder.onPositionChange(position);
            if (selectNum != null && selectNum.length > 0) {
                holder.onBindData(null);
            }
            return convertView;
        }
    }

    public class ItemHolder extends ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(Object data) {
            // Here tvNum is this row's own label, not the popup's tvNum set through setTextView.
            tvNum.setText(selectNum[position] + "");
            tvTitle.setText(selectTitle[position]);
        }
    }
}
