/*
 * Helpers for the selection lists of the product popup, where attribute details, option details
 * and key-value items each carry a select flag. selectOne flips the flag of one item and,
 * depending on the required mode, clears the rest of the list through checkSelectItem.
 * checkIsSelect reports whether anything in a list is picked. addOrReduceGoodsNum steps a quantity
 * shown in a TextView between a minimum and a maximum.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.widget.TextView;

import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.myframework.utils.ViewUtils;

import java.util.List;

/**
 * 规格、配料动态的选择帮助类
 */
public class DynamicHelper {

    /**
     * Mode for selectOne: a tapped item can be turned off, and turning one on clears all the
     * others.
     */
    public static final int NO_REQUIRED = 0; //不是一定要选择一项
    /**
     * Default mode: a tapped item that is already selected stays selected, so the group can never
     * become empty by tapping.
     */
    public static final int REQUIRED = 1; //是一定要选择一项
    /**
     * Mode for selectOne: each item toggles on its own and the other items are left as they are.
     */
    public static final int MORE_REQUIRED = 2; //可选择多项

    /**
     * Uses the REQUIRED mode.
     */
    public static void selectOne(List<?> details, int index) {
        selectOne(details, index, DynamicHelper.REQUIRED);
    }

    /**
     * All three type branches share the same logic. Example in REQUIRED mode with item 1 selected:
     * tapping index 1 changes nothing, while tapping index 2 selects it and clears items 0 and 1.
     * Items of any other type, or an unknown mode, leave the list unchanged.
     */
    public static void selectOne(List<?> details, final int index, int required) {
        Object object = details.get(index);
        boolean selected = false;
        if (object instanceof AttributeEntity.DetailsEntity) {
            AttributeEntity.DetailsEntity detailsEntity = (AttributeEntity.DetailsEntity) object;
            // selected holds the new state, the opposite of the current flag.
            selected = !detailsEntity.isSelect();
            switch (required) {
                case DynamicHelper.NO_REQUIRED:
                    break;
                case DynamicHelper.REQUIRED:
                    // A false new state means the item is selected now, so REQUIRED keeps it as it
                    // is.
                    if (!selected) { //已选中
                        return;
                    }
                    break;
                case DynamicHelper.MORE_REQUIRED:
                    detailsEntity.setSelect(selected);
                    return;
                default:
                    return;
            }
            detailsEntity.setSelect(selected);
            // Runs only after the new state is set, so every other entry is cleared without
            // touching the tapped one.
            checkSelectItem(details, index);
        } else if (object instanceof OptionsEntity.DetailsEntity) {
            OptionsEntity.DetailsEntity detailsEntity = (OptionsEntity.DetailsEntity) object;
            selected = !detailsEntity.isSelect();
            switch (required) {
                case DynamicHelper.NO_REQUIRED:
                    break;
                case DynamicHelper.REQUIRED:
                    if (!selected) { //已选中
                        return;
                    }
                    break;
                case DynamicHelper.MORE_REQUIRED:
                    detailsEntity.setSelect(selected);
                    return;
                default:
                    return;
            }
            detailsEntity.setSelect(selected);
            checkSelectItem(details, index);
        } else if (object instanceof TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) {
            TxsbPoticeResponse.DataBean.ParamsBean.KeyValue detailsEntity = (TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) object;
            selected = !detailsEntity.isSelect();
            switch (required) {
                case DynamicHelper.NO_REQUIRED:
                    break;
                case DynamicHelper.REQUIRED:
                    if (!selected) { //已选中
                        return;
                    }
                    break;
                case DynamicHelper.MORE_REQUIRED:
                    detailsEntity.setSelect(selected);
                    return;
                default:
                    return;
            }
            detailsEntity.setSelect(selected);
            checkSelectItem(details, index);
        }
    }

    /**
     * Clears every entry except index. Option details also get their buy count reset to 0, so a
     * deselected option carries no quantity. Entries of unknown types are skipped.
     */
    private static void checkSelectItem(List<?> details, int index) {
        for (int i = 0; i < details.size(); i++) {
            if (i != index) {
                Object object = details.get(i);
                if (object instanceof AttributeEntity.DetailsEntity) {
                    AttributeEntity.DetailsEntity detailsEntity = (AttributeEntity.DetailsEntity) object;
                    detailsEntity.setSelect(false);
                } else if (object instanceof OptionsEntity.DetailsEntity) {
                    OptionsEntity.DetailsEntity detailsEntity = (OptionsEntity.DetailsEntity) object;
                    detailsEntity.setSelect(false);
                    detailsEntity.setBuyNum(0);
                } else if (object instanceof TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) {
                    TxsbPoticeResponse.DataBean.ParamsBean.KeyValue detailsEntity = (TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) object;
                    detailsEntity.setSelect(false);
                }
            }
        }
    }

    /**
     * Returns true at the first selected entry of a known type. An empty list, or one with nothing
     * selected, gives false.
     */
    public static boolean checkIsSelect(List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof AttributeEntity.DetailsEntity) {
                AttributeEntity.DetailsEntity detailsEntity = (AttributeEntity.DetailsEntity) object;
                if (detailsEntity.isSelect()) {
                    return true;
                }
            } else if (object instanceof OptionsEntity.DetailsEntity) {
                OptionsEntity.DetailsEntity detailsEntity = (OptionsEntity.DetailsEntity) object;
                if (detailsEntity.isSelect()) {
                    return true;
                }
            } else if (object instanceof TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) {
                TxsbPoticeResponse.DataBean.ParamsBean.KeyValue detailsEntity = (TxsbPoticeResponse.DataBean.ParamsBean.KeyValue) object;
                if (detailsEntity.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The TextView text must parse as a decimal integer, otherwise Integer.parseInt throws
     * NumberFormatException. Example with maxNum 5 and text "5": adding keeps 5 and shows the
     * purchase-limit dialog. Text "7" is clamped down to 5. With minNum 1 and text "0", reducing
     * sets it to 1.
     */
    public static int addOrReduceGoodsNum(Context context, int maxNum, int minNum, TextView tvEditNum, boolean bAdd) {
        int num = Integer.parseInt(tvEditNum.getText().toString());
        if (bAdd) {
            if (num >= maxNum) {
                num = maxNum;
                ViewUtils.showMessageDialog(context, "该商品限购" + num + "件");
            } else {
                ++num;
            }
        } else {
            if (num > minNum) {
                num--;
            } else {
                num = minNum;
            }
        }
        // The clamped or stepped value is written back to the view and also returned to the
        // caller.
        tvEditNum.setText("" + num);
        return num;
    }
}
