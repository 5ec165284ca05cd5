/*
 * Shows the confirm-order product list on two levels: each ConfirmOrderItem is a store group
 * showing its name, and each of its products is a child row. The constructors hand the group and
 * child row layouts to SimpleExpandableAdapter, and the holders bind their views in onFindView and
 * fill them in onBindData. Child rows read postage from mPostageList, which setPostageList
 * replaces before refreshing. Typed phone numbers and messages are written straight back into the
 * product entities in mList. Ticking a coupon reports its amount through
 * OnConfirmOrderChangeListener.
 */
package com.quavinor.android.modules.Order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ConfirmOrderItem;
import com.quavinor.android.modules.bean.PostageResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.StringUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.widget.SimpleExpandableAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class ConfirmOrderExpandableAdapter extends SimpleExpandableAdapter<ConfirmOrderItem>
        implements Response.Listener<BaseResponse>, LoadingView {
    /**
     * Receiver of coupon checkbox changes. It stays null when the one-argument constructor is used
     * and setOnCartListChangeListener is never called; in that case checkbox changes are not
     * stored on the product.
     */
    private OnConfirmOrderChangeListener mChangeListener;
    public HashMap<Integer, Object> inputLiuyan;

    public HashMap<Integer, Object> getInputContainer() {
        return inputLiuyan;
    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * A null list keeps the previous postage data, but the list is refreshed either way so rows
     * redraw with the current postage.
     */
    public void setPostageList(List<PostageResponse.DataEntity> data) {
        if (data != null) {
            mPostageList = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the group and child row layouts; no change listener is set here.
     */
    public ConfirmOrderExpandableAdapter(Context context) {
        super(context, R.layout.item_confirmorder_group_layout, R.layout.item_confirmorder_child_layout);
    }

    public ConfirmOrderExpandableAdapter(Context context, OnConfirmOrderChangeListener changeListener) {
        super(context, R.layout.item_confirmorder_group_layout, R.layout.item_confirmorder_child_layout);
        mChangeListener = changeListener;
    }

    /**
     * Replaces the listener given at construction. Rows read the field when a box is ticked, so
     * the new listener also applies to rows already shown.
     */
    public void setOnCartListChangeListener(OnConfirmOrderChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public View.OnClickListener getAdapterClickListener() {
        return mOnAdapterClickListener;
    }

    @Override
    public ViewHolder<ConfirmOrderItem> getGroupViewHolder() {
        return new GroupViewHolder();
    }

    /**
     * Child rows use ChildViewHolder, whose onBindData fills the product, postage, input and
     * coupon views.
     */
    @Override
    public ViewHolder<ConfirmOrderItem> getChildViewHolder() {
        return new ChildViewHolder();
    }

    /**
     * 点击的事件
     */
    View.OnClickListener mOnAdapterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            v.getId();
        }

    };

    private static final int ENTITY = 0;

    private static final int SERVICE = 1;


    /**
     * One child per product of the group; the group list and its product list must be non-null for
     * the given position.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return getList().get(groupPosition).getProducts().size();
    }

    /**
     * Returns the Integer 0 instead of a product when the list is null or empty; otherwise it
     * returns the product at childPosition in the group.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<ConfirmOrderItem> allItem = getList();
        if (allItem == null || allItem.size() < 1) {
            return 0;
        }
        return allItem.get(groupPosition).getProducts().get(childPosition);
    }


    /**
     * Receives the new checked state and that product's coupon amount each time a coupon checkbox
     * changes while a listener is set.
     */
    public interface OnConfirmOrderChangeListener {
        void selectCoupon(boolean isSelect, double couponMoney);
    }

    /**
     * Postage per cart entry, matched by cart id in onBindData. It stays null until setPostageList
     * gets a non-null list, and until then physical items show zero postage.
     */
    private List<PostageResponse.DataEntity> mPostageList;

    /**
     * Holds the views of one product row and rebinds them for whichever product the row is
     * recycled for.
     */
    class ChildViewHolder extends ViewHolder<ConfirmOrderItem> {
        @Bind(R.id.iv_dianpu)
        ImageView ivDianpu;//商品图片
        @Bind(R.id.tv_name)
        TextView tvName;//标题
        @Bind(R.id.tv_attr)
        TextView tvAttr;//属性，逗号分隔
        @Bind(R.id.tv_sellprice)
        TextView tvSellprice;//商品售价
        @Bind(R.id.tv_price)
        TextView tvPrice;//商品原价
        @Bind(R.id.tv_buynum)
        TextView tvBuynum;//x1

        @Bind(R.id.llAttrBlock)
        LinearLayout llAttrBlock;//属性的容器

        @Bind(R.id.tv_kuadi_price)
        TextView tvKuadiPrice;//快递费用

        @Bind(R.id.rl_peisong)
        RelativeLayout rlPeisong;//配送布局

        @Bind(R.id.tv_phonename)
        TextView tvPhonename;//手机号

        @Bind(R.id.et_phone)
        EditText etPhone;//手机号输入框

        @Bind(R.id.rl_phone)
        RelativeLayout rlPhone;//手机话费业务布局

        @Bind(R.id.tv_liulan_title)
        TextView tvLiulanTitle;//留言标题

        @Bind(R.id.et_liulan)
        EditText etLiulan;//留言输入框

        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;//总数

        @Bind(R.id.tv_price1)
        TextView tvPrice1;//整数部分

        @Bind(R.id.tv_price2)
        TextView tvPrice2;//小数部分

        @Bind(R.id.iv_coupon_title)
        TextView ivCouponTitle;//优惠券标题

        @Bind(R.id.tv_date)
        TextView tvDate;//优惠券有效期

        @Bind(R.id.cb_select)
        CheckBox cbSelect;//优惠券选择框

        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;//优惠券容器

        @Bind(R.id.iv_storecoupon_title)
        TextView ivStorecouponTitle;//优惠券标题

        @Bind(R.id.tv_storedate)
        TextView tvStoredate;//优惠券有效期

        @Bind(R.id.ll_storecoupon)
        LinearLayout llStorecoupon;//优惠券容器

        /**
         * Watcher added by the latest bind for the phone field, kept so the next bind can detach
         * it before setting text.
         */
        private TextWatcher mPhoneWatcher;

        /**
         * The same for the message field.
         */
        private TextWatcher mLiuyanWatcher;


        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        /**
         * Reads the product at childPosition in the group at position; every later lookup in mList
         * uses the same two indexes.
         */
        @Override
        public void onBindData(final ConfirmOrderItem data) {
            //填充界面
            final ConfirmOrderItem.ProductsEntity products = data.getProducts().get(childPosition);
            // The indexes are written onto the product on every bind, so they match the row the
            // product was last shown in.
            products.setGroupPosition(position);
            products.setChildPosition(childPosition);
            int kind = products.getProduct().getType();//0 表示实体产品；1 表示虚拟产品
            String img = products.getProduct().getThumbnailUrl();
            // Blank or whitespace-only URLs fall back to the default image.
            img = img == null ? null : img.trim();
            if (img != null && !"".equals(img)) {
                HttpUtil.loadImage(img, ivDianpu, R.mipmap.img_morentu);
            } else {
                ivDianpu.setImageResource(R.mipmap.img_morentu);
            }
            tvName.setText(products.getProduct().getName());
            String attr = StringUtils.replaceLable(products.getCart().getProduct_detail_html());
            tvAttr.setText(StringUtils.replaceComma(attr));

            double sellPrice = products.getProduct().getSellprice();
            tvSellprice.setText("¥" + MathUtils.getTwoDecimal(sellPrice));

            double price = products.getProduct().getPrice();
            tvPrice.setText("¥" + MathUtils.getTwoDecimal(price));
            //加删除线
            ViewUtils.crossOut(tvPrice);

            // Postage defaults to zero, and only physical items (type 0) look it up. The amount is
            // also added to the row total below.
            double kuadi = 0;
            // Emptied on every bind so option rows from the previously bound product don't pile up
            // in a recycled row.
            llAttrBlock.removeAllViews();
            // Types other than 0 and 1 match no case, leaving the delivery and phone sections as
            // the previous bind left them.
            switch (kind) {
                case 0://实体商品
                    if (mPostageList != null && mPostageList.size() > 0) {
                        for (int i = 0; i < mPostageList.size(); i++) {
                            // The first postage entry whose id equals the cart id wins; with no
                            // match postage stays 0.
                            if (products.getCart().getId().equals(mPostageList.get(i).getId())) {
                                kuadi = mPostageList.get(i).getPostage();
                                break;
                            }
                        }
                    }
                    rlPeisong.setVisibility(View.VISIBLE);
                    tvKuadiPrice.setText("快递： " + MathUtils.getTwoDecimal(kuadi) + "元");
                    rlPhone.setVisibility(View.GONE);
                    break;
                case 1://虚拟商品
                    rlPhone.setVisibility(View.VISIBLE);
                    rlPeisong.setVisibility(View.GONE);
                    // The previous bind's watcher is removed before the text is set, so watchers
                    // don't accumulate on a recycled field and setting the text doesn't fire them.
                    etPhone.removeTextChangedListener(mPhoneWatcher);
                    String phone = mList.get(position).getProducts().get(childPosition).getPhone();
                    // A missing or empty number shows the hint over an empty field, which also
                    // clears text left from another product.
                    if (phone == null || "".equals(phone)) {
                        etPhone.setHint(UIUtiles.getString(R.string.edit_phone));
                        etPhone.setText("");
                    } else {
                        etPhone.setText(phone);
                    }
                    // Writes every edit back to the product at the holder's position and
                    // childPosition, as they stand when the text changes.
                    etPhone.addTextChangedListener(mPhoneWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mList.get(position).getProducts().get(childPosition)
                                    .setPhone(s.toString());
                        }
                    });
                    MyLogUtils.d("childPosition: " + childPosition);
                    MyLogUtils.d("products: "+products);
                    break;
            }

            // The tag records the group and child indexes as text, e.g. "2,0" for the first
            // product of the third group.
            etLiulan.setTag(position + "," + childPosition);
            // context must be an Activity or this cast throws. Whichever view has focus loses it
            // before the message field is refilled.
            Activity activity = (Activity) context;
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            // Same detach, fill and reattach order as the phone field, here for the message stored
            // via setLiuyan.
            etLiulan.removeTextChangedListener(mLiuyanWatcher);
            String liuyan = mList.get(position).getProducts().get(childPosition).getLiuyan();
            if (liuyan == null || "".equals(liuyan)) {
                etLiulan.setHint(UIUtiles.getString(R.string.order_liuyan));
                etLiulan.setText("");
            } else {
                etLiulan.setText(liuyan);
            }
            MyLogUtils.d("liuyan: "+liuyan);
            etLiulan.addTextChangedListener(mLiuyanWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mList.get(position).getProducts().get(childPosition)
                            .setLiuyan(s.toString());
                }
            });

            // The quantity appears twice: as "x3" next to the price and as the item count in the
            // summary line.
            int buynum = products.getCart().getBuy_num();
            tvBuynum.setText("x" + buynum + "");
            tvOrderNumber.setText("共计" + buynum + "件商品");

            // The row total is the cart total plus postage; e.g. a cart total of 99.5 and postage
            // of 10 give 109.5. The formatted text is split at the dot, so "109.50" shows "109"
            // and "50". The text must contain a dot for split[1] to exist.
            double totalprices = products.getCart().getTotal() + kuadi;
            String s = MathUtils.getTwoDecimal(totalprices);
            String[] split = s.split("[.]");
            tvPrice1.setText(split[0]);
            tvPrice2.setText(split[1]);

            //加规格
            List<ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity> options = products.getCart().getOptions();
            // Only radio and checkbox options produce rows, and other option types add nothing.
            // Each value becomes one inflated row showing "name: value", its count and its price.
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {


                    ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity optionsEntity = options.get(i);
                    //规格

                    if ("radio".equals(optionsEntity.getType()) || "checkbox".equals(optionsEntity.getType())) {
                        //选择或者多选，可以加入到容器中
                        List<ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity.ValuesEntity> values = optionsEntity.getValues();
                        if (values != null && values.size() > 0) {
                            for (int j = 0; j < values.size(); j++) {
                                View view = UIUtiles.inflate(R.layout.item_order_attr);
                                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                                ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity.ValuesEntity valuesEntity = values.get(j);

                                String name = optionsEntity.getName() + ": " + valuesEntity.getValue();
                                tv_name.setText(name);
                                TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                                tv_num.setText("x" + valuesEntity.getNum());
                                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                                tv_price.setText("¥" + MathUtils.getTwoDecimal(valuesEntity.getPrice()));
                                llAttrBlock.addView(view);
                            }
                        }
                    }

                }


            }

            //优惠券
            if (products.getCoupon() != null) {
                // Kept as a final local so the listener below reports this product's coupon
                // amount.
                final double couponprice = products.getCoupon().getAmount();
                // A recycled row shows this product's choice; the previous bind's listener is
                // taken off first and then replaced, so only this product's coupon amount is
                // reported.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(products.isSelectCoupon());
                cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // With no listener the box still toggles on screen, but isSelectCoupon is
                        // left unchanged, so the next bind restores the stored state.
                        if (mChangeListener != null) {

                            mChangeListener.selectCoupon(isChecked, couponprice);
                            // Setting the state the box already has does not fire onCheckedChanged
                            // again, so this does not recurse.
                            cbSelect.setChecked(isChecked);
                            products.setIsSelectCoupon(isChecked);
                            MyLogUtils.d("cbSelect: " + position + ", " + childPosition + ", " + couponprice);
                        }

                    }
                });
                llCoupon.setVisibility(View.VISIBLE);
                // The amount is shown with the 元红包 suffix, and the validity range as start-end.
                ivCouponTitle.setText(MathUtils.getTwoDecimal(couponprice) + "元红包");
                tvDate.setText("(有效期" + products.getCoupon().getDate_available() + "-" + products.getCoupon()
                        .getDate_unavailable() + ")");
            } else {
                llCoupon.setVisibility(View.GONE);
            }
            //码店红包
            if (products.getStoreCoupon() != null) {
                // The store coupon is shown only: it has no checkbox and is never reported to the
                // listener.
                llStorecoupon.setVisibility(View.VISIBLE);
                ivStorecouponTitle.setText("码店红包" + MathUtils.getTwoDecimal(products.getStoreCoupon().getAmount()) + "元");
                tvStoredate.setText("(有效期" + products.getStoreCoupon().getDate_available() + "-" + products.getStoreCoupon
                        ().getDate_unavailable() + ")");
            } else {
                llStorecoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Group header that shows the store name from the group's ConfirmOrderItem.
     */
    class GroupViewHolder extends ViewHolder<ConfirmOrderItem> {
        @Bind(R.id.tvGroupMadianName)
        TextView tvGroupMadianName;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);

        }

        @Override
        public void onBindData(ConfirmOrderItem data) {
            tvGroupMadianName.setText(data.getName());

        }
    }
}
