/*
 * Holds static helpers for a cart screen that work on a list of DataEntity items. Selection
 * helpers flip isSelected and report whether all purchasable items are selected. getShoppingCount
 * and its callers total the selected items. Quantity changes update the item and its TextView
 * before the new count is sent to the server. Items whose isAvailable is not "y" are left out of
 * the all-selected check and of select-all.
 */
package com.quavinor.android.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.CartListResponse.DataEntity;
import com.quavinor.android.modules.bean.SelectCartId;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 和购物车有关系的公共方法
 */
public class CartListUtils {
    /**
     * Shows the checked or unchecked icon and returns isSelect unchanged, so callers can set the
     * icon and store the state in one expression.
     */
    public static boolean checkItem(boolean isSelect, ImageView ivCheck) {
        if (isSelect) {
            ivCheck.setImageResource(R.mipmap.icon_goux01);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_goux);
        }
        return isSelect;
    }

    /**
     * 是否选中全部选项
     */
    private static boolean isSelectAllChild(List<DataEntity> list) {
        // Starts true, so an empty list, or one holding only unavailable items, counts as fully
        // selected. For [selected "y", unselected "n"] the result is still true.
        boolean selectedAll = true;
        for (int i = 0; i < list.size(); i++) {
            DataEntity lg = list.get(i);
            boolean selected = lg.isSelected();
            // 只考虑可购买的商品
            if (!selected && "y".equals(lg.getIsAvailable())) {
                selectedAll = false;
                break;
            }
        }
        return selectedAll;
    }

    /**
     * 选择单个
     */
    public static boolean selectOne(List<DataEntity> list, int position) {
        // Toggles the item at position in place and then rescans the whole list, so the return
        // value tells the caller whether to tick the select-all box.
        DataEntity item = list.get(position);
        boolean selected = item.isSelected();
        item.setSelected(!selected);
        return isSelectAllChild(list);
    }

    /**
     * 全选及反选
     */
    public static boolean selectAll(List<DataEntity> list, boolean selected_all, ImageView ivCheck) {
        // selected_all is the current state, and the new state is its opposite. The icon is
        // updated even when the list is null or empty, and the new state is returned for the
        // caller to keep.
        boolean selected = true;
        if (selected_all) {
            selected = false;
        }
        checkItem(selected, ivCheck);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DataEntity item = list.get(i);
                // Items not marked "y" keep their current isSelected value.
                if(!"y".equals(item.getIsAvailable())){
                    continue;
                }
                item.setSelected(selected);
            }
        }
        return selected;
    }

    /**
     * 获取选中商品的数量和价格
     */
    public static String[] getShoppingCount(List<DataEntity> lists) {
        // Index 0 is the count of selected items and index 1 is the sum of their totals. Both are
        // kept as strings and added through MathUtils. Null or empty input gives ["0", "0"].
        String[] shoppingInfo = new String[2];
        String shoppingCount = "0";
        String shoppingAll = "0";
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                boolean isSelect = lists.get(i).isSelected();
                if (isSelect) { // 选中的商品才进行计算
                    double total = lists.get(i).getTotal();
                    // Each total goes through MathUtils.getTwoDecimal before it is added to the
                    // running sum.
                    shoppingAll = MathUtils.add(shoppingAll, MathUtils.getTwoDecimal(total));
                    shoppingCount = MathUtils.add(shoppingCount, "1");
                }
            }
        }
        shoppingInfo[0] = shoppingCount;
        shoppingInfo[1] = shoppingAll;
        return shoppingInfo;
    }

    /**
     * 增加或减少商品数量
     *
     * @param isPlus     true:添加商品
     * @param productNum 显示商品数量的控件
     */
    public static void addOrReduceGoodsNum(Context context, boolean isPlus, DataEntity cartItemBean, TextView productNum, Response.Listener<?> listener, LoadingView view) {
        // An increase stops with a toast when the count already equals getPerMaxNum. A decrease
        // never goes below 1, so at 1 the count stays 1 and the update request is still sent.
        int num = cartItemBean.getBuyNum();
        if (isPlus) {// +
            if (num == cartItemBean.getPerMaxNum()) {
                MyToast.showMiddle("该商品限购" + num + "件");
                return;
            }
            num = num + 1;
        } else {// -
            if (num > 1) {
                num = num - 1;
            } else {
                num = 1;
            }
        }
        String cartID = cartItemBean.getId();
        // The TextView and the item are updated before the request, so the screen shows the new
        // count without waiting for the server.
        productNum.setText(num + "");
        cartItemBean.setBuyNum(num);
        updateGoodsNumber(context, cartID, num, listener, view);
    }

    /**
     * 更新商品数量
     *
     * @param cartID     购物车id
     * @param productNum 商品数量
     */
    public static void updateGoodsNumber(Context context, String cartID, int productNum, Response.Listener<?> listener, LoadingView view) {
        // Cancels requests still pending for this listener, so fast repeated taps leave only the
        // latest count in flight.
        RequestManager.cancelAll(listener);
        // The body holds the device id and one cart entry whose num is sent as a string. For
        // example, cart "7" with 3 gives {"id": "7", "num": "3"}.
        String json = "{\n" +
                "    \"unid\": \"" + UnidUtils.getDeviceId(context) + "\",\n" +
                "    \"carts\": [\n" +
                "        {\n" +
                "            \"id\": \"" + cartID + "\",\n" +
                "            \"num\": \"" + productNum + "\"\n" +
                "        }\n" +
                "    ]\n" +
                "}\n";
        RequestUtils.updateNum(json, listener, view);
    }

    /**
     * 删除商品
     */
    public static void delGood(String cartID, Response.Listener<?> listener, LoadingView view) {
        RequestUtils.cartDelete(cartID, listener, view);
    }

    /**
     * 是否有选择商品
     */
    public static boolean hasSelectedGoods(List<DataEntity> lists) {
        // Goes through getShoppingCount, so availability is not checked here: a selected
        // unavailable item also counts.
        String[] goodsNum = getShoppingCount(lists);
        String count = goodsNum[0];
        if (!"0".equals(count)) { // 有选择的商品进行结算
            return true;
        } else {
            return false;
        }
    }

    /**
     * 选中的Item的CartId
     */
    public static List<SelectCartId> selectItemCartId(List<DataEntity> lists) {
        // Wraps the id of each selected item in a SelectCartId, in list order. lists must not be
        // null, since it is used without a check.
        List<SelectCartId> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            boolean isSelect = lists.get(i).isSelected();
            if (isSelect) { // 选中的商品才进行计算
                SelectCartId selectCartId = new SelectCartId();
                selectCartId.setCartId(lists.get(i).getId());
                list.add(selectCartId);
            }
        }
        return list;
    }

    /**
     * 全部编辑及取消
     */
    public static boolean setAllEdit(List<DataEntity> lists, boolean isAllEdit) {
        // Works like selectAll: the new editing state is the opposite of isAllEdit and is
        // returned. Items marked "n" are set to false, and every other isAvailable value gets the
        // new state.
        boolean allEdit = true;
        if (isAllEdit) {
            allEdit = false;
        }
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                DataEntity bean = lists.get(i);
                if("n".equals(bean.getIsAvailable())){
                    bean.setEditing(false);
                } else{
                    bean.setEditing(allEdit);
                }
            }
        }
        return allEdit;
    }
}
