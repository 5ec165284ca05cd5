/*
 * Quantity stepper for the main product: it shows the current buy number, clamps each minus or
 * plus against the per-item cap and stock held in ProductAttrBean, stores the result back and
 * refreshes the adapter.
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
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class BuyNumViewHolder extends ViewHolder<ProductAttrBean> {

    private BaseAdapter adapter;
    private Context context;

    public BuyNumViewHolder(BaseAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivReduce)
    ImageView ivReduce;
    @Bind(R.id.tvEditNum)
    TextView tvEditNum;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;

    private ProductAttrBean data;
    private AttributeEntity attribute;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(ProductAttrBean data) {
        this.data = data;
        // Cached so reduceAdd can refuse to change the count while the main attribute has no
        // selected detail.
        attribute = data.getAttribute();
        tvEditNum.setText(data.getBuyNum() + "");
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


        if (attribute != null) {
            List<AttributeEntity.DetailsEntity> details = attribute.getDetails();
            if (!DynamicHelper.checkIsSelect(details)) {
                MyToast.showMiddle(FormatUtils.replaceComma(attribute.getName()) + "未选择");
                return;
            }
        }

        //单件上限，库存上限，当前件数开始判断
        int perMaxNum = data.getPerMaxNum();
        // Stock is stored as a string in the bean; Integer.parseInt throws NumberFormatException
        // if it is not numeric.
        int quantity = Integer.parseInt(data.getQuantity());
        int limit = 0;
        // The limit is the smaller of perMaxNum and stock, with 0 meaning no per-item cap:
        // perMaxNum 5 and stock 3 give 3, perMaxNum 5 and stock 10 give 5, perMaxNum 0 and stock
        // 10 give 10.
        if (perMaxNum == 0){
            //单件上限未设置，以库存为最大值
            limit = quantity;
        } else {
            if (quantity > perMaxNum){
                //库存大于单件上限，以单件上限为最大值
                limit = perMaxNum;
            } else {
                //库存小于单件上限，以库存为最大值
                limit = quantity;
            }
        }
        int buyNum = DynamicHelper.addOrReduceGoodsNum(context, limit, 1, tvEditNum, isPlus);
        data.setBuyNum(buyNum);
        // Also rebinds the checkbox rows, whose own limits multiply by this buy number.
        adapter.notifyDataSetChanged();
    }
}
