/*
 * Shows the main attribute as a title and a wrapping group of text chips, one per detail, with
 * out-of-stock details disabled. A tap passes the detail list and the tapped index to
 * DynamicHelper.selectOne and copies that detail's price and stock into the shared
 * ProductAttrBean. It then resets the buy number to 1, reports the price to the adapter's listener
 * and refreshes the whole list so the quantity row rebinds.
 */
package com.quavinor.android.modules.CartList.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.CartList.adapter.ProductAttrAdapter;
import com.quavinor.android.modules.CartList.view.DynamicHelper;
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class AttrViewHolder extends ViewHolder<AttributeEntity> {

    private BaseAdapter adapter;
    private Context context;
    private ProductAttrAdapter.OnDataChangeListener onDataChangeListener;

    public AttrViewHolder(BaseAdapter adapter, Context context, ProductAttrAdapter.OnDataChangeListener onDataChangeListener) {
        this.adapter = adapter;
        this.context = context;
        this.onDataChangeListener = onDataChangeListener;
        // 12dp converted to pixels, used for both horizontal and vertical chip spacing in
        // onFindView.
        padding = UIUtil.Dp2Px(12.0f);
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.myViewGroup)
    MyViewGroup myViewGroup;

    private AttributeEntity data;
    private int padding;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
        myViewGroup.setSplitSpacing(false);
        myViewGroup.setHorizontalSpacing(padding);
        myViewGroup.setVerticalSpacing(padding);
    }

    @Override
    public void onBindData(AttributeEntity data) {
        this.data = data;

        // Cleared first because a recycled row would otherwise keep the previous chips and add the
        // new ones after them.
        myViewGroup.removeAllViews();

        tvTitle.setText(data.getName());
        List<AttributeEntity.DetailsEntity> details = data.getDetails();
        for (int i = 0; i < details.size(); i++) {
            AttributeEntity.DetailsEntity detail = details.get(i);
            MyTextView tv = new MyTextView(context);
            // The shown label goes through replaceComma, while setRealValue keeps the raw value.
            tv.setText(FormatUtils.replaceComma(detail.getValue()));
            tv.setRealValue(detail.getValue());
            tv.setIsSelect(detail.isSelect());
            tv.setOnClickListener(onClickListener);
            // The detail index, read back by the click listener to find which detail was tapped.
            tv.setTag(i);
            if (detail.getQuantity() <= 0){
                //库存为0,取消点击事件
                tv.setEnabled(false);
            }
            myViewGroup.addView(tv);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the Integer set in onBindData and is parsed through its string form.
            int position = Integer.parseInt(String.valueOf(v.getTag()));
            //更改数据
            DynamicHelper.selectOne(data.getDetails(),position);

            //修改价格、库存和购买数量
            AttributeEntity.DetailsEntity detail = data.getDetails().get(position);
            String price = MathUtils.getTwoDecimal(detail.getPrice());
            productAttrBean.setPriceKks(price);
            productAttrBean.setQuantity(detail.getQuantity()+"");
            // So the quantity row shows 1 after the refresh below, whatever count was chosen for
            // the previous detail.
            productAttrBean.setBuyNum(1);
            if (onDataChangeListener != null){
                onDataChangeListener.dataChange(price);
            }
            //刷新列表
            adapter.notifyDataSetChanged();
        }
    };

    private ProductAttrBean productAttrBean;

    public void setData(ProductAttrBean productAttrBean){
        this.productAttrBean = productAttrBean;
    }
}
