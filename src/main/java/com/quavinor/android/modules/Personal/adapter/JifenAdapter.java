/*
 * Feeds a point-history list in which row 0 is a header and every later row shows one history
 * entry. The header draws the point total as one image per decimal digit, taken from imgs, and
 * shows pointNum * 0.01 rounded half-up to two places. Entry rows read mList at position - 1,
 * because the header takes the first slot; this offset is shared by getCount, getItem and getView.
 * getView does all the row building itself, through ViewHolder2 stored as the view tag, so
 * getViewHolder is not used here.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.PointHistoryResponse;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.math.BigDecimal;

public class JifenAdapter extends SimpleAdapter<PointHistoryResponse.DataEntity.ResultsEntity> {
    private int pointNum;
    /**
     * Holds the starting total so that pointNum can be restored after the digit loop in getView
     * divides it down to 0.
     */
    private int pointNumCopy;

    public JifenAdapter(Context context, int pointNum) {
        super(context, R.layout.item_jifen_layout);
        this.pointNum = pointNum;
        pointNumCopy = pointNum;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the head type; every other position is a list row.
        return position == 0 ? ITEM_TYPE.ITEM_TYPE_HEAD.ordinal() : ITEM_TYPE.ITEM_TYPE_LIST.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE.values().length;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_HEAD, ITEM_TYPE_LIST
    }

    /**
     * Indexed by a decimal digit 0..9 to pick the image for that digit.
     */
    public static int[] imgs = {
            R.mipmap.img_jif0, R.mipmap.img_jif1, R.mipmap.img_jif2, R.mipmap.img_jif3, R.mipmap.img_jif4,
            R.mipmap.img_jif5, R.mipmap.img_jif6, R.mipmap.img_jif7, R.mipmap.img_jif8, R.mipmap.img_jif9
    };

    @Override
    public int getCount() {
        // Adds one row for the header, so an empty list still yields a count of 1.
        return super.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the header position and whenever the list is null or empty, so callers
        // must expect null.
        if (position < 1 || mList == null || mList.size() < 1) {
            return null;
        }
        return mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            LinearLayout jifLayout = null;
            TextView tv_dk = null;
            // The header is always inflated anew instead of reusing convertView, because the loop
            // below adds images to the container and a reused header would pile up another set of
            // digits.
            convertView = View.inflate(context, R.layout.layout_myjifen_number, null);
            jifLayout = (LinearLayout) convertView.findViewById(R.id.contain_jifen);
            tv_dk = (TextView) convertView.findViewById(R.id.tv_dikou);
            // The product goes through its string form into BigDecimal before rounding. For
            // example, 305 points give 3.05, and 1234 points give 12.34.
            String s = pointNum * 0.01 + "";
            BigDecimal b = new BigDecimal(s);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_dk.setText(f1 + "");
            // One digit image per decimal digit, inserted at the front so the highest digit ends up first
            do {
                ImageView image = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) context.getResources().getDimension(R.dimen.padding21);
                image.setLayoutParams(params);
                image.setImageResource(imgs[pointNum % 10]);
                jifLayout.addView(image, 0);
                pointNum = pointNum / 10;
            } while (pointNum != 0);
            // Without this reset, pointNum would stay 0 and every later header render would show
            // 0.
            pointNum = pointNumCopy;
            return convertView;
        } else {
            ViewHolder2 viewHolder = null;
            // Entry rows recycle convertView and fetch the ViewHolder2 stored in its tag, so the
            // views are looked up only when a row is inflated.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_jifen_layout, null);
                viewHolder = new ViewHolder2(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            viewHolder.tvItemDes.setText(mList.get(position - 1).getDetails());
            // A plus sign is prefixed regardless of the value's sign.
            viewHolder.tvNum.setText("+" + mList.get(position - 1).getPoints());
            return convertView;
        }
    }

    @Override
    public ViewHolder<PointHistoryResponse.DataEntity.ResultsEntity> getViewHolder() {
        return null;
    }

    static class MyViewHolder extends ViewHolder<PointHistoryResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_item_des)
        TextView tvItemDes;
        @Bind(R.id.tv_num)
        TextView tvNum;

        @Override
        public void onFindView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(PointHistoryResponse.DataEntity.ResultsEntity data) {
        }
    }

    /**
     * Binds its fields in the constructor, so it is ready as soon as getView creates it and stores
     * it as the tag.
     */
    class ViewHolder2 {
        @Bind(R.id.tv_item_des)
        TextView tvItemDes;
        @Bind(R.id.tv_num)
        TextView tvNum;


        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
