/*
 * One row per detail of a multi-choice option, showing its name, price, stock and its own quantity
 * stepper. The stepper's cap combines a per-order limit, a per-product limit multiplied by the
 * main buy number from the shared ProductAttrBean, and stock. The chosen count is stored on the
 * detail, which is marked selected whenever the count is above 0.
 */
package com.quavinor.android.modules.CartList.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.CartList.view.DynamicHelper;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.widget.ViewHolder;

public class CheckBoxViewHolder extends ViewHolder<OptionsEntity.DetailsEntity> {

    private BaseAdapter adapter;
    private Context context;

    public CheckBoxViewHolder(BaseAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Bind(R.id.tvOptionValueName)
    TextView tvOptionValueName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvQuantity)
    TextView tvQuantity;
    @Bind(R.id.ivReduce)
    ImageView ivReduce;
    @Bind(R.id.tvEditNum)
    TextView tvEditNum;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.line)
    View line;

    /**
     * Number of details in this option, set by the adapter before onBindData so the last row can
     * hide its divider.
     */
    private int size;

    public void setData(ProductAttrBean data) {
        this.productAttrBean = data;
    }

    private ProductAttrBean productAttrBean;

    private OptionsEntity.DetailsEntity data;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(OptionsEntity.DetailsEntity data) {
        this.data = data;
        tvOptionValueName.setText(data.getValue());
        tvPrice.setText("¥ " + MathUtils.getTwoDecimal(data.getPrice()));
        tvQuantity.setText("库存: " + data.getQuantity());
        tvEditNum.setText(data.getBuyNum() + "");
        // position is the detail index the adapter passes to onPositionChange, not the list
        // position.
        if (position == size - 1){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setSize(int size){
        this.size = size;
    }

    @OnClick(R.id.ivReduce)
    public void reduce(View view) {
        reduceAdd(false);
    }

    @OnClick(R.id.ivAdd)
    public void add(View view) {
        reduceAdd(true);
    }

    public void reduceAdd(boolean isPlus) {
        //每单上限，主属性购买数量对应的上限，库存
        int maxBuyPerOrder = data.getLimitOrder();
        // Scales with the main quantity: limitProduct 3 with a buy number of 2 allows 6.
        int maxBuy = productAttrBean.getBuyNum() * data.getLimitProduct();
        int quantity = data.getQuantity();

        //每单上限和铺货上限中取非0的较小值
        int limit = 0;
        if (maxBuyPerOrder == 0){
            //每单上限未设置，取铺货上限
            limit = maxBuy;
        } else if (maxBuy == 0){
            //铺货上限未设置，取每单上限
            limit = maxBuyPerOrder;
        } else if (maxBuy > maxBuyPerOrder){
            //如果铺货的单次可购买上限大于每单上限，那么取每单上限
            limit = maxBuyPerOrder;
        } else {
            //如果铺货的单次可购买上限小于每单上限，那么取铺货上限
            limit = maxBuy;
        }
        //都未设置时以库存为准，否则不超过库存
        if (limit == 0){
            limit = quantity;
        } else if (quantity <= limit){
            limit = quantity;
        }

        int buyNum = DynamicHelper.addOrReduceGoodsNum(context, limit, 0, tvEditNum, isPlus);
        data.setBuyNum(buyNum);
        //数量为0的时候，取消选择
        if (buyNum == 0){
            data.setSelect(false);
        } else {
            data.setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }
}
