/*
 * Builds a single-choice option block for a cart item: a title, a wrapping row of selectable text
 * chips (one per option value), and a row with price, stock and a count stepper. Clicking a chip
 * resets the stepper to 1, updates price and stock, and recomputes the stepper's maximum from the
 * value's limits and the outer count read from the caller's BuyNumView. The stepper refuses
 * changes while no chip is selected. getSelectView turns the selected chips into request entries
 * that carry the stepper's count. The caller places getRoot() in its layout and reads oid,
 * required and type through accessors.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.MyViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * radio
 */
public class RadioView extends View {
    /**
     * Kept so init and its click listeners can build child views after the constructor returns.
     */
    private Context context;

    /**
     * Inflated container holding the title, chip row, divider and select row; getRoot exposes it
     * for the caller to add.
     */
    private LinearLayout root;

    private ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity;
    /**
     * Parallel to values: chip i shows values.get(i), so an index in one list is valid in the
     * other.
     */
    private List<MyTextView> radioGroupList;

    private List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values;

    /**
     * Upper bound handed to buyNumRadioView; starts at 0 and is recomputed on each click that
     * selects a chip.
     */
    private int radioMaxNum;// 当前所能填写的最大值

    /**
     * Only changed through setRequired; it is separate from optionsEntity.getRequired(), which is
     * what the chip clicks use.
     */
    private boolean required;
    /**
     * Inner stepper for the count of the chosen value, distinct from the outer buyNumView.
     */
    private BuyNumView buyNumRadioView;

    /**
     * Outer count supplied by the caller; getBuyNum reads it and it scales each value's per-item
     * limit.
     */
    private BuyNumView buyNumView;
    private String oid;

    public RadioView(Context context) {
        this(context, null, 1);
    }

    public RadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public RadioView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, null);
    }

    public RadioView(Context context, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, BuyNumView buyNumView) {
        this(context, null, 1, optionsEntity, buyNumView);
    }

    /**
     * Fields are assigned before init() runs because init reads optionsEntity and context.
     */
    public RadioView(Context context, AttributeSet attrs, int defStyle, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, BuyNumView buyNumView) {
        super(context, attrs, defStyle);
        this.context = context;
        this.optionsEntity = optionsEntity;
        this.buyNumView = buyNumView;
        init();
    }

    /**
     * Delegates to the caller's BuyNumView, so the caller must pass a non-null one.
     */
    public int getBuyNum() {
        return buyNumView.getBuyNum();
    }

    private void init() {
        root = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_options);

        TextView tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        tvTitle.setText(optionsEntity.getOption().getName());

        // Chip row with 12 dp gaps between chips and 12 dp side padding.
        MyViewGroup radioGroup = new MyViewGroup(context);// 单选RadioButton
        radioGroup.setSplitSpacing(false);
        radioGroup.setHorizontalSpacing(WindowUtil.dpToPx(context, 12));
        radioGroup.setVerticalSpacing(WindowUtil.dpToPx(context, 12));
        radioGroup.setPadding(WindowUtil.dpToPx(context, 12), 0, WindowUtil.dpToPx(context, 12), 0);
        radioGroupList = new ArrayList<>();
        values = optionsEntity.getValues();
        for (int j = 0; j < values.size(); j++) {
            MyTextView tv = new MyTextView(context);
            tv.setText(values.get(j).getOption_value_name());
            radioGroupList.add(tv);
            radioGroup.addView(tv);
        }

        final LinearLayout llRadioSelect = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_select);

        // The option value name column is hidden in this row; only price, stock and the stepper
        // show.
        llRadioSelect.findViewById(R.id.tvOptionValueName).setVisibility(View.GONE);
        final TextView tvPrice = (TextView) llRadioSelect.findViewById(R.id.tvPrice);
        tvPrice.setText("¥ 0");
        final TextView tvQuantity = (TextView) llRadioSelect.findViewById(R.id.tvQuantity);
        tvQuantity.setVisibility(View.GONE);

        // Reset before the stepper is built, so the stepper starts with a maximum of 0 until a
        // chip is picked.
        radioMaxNum = 0;
        buyNumRadioView = new BuyNumView(context, 1, 1, radioMaxNum);
        // Guard run before any count change: while DynamicHelper reports no chip selected it shows
        // a toast with the option name and returns false to block the change.
        buyNumRadioView.setOnBuyNumListener(new BuyNumView.OnBuyNumListener() {
            @Override
            public boolean onChangeNumBefore() {
                if (!DynamicHelper.checkIsSelect(radioGroupList)) {
                    MyToast.showMiddle(optionsEntity.getOption().getName() + "未选择");
                    return false;
                }
                return true;
            }
        });
        LinearLayout.LayoutParams llBuyNumParams = new LinearLayout.LayoutParams(WindowUtil.dpToPx(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT);
        llRadioSelect.addView(buyNumRadioView.getRoot(), llBuyNumParams);

        for (int i = 0; i < radioGroupList.size(); i++) {
            // Copies the loop index into a final local so each anonymous listener keeps its own
            // chip position.
            final int finalI = i;
            radioGroupList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count goes back to 1 on every click, before the selection state changes.
                    buyNumRadioView.setBuyNum(1);
                    DynamicHelper.selectOne(radioGroupList, finalI, optionsEntity.getRequired());
                    // DynamicHelper.selectOne may leave the clicked chip unselected, so the state
                    // is read back after it instead of being assumed.
                    boolean isSelect = ((MyTextView) v).isSelect();
                    if (isSelect) {
                        tvQuantity.setVisibility(View.VISIBLE);
                        ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity value = values.get(finalI);
                        tvQuantity.setText("库存: " + value.getQuantity());
                        tvPrice.setText("¥ " + MathUtils.getTwoDecimal(value.getPrice()));
                        // A limit of 0 counts as unset: with one limit at 0 the other is used,
                        // otherwise the smaller wins. Example: outer count 3 and maxBuy 2 give 6;
                        // with maxBuyPerOrder 5 the maximum becomes 5, with maxBuyPerOrder 0 it
                        // becomes 6.
                        int maxBuyPerOrder = value.getMaxBuyPerOrder();
                        int maxBuy = getBuyNum() * value.getMaxBuy();
                        if (maxBuyPerOrder == 0) {
                            radioMaxNum = maxBuy;
                        } else if (maxBuy == 0) {
                            radioMaxNum = maxBuyPerOrder;
                        } else {
                            radioMaxNum = maxBuy > maxBuyPerOrder ? maxBuyPerOrder : maxBuy;
                        }
                        buyNumRadioView.setMaxNum(radioMaxNum);
                    } else {
                        tvQuantity.setVisibility(View.GONE);
                        tvPrice.setText("¥ 0");
                    }
                }
            });
        }

        root.addView(radioGroup);
        root.addView(DynamicView.createLine());
        root.addView(llRadioSelect);
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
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
        return "radio";
    }

    /**
     * Returns one entry per selected chip, each with the value id, its name and the current
     * stepper count; with nothing selected the list is empty.
     */
    public List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> getSelectView() {
        List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> selectValues = new ArrayList<>();

        for (int i = 0; i < radioGroupList.size(); i++) {
            if (radioGroupList.get(i).isSelect()) {
                ProductPropertyJsonRequest.OptionsEntity.ValuesEntity selectValue = new ProductPropertyJsonRequest.OptionsEntity.ValuesEntity();
                selectValue.setVid(values.get(i).getId());
                selectValue.setNum(buyNumRadioView.getBuyNum());
                selectValue.setValue(values.get(i).getOption_value_name());
                selectValues.add(selectValue);
            }
        }
        return selectValues;
    }
}
