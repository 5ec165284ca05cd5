/*
 * Renders one multi-choice product option: a title from the option, then a row for each value with
 * name, price, stock and its own BuyNumView quantity stepper. Just before every click, each row's
 * stepper gets its upper limit recomputed from the value's limits and the current count of the
 * main BuyNumView passed in, so the allowed amount follows the main quantity. getSelectView later
 * turns the rows with a nonzero count into request entries. It relies on the steppers and values
 * sharing the same index order.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxView extends View {
    private Context context;
    private LinearLayout root;

    private ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity;
    private List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values;//options标签下有多少个values集合
    /**
     * Filled in the same order as values, so index i of both lists describes the same value.
     */
    private List<BuyNumView> buyNumViewList = new ArrayList<>();//以List的集合方式存储每一种checkbox的选择模块
    private BuyNumView buyNumView;
    /**
     * Not read from the option data; oid and required are only set through their setters.
     */
    private String oid;//标签下面的option_id
    private boolean required;
    /**
     * Shared by all rows and overwritten on each click, so it holds only the limit last computed
     * for whichever row was clicked.
     */
    private int checkboxMaxNum;//子checkbox可购买的最大数量

    public CheckBoxView(Context context) {
        this(context, null);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    /**
     * buyNumView is the main quantity stepper whose count scales each value's max-buy limit.
     */
    public CheckBoxView(Context context, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, BuyNumView buyNumView) {
        this(context, null,1,optionsEntity,buyNumView);
    }
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr,null,null);
    }
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, BuyNumView buyNumView) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.optionsEntity = optionsEntity;
        this.buyNumView = buyNumView;
        init();
    }




    private void init() {
        root = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_options);

        TextView title = (TextView) root.findViewById(R.id.tvTitle);
        title.setText(optionsEntity.getOption().getName());

        values = optionsEntity.getValues();
        for (int j = 0; j < values.size(); j++) {
            LinearLayout llCheckboxSelect = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_select);

            TextView tvOptionValueName = (TextView) llCheckboxSelect.findViewById(R.id.tvOptionValueName);
            final ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity value = values.get(j);
            tvOptionValueName.setText(value.getOption_value_name());

            TextView tvPrice = (TextView) llCheckboxSelect.findViewById(R.id.tvPrice);
            tvPrice.setText("¥ " + MathUtils.getTwoDecimal(value.getPrice()));//2位小数


            TextView tvQuantity = (TextView) llCheckboxSelect.findViewById(R.id.tvQuantity);
            tvQuantity.setText("库存: " + value.getQuantity());

            // A max of 0 means the row's stepper starts unlimited; the real limit is set in the
            // listener below on the first click.
            checkboxMaxNum = 0;
            final BuyNumView buyNumCheckboxView = new BuyNumView(context, 0, 0, checkboxMaxNum);
            buyNumCheckboxView.setOnBuyNumListener(new BuyNumView.OnBuyNumListener() {
                @Override
                public boolean onChangeNumBefore() {
                    // Zero in either limit means that limit is absent and the smaller nonzero one
                    // wins, e.g. main count 2 and max buy 3 give 6, capped to 4 if the per-order
                    // limit is 4. Both zero leave 0, which BuyNumView treats as unlimited, and a
                    // main count of 0 also makes max_buy 0.
                    int max_buy_per_order = value.getMaxBuyPerOrder();//单次限购
                    int max_buy = buyNumView.getBuyNum() * value.getMaxBuy();
                    if (max_buy_per_order == 0) {
                        checkboxMaxNum = max_buy;
                    } else {//max_buy_per_order不为0
                        if (max_buy == 0) {//max_buy为0
                            checkboxMaxNum = max_buy_per_order;
                        } else {//两者都不为0
                            checkboxMaxNum = max_buy <= max_buy_per_order ? max_buy : max_buy_per_order;//取最小
                        }
                    }
                    buyNumCheckboxView.setMaxNum(checkboxMaxNum);
                    // Always allows the click; the new max takes effect because BuyNumView reads
                    // maxNum after this returns.
                    return true;
                }
            });
            buyNumViewList.add(buyNumCheckboxView);

            // Each row's stepper is fixed at 120dp wide and wraps its height.
            LinearLayout.LayoutParams llBuyNumParams = new LinearLayout.LayoutParams(WindowUtil.dpToPx(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
            llCheckboxSelect.addView(buyNumCheckboxView.getRoot(), llBuyNumParams);

            root.addView(llCheckboxSelect);
//当最后一个没有时，则不显示横线
            if (j != values.size() - 1) {
                root.addView(DynamicView.createLine());
            }
        }
    }


    public LinearLayout getRoot() {
        return root;
    }

    public String getName() {
        return optionsEntity.getOption().getName();
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return "checkbox";
    }


    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }


    /**
     * Returns one entry per value with a count above zero, carrying its id, count and name; an
     * empty list if nothing was picked.
     */
    public List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> getSelectView() {
        List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> selectValues = new ArrayList<>();
        for (int i = 0; i < buyNumViewList.size(); i++) {
            BuyNumView buyNumView = buyNumViewList.get(i);
            int buyNum = buyNumView.getBuyNum();
            if (buyNum > 0) {
                ProductPropertyJsonRequest.OptionsEntity.ValuesEntity selectValue = new ProductPropertyJsonRequest.OptionsEntity.ValuesEntity();
                selectValue.setVid(values.get(i).getId());
                selectValue.setNum(buyNum);
                selectValue.setValue(values.get(i).getOption_value_name());
                selectValues.add(selectValue);
            }
        }
        return selectValues;
    }


}
