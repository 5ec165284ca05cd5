/*
 * Creates cart-attribute child views by type code and adds them to a caller's ViewGroup.
 * Color/size lists and radio options become wrapping rows of selectable chips whose labels and
 * click handling come from a ViewGroupListener. The count rows come from an inflated layout bound
 * through NumViewHolder, and all of them share one static click listener for the add and reduce
 * buttons.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ViewFactory {
    /**
     * Type codes for createChildView; only COLORSIZE, BUYNUM and RADIO have a case, so the other
     * codes add nothing.
     */
    public static final int COLORSIZE = 0;
    public static final int BUYNUM = 1;
    public static final int RADIO = 2;
    public static final int CHECKBOX = 3;
    public static final int TEXT = 4;
    public static final int DATE = 5;

    /**
     * Casts data by type: a List for COLORSIZE, a ProductPropertyResponse for BUYNUM and an
     * OptionsEntity for RADIO; a mismatched object fails with a ClassCastException.
     */
    public static void createChildView(Context context, Object data, int type, ViewGroup llBlock, ViewGroupListener listener) {
        switch (type) {
            case COLORSIZE:
                // Color/size chips always pass 1 as the required flag to the selection helper.
                MyViewGroup groupColorSizeBlock = createMyViewGroup(context, (List) data, 1, listener);
                llBlock.addView(groupColorSizeBlock);
                break;
            case BUYNUM:
                ProductPropertyResponse response = (ProductPropertyResponse) data;
                // The count row shows the response's buy value as text and is given a fixed 120 dp
                // width.
                LinearLayout llBuyNumBlock = createBuyNum(response.getData().getBuy() + "");
                LinearLayout.LayoutParams llBuyNumParams = new LinearLayout.LayoutParams(WindowUtil.dpToPx(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT);
                llBlock.addView(llBuyNumBlock, llBuyNumParams);
                break;
            case RADIO:
                // Builds the chip row, a divider and a select row whose price starts at "¥ 0" with
                // stock hidden and count "1"; nothing in this method updates those texts later.
                ProductPropertyResponse.DataEntity.OptionsEntity values = (ProductPropertyResponse.DataEntity.OptionsEntity) data;
                MyViewGroup groupRadioBlock = createMyViewGroup(context, values.getValues(), values.getRequired(), listener);
                setPadding(context, groupRadioBlock);

                llBlock.addView(groupRadioBlock);

                llBlock.addView(DynamicView.createLine());

                LinearLayout llRadioSelect = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_select);//RadioGroup 的选择区域
                llRadioSelect.findViewById(R.id.tvOptionValueName).setVisibility(View.GONE);
                ((TextView) llRadioSelect.findViewById(R.id.tvPrice)).setText("¥ 0");
                ((TextView) llRadioSelect.findViewById(R.id.tvQuantity)).setVisibility(View.GONE);
                LinearLayout llBuyNumRadioBlock = createBuyNum("1");
                LinearLayout.LayoutParams llBuyNumRadioParams = new LinearLayout.LayoutParams(WindowUtil.dpToPx(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT);
                llRadioSelect.addView(llBuyNumRadioBlock, llBuyNumRadioParams);
                llBlock.addView(llRadioSelect);
                break;
            default:
                break;
        }
    }

    private static void setPadding(Context context, MyViewGroup groupRadioBlock) {
        groupRadioBlock.setPadding(WindowUtil.dpToPx(context, 12), 0, WindowUtil.dpToPx(context, 12), 0);
    }


    /**
     * Builds chips in two passes: first label each with listener.setChildText and add it, then
     * attach click handlers once the full chip list exists for selectOne. The listener must be
     * non-null.
     */
    private static <T> MyViewGroup createMyViewGroup(Context context, final List<T> list, final int required, final ViewGroupListener<T> listener) {
        MyViewGroup viewGroup = new MyViewGroup(context);
        viewGroup.setSplitSpacing(false);
        viewGroup.setHorizontalSpacing(WindowUtil.dpToPx(context, 12));
        final List<MyTextView> colorSizeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MyTextView tv = new MyTextView(context);
            tv.setText(listener.setChildText(list, i));
            colorSizeList.add(tv);
            viewGroup.addView(tv);
        }

        for (int i = 0; i < colorSizeList.size(); i++) {
            final int finalI = i;
            colorSizeList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection update runs before the listener's event, so childClickEvent
                    // sees the new chip state.
                    DynamicHelper.selectOne(colorSizeList, finalI, required);
                    listener.childClickEvent(list, finalI);
                }
            });
        }
        return viewGroup;
    }

    /**
     * Supplies the label for each list item and receives the clicked position.
     */
    interface ViewGroupListener<T> {
        String setChildText(List<T> list, int position);

        void childClickEvent(List<T> list, int position);
    }

    /**
     * Inflates the count layout, binds its views, then shows num and wires the buttons; onFindView
     * must run before onBindData.
     */
    private static LinearLayout createBuyNum(String num) {
        LinearLayout llBuyNumBlock = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_buynum);
        ViewHolder<String> holder = new NumViewHolder();
        holder.onFindView(llBuyNumBlock);
        holder.onBindData(num);
        return llBuyNumBlock;
    }

    /**
     * Shared by every count row: each button carries its row's count TextView as its tag, set in
     * onBindData, and the id tells add from reduce.
     */
    static View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            TextView tagView;
            switch (i) {
                case R.id.ivAdd:
                    tagView = (TextView) v.getTag();
                    break;
                case R.id.ivReduce:
                    tagView = (TextView) v.getTag();
                    break;
            }
        }
    };

    /**
     * Holder for one count row; its three fields are filled by the generated ButterKnife binder.
     */
    static class NumViewHolder extends ViewHolder<String> {
        @Bind(R.id.tvEditNum)
        TextView tvEditNum;
        @Bind(R.id.ivReduce)
        ImageView ivReduce;
        @Bind(R.id.ivAdd)
        ImageView ivAdd;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(String data) {
            tvEditNum.setText(data);
            // Both buttons are tagged with the count field so the shared static listener can find
            // the row's own TextView.
            ivAdd.setTag(tvEditNum);
            ivReduce.setTag(tvEditNum);
            ivAdd.setOnClickListener(mOnClickListener);
            ivReduce.setOnClickListener(mOnClickListener);
        }
    }


}
