/*
 * Builds the purchase-options list for one product as a flat sequence of rows: an optional product
 * title, the main attribute picker, the quantity stepper, and then each optional attribute. Each
 * optional attribute gets a title row followed by either one radio row or one row per checkbox
 * detail. setData flattens the ProductAttrBean into three parallel index lists, and getView uses
 * them to pick a layout and holder for each row and to find which option and detail the row
 * belongs to. The holders write user choices back into that same bean and call
 * notifyDataSetChanged here, so every row rebinds from the shared state.
 */
package com.quavinor.android.modules.CartList.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.R;
import com.quavinor.android.modules.CartList.holder.AttrViewHolder;
import com.quavinor.android.modules.CartList.holder.BuyNumViewHolder;
import com.quavinor.android.modules.CartList.holder.CheckBoxViewHolder;
import com.quavinor.android.modules.CartList.holder.ProductTitleViewHolder;
import com.quavinor.android.modules.CartList.holder.RadioViewHolder;
import com.quavinor.android.modules.CartList.holder.TitleViewHolder;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductAttrAdapter extends SimpleAdapter<ProductAttrBean> {

    /**
     * View type of each row, indexed by list position; its size is the row count reported by
     * getCount.
     */
    private List<Integer> typeList = new ArrayList<>();

    /**
     * Runtime class of the hosting context, compared in setData to decide whether the product
     * title row appears.
     */
    private Class clazz;

    /**
     * getItemViewType returns these values, so they must stay within 0 to getViewTypeCount() - 1.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_ATTR = 1;
    private static final int TYPE_BUYNUM = 2;
    private static final int TYPE_OPTION_TITLE = 3;
    private static final int TYPE_OPTION_RADIO = 4;
    private static final int TYPE_OPTION_CHECKBOX = 5;

    private ProductAttrBean productAttrBean;
    private AttributeEntity attribute;
    private List<OptionsEntity> options;

    /**
     * Parallel to typeList: for option rows it holds the index into options the row belongs to,
     * and 0 for the title, attribute and quantity rows.
     */
    private List<Integer> groupList = new ArrayList<>();
    /**
     * For each option index, the list position just after that option's title row, where its radio
     * row or first checkbox row sits.
     */
    private List<Integer> firstDetailList = new ArrayList<>();

    public ProductAttrAdapter(Context context) {
        super(context);
        clazz = context.getClass();
    }

    /**
     * Clears and rebuilds all three lists on each call, so repeated calls never append duplicates.
     * Example outside GoodsDetails, with an attribute, option 0 as radio and option 1 as checkbox
     * with three details: typeList is PRODUCT, ATTR, BUYNUM, TITLE, RADIO, TITLE, CHECKBOX x3
     * (positions 0 to 8). groupList is 0,0,0,0,0,1,1,1,1 and firstDetailList is 4,6.
     */
    public void setData(ProductAttrBean productAttrBean){
        typeList.clear();
        groupList.clear();
        firstDetailList.clear();
        this.productAttrBean = productAttrBean;
        if (clazz != GoodsDetails.class) {
            //产品标题布局
            typeList.add(TYPE_PRODUCT);
            groupList.add(0);
        }
        //主属性布局
        attribute = productAttrBean.getAttribute();
        if (attribute != null) {
            typeList.add(TYPE_ATTR);
            groupList.add(0);
        }
        //购买数量布局
        typeList.add(TYPE_BUYNUM);
        groupList.add(0);
        //可选属性布局
        options = productAttrBean.getOptions();
        if (options != null && options.size() > 0){
            for (int i = 0; i < options.size(); i++) {
                OptionsEntity option = options.get(i);
                typeList.add(TYPE_OPTION_TITLE);
                groupList.add(i);
                //判断属性是单选还是多选
                String type = option.getType();
                //属性的子选项第一个位置
                firstDetailList.add(typeList.size());
                if (OptionsEntity.OptionType.RADIO.getValue().equals(type)) {
                    typeList.add(TYPE_OPTION_RADIO);
                    groupList.add(i);
                } else if (OptionsEntity.OptionType.CHECKBOX.getValue().equals(type)) {
                    List<OptionsEntity.DetailsEntity> details = option.getDetails();
                    // One row per detail; getView turns the row position back into a detail index
                    // through firstDetailList.
                    for (int j = 0; j < details.size(); j++) {
                        typeList.add(TYPE_OPTION_CHECKBOX);
                        groupList.add(i);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // typeList is never null, so this returns 0 until setData has added rows.
        return typeList != null && typeList.size() > 0?typeList.size():0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the six TYPE_ constants so ListView keeps a separate recycling pool for each row
        // kind.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }


    @Override
    public ViewHolder<ProductAttrBean> getViewHolder() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        ProductTitleViewHolder productTitleViewHolder = null;
        AttrViewHolder attrViewHolder = null;
        BuyNumViewHolder buyNumViewHolder = null;
        TitleViewHolder titleViewHolder = null;
        RadioViewHolder radioViewHolder = null;
        CheckBoxViewHolder checkBoxViewHolder = null;

        // A recycled convertView comes from a row of the same view type, so its tag is the holder
        // class created for that type in the branch above.
        if (convertView == null){
            switch (type){
                case TYPE_PRODUCT:
                    convertView = UIUtiles.inflate(R.layout.item_attr_title);
                    productTitleViewHolder = new ProductTitleViewHolder();
                    productTitleViewHolder.onFindView(convertView);
                    convertView.setTag(productTitleViewHolder);
                    break;
                case TYPE_ATTR:
                    convertView = UIUtiles.inflate(R.layout.item_attr_attr);
                    // The listener is captured when the row is inflated; calling
                    // setOnDataChangeListener after attribute rows exist does not reach those
                    // holders.
                    attrViewHolder = new AttrViewHolder(this,context,onDataChangeListener);
                    attrViewHolder.onFindView(convertView);
                    convertView.setTag(attrViewHolder);
                    break;
                case TYPE_BUYNUM:
                    convertView = UIUtiles.inflate(R.layout.item_attr_buynum);
                    buyNumViewHolder = new BuyNumViewHolder(this,context);
                    buyNumViewHolder.onFindView(convertView);
                    convertView.setTag(buyNumViewHolder);
                    break;
                case TYPE_OPTION_TITLE:
                    convertView = UIUtiles.inflate(R.layout.item_attr_option_title);
                    titleViewHolder = new TitleViewHolder();
                    titleViewHolder.onFindView(convertView);
                    convertView.setTag(titleViewHolder);
                    break;
                case TYPE_OPTION_RADIO:
                    convertView = UIUtiles.inflate(R.layout.item_attr_option_radio);
                    radioViewHolder = new RadioViewHolder(this,context);
                    radioViewHolder.onFindView(convertView);
                    convertView.setTag(radioViewHolder);
                    break;
                case TYPE_OPTION_CHECKBOX:
                    convertView = UIUtiles.inflate(R.layout.item_attr_option_checkbox);
                    checkBoxViewHolder = new CheckBoxViewHolder(this,context);
                    checkBoxViewHolder.onFindView(convertView);
                    convertView.setTag(checkBoxViewHolder);
                    break;
            }
        } else {
            switch (type){
                case TYPE_PRODUCT:
                    productTitleViewHolder = (ProductTitleViewHolder) convertView.getTag();
                    break;
                case TYPE_ATTR:
                    attrViewHolder = (AttrViewHolder) convertView.getTag();
                    break;
                case TYPE_BUYNUM:
                    buyNumViewHolder = (BuyNumViewHolder) convertView.getTag();
                    break;
                case TYPE_OPTION_TITLE:
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                    break;
                case TYPE_OPTION_RADIO:
                    radioViewHolder = (RadioViewHolder) convertView.getTag();
                    break;
                case TYPE_OPTION_CHECKBOX:
                    checkBoxViewHolder = (CheckBoxViewHolder) convertView.getTag();
                    break;
            }
        }

        // Only the holder matching this row's type is non-null, so at most one of these blocks
        // binds per call.
        if (productAttrBean != null && productTitleViewHolder != null){
            productTitleViewHolder.onPositionChange(position);
            productTitleViewHolder.onBindData(productAttrBean);
        }
        if (attribute != null && attrViewHolder != null){
            attrViewHolder.onPositionChange(position);
            // Hands the holder the shared bean that its click handler later writes price, stock
            // and buy number into.
            attrViewHolder.setData(productAttrBean);
            attrViewHolder.onBindData(attribute);
        }
        if (productAttrBean != null && buyNumViewHolder != null){
            buyNumViewHolder.onPositionChange(position);
            buyNumViewHolder.onBindData(productAttrBean);
        }
        if (options != null && options.size() > 0){
            if (titleViewHolder != null){
                // Title and radio holders receive the option index from groupList, not the list
                // position.
                titleViewHolder.onPositionChange(groupList.get(position));
                titleViewHolder.onBindData(options.get(groupList.get(position)).getName());
            }
            if (radioViewHolder != null){
                radioViewHolder.onPositionChange(groupList.get(position));
                radioViewHolder.setData(productAttrBean);
                radioViewHolder.onBindData(options.get(groupList.get(position)));
            }
            if (checkBoxViewHolder != null){
                int optionPosition = groupList.get(position);
                //checkbox选择是否选择需要位置
                int detailPosition = position - firstDetailList.get(optionPosition);
                checkBoxViewHolder.onPositionChange(detailPosition);
                List<OptionsEntity.DetailsEntity> details = options.get(optionPosition).getDetails();
                // The holder reads size and its position inside onBindData to hide the divider on
                // the last detail, so both are set before that call.
                checkBoxViewHolder.setSize(details.size());
                checkBoxViewHolder.setData(productAttrBean);
                checkBoxViewHolder.onBindData(details.get(detailPosition));
            }
        }
        return convertView;
    }


    private OnDataChangeListener onDataChangeListener;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * AttrViewHolder calls dataChange with the newly chosen detail's price formatted to two
     * decimals.
     */
    public interface OnDataChangeListener{
        public void dataChange(String price);
    }
}
