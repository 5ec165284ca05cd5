/*
 * Builds the content for choosing a product's attributes before buying, and turns the user's
 * choices into a ProductPropertyJsonRequest. createView inflates the layout and fills in the
 * product image, name, price and stock. It then adds an optional attribute block with one
 * selectable chip per value, a quantity block, and one block per supported option type, keeping
 * those option blocks in viewList. The finish button's handler walks colorSizeList and viewList,
 * checks required choices, fills the request created in createView and passes it to the
 * OnFinishListener. The handler reads state that createView sets, so it only works after
 * createView has built a view.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductProperty;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.StringUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.MyViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态属性选择块
 */
public class DynamicView {

    /**
     * Read when the finish button is clicked, not when the view is built, so it may be set before
     * or after createView. While it is null, finish clicks do nothing.
     */
    private OnFinishListener onFinishListener;

    /**
     * Created in createView and refilled on every finish click, so each callback receives this
     * same object.
     */
    ProductPropertyJsonRequest request = null;

    private DynamicView() {
    }

    /**
     * Returns a new instance on every call, so each caller gets its own selection state and
     * viewList.
     */
    public static DynamicView getInstance() {
        return new DynamicView();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Returns null unless both productData and attrData are non-null; otherwise it returns the
     * inflated root.
     */
    public View createView(Context mContext, ProductProperty productData, ProductPropertyResponse attrData) {
        return createView(mContext, productData, attrData, null);
    }

    /**
     * Kept so the finish click can copy the product's ids into the request.
     */
    private ProductProperty productData;
    /**
     * Quantity control; its current count becomes the request's buy number on finish.
     */
    private BuyNumView buyNumView;

    private View createView(Context mContext, ProductProperty productData, ProductPropertyResponse attrData, ViewGroup rootView) {
        RelativeLayout root = null;
        // Both inputs are needed. Without them nothing is built, null is returned, and request,
        // productData and buyNumView stay unset.
        if (productData != null && attrData != null) {
            this.productData = productData;
            request = new ProductPropertyJsonRequest();
            root = (RelativeLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr);

            ScrollView scrollView = (ScrollView) root.findViewById(R.id.scrollView);
            LinearLayout llProduct = (LinearLayout) root.findViewById(R.id.llProduct);

            //商品信息显示块
            //商品图片
            String thumbnailUrl = productData.getThumbnailUrl();
            // Trimming before the empty check means a URL made only of spaces falls back to the
            // default image.
            if (thumbnailUrl != null) {
                thumbnailUrl = thumbnailUrl.trim();
            }
            ImageView ivImg = (ImageView) root.findViewById(R.id.ivImg);
            if (thumbnailUrl != null && !"".equals(thumbnailUrl)) {
                HttpUtil.loadImage(thumbnailUrl, ivImg, R.mipmap.img_morentu);
            } else {
                ivImg.setImageResource(R.mipmap.img_morentu);
            }

            //商品名称
            TextView tvOptionValueName = (TextView) root.findViewById(R.id.tvOptionValueName);
            tvOptionValueName.setText(productData.getProductName());

            //商品价格
            final TextView tvPrice = (TextView) root.findViewById(R.id.tvPrice);
            // Shows the product's own sell price until an attribute value is clicked, which
            // replaces it with that value's price.
            tvPrice.setText("¥ " + MathUtils.getTwoDecimal(productData.getSellprice()));

            //商品库存
            final TextView tvQuantity = (TextView) root.findViewById(R.id.tvQuantity);
            tvQuantity.setText("库存: " + productData.getQuantity());

            /* 颜色尺码块   */
            //获取属性节点
            ProductPropertyResponse.DataEntity.AttrsEntity attrs = attrData.getData().getAttrs();

            // The attribute block is built only when the attributes list has entries. Otherwise
            // colorSizeList stays null and the finish click skips the attribute check.
            if (attrs.getAttributes() != null && attrs.getAttributes().size() != 0) {
                //添加分割线
                View view1 = this.createLine();
                llProduct.addView(view1);

                //颜色or尺码块
                LinearLayout llColorSize = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_product);
                //颜色or尺码   标题
                attributeName = (TextView) llColorSize.findViewById(R.id.tvTitle);
                attributeName.setText(StringUtils.replaceComma(attrs.getNames()));
                // The raw names go into the request, while the title shows the comma-replaced
                // form.
                attribute_name = attrs.getNames();

                final List<ProductPropertyResponse.DataEntity.AttrsEntity.ValuesEntity> values = attrs.getValues();
                MyViewGroup groupColorSizeBlock = new MyViewGroup(mContext);
                groupColorSizeBlock.setSplitSpacing(false);
                groupColorSizeBlock.setHorizontalSpacing(WindowUtil.dpToPx(mContext, 12));
                groupColorSizeBlock.setVerticalSpacing(WindowUtil.dpToPx(mContext, 12));
                // Chips are added in the same order as values, so index i of colorSizeList matches
                // values.get(i); the click handlers rely on this.
                colorSizeList = new ArrayList<MyTextView>();
                //添加子项到容器
                for (int i = 0; i < values.size(); i++) {
                    MyTextView tv = new MyTextView(mContext);
                    tv.setText(StringUtils.replaceComma(values.get(i).getValue()));
                    // The chip shows the comma-replaced text, but the original value is what the
                    // finish click puts in the request.
                    tv.setRealValue(values.get(i).getValue());
                    colorSizeList.add(tv);
                    groupColorSizeBlock.addView(tv);
                }
                //添加事件
                //条目点击，选中本条目并更新价格与库存
                for (int i = 0; i < colorSizeList.size(); i++) {
                    // The anonymous listener can only capture an effectively final copy of the
                    // loop index.
                    final int finalI = i;
                    colorSizeList.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For example, clicking the chip at index 2 selects it through
                            // DynamicHelper, then shows values.get(2)'s price and quantity.
                            DynamicHelper.selectOne(colorSizeList, finalI);
                            tvPrice.setText("¥ " + MathUtils.getTwoDecimal(values.get(finalI).getPrice()));
                            tvQuantity.setText("库存: " + values.get(finalI).getQuantity());
                        }
                    });
                }
                llColorSize.addView(groupColorSizeBlock);
                llProduct.addView(llColorSize);
            }



            /*******************************************
             * 购买数量块
             ******************************************/
            //添加分割线
            View view6 = this.createLine();
            llProduct.addView(view6);

            //购买数量块
            LinearLayout llBuyNum = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_product);
            ((TextView) llBuyNum.findViewById(R.id.tvTitle)).setText("数量");
            // Built with the response's buy value, a starting count of 1 and the product's per-max
            // number.
            buyNumView = new BuyNumView(mContext, attrData.getData().getBuy(), 1, productData.getPermaxnum());
            buyNumView.setOnBuyNumListener(new BuyNumView.OnBuyNumListener() {
                @Override
                public boolean onChangeNumBefore() {
                    // While attributes exist and no chip is selected, returning false refuses the
                    // quantity change and a toast names the missing attribute.
                    if (attrs.getAttributes() != null && attrs.getAttributes().size() > 0) {
                        if (!DynamicHelper.checkIsSelect(colorSizeList)) {
                            MyToast.showMiddle(StringUtils.replaceComma(attrs.getNames()) + "未选择");
                            return false;
                        }
                    }
                    return true;
                }
            });

            // The quantity control gets a fixed width of 120dp and wraps its height.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(WindowUtil.dpToPx(mContext, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
            llBuyNum.addView(buyNumView.getRoot(), llParams);
            llProduct.addView(llBuyNum);

            /*******************************************
             * 其他特殊属性块
             ******************************************/
            List<ProductPropertyResponse.DataEntity.OptionsEntity> options = attrData.getData().getOptions();
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    ProductPropertyResponse.DataEntity.OptionsEntity optionsAt = options.get(i);
                    // Option types are matched by exact string. An option with any other type, or
                    // with no values, gets no block and adds nothing to the request.
                    if ("radio".equals(optionsAt.getOption().getType())) {
                        List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values1 = optionsAt.getValues();
                        if (values1 != null && values1.size() > 0) {
                            RadioView radioView = new RadioView(mContext, optionsAt, buyNumView);
                            radioView.setOid(optionsAt.getOption().getId());
                            radioView.setTag("radio");
                            // Only a required value of exactly 1 makes the option required; 0 or
                            // any other number leaves it optional.
                            radioView.setRequired(optionsAt.getRequired() == 1);
                            // Radio and checkbox blocks are attached right away, in the order the
                            // options arrive.
                            llProduct.addView(radioView.getRoot());
                            viewList.add(radioView);
                        }
                    } else if ("checkbox".equals(optionsAt.getOption().getType())) {
                        List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values2 = optionsAt.getValues();
                        if (values2 != null && values2.size() > 0) {
                            CheckBoxView checkBoxView = new CheckBoxView(mContext, optionsAt, buyNumView);
                            checkBoxView.setOid(optionsAt.getOption().getId());
                            checkBoxView.setTag("checkbox");
                            checkBoxView.setRequired(optionsAt.getRequired() == 1);
                            llProduct.addView(checkBoxView.getRoot());
                            viewList.add(checkBoxView);
                        }
                    } else if ("text".equals(optionsAt.getOption().getType())) {
                        List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values3 = optionsAt.getValues();
                        if (values3 != null && values3.size() > 0) {
                            TextViewBlock textView = new TextViewBlock(mContext, optionsAt);
                            textView.setOid(optionsAt.getOption().getId());
                            textView.setTag("text");
                            textView.setRequired(optionsAt.getRequired() == 1);
                            // Text blocks are only recorded here; the pass after this loop
                            // attaches them.
                            viewList.add(textView);
                        }
                    } else if ("date".equals(optionsAt.getOption().getType())) {
                        List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values4 = optionsAt.getValues();
                        if (values4 != null && values4.size() > 0) {
                            DateViewBlock dateViewBlock = new DateViewBlock(mContext, optionsAt, scrollView);
                            dateViewBlock.setOid(optionsAt.getOption().getId());
                            dateViewBlock.setTag("date");
                            dateViewBlock.setRequired(optionsAt.getRequired() == 1);
                            viewList.add(dateViewBlock);
                        }
                    } else if ("hidden".equals(optionsAt.getOption().getType())) {
                        List<ProductPropertyResponse.DataEntity.OptionsEntity.ValuesEntity> values5 = optionsAt.getValues();
                        if (values5 != null && values5.size() > 0) {
                            // Hidden blocks are never attached to the layout. They only add their
                            // fixed value to the request on finish.
                            HiddenViewBlock hiddenViewBlock = new HiddenViewBlock(mContext, optionsAt);
                            hiddenViewBlock.setOid(optionsAt.getOption().getId());
                            hiddenViewBlock.setTag("hidden");
                            viewList.add(hiddenViewBlock);
                        }
                    }
                }
                //把文本块和日期块添加进去
                for (int i = 0; i < viewList.size(); i++) {
                    if ("text".equals(viewList.get(i).getTag())) {
                        TextViewBlock textViewBlock = (TextViewBlock) viewList.get(i);
                        llProduct.addView(textViewBlock.getRoot());
                    } else if ("date".equals(viewList.get(i).getTag())) {
                        DateViewBlock dateViewBlock = (DateViewBlock) viewList.get(i);
                        llProduct.addView(dateViewBlock.getRoot());
                    }
                }
            }

            /*底部按钮*/
            Button mBtnFinish = (Button) root.findViewById(R.id.mBtnFinish);
            // The button uses the shared handler field, which reads request, productData and
            // buyNumView as set above.
            mBtnFinish.setOnClickListener(onClickListener);
        }

        if (root != null) {
            return root;
        }
        return null;
    }

    private TextView attributeName;
    private String attribute_name;
    private List<MyTextView> colorSizeList;

    List<View> viewList = new ArrayList<>();

    /**
     * Checks run in order: attribute selection first, then each option block. The first problem
     * shows a toast and returns without calling the listener, so the user can fix it and click
     * again.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onFinishListener != null) {

                //赋值
                request.setBuyNum(buyNumView.getBuyNum());
                request.setAffiliateProductId(productData.getAffiliateProductId());
                request.setProductId(productData.getProductId());
                request.setMediaId(productData.getMediaId());
                request.setStoreId(productData.getStoreId());

                /*  获取颜色尺码块属性   */
                if (colorSizeList != null && colorSizeList.size() > 0) {
                    //选中的标记
                    boolean isSelect = false;

                    // The loop does not stop early. If more than one chip reports selected, the
                    // last one's real value is what stays in the request.
                    for (int i = 0; i < colorSizeList.size(); i++) {
                        MyTextView myTextView = colorSizeList.get(i);
                        if (myTextView.isSelect()) {
                            isSelect = true;
                            request.setAttribute(myTextView.getRealValue());
                        }
                    }
                    // The toast uses the title's current text, which already holds the
                    // comma-replaced names.
                    if (!isSelect) {
                        MyToast.showMiddle(StringUtils.replaceComma(attributeName.getText().toString()) + "未选择");
                        return;
                    }
                    // The attribute name is set only when an attribute block exists and a chip is
                    // selected.
                    request.setAttribute_name(attribute_name);
                }

                // A fresh list on each click keeps options from an earlier click from carrying
                // over.
                List<ProductPropertyJsonRequest.OptionsEntity> options = new ArrayList<>();

                /*获取其他特殊属性块*/
                for (int i = 0; i < viewList.size(); i++) {
                    // Blocks are checked in viewList order, which follows the response's option
                    // order, not the display order. So the first missing required option in that
                    // order is the one reported.
                    if ("radio".equals(viewList.get(i).getTag())) {
                        RadioView radioView = (RadioView) viewList.get(i);
                        // An option with a selection is sent. An empty one only stops the submit
                        // when it is required; an empty optional block is left out.
                        if (radioView.getSelectView().size() > 0) {
                            ProductPropertyJsonRequest.OptionsEntity optionsEntity = new ProductPropertyJsonRequest.OptionsEntity();
                            optionsEntity.setOid(radioView.getOid());
                            optionsEntity.setName(radioView.getName());
                            optionsEntity.setType(radioView.getType());
                            optionsEntity.setValues(radioView.getSelectView());
                            options.add(optionsEntity);
                        } else if (radioView.isRequired()) {
                            MyToast.showBottom(radioView.getName() + "未选择");
                            return;
                        }
                    } else if ("checkbox".equals(viewList.get(i).getTag())) {
                        CheckBoxView checkBoxView = (CheckBoxView) viewList.get(i);
                        if (checkBoxView.getSelectView().size() > 0) {
                            ProductPropertyJsonRequest.OptionsEntity optionsEntity = new ProductPropertyJsonRequest.OptionsEntity();
                            optionsEntity.setOid(checkBoxView.getOid());
                            optionsEntity.setName(checkBoxView.getName());
                            optionsEntity.setType(checkBoxView.getType());
                            optionsEntity.setValues(checkBoxView.getSelectView());
                            options.add(optionsEntity);
                        } else if (checkBoxView.isRequired()) {
                            MyToast.showBottom(checkBoxView.getName() + "未选择");
                            return;
                        }
                    } else if ("text".equals(viewList.get(i).getTag())) {
                        TextViewBlock textViewBlock = (TextViewBlock) viewList.get(i);
                        if (textViewBlock.getSelectView().size() > 0) {
                            ProductPropertyJsonRequest.OptionsEntity optionsEntity = new ProductPropertyJsonRequest.OptionsEntity();
                            optionsEntity.setOid(textViewBlock.getOid());
                            optionsEntity.setName(textViewBlock.getName());
                            optionsEntity.setType(textViewBlock.getType());
                            optionsEntity.setValues(textViewBlock.getSelectView());
                            options.add(optionsEntity);
                        } else if (textViewBlock.isRequired()) {
                            MyToast.showBottom(textViewBlock.getName() + "未填");
                            return;
                        }
                    } else if ("date".equals(viewList.get(i).getTag())) {
                        DateViewBlock dateViewBlock = (DateViewBlock) viewList.get(i);
                        if (dateViewBlock.getSelectView().size() > 0) {
                            ProductPropertyJsonRequest.OptionsEntity optionsEntity = new ProductPropertyJsonRequest.OptionsEntity();
                            optionsEntity.setOid(dateViewBlock.getOid());
                            optionsEntity.setName(dateViewBlock.getName());
                            optionsEntity.setType(dateViewBlock.getType());
                            optionsEntity.setValues(dateViewBlock.getSelectView());
                            options.add(optionsEntity);
                        } else if (dateViewBlock.isRequired()) {
                            MyToast.showBottom(dateViewBlock.getName() + "未填");
                            return;
                        }
                    } else if ("hidden".equals(viewList.get(i).getTag())) {
                        HiddenViewBlock hiddenViewBlock = (HiddenViewBlock) viewList.get(i);
                        // HiddenViewBlock.getSelectView always returns one entry, so every hidden
                        // option is sent.
                        if (hiddenViewBlock.getSelectView().size() > 0) {
                            ProductPropertyJsonRequest.OptionsEntity optionsEntity = new ProductPropertyJsonRequest.OptionsEntity();
                            optionsEntity.setOid(hiddenViewBlock.getOid());
                            optionsEntity.setName(hiddenViewBlock.getName());
                            optionsEntity.setType(hiddenViewBlock.getType());
                            optionsEntity.setValues(hiddenViewBlock.getSelectView());
                            options.add(optionsEntity);
                        }
                    }
                }

                // Replaces any options from an earlier click before the same request object is
                // passed to the listener.
                request.setOptions(options);
                onFinishListener.finish(request);
            }
        }
    };

    /**
     * Inflates the separator line placed before the attribute and quantity blocks.
     */
    public static View createLine() {
        return UIUtiles.inflate(R.layout.item_view_line);
    }

    /**
     * Receives the filled request only after every required choice has passed the checks.
     */
    public interface OnFinishListener {
        void finish(ProductPropertyJsonRequest request);
    }
}
