/*
 * Bottom-sliding popup where the shopper picks a product attribute and option quantities, then
 * either saves the cart or goes on to order confirmation. setData must run before clearOperator or
 * submit, because both read productAttrBean. submit checks the choices and copies them into the
 * CartSaveRequest. Depending on flag, it then either sends the cart-save request or opens
 * ConfirmOrder. The popup acts as the response listener and the loading view for that request, and
 * reports back through OptionListener.
 */
package com.quavinor.android.modules.CartList.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.CartList.adapter.ProductAttrAdapter;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.SlideFromBottomPopup;

import java.util.ArrayList;
import java.util.List;

public class ProductAttrPopup extends SlideFromBottomPopup implements Response.Listener<BaseResponse>, LoadingView {

    /**
     * Values for flag. Since flag defaults to 0, the popup saves to the cart unless setFlag(BUY)
     * is called.
     */
    private static final int ADDCART = 0;
    private static final int BUY = 1;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;
    private OptionListener listener;
    private ProductAttrBean productAttrBean;
    /**
     * Supplied by the caller and filled in by submit with the chosen attribute, the buy count and
     * the option JSON before it is sent or passed on.
     */
    private CartSaveRequest cartSaveRequest;

    private int flag;
    private ProgressDialog dialog;
    private ProductAttrAdapter adapter;
    /**
     * Handed unchanged to ConfirmOrder.start on the BUY path.
     */
    private Class clazz;

    public ProductAttrPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        View contentView = UIUtiles.inflate(R.layout.layout_product_attr);
        // Binding must happen before listView is used on the next lines, since the generated
        // binder assigns it.
        ButterKnife.bind(this, contentView);
        adapter = new ProductAttrAdapter(mContext);
        listView.setAdapter(adapter);
        return contentView;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public void setData(ProductAttrBean productAttrBean, CartSaveRequest cartSaveRequest, OptionListener listener, Class clazz) {
        this.productAttrBean = productAttrBean;
        this.cartSaveRequest = cartSaveRequest;
        this.listener = listener;
        this.clazz = clazz;
        adapter.setData(productAttrBean);
    }

    /**
     * Resets the popup to a fresh state: no attribute selected, a buy count of 1, and every option
     * deselected with a count of 0. The adapter is then refreshed. When an attribute is present,
     * its details list is expected to be non-null.
     */
    public void clearOperator(){
        AttributeEntity attribute = productAttrBean.getAttribute();
        if (attribute != null) {
            List<AttributeEntity.DetailsEntity> details = attribute.getDetails();
            for (int j = 0; j < details.size(); j++) {
                AttributeEntity.DetailsEntity detail = details.get(j);
                detail.setSelect(false);
            }
        }

        // 默认加入购物车的数量为1
        productAttrBean.setBuyNum(1);

        List<OptionsEntity> options = productAttrBean.getOptions();
        if (options != null && options.size() > 0) {
            for (int k = 0; k < options.size(); k++) {
                OptionsEntity option = options.get(k);
                List<OptionsEntity.DetailsEntity> optionDetails = option.getDetails();
                if (optionDetails != null && optionDetails.size() > 0) {
                    for (int l = 0; l < optionDetails.size(); l++) {
                        OptionsEntity.DetailsEntity detailsEntity = optionDetails.get(l);
                        detailsEntity.setSelect(false);
                        detailsEntity.setBuyNum(0);
                    }
                }
            }
        }

        adapter.setData(productAttrBean);
    }

    /**
     * If the product has an attribute and none is selected, submit shows a toast naming the
     * attribute and keeps the popup open. Only the first selected attribute value is sent.
     */
    @OnClick(R.id.mBtnSubmit)
    public void submit(View view){
        AttributeEntity attribute = productAttrBean.getAttribute();
        if (attribute != null) {
            List<AttributeEntity.DetailsEntity> details = attribute.getDetails();
            boolean attrSelected = false;
            for (int j = 0; j < details.size(); j++) {
                AttributeEntity.DetailsEntity detail = details.get(j);
                if (detail.isSelect()) {
                    cartSaveRequest.setAttribute(detail.getValue());
                    attrSelected = true;
                    break;
                }
            }
            if (!attrSelected) {
                MyToast.showMiddle(attribute.getName() + "未选择");
                return;
            }
        }

        cartSaveRequest.setBuyNum(productAttrBean.getBuyNum());

        List<OptionsEntity> options = productAttrBean.getOptions();
        List<ProductPropertyJsonRequest> optionJsonList = new ArrayList<>();
        if (options != null && options.size() > 0) {
            for (int k = 0; k < options.size(); k++) {
                OptionsEntity option = options.get(k);
                String type = option.getType();
                List<OptionsEntity.DetailsEntity> optionDetails = option.getDetails();
                if (optionDetails != null && optionDetails.size() > 0) {
                    for (int l = 0; l < optionDetails.size(); l++) {
                        OptionsEntity.DetailsEntity detailsEntity = optionDetails.get(l);
                        // An option counts only when it is both selected and has a positive count,
                        // so selected options left at 0 are omitted from the JSON.
                        if (detailsEntity.isSelect() && detailsEntity.getBuyNum() > 0) {
                            ProductPropertyJsonRequest optionJson = new ProductPropertyJsonRequest();
                            optionJson.setProductOptionId(detailsEntity.getId());
                            optionJson.setOptionId(option.getOptionId());
                            optionJson.setBuyNum(detailsEntity.getBuyNum() + "");
                            optionJsonList.add(optionJson);

                            // For RADIO-type options, the loop stops after the first qualifying
                            // detail, so at most one entry per radio option is sent.
                            if (OptionsEntity.OptionType.RADIO.getValue().equals(type)) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        cartSaveRequest.setOptionJson(JSON.toJSONString(optionJsonList));

        // The popup is dismissed after either branch, including while the cart-save request is
        // still in flight. A flag value other than ADDCART or BUY only dismisses.
        switch (flag) {
            case ADDCART:
                RequestUtils.cartSave(cartSaveRequest, this, this);
                break;
            case BUY:
                if (listener != null) {
                    // On the BUY path the listener gets null instead of a response, because no
                    // request is made here.
                    listener.onSuccess(null);
                }
                // 提交订单
                ConfirmOrder.start(mContext,cartSaveRequest,clazz);
                break;
        }

        dismiss();
    }


    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof DataResponse) {
                    MyToast.showMiddle("添加成功");
                    DataResponse dataResponse = (DataResponse) response;
                    if (listener != null) {
                        listener.onSuccess(dataResponse);
                    }
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    @Override
    public void showLoadingView() {
        String msg = null;
        switch (flag) {
            case ADDCART:
                msg = "正在保存购物车...";
                break;
            case BUY:
                msg = "正在提交订单...";
                break;
        }
        // The dialog is created only here, and hideLoadingView relies on this having run first.
        dialog = ProgressDialog.show(mContext, msg, false);
    }

    @Override
    public void hideLoadingView() {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void errorLoadingView() {

    }

    /**
     * Callback to the opener of the popup. It receives the cart-save data on success, or null when
     * BUY goes straight to order confirmation.
     */
    public interface OptionListener {
        void onSuccess(DataResponse dataResponse);
    }
}
