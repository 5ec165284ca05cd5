/*
 * Drives the order confirmation screen, from loading the items through placing the order and
 * waiting for payment. After a token refresh it requests either the cart confirmation or a buy-now
 * confirmation; that reply fills the item list, decides which points, red-packet and address parts
 * show, and triggers a settlement request whose reply renders the amounts. Address, rebate and
 * checkbox changes all edit the shared cashJsonRequest and resend it, so each settlement reflects
 * the latest choices. Submitting saves the order, then Counter callbacks poll the order query, and
 * for zero-total orders from some callers also the payment query, before routing to payment,
 * success or the order list.
 */
package com.quavinor.android.modules.Order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Address.activity.AddressEditSave;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.activity.LiveQIMActivity;
import com.quavinor.android.modules.Boba.activity.LiveQcloudActivity;
import com.quavinor.android.modules.MaDian.activity.CartActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MoreComment;
import com.quavinor.android.modules.Order.adapter.ConfirmOrderAdapter;
import com.quavinor.android.modules.Pay.pay.MyPaySuccess;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.CashJsonRequest;
import com.quavinor.android.modules.bean.ConfirmCartResponse;
import com.quavinor.android.modules.bean.ConfirmCashResponse;
import com.quavinor.android.modules.bean.ConfirmOrderJsonRequest;
import com.quavinor.android.modules.bean.OrderQueryPayResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.OrderSaveResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmOrder extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView,RefreshTokenListener {

    @Bind(R.id.llfoot)
    LinearLayout llfoot;
    @Bind(R.id.tv_price1)
    TextView tvPrice1;                      //应支付金额
    @Bind(R.id.tv_price2)
    TextView tvPrice2;                      //应支付金额
    @Bind(R.id.confirm)
    TextView confirm;                       //立即支付
    @Bind(R.id.tv_cheapPrice)
    TextView tvCheapPrice;                  //总优惠金额
    @Bind(R.id.mFop_ll)
    ListView mListView;

    /**
     * Filled from the "request" extra, which only the buy-now start method supplies.
     */
    private CartSaveRequest request;        //现在购买请求参数
    private ConfirmOrderAdapter adapter;
    private View addressView;                       //选择地址
    private List<ConfirmCartResponse.DataEntity.ProductsEntity> products;
    private ConfirmCartResponse confirmCartResponse;
    private View footView;                  //结算详情

    private TextView tvTotalPrice1;         //应支付金额整数部分
    private TextView tvTotalPrice2;         //应支付金额小数部分
    private TextView tvtotalPrice;          //商品总金额
    private TextView tvtotalCoupon;         //红包抵扣
    private TextView tvtotalPoints;         //积分抵扣金额
    private TextView tvtotalPostage;        //邮费金额
    private TextView tvrebate;              //佣金抵扣
    private TextView tvcoupon;              //可用红包
    private TextView tvjifeng;              //可用积分

    private TextView tvtotalRebate;         //返佣金金额

    private CheckBox cbSelectPoint;         //积分抵扣
    private CheckBox cbSelectCoupon;        //红包抵扣

    private LinearLayout llRebate;
    private LinearLayout llJifeng;
    private LinearLayout llCoupon;

    /**
     * Caller screen, compared by identity against known activity classes after the order query to
     * pick the next screen.
     */
    private Class clazz;                    //上一个Activity
    private String cartId;                  //购物车ID

    private BaseApplication app;

    //总优惠
    private double totalSellPrice;                  //应支付总价
    private double totalCheap;                      //总共优惠金额
    private double totalPointsPrice;                //积分抵扣价格
    private double totalRebate;                     //总体佣金
    private double totalCoupon;                     //红包总额
    private double totalPrice;
    private double totalPostage;                    //邮费
    private int totalPoints;
    private String addressID;                       //地址ID
    private double dePricePoint;                    //积分抵扣
    private double dePriceRebate;                   //现金抵扣
    private double dePriceCoupon;                   //红包抵扣
    private String productIds;                      //订单商品ID
    /**
     * Passed back to RebateActivity on the next open; -1 until a rebate has been chosen.
     */
    private int choseRebatePosition = -1;           //佣金位置
    private String storeCodeIds;                    //码店Id
    /**
     * Set just before the order save so that showLoadingView titles the dialog as a submission; it
     * stays true from then on.
     */
    private boolean isSaveOrder = false;            //现在提交订单
    /**
     * Settlement parameters shared by every confirmCash call; user choices and settlement replies
     * update it in place before it is serialized again.
     */
    private CashJsonRequest cashJsonRequest;        //结算请求参数
    private ConfirmCashResponse.DataEntity cashData;
    /**
     * -1 means no rebate user; in that case confirm leaves the rebate user out of the save
     * request.
     */
    private int rebateUserId = -1;                  //返佣用户ID
    private String orderSaveData;
    private PayDataBean payDataBean;
    /**
     * "n" on the cart path and "y" on the buy-now path, set in onTokenSuccess and sent with the
     * saved order.
     */
    private String isBuy;                     //是否为立即购买

    private ProgressDialog progressDialog;
    /**
     * Created when an order is saved; the order query path cancels it before replacing it with the
     * payment poll.
     */
    private Counter counter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras come from the two static start methods: one supplies cartId, the other request,
        // and both supply clazz.
        clazz = (Class) intent.getSerializableExtra("clazz");           //上一个Activity
        cartId = intent.getStringExtra("cartId");
        request = (CartSaveRequest) intent.getSerializableExtra("request");

        app = BaseApplication.getInstance();
        // Data requests start only from onTokenSuccess, so without a login response nothing is
        // loaded here.
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 28, this);
        }

        adapter = new ConfirmOrderAdapter(this);
        cashJsonRequest = new CashJsonRequest();
        // initView adds the address header and settlement footer to mListView, so it runs before
        // the adapter is set.
        initView();

        mListView.setAdapter(adapter);
        confirm.setSelected(true);
        // confirm() checks its own state first, so a tap before the cart and settlement replies
        // arrive does nothing.
        confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirm();
            }
        });

    }

    /**
     * Picks the load path once the token is valid: cartId wins when present, otherwise buy-now;
     * with neither extra no request is sent and the list stays empty.
     */
    @Override
    public void onTokenSuccess() {
        //确认购物车过来
        if (cartId != null) {
            isBuy = "n";
            RequestUtils.confirmCart(cartId, this, this);
        }
        //立即购买直接过来
        else if (request != null) {
            isBuy = "y";
            RequestUtils.confirmNow(request, this, this);
        }
    }

    //初始化
    public void initView() {
        //地址头部
        addressView = UIUtiles.inflate(R.layout.item_address);
        // onClickListener reacts only to the id ll_address for this view, so the inflated root
        // must carry that id for address picking to open.
        addressView.setOnClickListener(onClickListener);

        //结算详情
        footView = UIUtiles.inflate(R.layout.layout_confirm_order_info);
        tvtotalPrice = (TextView) footView.findViewById(R.id.totalPrice);                           //总价格
        tvtotalCoupon = (TextView) footView.findViewById(R.id.totalRedPacket);                      //总红包额
        tvtotalPoints = (TextView) footView.findViewById(R.id.totalPoints);                         //积分总价格
        tvtotalPostage = (TextView) footView.findViewById(R.id.totalPostage);                       //总邮费

        tvjifeng = (TextView) footView.findViewById(R.id.jifeng);                                   //可用积分
        llJifeng = (LinearLayout) footView.findViewById(R.id.llJifeng);                             //积分维LinearLayout
        cbSelectPoint = (CheckBox) footView.findViewById(R.id.cb_select_jifen);                     //积分勾选框


        llCoupon = (LinearLayout) footView.findViewById(R.id.llCoupon);                             //红包LinearLayout
        cbSelectCoupon = (CheckBox) footView.findViewById(R.id.cb_select_coupon);                   //红包勾选框
        tvcoupon = (TextView) footView.findViewById(R.id.coupon);                                   //可用红包


        llRebate = (LinearLayout) footView.findViewById(R.id.llRebate);                             //佣金维LinearLayout
        tvrebate = (TextView) footView.findViewById(R.id.rebate);                                   //可用佣金
        tvtotalRebate = (TextView) footView.findViewById(R.id.totalRebate);                         //总佣金金额

        tvTotalPrice1 = (TextView) footView.findViewById(R.id.tv_totalPrice1);                      //总价格
        tvTotalPrice2 = (TextView) footView.findViewById(R.id.tv_totalPrice2);                      //总价格


        // Both checkboxes and the rebate row share onClickListener, which dispatches on view id.
        cbSelectPoint.setOnClickListener(onClickListener);                                          //积分
        cbSelectCoupon.setOnClickListener(onClickListener);                                         //红包
        llRebate.setOnClickListener(onClickListener);

        // Header and footer stay hidden until the cart confirmation reply decides what to show.
        addressView.setVisibility(View.GONE);                                                       //先设置不可见，防止闪烁
        footView.setVisibility(View.GONE);

        mListView.addHeaderView(addressView);
        mListView.addFooterView(footView);
    }

    //展示有地址情况
    private void setAddressData(AddressListResponse.DataEntity itemAddress){
        // The two overloads toggle the header between the filled address block and the no-address
        // prompt; this one also writes name, mobile and province, city, zone and street joined
        // without separators.
        addressView.findViewById(R.id.rlSelectAddress1).setVisibility(View.VISIBLE);
        addressView.findViewById(R.id.rlSelectAddress2).setVisibility(View.GONE);

        ((TextView)addressView.findViewById(R.id.tv_storeName)).setText(itemAddress.getName());                                      //名字
        ((TextView)addressView.findViewById(R.id.tv_distance)).setText(itemAddress.getMobile());                                     //电话
        ((TextView)addressView.findViewById(R.id.tv_storeAddress)).setText(itemAddress.getProvinceName() +
                itemAddress.getCityName() +
                itemAddress.getZoneName() +
                itemAddress.getAddress());                                                                                          //地址
    }

    //展示无地址重新编辑情况
    private void setAddressData(){
        // No-address variant shows only the prompt block; callers clear addressID themselves.
        addressView.findViewById(R.id.rlSelectAddress1).setVisibility(View.GONE);
        addressView.findViewById(R.id.rlSelectAddress2).setVisibility(View.VISIBLE);
    }
    /**
     * 数据填充操作
     **/
    private void operationItem() {
        // Renders the latest cashData into the footer and bottom bar after every settlement reply
        // and needs cashData to be non-null. The red-packet and point rows are refreshed only when
        // the cart reply made them visible, and their boxes follow the server's "y" flags.
        if (llCoupon.getVisibility() == View.VISIBLE) {
            tvcoupon.setText(MathUtils.getTwoDecimal(totalCoupon) + "元红包");                             //可用总红包额
            cbSelectCoupon.setChecked("y".equals(cashData.getIsUseCoupon()));
        }
        // Rebate text appears only for a positive rebate; zero or negative clears it.
        if (cashData.getRebate()>0) {
            tvrebate.setText("可抵扣 ¥ " + MathUtils.getTwoDecimal(Math.abs(cashData.getRebate())));           //可用总佣金额
        } else {
            tvrebate.setText("");
        }
        if (llJifeng.getVisibility() == View.VISIBLE) {
            tvjifeng.setText(cashData.getPoints() + "积分，可抵扣 " + MathUtils.getTwoDecimal(Math.abs(cashData.getPoint())) + "元");
            cbSelectPoint.setChecked("y".equals(cashData.getIsUsePoint()));
        }

        tvtotalPrice.setText("¥ " + MathUtils.getTwoDecimal(cashData.getTotal()));                        //总金额
        tvtotalPoints.setText("¥ " + MathUtils.getTwoDecimal(Math.abs(cashData.getPoint())));            //可用总积分额
        tvtotalCoupon.setText("¥ " + MathUtils.getTwoDecimal(cashData.getCoupon()));                     //可用总红包额
        tvtotalRebate.setText("¥ " + MathUtils.getTwoDecimal(cashData.getRebate()));                     //可用总佣金额

        tvtotalPostage.setText("¥ " + MathUtils.getTwoDecimal(cashData.getPostage()));

        // The amount to pay comes straight from the server's needPay value.
        totalSellPrice = cashData.getNeedPay();

        // Zero or negative amounts display as 0 and 00 without formatting.
        if (totalSellPrice <= 0) {
            tvPrice1.setText("0");
            tvPrice2.setText("00");
            tvTotalPrice1.setText("0");
            tvTotalPrice2.setText("00");
        } else {
            //应支付金额
            String[] split = MathUtils.getTwoDecimal(totalSellPrice).split("[.]");
            // The split is on a literal dot, so a formatted value such as "12.50" shows "12" in
            // the large text and "50" in the small one; split[1] needs the formatted string to
            // contain a dot.
            tvPrice1.setText(split[0]);
            tvPrice2.setText(split[1]);
            tvTotalPrice1.setText(split[0]);
            tvTotalPrice2.setText(split[1]);
        }

        // The discount shown is the server's total discount, not the local totalCheap.
        tvCheapPrice.setText("¥" + MathUtils.getTwoDecimal(cashData.getDiscount()));
    }

    /**
     * 从应支付总价中抵扣，返回实际抵扣金额
     **/
    public double deductionPrice(double price) {
        // Caps a deduction at the remaining totalSellPrice, lowers that total and adds what was
        // taken to totalCheap. Example: with totalSellPrice 30, price 50 returns 30 and leaves 0,
        // while price 20 returns 20 and leaves 10. A zero price, or nothing left to pay, returns 0
        // and changes nothing.
        double deductionPrice = 0;
        if (price != 0 && totalSellPrice > 0) {
            double tempSellPrice = totalSellPrice;
            //整体价格，也就是剩余价格
            tempSellPrice -= price;
            if (tempSellPrice < 0) {
                deductionPrice = totalSellPrice;
                totalSellPrice = 0;
            } else {
                deductionPrice = price;
                totalSellPrice = tempSellPrice;
            }
            totalCheap += deductionPrice;
        }
        return deductionPrice;
    }

    /**
     * 提交订单
     */
    public void confirm() {
        // Submitting is ignored until both the cart reply and a settlement reply have arrived.
        if (confirmCartResponse == null || confirmCartResponse.getData() == null || cashData == null) {
            return;
        }
        // When the cart reply's hasShiwu flag is "y", an address must have been chosen before the
        // order can be sent.
        if ("y".equals(confirmCartResponse.getData().getHasShiwu()) && addressID == null) {
            MyToast.showBottom("请设置地址信息");
            return;
        }


        // Built from the current state: the buy flag, the optional address and rebate user, the
        // server's settled points and red-packet choice, and the device id.
        ConfirmOrderJsonRequest jsonRequest = new ConfirmOrderJsonRequest();
        jsonRequest.setIsBuy(isBuy);
        //地址
        if (addressID != null) {
            jsonRequest.setAddressId(addressID);
        }
        //佣金
        if (rebateUserId != -1) {
            jsonRequest.setRebateUserId("" + rebateUserId);
        }
        //积分
        jsonRequest.setPoints(cashData.getPoints() + "");
        //红包
        jsonRequest.setIsUseCoupon(cashData.getIsUseCoupon());
        //设备ID
        jsonRequest.setUnid(UnidUtils.getDeviceId(this));

        List<ConfirmOrderJsonRequest.CartsEntity> cartsList = new ArrayList<>();
        // Each product becomes one cart entry keyed by its cart id, with its form inputs checked
        // and attached; the first invalid input shows a toast and aborts the whole submission
        // before anything is sent.
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                ConfirmCartResponse.DataEntity.ProductsEntity productsEntity = products.get(i);

                ConfirmOrderJsonRequest.CartsEntity cartsEntity = new ConfirmOrderJsonRequest.CartsEntity();
                cartsEntity.setCartId(productsEntity.getCart().getId());

                List<ConfirmOrderJsonRequest.CartsEntity.InputsEntity> inputs = new ArrayList<>();
                //系统相关信息
                List<ConfirmCartResponse.DataEntity.ProductsEntity.SysInputsEntity> sysInputs = productsEntity.getSysInputs();       //系统相关信息
                if (sysInputs != null && sysInputs.size() > 0) {
                    for (int j = 0; j < sysInputs.size(); j++) {
                        ConfirmCartResponse.DataEntity.ProductsEntity.SysInputsEntity sysInputsEntity = sysInputs.get(j);

                        String name = sysInputsEntity.getName();
                        String value = sysInputsEntity.getValue();                                                   //值
                        // System inputs are always required, and type 1 values must also pass the
                        // phone check.
                        if (StringUtil.isNull(value)) {
                            MyToast.showMiddle("请输入" + name);
                            return;
                        }
                        if (sysInputsEntity.getType() == 1) {
                            if (!StringUtil.checkPhone(value)) {
                                MyToast.showMiddle("请输入正确的" + name);
                                return;
                            }
                        }

                        ConfirmOrderJsonRequest.CartsEntity.InputsEntity inputsEntity = new ConfirmOrderJsonRequest.CartsEntity.InputsEntity();
                        inputsEntity.setFlag("sys");                                                                //系统标识
                        inputsEntity.setProductInputId(sysInputsEntity.getId() + "");                               //项ID
                        inputsEntity.setInputValue(value);                                                          //值

                        inputs.add(inputsEntity);
                    }
                }
                //自定义相关信息
                List<ConfirmCartResponse.DataEntity.ProductsEntity.InputsEntity> normalInputs = productsEntity.getInputs();         //自定义相关信息
                if (normalInputs != null && normalInputs.size() > 0) {
                    for (int j = 0; j < normalInputs.size(); j++) {
                        ConfirmCartResponse.DataEntity.ProductsEntity.InputsEntity normalInputsEntity = normalInputs.get(j);

                        String name = normalInputsEntity.getName();
                        String value = normalInputsEntity.getValue();                                               //值
                        // Custom inputs are required only when requires is "y".
                        if ("y".equals(normalInputsEntity.getRequires())) {
                            if (StringUtil.isNull(value)) {
                                MyToast.showMiddle("请输入" + name);
                                return;
                            }
                        }

                        if (value != null) {
                            // The check uses >, so a value of exactly maxLength characters is
                            // accepted. With maxLength 20, at most 20 characters pass.
                            if (value.length() > normalInputsEntity.getMaxLength()) {
                                MyToast.showMiddle(name + "长度不可以超过" + normalInputsEntity.getMaxLength() + "，请重新输入");
                                return;
                            }
                        }

                        // Only non-empty custom values are sent, so blank optional fields leave no
                        // entry.
                        if (!StringUtil.isNull(value)) {
                            ConfirmOrderJsonRequest.CartsEntity.InputsEntity inputsEntity = new ConfirmOrderJsonRequest.CartsEntity.InputsEntity();
                            inputsEntity.setFlag("normal");                                                         //常用标识
                            inputsEntity.setProductInputId(normalInputsEntity.getId() + "");                        //项ID
                            inputsEntity.setInputValue(value);                                                      //值

                            inputs.add(inputsEntity);
                        }
                    }
                }

                // Inputs are attached only when there is at least one, so a product without inputs
                // sends its cart id alone.
                if (inputs.size() > 0) {
                    cartsEntity.setInputs(inputs);
                }
                cartsList.add(cartsEntity);
            }
        }

        if (cartsList.size() > 0) {
            jsonRequest.setCarts(cartsList);
        }

        MyLogUtils.d("jsonRequest: "+ JSON.toJSONString(jsonRequest));
        // Set before the call so that showLoadingView, if it runs for this request, titles the
        // dialog as submitting.
        isSaveOrder = true;
        RequestUtils.orderSave(JSON.toJSONString(jsonRequest), this, this);
    }

    /**
     * Click handler for the address header, both checkboxes and the rebate row, chosen by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //地址设置
                case R.id.ll_address:
                    // Without a current address the edit screen opens, otherwise the address
                    // manager; onActivityResult reads address results under result code 28.
                    if (addressID == null) {
                        Intent intent = new Intent(ConfirmOrder.this, AddressEditSave.class);
                        intent.putExtra("activity", 28);
                        startActivityForResult(intent, 0);
                    } else {
                        Intent intent = new Intent(ConfirmOrder.this, AddressManager.class);
                        intent.putExtra("activity", 28);
                        startActivityForResult(intent, 0);
                    }

                    break;
                //积分勾选
                case R.id.cb_select_jifen:
                    CheckBox jifenCb = (CheckBox) v;
                    // The box has already toggled when onClick runs, so isChecked gives the new
                    // choice; the settlement reply can still reset the box through operationItem.
                    cashJsonRequest.setIsUsePoint(jifenCb.isChecked() ? "y" : "n");
                    RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), ConfirmOrder.this, null);
                    break;
                //红包勾选
                case R.id.cb_select_coupon:
                    CheckBox couponCb = (CheckBox) v;
                    cashJsonRequest.setIsUseCoupon(couponCb.isChecked() ? "y" : "n");
                    RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), ConfirmOrder.this, null);
                    break;
                //佣金细节
                case R.id.llRebate:
                    // Passes the current product and store ids plus the previous choice;
                    // onActivityResult reads a rebate pick under result code 1.
                    RebateActivity.start(ConfirmOrder.this, productIds, storeCodeIds, choseRebatePosition);
                    break;
            }
        }
    };

    //服务器返回
    @Override
    public void onResponse(BaseResponse response) {
        // Single listener for every request on this screen, dispatching on the concrete response
        // type; failure codes are checked first, whatever the type.
        if (response != null) {
            // Code 200401 stops polling, closes the dialog and opens login; any other failure
            // shows the message, stops polling and closes the screen.
            if (response.getCode() == 200401) {
                MyToast.showMiddle(response.getMsg());

                if (counter != null) {
                    counter.cancel();
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                LoginActivity.start(this);
                finish();
            } else if (!response.isSuccess()) {
                MyToast.showMiddle(response.getMsg());

                if (counter != null) {
                    counter.cancel();
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                finish();
            } else {
                //确认订单商品信息
                if (response instanceof ConfirmCartResponse) {
                    BaseResponse response1 = response;
                    // Cart reply: stores the items and totals, then decides which discount rows
                    // show.
                    confirmCartResponse = (ConfirmCartResponse) response1;

                    if (confirmCartResponse.getData() != null) {
                        products = confirmCartResponse.getData().getProducts();                     //商品信息列表
                        totalPrice = confirmCartResponse.getData().getTotal();                      //商品总价
                        totalPoints = confirmCartResponse.getData().getPointTotal();                //总积分
                        totalCoupon = confirmCartResponse.getData().getCouponTotal();               //总红包
                        productIds = confirmCartResponse.getData().getProductIds();                 //商品Id
                        storeCodeIds = confirmCartResponse.getData().getStoreCodeIds();             //返回码店Id

                        // A zero point or red-packet total hides the row and unticks it; otherwise
                        // the row shows and the next settlement asks to use it by default.
                        if (totalPoints == 0) {
                            llJifeng.setVisibility(View.GONE);
                            cbSelectPoint.setChecked(false);
                        } else {
                            llJifeng.setVisibility(View.VISIBLE);
                            cashJsonRequest.setIsUsePoint("y");
                        }

                        if (totalCoupon == 0) {
                            llCoupon.setVisibility(View.GONE);
                            cbSelectCoupon.setChecked(false);
                        } else {
                            llCoupon.setVisibility(View.VISIBLE);
                            cashJsonRequest.setIsUseCoupon("y");
                        }

                        // Settlement needs each cart id with its buy quantity.
                        if (products != null && products.size() > 0) {
                            List<CashJsonRequest.ProductsEntity> productsJsonEntities = new ArrayList<>();
                            for (int i = 0; i < products.size(); i++) {
                                ConfirmCartResponse.DataEntity.ProductsEntity product = products.get(i);
                                CashJsonRequest.ProductsEntity productsEntity = new CashJsonRequest.ProductsEntity();
                                productsEntity.setCartId(product.getCart().getId() + "");
                                productsEntity.setNum(product.getCart().getBuyNum());

                                productsJsonEntities.add(productsEntity);
                            }
                            cashJsonRequest.setProducts(productsJsonEntities);
                        }

                        //是否有实物
                        if ("y".equals(confirmCartResponse.getData().getHasShiwu())) {
                            RequestUtils.addressList(this, null);
                            addressView.setVisibility(View.VISIBLE);
                        } else {
                            // Negative top padding equal to the header height pulls the header up
                            // as well as hiding it; before layout the height is 0 and the padding
                            // does nothing.
                            addressView.setPadding(0,addressView.getHeight()*(-1),0,0);
                            addressView.setVisibility(View.GONE);
                            //进行结算
                            RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), this, null);
                        }
                    }

                    // The footer is revealed whenever a cart reply arrives, even when its data is
                    // null.
                    footView.setVisibility(View.VISIBLE);
                }
                //地址列表(包含默认设置地址)
                else if (response instanceof AddressListResponse) {
                    AddressListResponse addressListResponse = (AddressListResponse) response;
                    // The first entry is taken as the default address; a null or empty list shows
                    // the add-address prompt and leaves addressID unchanged.
                    List<AddressListResponse.DataEntity> list = addressListResponse.getData();

                    //有默认地址,默认第一个为默认地址
                    if (list != null && list.size() > 0) {
                        //显示VIEW数据
                        setAddressData(list.get(0));
                        //记录当前地址
                        addressID = list.get(0).getId();
                        cashJsonRequest.setAddressId(addressID);
                    }
                    //无默认地址
                    else {
                        setAddressData();
                    }

                    // Settlement runs after the address list whether or not an address was found.
                    RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), this, null);
                }
                //结算请求
                else if (response instanceof ConfirmCashResponse) {
                    ConfirmCashResponse confirmCashResponse = (ConfirmCashResponse) response;
                    // The server's point, rebate and red-packet settings are copied back into
                    // cashJsonRequest, so the next request starts from them.
                    cashData = confirmCashResponse.getData();

                    cashJsonRequest.setIsUsePoint(cashData.getIsUsePoint());
                    cashJsonRequest.setRebateUserId(cashData.getRebateId());
                    cashJsonRequest.setIsUseCoupon(cashData.getIsUseCoupon());

                    // Dismissed here without clearing the field, unlike the failure paths.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    operationItem();

                }
                //提交成功
                else if (response instanceof OrderSaveResponse) {
                    OrderSaveResponse orderSaveResponse = (OrderSaveResponse) response;
                    // The saved order's data string is the key that orderQuery polls on each
                    // Counter tick; when the 60 * 1000 window ends, requests are cancelled and an
                    // order-failure toast shows.
                    orderSaveData = orderSaveResponse.getData();

                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            // Pending requests are cancelled before each new query so replies from
                            // earlier ticks do not pile up.
                            RequestManager.cancelAll(ConfirmOrder.this);
                            RequestUtils.orderQuery(orderSaveData, ConfirmOrder.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(ConfirmOrder.this);
                            progressDialog.dismiss();
                            MyToast.showMiddle("下单失败");
                        }
                    });
                }
                //查询订单
                else if (response instanceof OrderQueryResponse) {
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;
                    // The order type is stamped on the pay data before it is handed to
                    // PayActivity.
                    payDataBean = orderQueryResponse.getData();
                    if (payDataBean != null) {
                        payDataBean.setOrderType(Constant.OrderType.ORDER.getValue());
                    }

                    // Nothing happens until the server reports the order finished; later ticks
                    // query again.
                    if (payDataBean != null && "y".equals(payDataBean.getIsFinish())) {

                        counter.cancel();
                        if (payDataBean.getErrorMessage() != null) {
                            progressDialog.dismiss();
                            MyToast.errorMiddle(payDataBean.getErrorMessage());

                        } else {
                            // Zero total: live screens go to the success page, shop screens start
                            // a second poll on payment status, and any other caller opens the
                            // order list. A positive total goes to PayActivity.
                            if (payDataBean.getTotal() == 0) {
                                if (clazz == LiveNewActivity.class || clazz == LiveQIMActivity.class || clazz == LiveQcloudActivity.class) {
                                    progressDialog.dismiss();
                                    MyPaySuccess.start(this, clazz);
                                    finish();
                                } else if (clazz == MainActivity.class || clazz == CartActivity.class || clazz == GoodsDetails.class || clazz == MoreComment.class) {
                                    // Replaces the finished order poll with a payment poll on the
                                    // order number, again cancelling outstanding requests on each
                                    // tick.
                                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                                        @Override
                                        public void onCount(int currentCount) {
                                            RequestManager.cancelAll(ConfirmOrder.this);
                                            RequestUtils.queryPay(payDataBean.getOrderNumber(), ConfirmOrder.this, null);
                                        }

                                        @Override
                                        public void onCountOver() {
                                            RequestManager.cancelAll(ConfirmOrder.this);
                                            progressDialog.dismiss();
                                            MyToast.showMiddle("支付失败！");
                                        }
                                    });
                                } else {
                                    progressDialog.dismiss();
                                    MyOrder.start(this, 0);
                                    finish();
                                }
                            } else {
                                progressDialog.dismiss();
                                PayActivity.start(this, payDataBean, clazz);
                                finish();
                            }
                        }
                    }
                }
                //是否支付成功
                else if (response instanceof OrderQueryPayResponse) {
                    OrderQueryPayResponse payResponse = (OrderQueryPayResponse) response;
                    OrderQueryPayResponse.DataEntity data = payResponse.getData();
                    // Only a paid result stops the payment poll; the raffle flag then picks the
                    // success page over the order list.
                    if (data != null && "y".equals(data.getIsPay())) {
                        progressDialog.dismiss();
                        counter.cancel();
                        if (data.getErrorMessage() != null) {
                            MyToast.errorMiddle(data.getErrorMessage());
                        } else {
                            if ("y".equals(data.getIsHasRaffle())) {
                                MyPaySuccess.start(this, PayActivity.class);
                                finish();
                            } else {
                                MyOrder.start(this, 0);
                                finish();
                            }
                        }
                    }
                }

                // Runs after every successful reply, so the list is reset to the current products
                // each time, including null before the cart reply.
                adapter.setList(products);
            }
        }
    }

    // 地址与佣金回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 28 carries an address in the city extra, and null means no address, which
        // clears addressID. Result code 1 carries the rebate pick, where -1 means none and clears
        // the rebate user. Both branches resend the settlement, and a null Intent is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if(resultCode == 28){
                AddressListResponse.DataEntity city = (AddressListResponse.DataEntity) data.getSerializableExtra("city");
                if (city != null) {
                    setAddressData(city);
                    addressID = city.getId();
                    cashJsonRequest.setAddressId(addressID);
                    RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), this, null);
                } else {
                    setAddressData();
                    addressID = null;
                    cashJsonRequest.setAddressId(null);
                    RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), this, null);

                }
            }else if(resultCode == 1){
                // totalRebate is stored here, but the rebate shown comes from the settlement
                // reply.
                totalRebate = data.getDoubleExtra("totalRebate", 0);
                choseRebatePosition = data.getIntExtra("choseRebatePosition", -1);
                rebateUserId = data.getIntExtra("id", -1);
                cashJsonRequest.setRebateUserId(rebateUserId != -1 ? "" + rebateUserId : null);
                RequestUtils.confirmCash(JSON.toJSONString(cashJsonRequest), this, null);
            }

        }
    }

    @Override
    public void showLoadingView() {
        if (isSaveOrder) {
            progressDialog = ProgressDialog.show(this, "正在提交", false);
        } else {
            progressDialog = ProgressDialog.show(this, "", false);
        }
        progressDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * Left empty; dialogs are dismissed from onResponse, the counter callbacks and
     * errorLoadingView.
     */
    @Override
    public void hideLoadingView() {
    }

    @Override
    public void errorLoadingView() {
        progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Back on the dialog cancels polling and pending requests when a counter exists, then closes
     * the dialog and leaves the screen; returning false still lets the dialog handle the key.
     */
    DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (counter != null) {
                        counter.cancel();
                        RequestManager.cancelAll(ConfirmOrder.this);
                    }
                    progressDialog.dismiss();
                    progressDialog = null;
                    finish();
                }
            }
            return false;
        }
    };

    /**
     * @param context 上下文
     * @param cartId  购物车ID
     */
    public static void start(Context context, String cartId, Class clazz) {
        // Cart path: only cartId and the caller class are set, so onTokenSuccess takes the cart
        // branch.
        Intent intent = new Intent(context, ConfirmOrder.class);
        intent.putExtra("cartId", cartId);
        intent.putExtra("clazz", clazz);
        context.startActivity(intent);
    }

    /**
     * @param context   上下文
     * @param request   请求
     * @param clazz     Class类型
     */
    public static void start(Context context, CartSaveRequest request, Class clazz) {
        // Buy-now path: the CartSaveRequest travels as a Serializable extra and no cartId is set.
        Intent intent = new Intent(context, ConfirmOrder.class);
        intent.putExtra("request", request);
        intent.putExtra("clazz", clazz);
        context.startActivity(intent);
    }

}
