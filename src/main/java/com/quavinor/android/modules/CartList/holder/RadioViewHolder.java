/*
 * Renders one option group as a row of selectable value labels, with a price, a stock count and a
 * quantity stepper. The constructor supplies the adapter and context, and onFindView binds the
 * views and sets the spacing. setData must provide the parent ProductAttrBean before any plus or
 * minus tap, because reduceAdd reads its buy count. Tapping a label or changing the quantity
 * writes into the shared OptionsEntity details and then calls notifyDataSetChanged, so the adapter
 * rebinds and onBindData redraws the row from that data.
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
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class RadioViewHolder extends ViewHolder<OptionsEntity> {
    @Bind(R.id.myViewGroup)
    MyViewGroup myViewGroup;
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
    //view处理所需参数
    private Context context;
    private OptionsEntity data;
    private BaseAdapter adapter;
    /**
     * Holds the index of the selected detail, or -1 when none is selected; onBindData sets it and
     * reduceAdd reads it.
     */
    private int selectPosition;//记录选择状态 用于刷新置顶数据
    private List<OptionsEntity.DetailsEntity> details;
    private int padding;
    //region提交所需参数
    private ProductAttrBean productAttrBean;
    //region设置
    public void setData(ProductAttrBean productAttrBean) {
        this.productAttrBean = productAttrBean;
    }
    //endregion

    public RadioViewHolder(BaseAdapter mAdapter, Context context) {
        adapter = mAdapter;
        this.context = context;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
        // 12dp converted to pixels serves as both the horizontal and the vertical gap between
        // labels.
        padding = UIUtil.Dp2Px(12.0F);
        myViewGroup.setSplitSpacing(false);
        myViewGroup.setHorizontalSpacing(padding);
        myViewGroup.setVerticalSpacing(padding);
    }

    @Override
    public void onBindData(OptionsEntity objectEntity) {
        data = objectEntity;
        details = objectEntity.getDetails();
        // Resetting before the loop keeps a reused holder from carrying a stale index over; if
        // several details are flagged as selected, the last one wins.
        selectPosition = -1;
        // The holder is reused across groups, so without this the labels from the previous bind
        // would remain.
        myViewGroup.removeAllViews();
        final List<OptionsEntity.DetailsEntity> details = objectEntity.getDetails();
        for (int i = 0; i < details.size(); i++) {
            OptionsEntity.DetailsEntity detail = details.get(i);
            MyTextView tv = new MyTextView(context);
            // The label shows the value with commas replaced, while setRealValue keeps the raw
            // value.
            tv.setText(FormatUtils.replaceComma(detail.getValue()));
            tv.setRealValue(detail.getValue());
            boolean select = detail.isSelect();
            if(select){
                selectPosition = i;
            }
            tv.setIsSelect(select);
            tv.setOnClickListener(onClickListener);
            // The detail's index is kept as the tag so the click listener can find which detail
            // was tapped.
            tv.setTag(i);
            myViewGroup.addView(tv);
        }
        if(selectPosition != -1){
            OptionsEntity.DetailsEntity detail = details.get(selectPosition);
            tvPrice.setText("¥ "+ MathUtils.getTwoDecimal(detail.getPrice()));
            tvQuantity.setText("库存: "+detail.getQuantity());
            tvQuantity.setVisibility(View.VISIBLE);
            tvEditNum.setText(detail.getBuyNum()+"");
        }else{
            // With nothing selected, the price reads 0, the stock line is hidden and the count
            // reads 0.
            tvPrice.setText("¥ 0");
            tvQuantity.setVisibility(View.GONE);
            tvEditNum.setText("0");
        }
    }

    //region 属性点击监听处理----------start
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The tag is stored as an Integer; String.valueOf followed by parseInt turns it back
            // into the index.
            int tag = Integer.parseInt(String.valueOf(view.getTag()));
            // Hands the detail list and the tapped index to DynamicHelper.selectOne, then
            // refreshes the adapter so that onBindData redraws this row from the updated list.
            DynamicHelper.selectOne(data.getDetails(),tag,0);
            adapter.notifyDataSetChanged();
        }
    };
    //endregion  属性点击监听处理----------end

    //region 加号监听------------start
    @OnClick(R.id.ivReduce)
    public void reduce(View view) {
        reduceAdd(false);
    }

    @OnClick(R.id.ivAdd)
    public void add(View view) {
        reduceAdd(true);
    }

    public void reduceAdd(boolean isPlus) {
        // With no value selected there is no detail to limit or update, so a toast names the
        // option as not chosen.
        if(selectPosition == -1){
            MyToast.showMiddle(FormatUtils.replaceComma(data.getName()) + "未选择");
            return;
        }
        OptionsEntity.DetailsEntity detail = details.get(selectPosition);
        int maxBuyPerOrder = detail.getLimitOrder();
        // The total cap scales with the product's buy count; for example, a buyNum of 2 and a
        // limitProduct of 3 give a maxBuy of 6.
        int maxBuy = productAttrBean.getBuyNum() * detail.getLimitProduct();
        int quantity = detail.getQuantity(); //库存数量
        //region 极限数量处理
        int canMax;
        //maxBuyPerOrder 单笔购买上线  quantity库存数量 maxBuy 总购买上线
        if(maxBuyPerOrder == 0){
            // With no per-order cap (0), the total cap is used as it is, even when it is also 0.
            canMax = maxBuy;
        }else{
            // A total cap of 0 leaves only the per-order cap; otherwise the smaller cap wins, so a
            // per-order cap of 5 and a total cap of 6 give 5.
            if(maxBuy == 0){
                canMax = maxBuyPerOrder;
            }else if(maxBuy > maxBuyPerOrder){
                canMax = maxBuyPerOrder;
            }else{
                canMax = maxBuy;
            }
        }
        // A canMax of 0 means neither cap is set, so stock alone is the limit; otherwise stock
        // narrows it further, so a canMax of 5 with a quantity of 3 gives 3.
        if(canMax==0){
            canMax = quantity;
        }else{
            canMax = quantity > canMax ? canMax : quantity;
        }
        //endregion

        int buyNum = DynamicHelper.addOrReduceGoodsNum(context, canMax, 0, tvEditNum, isPlus);
        detail.setBuyNum(buyNum);
        adapter.notifyDataSetChanged();
    }
    //endregion 加号监听------------end
}
