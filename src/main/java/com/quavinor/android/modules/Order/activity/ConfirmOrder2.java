/*
 * Shows an order-confirmation screen and submits the order: an expandable list of shop groups and
 * their products, an address header, and a footer with the totals. Every server reply arrives in
 * onResponse and is handled by its type. The order data builds running price, point and coupon
 * totals, the address and postage replies add shipping, and the order-creation reply opens either
 * the order list or payment. operationItem turns the totals into footer text and a split pay
 * price. The points checkbox, the adapter's coupon callback and a returned address change those
 * same totals in place by adding and subtracting amounts, not by recomputing them from the items.
 */
package com.quavinor.android.modules.Order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.Order.adapter.ConfirmOrderExpandableAdapter;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ConfirmOrderItem;
import com.quavinor.android.modules.bean.ConfirmOrderJsonRequest;
import com.quavinor.android.modules.bean.OrderConfirmResponse;
import com.quavinor.android.modules.bean.OrderNewResponse;
import com.quavinor.android.modules.bean.PostageJsonRequest;
import com.quavinor.android.modules.bean.PostageResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class  ConfirmOrder2 extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView, ConfirmOrderExpandableAdapter.OnConfirmOrderChangeListener {

    /**
     * ConfirmOrder2$$ViewBinder fills these fields. It requires each id to be in the layout, and
     * its unbind sets the fields back to null.
     */
    @Bind(R.id.llfoot)
    LinearLayout llfoot;
    @Bind(R.id.tv_price1)
    TextView tvPrice1;
    @Bind(R.id.tv_price2)
    TextView tvPrice2;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.mFop_ll)
    ExpandableListView mConfirmOrder;


    /**
     * The adapter gets this activity as its change listener, so coupon toggles in the list come
     * back through selectCoupon.
     */
    private ConfirmOrderExpandableAdapter adapter;
    /**
     * Starts empty so that expandAllGroup and adapter.setList work before order data arrives. It
     * is replaced by the server list once a reply with items comes in.
     */
    private List<ConfirmOrderItem> confirmOrderItems;
    /**
     * Stops the address header from being added more than once when the order has several type-0
     * products.
     */
    private boolean isShowingAddress;
    private View addressView;//展示收货地址
    private View footView;
    private TextView tvtotalPrice;//合计所有商品总费用
    private TextView tvtotalCheap;//优惠总额
    private TextView tvtotalPoints;//积分总额
    private TextView tvtotalRedPacket;//该项订单使用的优惠总和

    private double totalPrice;//总商品售价
    private double totalSellPrice;//总售价
    private double totalUsePointsPrice;//使用积分抵扣的金钱
    private double totalRedPacket;//使用红包
    private double totalPointsPrice;//积分
    private double totalCheap;//优惠金额
    /**
     * Postage added to both price totals and not yet taken out again. onActivityResult subtracts
     * it and resets it to 0.
     */
    private int totalPostage;//总邮费
    /**
     * Point count summed over all products. operationItem converts it to money at 100 points per
     * unit.
     */
    private int totalPoints;
    private boolean isPriceOperated;//红包和积分已从售价中扣除
    private CheckBox cbSelect;
    private OrderConfirmResponse orderConfirmResponse;

    private PostageJsonRequest postageJsonRequest;
    /**
     * Type-0 products for the postage request. It stays null until order data with items arrives,
     * and the address branch checks for that.
     */
    private List<PostageJsonRequest.ProductsEntity> productsJsonEntities;

    /**
     * Null until an address comes from the address list or from the address picker. onResponse
     * sends a postage request only once it is set.
     */
    private String adressID;
    //订单-积分详情
    TextView tvjifeng;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The cart id from the launching intent is handed to load.
        String cartId = getIntent().getStringExtra("cartId");
        load(cartId);

        adapter = new ConfirmOrderExpandableAdapter(this, this);



        confirmOrderItems = new ArrayList<>();
        postageJsonRequest = new PostageJsonRequest();

        // initView has to run before any response is handled, because onResponse and operationItem
        // write into the header and footer views it inflates.
        initView();


        // Passing null removes the default expand/collapse arrow from the group rows.
        mConfirmOrder.setGroupIndicator(null);

        // Returning true marks group clicks as handled, so tapping a shop header never collapses
        // it. Together with expandAllGroup this keeps every group open.
        mConfirmOrder.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i,
                                        long l) {
                return true;
            }
        });



        confirm.setSelected(true);

    }

    private void load(String cartId) {
    }

    @Override
    public void onResponse(BaseResponse response) {
        // The branches below are chosen by the reply's runtime type. A null reply changes nothing,
        // but the groups are still expanded at the end.
        if (response != null) {
            if (response instanceof OrderConfirmResponse) {
                orderConfirmResponse = (OrderConfirmResponse) response;
                LogUtils.d("OrderConfirmResponse: " + orderConfirmResponse);
                List<ConfirmOrderItem> items = orderConfirmResponse.getData();
                // A missing or empty item list leaves the previous items as they were. The footer
                // and adapter are still attached below.
                if (items != null && items.size() > 0) {

                    confirmOrderItems = items;

                    productsJsonEntities = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        List<ConfirmOrderItem.ProductsEntity> products = items.get(i).getProducts();
                        for (int j = 0; j < products.size(); j++) {
                            ConfirmOrderItem.ProductsEntity product = products.get(j);
                            // Only type-0 products take part in postage. Their cart id and
                            // quantity go into the postage request, the response is marked as
                            // having such a product, and the address header is shown.
                            if (product.getProduct().getType() == 0) {
                                PostageJsonRequest.ProductsEntity productsEntity = new PostageJsonRequest.ProductsEntity();
                                productsEntity.setId(product.getCart().getId());
                                productsEntity.setNum(product.getCart().getBuy_num());
                                productsJsonEntities.add(productsEntity);
                                orderConfirmResponse.setHasEntity(true);
                                if (!isShowingAddress) {
                                    addressView.setVisibility(View.VISIBLE);
                                    mConfirmOrder.addHeaderView(addressView);
                                }
                                isShowingAddress = true;
                            }
                            // Extra price from radio and checkbox options, where each value adds
                            // price times count. Example: values 2.0 x1 and 1.5 x2 give 5.0. The
                            // sum is added once per product, not multiplied by buy_num.
                            double totalAttr = 0;
                            List<ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity> options = product.getCart().getOptions();
                            if (options != null && options.size() > 0) {
                                for (int k = 0; k < options.size(); k++) {
                                    ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity optionsEntity = options.get(k);
                                    if ("radio".equals(optionsEntity.getType()) || "checkbox".equals(optionsEntity.getType())) {
                                        List<ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity.ValuesEntity> values = optionsEntity.getValues();
                                        if (values != null && values.size() > 0) {
                                            for (int l = 0; l < values.size(); l++) {
                                                ConfirmOrderItem.ProductsEntity.CartEntity.OptionsEntity.ValuesEntity valuesEntity = values.get(l);
                                                totalAttr += valuesEntity.getPrice() * valuesEntity.getNum();
                                            }
                                        }
                                    }
                                }
                            }
                            MyLogUtils.d("totalAttr: " + totalAttr);

                            // Points for this product depend on getUsePoint: 0 uses points and
                            // pointssum, 1 uses points_admin and points_adminsum, and any other
                            // value gives 0. Per-item points times quantity are capped by the sum
                            // field. Example: 3 bought at 50 points with pointssum 100 gives 100.
                            int point = 0;
                            int buy_num = product.getCart().getBuy_num();
                            switch (product.getProduct().getUsePoint()) {
                                case 0:
                                    int points = buy_num * product.getProduct().getPoints();
                                    int pointssum = product.getProduct().getPointssum();
                                    if (points > pointssum) {
                                        point = pointssum;
                                    } else {
                                        point = points;
                                    }

                                    break;
                                case 1:
                                    int pointsAdmin = buy_num * product.getProduct().getPoints_admin();
                                    int pointsAdminsum = product.getProduct().getPoints_adminsum();
                                    if (pointsAdmin > pointsAdminsum) {
                                        point = pointsAdminsum;
                                    } else {
                                        point = pointsAdmin;
                                    }
                                    break;
                            }

                            totalPoints += point;

                            // Both totals take the same option extra. totalPrice uses the list
                            // price and totalSellPrice the selling price, and operationItem
                            // compares the two to get the discount.
                            totalSellPrice += product.getProduct().getSellprice() * buy_num + totalAttr;
                            totalPrice += product.getProduct().getPrice() * buy_num + totalAttr;
                            if (product.getCoupon() != null) {
                                // The total counts the coupon as used, so it starts chosen.
                                product.setIsSelectCoupon(true);
                                totalRedPacket += product.getCoupon().getAmount();
                            }
                            // Store coupons add to the red-packet total but do not set the
                            // selection flag, so confirm sends no coupon id for them.
                            if (product.getStoreCoupon() != null) {
                                totalRedPacket += product.getStoreCoupon().getAmount();
                            }
                        }

                    }

                    // Postage is requested here only when the address reply has already set
                    // adressID. Otherwise the address branch sends the request once the address is
                    // known, so either arrival order still triggers it.
                    if (productsJsonEntities.size() > 0 && adressID != null) {
                        postageJsonRequest.setProducts(productsJsonEntities);

                        UIUtiles.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RequestUtils.postage(JSON.toJSONString(postageJsonRequest), ConfirmOrder2.this, null);
                            }
                        }, 10);
                    }

                }

                // With no type-0 products or no address yet, the totals are shown here. A later
                // PostageResponse updates them through operationItem.
                if (!orderConfirmResponse.isHasEntity() || adressID == null) {
                    operationItem();
                }

                // The footer is attached after its totals may have been filled in. Setting the
                // adapter then shows the shops between the header and the footer.
                mConfirmOrder.addFooterView(footView);
                mConfirmOrder.setAdapter(adapter);

                llfoot.setVisibility(View.VISIBLE);

            } else if (response instanceof AddressListResponse) {
                AddressListResponse addressListResponse = (AddressListResponse) response;
                LogUtils.d("addressListResponse" + addressListResponse);

                List<AddressListResponse.DataEntity> items = addressListResponse.getData();
                // The first address in the list is taken as the delivery address.
                if (items != null && items.size() >= 1) {
                    setAddressData(items.get(0));
                    adressID = items.get(0).getId();
                    postageJsonRequest.setAddressId(adressID);
                    // Postage is requested here only if the order reply came first and produced
                    // type-0 products.
                    if (productsJsonEntities != null && productsJsonEntities.size() > 0) {
                        postageJsonRequest.setProducts(productsJsonEntities);
                        RequestUtils.postage(JSON.toJSONString(postageJsonRequest), this, null);
                    }

                } else {
                    // With no saved address, the header switches to its no-address layout and no
                    // postage is requested.
                    setAddressData();
                }
            } else if (response instanceof PostageResponse) {
                PostageResponse postageResponse = (PostageResponse) response;
                LogUtils.d("PostageResponse" + postageResponse);

                List<PostageResponse.DataEntity> postageList = postageResponse.getData();
                // The adapter gets the list even when it is null or empty. The loop adds each
                // entry's postage on top of any postage already in totalPostage.
                adapter.setPostageList(postageList);
                if (postageList != null && postageList.size() > 0) {
                    for (int k = 0; k < postageList.size(); k++) {
                        totalPostage += postageList.get(k).getPostage();
                    }
                }

                MyLogUtils.d("totalPostage: " + totalPostage);

                // Postage goes into both totals. A picked address takes it out again and zeroes
                // totalPostage, so the next postage response is not counted twice.
                totalPrice = totalPrice + totalPostage;
                totalSellPrice = totalSellPrice + totalPostage;

                operationItem();
            } else if (response instanceof OrderNewResponse) {
                OrderNewResponse orderNewResponse = (OrderNewResponse) response;
                LogUtils.d("orderNewResponse" + orderNewResponse);

                // 200000 is the success code. Any other code shows the server message and keeps
                // this screen open.
                if (response.getCode() == 200000) {
                    // A needpay of 0 skips payment and opens MyOrder with index 0. Otherwise the
                    // whole response goes to PayActivity. In both cases this screen finishes.
                    if (orderNewResponse.getData().getNeedpay() == 0) {
                        Intent intent = new Intent(this, MyOrder.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("orderInfo", orderNewResponse);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            }
            // Runs for every non-null reply, so the adapter always gets the current item list
            // after any of the branches above.
            adapter.setList(confirmOrderItems);
        }

        // Checked because this line also runs when the reply is null.
        if (mConfirmOrder != null) {
            expandAllGroup();
        }
    }


    private void operationItem() {

        // Example: 250 points give 2.50.
        totalPointsPrice = totalPoints * 1.00 / 100;//计算积分金额
        // The red packet and points come off the pay price only on the first run, even though this
        // also runs after each postage reply. Later changes go through selectCoupon and the
        // checkbox listener.
        if (!isPriceOperated) {
            totalSellPrice = totalSellPrice - totalRedPacket - totalPointsPrice;//计算使用红包后售价
            isPriceOperated = true;
        }
        // The result is what the selling price saves against the list price, with postage
        // cancelling out. Example: price 100, sell 80, red packet 5 and points 2 give sell 73, and
        // cheap = 100 - 73 - 5 - 2 = 20.
        totalCheap = totalPrice - totalSellPrice - totalRedPacket - totalPointsPrice;

        tvjifeng.setText(totalPoints + "积分，可抵扣" + MathUtils.getTwoDecimal(totalPointsPrice) + "元");
        tvtotalPoints.setText("¥" + MathUtils.getTwoDecimal(totalPointsPrice));
        // With no points to use, the checkbox is cleared. If it was checked, its listener runs and
        // adds 0 back to the pay price.
        if(totalPointsPrice == 0){
            cbSelect.setChecked(false);
        }

        tvtotalPrice.setText("¥" + MathUtils.getTwoDecimal(totalPrice));
        // The list-price total is shown struck through, as the original price.
        ViewUtils.crossOut(tvtotalPrice);

        tvtotalCheap.setText("¥" + MathUtils.getTwoDecimal(totalCheap));

        tvtotalRedPacket.setText("¥" + MathUtils.getTwoDecimal(totalRedPacket));


        // A pay price of zero or less is shown as 0.00. Otherwise the two-decimal string is split
        // at the dot, so "73.00" becomes "73" and ".00".
        if (totalSellPrice <= 0) {
            tvPrice1.setText("0");
            tvPrice2.setText(".00");
        } else {
            String[] split = MathUtils.getTwoDecimal(totalSellPrice).split("[.]");
            tvPrice1.setText(split[0]);
            tvPrice2.setText("." + split[1]);
        }

    }

    /**
     * 展开所有商家
     */
    private void expandAllGroup() {
        for (int i = 0; i < confirmOrderItems.size(); i++) {
            mConfirmOrder.expandGroup(i);
        }
    }

    public void initView() {

        // The address header is built here but is added to the list only when a type-0 product
        // appears.
        addressView = UIUtiles.inflate(R.layout.item_address);
        addressView.setOnClickListener(onClickListener);

        // The footer holds the totals views and the points checkbox that operationItem and the
        // listener below update.
        footView = UIUtiles.inflate(R.layout.layout_confirm_order_info);

        tvtotalPrice = (TextView) footView.findViewById(R.id.totalPrice);
        tvtotalCheap = (TextView) footView.findViewById(R.id.totalCheap);
        tvtotalRedPacket = (TextView) footView.findViewById(R.id.totalRedPacket);
        tvtotalPoints = (TextView) footView.findViewById(R.id.totalPoints);

        tvjifeng = (TextView) footView.findViewById(R.id.jifeng);


        cbSelect = (CheckBox) footView.findViewById(R.id.cb_select);

        // Checking takes the points money out of the pay price and unchecking puts it back. The
        // footer shows the points money only while the box is checked, and the pay price is
        // redrawn the same way as in operationItem.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvtotalPoints.setText("¥" + MathUtils.getTwoDecimal(totalPointsPrice));
                    totalSellPrice -= totalPointsPrice;

                } else {
                    tvtotalPoints.setText("¥0.00");
                    totalSellPrice += totalPointsPrice;

                }
                if (totalSellPrice <= 0) {
                    tvPrice1.setText("0");
                    tvPrice2.setText(".00");
                } else {
                    String[] split = MathUtils.getTwoDecimal(totalSellPrice).split("[.]");
                    tvPrice1.setText(split[0]);
                    tvPrice2.setText("." + split[1]);
                }
            }
        });
    }

    /**
     * Shows the filled address layout and hides the empty one. The full address is province, city,
     * zone and street joined with no separators.
     */
    private void setAddressData(AddressListResponse.DataEntity itemAddress) {
        addressView.findViewById(R.id.rlSelectAddress1).setVisibility(View.VISIBLE);
        addressView.findViewById(R.id.rlSelectAddress2).setVisibility(View.GONE);

        ((TextView) addressView.findViewById(R.id.tv_username)).setText(itemAddress.getName());
        ((TextView) addressView.findViewById(R.id.tv_telephone)).setText(itemAddress.getMobile());
        ((TextView) addressView.findViewById(R.id.tv_address)).setText(itemAddress.getProvinceName() +
                itemAddress.getCityName() + itemAddress.getZoneName() + itemAddress.getAddress());
    }

    private void setAddressData() {
        addressView.findViewById(R.id.rlSelectAddress1).setVisibility(View.GONE);
        addressView.findViewById(R.id.rlSelectAddress2).setVisibility(View.VISIBLE);
    }

    /**
     * Opens the address manager with request code 0 when a view with id ll_address is clicked. The
     * pick comes back through onActivityResult.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_address:
                    Intent intent = new Intent(ConfirmOrder2.this, AddressManager.class);
                    intent.putExtra("activity", 0);
                    startActivityForResult(intent, 0);
                    break;
            }
        }
    };

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void selectCoupon(boolean isChecked, double coupon) {
        if (isChecked) {
            totalRedPacket += coupon;
            totalSellPrice -= coupon;
        } else {
            totalRedPacket -= coupon;
            totalSellPrice += coupon;
        }
        tvtotalRedPacket.setText("¥" + MathUtils.getTwoDecimal(totalRedPacket));

        if (totalSellPrice <= 0) {
            tvPrice1.setText("0");
            tvPrice2.setText(".00");
        } else {
            String[] split = MathUtils.getTwoDecimal(totalSellPrice).split("[.]");
            tvPrice1.setText(split[0]);
            tvPrice2.setText("." + split[1]);
        }
    }

    @OnClick(R.id.confirm)
    public void confirm(View view) {
        // Builds one cart entry per product across all shops and sends the order. Any validation
        // failure shows a toast and returns before anything is sent.
        ConfirmOrderJsonRequest jsonRequest = new ConfirmOrderJsonRequest();
        // The points sent are the full accumulated total when the checkbox is checked, else 0.
        jsonRequest.setPoints("" + (cbSelect.isChecked() ? totalPoints : 0));
        if (adressID != null) {
            jsonRequest.setAddressId(adressID);
        }
        jsonRequest.setUnid(UnidUtils.getDeviceId(this));
        List<ConfirmOrderJsonRequest.CartsEntity> cartsList = new ArrayList<>();
        if (confirmOrderItems != null && confirmOrderItems.size() > 0) {
            for (int i = 0; i < confirmOrderItems.size(); i++) {
                List<ConfirmOrderItem.ProductsEntity> products = confirmOrderItems.get(i).getProducts();
                for (int j = 0; j < products.size(); j++) {
                    ConfirmOrderJsonRequest.CartsEntity cartsEntity = new ConfirmOrderJsonRequest.CartsEntity();
                    cartsEntity.setId(products.get(j).getCart().getId());
                    // Only the product coupon is sent, and only while it is selected.
                    if (products.get(j).isSelectCoupon()) {
                        cartsEntity.setCoupon(products.get(j).getCoupon().getId());

                    }

                    // Type-1 products need a phone number that passes StringUtil.checkPhone, and
                    // the number is sent with that cart.
                    if (products.get(j).getProduct().getType() == 1) {
                        String phone = products.get(j).getPhone();
                        if (phone == null || "".equals(phone)) {
                            MyToast.showMiddle("请输入电话号码");
                            return;
                        } else {
                            if (!StringUtil.checkPhone(phone)) {
                                MyToast.showMiddle("请输入正确的电话号码");
                                return;
                            }
                        }
                        cartsEntity.setPhone(phone);
                    }

                    // The buyer's comment is sent only when it is non-empty.
                    String liuyan = products.get(j).getLiuyan();
                    if (liuyan != null && !"".equals(liuyan)) {
                        cartsEntity.setComment(liuyan);
                    }

                    cartsList.add(cartsEntity);
                }
            }
        }

        jsonRequest.setCarts(cartsList);


        MyLogUtils.d("jsonRequest: " + JSON.toJSONString(jsonRequest));
        // The reply comes back to onResponse as an OrderNewResponse.
        RequestUtils.orderNew(JSON.toJSONString(jsonRequest), this, getLoadingView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            AddressListResponse.DataEntity city = (AddressListResponse.DataEntity) data.getSerializableExtra("city");
            setAddressData(city);

            // Postage is removed before requesting it for the new address, so it replaces the old
            // postage instead of adding to it.
            totalPrice = totalPrice - totalPostage;
            totalSellPrice = totalSellPrice - totalPostage;
            totalPostage = 0;

            adressID = city.getId();
            postageJsonRequest.setAddressId(city.getId());
            // The postage request keeps the products set earlier and only gets the new address id.
            // Its reply adds the new postage in onResponse.
            RequestUtils.postage(JSON.toJSONString(postageJsonRequest), this, null);
        }
    }
}
