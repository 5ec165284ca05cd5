/*
 * Drives the add-to-cart and buy-now bar of a product page, including multi-spec selection.
 * afterInject reads the product, options, attribute bean, cart request and caller class from
 * arguments, turns the buttons on or off, and asks for the cart badge count. When the host
 * activity is GoodsDetails, addCart and buy submit the bean and request from arguments through
 * operator. On any other host they open ProductAttrPopup and, while options are unknown, fetch
 * product properties, whose response builds the popup's data. operator turns the chosen attribute
 * and options into a CartSaveRequest and either saves it to the cart or opens ConfirmOrder,
 * depending on flag.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.activity.LiveQIMActivity;
import com.quavinor.android.modules.Boba.activity.LiveQcloudActivity;
import com.quavinor.android.modules.CartList.view.ProductAttrPopup;
import com.quavinor.android.modules.MaDian.activity.CartActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartNumResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductProperty;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.PhoneDialogFactory;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.BadgeView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格操作
 */
public class ProductOperate extends BaseFragmentV4 implements Response.Listener<BaseResponse> {

    @Bind(R.id.tv_kefu)
    TextView tvKefu;
    @Bind(R.id.addCart)
    Button addCart;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.tv_cart)
    TextView tvCart;

    private FragmentActivity activity;
    /**
     * Values for flag, which addCart or buy sets just before operator or the popup runs; flag
     * starts at 0, so it equals ADDCART even before any click.
     */
    private static final int ADDCART = 0;
    private static final int BUY = 1;
    private int flag;//标志
    /**
     * Class of the hosting activity, set in afterInject only when arguments exist; when it is not
     * GoodsDetails (null included), the popup path is taken.
     */
    private Class<? extends FragmentActivity> clazz;
    private BaseApplication app;
    private BadgeView badgeNum;
    private ProductAttrPopup productAttrPopup;// 多规格选择

    //数据
    private ProductBean productData;
    /**
     * Null until passed in arguments or filled by the first property response; while it is null, a
     * click on a non-GoodsDetails host fetches properties.
     */
    private List<OptionsEntity> options;
    /**
     * Used by operator only on a GoodsDetails host; each property response replaces saveRequest
     * with a freshly built one.
     */
    private ProductAttrBean productAttrBean;
    private ProductProperty productProperty;
    private CartSaveRequest saveRequest;
    /**
     * Passed to CartActivity by cart, and handed to ConfirmOrder instead of clazz when it is one
     * of the live-room activities.
     */
    private Class<? extends FragmentActivity> formClazz;//当前和商品详情不用返回的activity


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_product_opera;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        activity = getActivity();
        app = BaseApplication.getInstance();
        //获取产品属性
        Bundle data = getArguments();
        // Without arguments the buttons keep their layout state and every data field stays null;
        // with arguments, productData must be present because its button text is read at once.
        if (data != null) {
            productData = (ProductBean) data.getSerializable("productData");
            options = (ArrayList<OptionsEntity>) data.getSerializable("options");
            productAttrBean = (ProductAttrBean) data.getSerializable("productAttrBean");
            saveRequest = (CartSaveRequest) data.getSerializable("saveRequest");
            formClazz = (Class<? extends FragmentActivity>) data.getSerializable("formClazz");
            clazz = (Class<? extends FragmentActivity>) activity.getClass();
            //按钮控制
            if (!StringUtil.isNull(productData.getBtnContent())) {
                addCart.setClickable(false);
                addCart.setSelected(false);
                buy.setText(productData.getBtnContent());
                buy.setSelected(false);
                buy.setClickable(false);
            } else {
                addCart.setClickable(true);
                addCart.setSelected(true);
                buy.setSelected(true);
                buy.setClickable(true);
            }
        }
        // Created here so the popup exists before addCart or buy call setFlag and showPopupWindow
        // on it.
        badgeNum = new BadgeView(activity);
        productAttrPopup = new ProductAttrPopup(activity);
        //加载购物车数量
        loadCartNum();

    }

    /**
     * 加载购物车数量
     */
    public void loadCartNum() {
        // Signed-out users get no count request and so no badge; the result arrives in onResponse
        // as a CartNumResponse.
        if (app.getLoginResponse() != null) {
            RequestUtils.cartNum(this, null);
        }
    }

    /**
     * 客服点击
     */
    @OnClick(R.id.tv_kefu)
    public void kefuClick(View view) {
        if (productData != null) {
            String phone = productData.getOther().getServicePhone();
            // The number appears twice: as the dialog's phone value and at the end of the
            // description, after the configured text and a space.
            PhoneDialogFactory.createPhone(activity, phone,
                    UIUtiles.getString(R.string.conn_kefu_title), UIUtiles.getString(R.string.conn_kefu_desc) + " " + phone);
        }
    }

    /**
     * 点击购物车
     * @param view
     */
    @OnClick(R.id.tv_cart)
    public void cart (View view) {
        CartActivity.start(activity, formClazz);
    }

    /**
     * 加入购物车
     */
    @OnClick(R.id.addCart)
    public void addCart(View view) {
        // A signed-out user is sent to LoginActivity with 18 as the second argument (buy passes
        // 17) and nothing is added.
        if (BaseApplication.getInstance().getLoginResponse() == null) {
            LoginActivity.start(activity, 18);
        } else {
            flag = ADDCART;
            // 发送的数据
            if (clazz == GoodsDetails.class) {
                operator(productAttrBean, saveRequest);
            } else {
                productAttrPopup.setFlag(flag);
                productAttrPopup.showPopupWindow();
                // Because onResponse stores options, only the first click with unknown options
                // fetches properties; later clicks call clearOperator on the popup, which already
                // holds its data.
                if (productData != null && options == null) {
                    RequestUtils.productProperty(productData.getProductId(), this, getLoadingView());
                } else {
                    productAttrPopup.clearOperator();
                }
            }
        }
    }

    /**
     * 马上购买
     */
    @OnClick(R.id.buy)
    public void buy(View view) {
        if (BaseApplication.getInstance().getLoginResponse() == null) {
            LoginActivity.start(activity, 17);
        } else {
            // Same flow as addCart; only flag, and with it operator's branch, and the login
            // argument differ.
            flag = BUY;
            // 发送的数据
            if (clazz == GoodsDetails.class) {
                operator(productAttrBean, saveRequest);
            } else {
                productAttrPopup.setFlag(flag);
                productAttrPopup.showPopupWindow();
                if (productData != null && options == null) {
                    RequestUtils.productProperty(productData.getProductId(), this, getLoadingView());
                } else {
                    productAttrPopup.clearOperator();
                }
            }

        }
    }

    /**
     * Fills cartSaveRequest from the chosen items, then acts on flag; productAttrBean must not be
     * null. If the product has an attribute, one detail must be selected or a toast names the
     * attribute and nothing is sent; if several are selected, the last one's value wins. Each
     * selected option detail with buyNum above 0 becomes one ProductPropertyJsonRequest, and for a
     * RADIO option the first such detail ends that option's scan. Example: details A (selected, 2)
     * and B (selected, 1) give only A under RADIO, but both A and B otherwise.
     */
    public void operator(ProductAttrBean productAttrBean, CartSaveRequest cartSaveRequest) {
        AttributeEntity attribute = productAttrBean.getAttribute();
        if (attribute != null) {
            List<AttributeEntity.DetailsEntity> details = attribute.getDetails();
            boolean isSelect = false;
            for (int i = 0; i < details.size(); i++) {
                AttributeEntity.DetailsEntity detail = details.get(i);
                if (detail.isSelect()) {
                    cartSaveRequest.setAttribute(detail.getValue());
                    isSelect = true;
                }
            }
            if (!isSelect) {
                MyToast.showMiddle(attribute.getName() + "未选择");
                return;
            }
        }
        cartSaveRequest.setBuyNum(productAttrBean.getBuyNum());
        //参数json
        List<OptionsEntity> options = productAttrBean.getOptions();
        List<ProductPropertyJsonRequest> optionJsonList = new ArrayList<ProductPropertyJsonRequest>();
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                OptionsEntity option = options.get(i);
                String type = option.getType();
                List<OptionsEntity.DetailsEntity> details = option.getDetails();
                if (details != null && details.size() > 0) {
                    for (int j = 0; j < details.size(); j++) {
                        OptionsEntity.DetailsEntity detailsEntity = details.get(j);
                        if (detailsEntity.isSelect()) {
                            if (detailsEntity.getBuyNum() > 0) {
                                ProductPropertyJsonRequest optionJson = new ProductPropertyJsonRequest();
                                optionJson.setProductOptionId(detailsEntity.getId());
                                optionJson.setOptionId(option.getOptionId());
                                optionJson.setBuyNum("" + detailsEntity.getBuyNum());
                                optionJsonList.add(optionJson);
                                if (OptionsEntity.OptionType.RADIO.getValue().equals(type)) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty list still serialises, as "[]", so optionJson is set on every path that reaches
        // this point.
        cartSaveRequest.setOptionJson(JSON.toJSONString(optionJsonList));
        switch (flag) {
            case ADDCART:// 加入购物车
                RequestUtils.cartSave(cartSaveRequest, this, getLoadingView());
                break;
            case BUY:// 立即购买
                //直播间
                if (formClazz == LiveNewActivity.class ||formClazz == LiveQIMActivity.class || formClazz == LiveQcloudActivity.class) {
                    if (clazz == GoodsDetails.class) {
                        getActivity().finish();
                    }
                    ConfirmOrder.start(activity, cartSaveRequest, formClazz);// 立即购买
                } else  {
                    ConfirmOrder.start(activity, cartSaveRequest, clazz);// 立即购买
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the cart badge after a successful add; it is handed to the popup through setData and
     * is also called directly by onResponse for a DataResponse.
     */
    ProductAttrPopup.OptionListener optionListener = new ProductAttrPopup.OptionListener() {
        @Override
        public void onSuccess(DataResponse dataResponse) {
            //加载购物车数量
            loadCartNum();
        }
    };

    /**
     * One listener serves three requests, told apart by response type: product properties, cart
     * count and cart save. An unsuccessful response of any type only shows its message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            // 成功
            if (response.isSuccess()) {
                if (response instanceof ProductPropertyResponse) {
                    ProductPropertyResponse productPropertyResponse = (ProductPropertyResponse) response;
                    MyLogUtils.d("---- productPropertyResponse: " + productPropertyResponse);
                    // A success carrying code 200444 only shows its message, so the popup gets no
                    // data and options stays as it was.
                    if (productPropertyResponse.getCode() == 200444) {
                        MyToast.showBottom(productPropertyResponse.getMsg());
                    } else {
                        // Kept in the field so later addCart or buy clicks skip the property
                        // request.
                        options = productPropertyResponse.getData().getOptions();
                        // 发送的数据
                        ProductAttrBean productAttrBean = new ProductAttrBean();
                        productAttrBean.setName(productData.getName());
                        productAttrBean.setQuantity(productData.getQuantity());
                        productAttrBean.setPriceKks(productData.getPriceKks());
                        productAttrBean.setImage(productData.getThumbnailUrl());//缩略图
                        // Each newly built selection starts at a quantity of 1.
                        productAttrBean.setBuyNum(1);
                        // The per-user limit is parsed only when present; a non-numeric value
                        // makes Integer.parseInt throw NumberFormatException.
                        if (!StringUtil.isNull(productData.getPerMaxNum())) {
                            productAttrBean.setPerMaxNum(Integer.parseInt(productData.getPerMaxNum()));//限购数量
                        }
                        productAttrBean.setAttribute(productData.getAttribute());
                        productAttrBean.setOptions(options);
                        // Replaces any request passed in arguments; the new one, built from
                        // productData, goes to the popup together with the bean.
                        saveRequest = new CartSaveRequest();
                        saveRequest.setAffiliateProductId(productData.getAffiliateProductId());
                        saveRequest.setAffiliateUserId(productData.getUserId());
                        String movieId = productData.getMovieId();
                        //传递了视频id
                        if (movieId != null) {
                            saveRequest.setMediaId(movieId);
                        }
                        saveRequest.setStoreCodeId(productData.getStoreCodeId());
                        saveRequest.setWebcastId(productData.getWebcastId());
                        saveRequest.setOrderType(productData.getOrderType());
                        saveRequest.setOrderValue(productData.getOrderValue());
                        saveRequest.setUnid(UnidUtils.getDeviceId(activity));
                        saveRequest.setFeatureId(productData.getFeatureId());
                        productAttrPopup.setData(productAttrBean, saveRequest, optionListener, clazz);
                    }
                } else if (response instanceof CartNumResponse) {// 购物车数量
                    CartNumResponse cartNumResponse = (CartNumResponse) response;
                    if (cartNumResponse != null) {
                        int data = FormatUtils.parseInt(cartNumResponse.getData(), 0);
                        badgeNum.setBadgeCount(data);
                        // The badge is attached to the cart label again on each count response,
                        // with the parsed count.
                        badgeNum.setTargetView(tvCart);
                    }
                } else if (response instanceof DataResponse) {// 添加成功
                    // A successful cart save shows a toast and then reloads the badge count
                    // through optionListener.
                    MyToast.showMiddle("添加成功");
                    DataResponse dataResponse = (DataResponse) response;
                    if (optionListener != null) {
                        optionListener.onSuccess(dataResponse);
                    }
                }
            } else {// 失败
                MyToast.showBottom(response.getMsg());
            }
        }
    }
}
