/*
 * Shows the products of an order being confirmed as list rows. Each row, through ChildViewHolder,
 * shows image, name, detail, selling price, crossed-out price and quantity. It then rebuilds two
 * blocks: one line per purchased option, and one editable field per system or user input, each
 * followed by a divider from createLine. Text typed into an input field is written straight back
 * into its entity, so the entered values are held in the data list rather than read from the
 * views. setPostageList stores a postage list and redraws the rows.
 */
package com.quavinor.android.modules.Order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.AddressPostageResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ConfirmCartResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class ConfirmOrderAdapter extends SimpleAdapter<ConfirmCartResponse.DataEntity.ProductsEntity> implements Response.Listener<BaseResponse>, LoadingView {

    /**
     * Replaced only by a non-null list from setPostageList.
     */
    private List<AddressPostageResponse.DataEntity.ProductsEntity> mPostageList;
    private OnConfirmOrderChangeListener mChangeListener;
    public void setPostageList(List<AddressPostageResponse.DataEntity.ProductsEntity> data) {
        // A null argument keeps the previous list, but notifyDataSetChanged still runs, so the
        // rows redraw either way.
        if (data!=null){
            mPostageList=data;
        }
        notifyDataSetChanged();
    }

    public void setChangeListener(OnConfirmOrderChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * Every row uses the same layout, whose views ChildViewHolder binds.
     */
    public ConfirmOrderAdapter(Context context) {
        super(context, R.layout.item_confirmorder_child_layout);
    }

    @Override
    public ViewHolder<ConfirmCartResponse.DataEntity.ProductsEntity> getViewHolder() {
        // A new holder is returned on every call; SimpleAdapter decides when to ask for one.
        return new ChildViewHolder();
    }

    class ChildViewHolder extends ViewHolder<ConfirmCartResponse.DataEntity.ProductsEntity> {
        @Bind(R.id.iv_dianpu)
        ImageView ivDianpu;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_attr)
        TextView tvAttr;
        @Bind(R.id.tv_sellprice)
        TextView tvSellprice;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_buynum)
        TextView tvBuynum;
        @Bind(R.id.llAttrBlock)
        LinearLayout llAttrBlock;
        @Bind(R.id.llInputBlock)
        LinearLayout llInputBlock;
        @Bind(R.id.iv_coupon_title)
        TextView ivCouponTitle;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.iv_storecoupon_title)
        TextView ivStorecouponTitle;
        @Bind(R.id.tv_storedate)
        TextView tvStoredate;
        @Bind(R.id.ll_storecoupon)
        LinearLayout llStorecoupon;

        @Override
        public void onFindView(View find) {
            // Fills the annotated fields below from the row view; onBindData depends on this
            // having run.
            ButterKnife.bind(this, find);
        }

        @Override
        public void onBindData(final ConfirmCartResponse.DataEntity.ProductsEntity data) {
            data.getProductType();
            // The cart and its product are used without null checks, so each product entity must
            // carry both.
            ConfirmCartResponse.DataEntity.ProductsEntity.CartEntity entity = data.getCart();
            ConfirmCartResponse.DataEntity.ProductsEntity.CartEntity.ProductEntity product = entity.getProduct();
            // The URL is trimmed before the empty check, so a whitespace-only URL shows the
            // default image, as a null one does.
            String iconUrl = product.getThumbnailUrl() == null ? null : product.getThumbnailUrl().trim();
            if (iconUrl != null && !"".equals(iconUrl)) {
                HttpUtil.loadImage(iconUrl, ivDianpu, R.mipmap.img_morentu);
            } else {
                ivDianpu.setImageResource(R.mipmap.img_morentu);
            }

            tvName.setText(product.getName());
            tvAttr.setText(entity.getProductDetail());
            // The getPriceKks value is shown as the selling price, while getPrice is shown below
            // and crossed out.
            double sellprice = product.getPriceKks();
            tvSellprice.setText("¥" + MathUtils.getTwoDecimal(sellprice));
            double price = product.getPrice();
            tvPrice.setText("¥" + MathUtils.getTwoDecimal(price));
            ViewUtils.crossOut(tvPrice);

            int buynum = entity.getBuyNum();
            // Clearing both blocks first means binding the same holder again starts empty instead
            // of appending to lines from an earlier product.
            llAttrBlock.removeAllViews();
            llInputBlock.removeAllViews();
            tvBuynum.setText("x" + buynum);
            List<ConfirmCartResponse.DataEntity.ProductsEntity.OptionsEntity> options = data.getOptions();
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    final ConfirmCartResponse.DataEntity.ProductsEntity.OptionsEntity optionsEntity = options.get(i);
                    View itemAttr = UIUtiles.inflate(R.layout.item_order_attr);
                    // These locals shadow the holder's tvName and tvPrice, so inside this loop
                    // they refer to the inflated option line, not to the row.
                    TextView tvName = (TextView) itemAttr.findViewById(R.id.tv_name);
                    TextView tvNum = (TextView) itemAttr.findViewById(R.id.tv_num);
                    TextView tvPrice = (TextView) itemAttr.findViewById(R.id.tv_price);

                    // Example: name "Size" and value "L" give "Size：L" with a full-width colon.
                    tvName.setText(optionsEntity.getName() + "：" + optionsEntity.getValue());
                    tvNum.setText("x" + optionsEntity.getBuyNum());
                    tvPrice.setText("¥" + MathUtils.getTwoDecimal(optionsEntity.getPrice()));
                    llAttrBlock.addView(itemAttr);
                    // A 1-pixel divider follows every option line, including the last one.
                    createLine(llAttrBlock, 1, 0, 0, 0, 0);
                }
            }
            List<ConfirmCartResponse.DataEntity.ProductsEntity.SysInputsEntity> sysInputs = data.getSysInputs();
            if (sysInputs != null && sysInputs.size() > 0) {
                for (int i = 0; i < sysInputs.size(); i++) {
                    final ConfirmCartResponse.DataEntity.ProductsEntity.SysInputsEntity sysInputsEntity = sysInputs.get(i);
                    String name = sysInputsEntity.getName();
                    String value = sysInputsEntity.getValue();

                    View itemInput = UIUtiles.inflate(R.layout.item_order_input);
                    TextView tvName = (TextView) itemInput.findViewById(R.id.tv_name);
                    EditText etInput = (EditText) itemInput.findViewById(R.id.et_input);

                    tvName.setText(name + "：");
                    // An empty value shows the hint "请输入" plus the name and clears the text
                    // instead.
                    if (StringUtil.isNull(value)) {
                        etInput.setHint("请输入" + name);
                        etInput.setText("");
                    } else {
                        etInput.setText(value);
                    }
                    // Only type 1 is switched to number input; other types keep the input type
                    // from the layout.
                    if (sysInputsEntity.getType() == 1) {//限定只能输入数字
                        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // The listener is attached after the initial setText, so loading the stored
                    // value does not write it back. It captures this entity, so every later edit
                    // updates it directly.
                    etInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            sysInputsEntity.setValue(s.toString());
                        }
                    });

                    llInputBlock.addView(itemInput);
                    createLine(llInputBlock, 1, 0, 0, 0, 0);
                }
            }
            // User inputs are rendered the same way as system inputs, but without the number-only
            // restriction by type.
            List<ConfirmCartResponse.DataEntity.ProductsEntity.InputsEntity> inputs = data.getInputs();
            if (inputs != null && inputs.size() > 0) {
                for (int i = 0; i < inputs.size(); i++) {
                    final ConfirmCartResponse.DataEntity.ProductsEntity.InputsEntity inputsEntity = inputs.get(i);
                    String name = inputsEntity.getName();
                    String value = inputsEntity.getValue();

                    View itemInput = UIUtiles.inflate(R.layout.item_order_input);
                    TextView tvName = (TextView) itemInput.findViewById(R.id.tv_name);
                    EditText etInput = (EditText) itemInput.findViewById(R.id.et_input);

                    tvName.setText(name + "：");
                    if (StringUtil.isNull(value)) {
                        etInput.setHint("请输入" + name);
                        etInput.setText("");
                    } else {
                        etInput.setText(value);
                    }

                    etInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Keeps the entity in step with the field, so the typed value is read
                            // from the data list.
                            inputsEntity.setValue(s.toString());
                        }
                    });

                    llInputBlock.addView(itemInput);
                    createLine(llInputBlock, 1, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Adds a full-width divider line to parent. LinearLayout.LayoutParams takes height and margins
     * in pixels, so a height of 1 is one pixel.
     */
    public void createLine(ViewGroup parent, int height, int marginL, int marginT, int marginR, int marginB) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(marginL, marginT, marginR, marginB);
        View view = new View(context);
        view.setBackgroundColor(UIUtiles.getColor(R.color.line));
        // The params are passed together with the view, so the parent uses this height and these
        // margins instead of its defaults.
        parent.addView(view, params);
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

    @Override
    public void errorLoadingView() {

    }

    /**
     * Callback stored through setChangeListener, for reporting a coupon selection with a flag and
     * a rebate total.
     */
    public interface OnConfirmOrderChangeListener {
        public void selectCoupon(boolean flag, double totalRebate);
    }
}
