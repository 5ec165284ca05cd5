/*
 * Shows the detail of one ordered product and lets the user act on it. The id comes from the
 * launching intent, and load asks RequestUtils for the detail. Every request names this activity
 * as its listener, so all replies arrive in onResponse, which branches on the response class. A
 * detail reply stores data and calls updateView, which fills the status banner, logistics, code,
 * address, product, options and amounts, then calls ShowButton to choose the action buttons from
 * status and type. Buttons lead to confirmation dialogs that record currentStatus and send cancel,
 * delete or use requests. Cancel and receipt replies start a Counter that polls orderQuery with
 * dataOpera until the server reports the operation finished or the count runs out.
 */
package com.quavinor.android.modules.Personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.common.StatusMapping;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CancelResponse;
import com.quavinor.android.modules.bean.DeleteResponse;
import com.quavinor.android.modules.bean.OderProductShouhuoResponse;
import com.quavinor.android.modules.bean.OderProductUseResponse;
import com.quavinor.android.modules.bean.OrderProductIdResponse;
import com.quavinor.android.modules.bean.OrderProductIdResponse.DataEntity;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.ProgressDialogAlertEdit;

import java.util.List;

import static com.quavinor.android.utils.MathUtils.getTwoDecimal;

/**
 * Serves as the Volley listener for every request it sends, as the LoadingView passed to action
 * requests, and as the pull-to-refresh listener. All three roles share the fields below, so their
 * callbacks must keep dialog, counter and currentStatus consistent.
 */
public class OrderDetails extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView, PullToRefreshBase.OnRefreshListener<ScrollView> {

    private static final int COMMENT_REQUEST = 2000;
    private static final int AFTERSALES_REQUEST = 2001;

    /**
     * Action codes stored in currentStatus. showDialog's right button picks the request from them,
     * and showLoadingView and hideLoadingView pick their behaviour from them. DIALOG_USE is set
     * only by showEditNum.
     */
    private static final int DIALOG_CANCEL = 0;
    private static final int DIALOG_DELETE = 1;
    private static final int DIALOG_USE = 2;
    private static final int DIALOG_SHOUHUO = 3;

    /**
     * Compared with data.getStatus(). These values decide the banner's secondary text, whether the
     * code block shows, and which buttons ShowButton turns on.
     */
    private static final int STATUS_NEED_PAY = 0; // 待支付
    private static final int STATUS_PAIED_NEED_FAHUO = 1; // 已支付待发货
    private static final int STATUS_FAHUOED = 2; // 已发货
    private static final int STATUS_SHOUHUOED = 3; // 已收货
    private static final int STATUS_AFTER_SALE = 333; // 售后中
    private static final int STATUS_SUCCEED = 100; // 订单完成
    private static final int STATUS_CANCELED = 444; // 已取消
    private static final int STATUS_CANCELED2 = 555; // 已取消2

    /**
     * Stored in currentFlag when a cancel or receipt reply starts polling. The finished-query
     * branch uses it to pick the success message.
     */
    private static final int FLAG_CANCEL = 0; // 取消中
    private static final int FLAG_SHOUHUO = 1; // 收货中

    /**
     * Compared with data.getType(). A shipped ENTITY order gets after-sale and receipt buttons; a
     * shipped order of any other type gets cancel, code and use buttons.
     */
    private static final int ENTITY = 0;
    private static final int SERVICE = 1;

    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_status2)
    TextView tvStatus2;
    @Bind(R.id.ll_order_status)
    LinearLayout llOrderStatus;

    @Bind(R.id.iv_icon_yifah)
    ImageView ivIconYifah;
    @Bind(R.id.tv_logistics)
    TextView tvLogistics;
    @Bind(R.id.ll_logistics)
    RelativeLayout llLogistics;

    @Bind(R.id.iv_icon_daixiaof)
    ImageView ivIconDaixiaof;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_code_canUse)
    TextView tvCodeCanUse;
    @Bind(R.id.ll_code)
    RelativeLayout llCode;

    @Bind(R.id.tv_storeName)
    TextView tvUsername;
    @Bind(R.id.tv_distance)
    TextView tvTelephone;
    @Bind(R.id.iv_dingwei)
    ImageView ivDingwei;
    @Bind(R.id.tv_storeAddress)
    TextView tvAddress;
    @Bind(R.id.rlSelectAddress1)
    RelativeLayout rlSelectAddress1;
    @Bind(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @Bind(R.id.rlSelectAddress2)
    RelativeLayout rlSelectAddress2;
    @Bind(R.id.ll_address_block)
    LinearLayout llAddressBlock;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.iv_icon_go)
    ImageView ivIconGo;

    @Bind(R.id.iv_dianpu)
    ImageView ivDianpu;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_orign_price)
    TextView tvOrignPrice;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_attr)
    TextView tvAttr;
    @Bind(R.id.tv_product_num)
    TextView tvProductNum;
    @Bind(R.id.rl_product)
    RelativeLayout rlProduct;

    /**
     * Bound to the iv_phone id as a LinearLayout. updateView empties it and refills it with one
     * row per option and per input.
     */
    @Bind(R.id.iv_phone)
    LinearLayout llOption;

    @Bind(R.id.tv_price_z)
    TextView tvPriceZ;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_rebate)
    TextView tvRebate;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_postage)
    TextView tvPostage;
    @Bind(R.id.tb_youhui)
    TableLayout tbYouhui;

    @Bind(R.id.llProduct)
    LinearLayout llProduct;

    @Bind(R.id.tv_sum_z)
    TextView tvSumZ;
    @Bind(R.id.tv_sum_decimals)
    TextView tvSumDecimals;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;

    @Bind(R.id.tv_orderDelete)
    TextView tvOrderDelete;
    @Bind(R.id.tv_orderCancel)
    TextView tvOrderCancel;
    @Bind(R.id.tv_orderPay)
    TextView tvOrderPay;
    @Bind(R.id.tv_orderCreateZxing)
    TextView tvOrderCreateZxing;
    @Bind(R.id.tv_orderUse)
    TextView tvOrderUse;
    @Bind(R.id.tv_orderApplyShouhou)
    TextView tvOrderApplyShouhou;
    @Bind(R.id.tv_orderShouhuo)
    TextView tvOrderShouhuo;
    @Bind(R.id.tv_orderEvaluate)
    TextView tvOrderEvaluate;
    @Bind(R.id.tv_orderAddtoEvaluate)
    TextView tvOrderAddtoEvaluate;

    @Bind(R.id.ll_operate)
    LinearLayout llOperate;

    /**
     * 手动刷新
     */
    @Bind(R.id.mFop_ll)
    PullToRefreshScrollView mPullRefreshScrollView;

    /**
     * Taken from the intent. When it is null no detail is requested, and a detail reply is
     * rejected by the check in onResponse.
     */
    private String orderProductId;

    /**
     * Last successfully loaded detail. Click handlers and dialog callbacks dereference it. They
     * are attached only from ShowButton, which runs after this field is set, so no handler sees it
     * null.
     */
    private OrderProductIdResponse.DataEntity data;
    /**
     * Progress dialog created by showLoadingView. It is dismissed and nulled by hideLoadingView,
     * errorLoadingView or a failed reply, and dismissed without nulling when polling ends.
     */
    private ProgressDialog dialog;

    private int currentFlag; // 当前操作的动作
    /**
     * Action code of the last confirmed dialog. It is set before the request goes out, so the
     * loading callbacks that request triggers read the right value.
     */
    private int currentStatus;
    /**
     * Identifier returned by a cancel or receipt reply. Every polling tick sends it to orderQuery.
     */
    private String dataOpera;
    /**
     * Polling timer for a pending cancel or receipt. A finished query or a failed reply cancels
     * it.
     */
    private Counter counter;
    /**
     * Defaults to true when the extra is absent. When false, ShowButton never runs, so buttons
     * keep their layout visibility and get no listeners.
     */
    private boolean isShowStatus;
    private int lastState;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.order_detail));

        Intent intent = getIntent();
        // Both extras are written by start below under these same keys.
        orderProductId = intent.getStringExtra("orderProductId");
        isShowStatus = intent.getBooleanExtra("isShowStatus", true);
        // PULL_FROM_START lets only a pull down from the top of the scroll view trigger onRefresh.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshScrollView.setOnRefreshListener(this);
        if (orderProductId != null) load();
    }

    /**
     * Requests the detail for orderProductId. It passes getLoadingView() rather than this
     * activity, so showLoadingView's currentStatus logic is not involved. The reply comes back to
     * onResponse as an OrderProductIdResponse.
     */
    public void load() {
        RequestUtils.orderProductDetail(orderProductId, this, getLoadingView());
    }

    /**
     * Fills every section from one detail. Logistics, code and address are made visible only when
     * present and are not hidden here when absent. The product rows are cleared first, so repeated
     * loads do not duplicate them.
     */
    private void updateView(OrderProductIdResponse.DataEntity data) {
        int status = data.getStatus();
        int type = data.getType();

        llOrderStatus.setBackgroundResource(StatusMapping.getStatusMapping4(status, type));

        // strs[0] is the main status text and strs[1] the secondary text. For unpaid orders and
        // shipped service orders, strs[1] is used as a format pattern below.
        String[] strs = StatusMapping.getStatusMapping3(status, type);
        tvStatus.setText(strs[0]);

        if (StringUtil.isNull(strs[1])) {
            tvStatus2.setVisibility(View.GONE);
        } else {
            tvStatus2.setText(strs[1]);
            tvStatus2.setVisibility(View.VISIBLE);
        }
        // For an unpaid order the secondary line is strs[1] with showTime filled in. It is hidden
        // when showTime is empty, even if strs[1] is not.
        if(status == STATUS_NEED_PAY) {
            String showTime = data.getShowTime();
            if (StringUtil.isNull(showTime)) {
                tvStatus2.setVisibility(View.GONE);
            } else {
                tvStatus2.setVisibility(View.VISIBLE);
                tvStatus2.setText(String.format(strs[1],showTime));
            }

        } else if(status == STATUS_FAHUOED && type == SERVICE) {
            tvStatus2.setText(String.format(strs[1],data.getCode().getDateUnavailable()));
        }
        llOrderStatus.setVisibility(View.VISIBLE);

        // Buttons are decided only when the caller asked for them through isShowStatus.
        if (isShowStatus) ShowButton(status, type, data);


        // 物流
        DataEntity.LogisticsEntity logistics = data.getLogistics();
        if (logistics != null) {
            tvLogistics.setText("物流信息：" + logistics.getK() + "，" + logistics.getV());
            llLogistics.setVisibility(View.VISIBLE);
        }

        // 辅助码
        DataEntity.CodeEntity code = data.getCode();
        if (code != null) {
            // Remaining uses is sumNum minus checkedNum; with 5 total and 2 checked the line reads
            // "可用：3次". Both cancelled statuses hide the whole code block.
            if(status != STATUS_CANCELED && status != STATUS_CANCELED2) {
                tvCode.setText("辅助码：" + code.getCode());
                tvCodeCanUse.setText("可用：" + (code.getSumNum() - code.getCheckedNum()) + "次");
                llCode.setVisibility(View.VISIBLE);
            } else llCode.setVisibility(View.GONE);

        }

        // 地址
        DataEntity.AddressEntity address = data.getAddress();
        // When an address is present, the arrow icon is hidden and the block shows consignee,
        // mobile and address.
        if (address != null) {
            ivIconGo.setVisibility(View.GONE);
            tvUsername.setText("收货人：" + address.getName());
            tvTelephone.setText(address.getMobile());
            tvAddress.setText("收货地址：" + address.getAddressDetail());
            llAddressBlock.setVisibility(View.VISIBLE);
        }

        // 图片
        String urlImageSmall = data.getUrlImageSmall();
        // The same placeholder serves both when there is no URL and as the fallback image passed
        // to HttpUtil.
        if (StringUtil.isNull(urlImageSmall)) {
            ivDianpu.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(urlImageSmall, ivDianpu, R.mipmap.img_morentu);
        }


        tvName.setText(data.getName());
        tvAttr.setText(data.getAttribute());

        // priceKks is shown as the current price. price is shown as the original price and crossed
        // out by ViewUtils.
        tvPrice.setText("￥" + getTwoDecimal(data.getPriceKks()));
        tvOrignPrice.setText("￥" + getTwoDecimal(data.getPrice()));
        ViewUtils.crossOut(tvOrignPrice);
        tvProductNum.setText("x " + data.getNumber());

        // Clearing first keeps a reload, such as after pay or use, from stacking a second copy of
        // the option and input rows.
        llOption.removeAllViews();
        List<DataEntity.OptionsEntity> options = data.getOptions();
        // Each option row shows "name：value" and "x<buyNum>  ￥<price>". For example, buyNum 2 and
        // price 9.5 give "x2  ￥" followed by getTwoDecimal(9.5).
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                DataEntity.OptionsEntity optionsEntity = options.get(i);

                View itemView = UIUtiles.inflate(R.layout.item_order_option);
                TextView tvOptionName = (TextView) itemView.findViewById(R.id.tv_option_name);
                TextView tvOptionNum = (TextView) itemView.findViewById(R.id.tv_option_num);
                tvOptionName.setText(optionsEntity.getName() + "：" + optionsEntity.getValue());
                tvOptionNum.setText("x" + optionsEntity.getBuyNum() + "  ￥" + getTwoDecimal(optionsEntity.getPrice()));

                llOption.addView(itemView);
            }
        }

        // 备注
        List<DataEntity.InputsEntity> inputs = data.getInputs();
        // Inputs reuse the option row layout, fill only its name view with "k：v", and are appended
        // after the options in the same container.
        if (inputs != null && inputs.size() > 0) {
            for (int i = 0; i < inputs.size(); i++) {
                DataEntity.InputsEntity inputsEntity = inputs.get(i);

                View itemView = UIUtiles.inflate(R.layout.item_order_option);
                TextView tvOptionName = (TextView) itemView.findViewById(R.id.tv_option_name);
                tvOptionName.setText(inputsEntity.getK() + "：" + inputsEntity.getV());
                llOption.addView(itemView);
            }
        }

        // 金额
        tvPriceZ.setText("￥" + getTwoDecimal(data.getCashTotal()));
        // abs shows coupon and rebate as positive amounts whatever sign the server sends.
        tvCoupon.setText("￥" + getTwoDecimal(Math.abs(data.getCashCoupon())));
        tvRebate.setText("￥" + getTwoDecimal(Math.abs(data.getCashRebate())));

        // The value is made positive and divided by 100 before formatting, so -250 becomes 2.5.
        double cashPoint = Math.abs(data.getCashPoint());
        tvPoint.setText("￥" + getTwoDecimal(cashPoint / 100));

        tvPostage.setText("￥" + getTwoDecimal(data.getCashPostage()));

        // Splits the payable amount at the first '.', so "12.30" shows "12" and ".30" in separate
        // views. This needs getTwoDecimal to return a string with a '.'; without one, indexOf
        // gives -1 and substring throws.
        String needPay = getTwoDecimal(data.getCashPay());
        tvSumZ.setText(needPay.substring(0, needPay.indexOf('.')));
        tvSumDecimals.setText(needPay.substring(needPay.indexOf('.'), needPay.length()));

        tvOrderNumber.setText(data.getOrderNumber());
        tvCreateTime.setText(data.getGmtCreated());


        // The product section stays at its layout visibility until the first successful fill.
        llProduct.setVisibility(View.VISIBLE);

    }

    /**
     * 按钮显示
     */
    private void ShowButton(int status, int type, DataEntity data) {
        boolean isShow = false;

        if (type == ENTITY) {
            if (status == STATUS_FAHUOED) {
                // 申请售后、确认收货
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.VISIBLE);
                tvOrderShouhuo.setVisibility(View.VISIBLE);

                isShow = true;
            }
        } else {
            // Reached for every type other than ENTITY, not only SERVICE.
            if (status == STATUS_FAHUOED) {
                // 取消、辅助码、使用
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.VISIBLE);
                tvOrderUse.setVisibility(View.VISIBLE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                isShow = true;
            }
        }

        // STATUS_FAHUOED has no case here, so the shipped settings above stay. Statuses matching
        // no case leave earlier visibilities untouched.
        switch (status) {
            case STATUS_SHOUHUOED:
            case STATUS_SUCCEED: // 已完成
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                break;

            case STATUS_NEED_PAY: // 待支付
                // 取消，支付
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.VISIBLE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                isShow = true;
                break;

            case STATUS_PAIED_NEED_FAHUO: // 已支付待发货
                // 取消
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                isShow = true;
                break;

            // After-sale hides every status button but leaves isShow as it was. The bar can still
            // appear through the comment flags below.
            case STATUS_AFTER_SALE: // 售后中
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                break;
            case STATUS_CANCELED:
            case STATUS_CANCELED2:
                //删除
                tvOrderDelete.setVisibility(View.VISIBLE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);

                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);

                isShow = true;

                break;
        }

        // The comment buttons depend only on the server's "y" flags, whatever the status.
        if ("y".equals(data.getCanComment())) {
            tvOrderEvaluate.setVisibility(View.VISIBLE);
            isShow = true;
        } else tvOrderEvaluate.setVisibility(View.GONE);
        if ("y".equals(data.getCanCommentAdded())) {
            tvOrderAddtoEvaluate.setVisibility(View.VISIBLE);
            isShow = true;
        } else tvOrderAddtoEvaluate.setVisibility(View.GONE);

        // The cancel label differs for unpaid orders. onClick makes the same split when it picks
        // the confirmation text.
        if (status == STATUS_NEED_PAY) {
            // 待付款
            tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel));
        } else tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel2));

        // Receipt is shown only for ENTITY orders with canSure "y". This overrides the shipped
        // block and the switch.
        if (type == ENTITY && "y".equals(data.getCanSure())) {
            tvOrderShouhuo.setVisibility(View.VISIBLE);
            isShow = true;
        } else tvOrderShouhuo.setVisibility(View.GONE);

        // When no action is visible, the bar keeps its layout visibility and no button gets a
        // listener.
        if (isShow) {
            llOperate.setVisibility(View.VISIBLE);

            // 点击事件
            tvOrderDelete.setOnClickListener(onClickListener);
            tvOrderCancel.setOnClickListener(onClickListener);
            tvOrderPay.setOnClickListener(onClickListener);
            tvOrderCreateZxing.setOnClickListener(onClickListener);
            tvOrderUse.setOnClickListener(onClickListener);

            tvOrderApplyShouhou.setOnClickListener(onClickListener);
            tvOrderShouhuo.setOnClickListener(onClickListener);

            tvOrderEvaluate.setOnClickListener(onClickListener);
            tvOrderAddtoEvaluate.setOnClickListener(onClickListener);
        }
    }

    /**
     * Dispatches every action button by view id. Each branch reads data, which is set before
     * ShowButton attaches this listener.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.tv_orderShouhuo: // 收货
                // Confirms receipt; on confirm, showDialog sends orderProductUse with the item id
                // only.
                showDialog(StringUtil.getString(R.string.order_use_desc), DIALOG_SHOUHUO);
                break;

            case R.id.tv_orderDelete: // 删除
                showDialog(StringUtil.getString(R.string.order_delete_desc), DIALOG_DELETE);
                break;

            case R.id.tv_orderCancel: // 取消
                // The same DIALOG_CANCEL action is used in both cases; only the wording depends on
                // whether the order is unpaid.
                if(data.getStatus() == STATUS_NEED_PAY) {
                    showDialog(StringUtil.getString(R.string.order_cancel_desc), DIALOG_CANCEL);
                } else
                    showDialog(StringUtil.getString(R.string.order_cancel_desc2), DIALOG_CANCEL);
                break;

            case R.id.tv_orderPay: // 去支付
                // Builds the payment request from the loaded order, with cashPay as the total.
                // PayActivity is started for a result, and onActivityResult reloads the detail on
                // RESULT_OK.
                PayDataBean payBean = new PayDataBean();
                payBean.setOrderType(Constant.OrderType.ORDER.getValue());
                payBean.setNotifyUrl(
                        RequestUtils.getAliPayUrl(Constant.OrderType.ORDER.getValue()));
                payBean.setOrderId(data.getOrderId() + "");
                payBean.setOrderName(data.getOrderName());
                payBean.setOrderNumber(data.getOrderNumber());
                payBean.setTotal(data.getCashPay());
                PayActivity.startForResult(OrderDetails.this, payBean, 0, OrderDetails.this.getClass());

                break;

            case R.id.tv_orderCreateZxing: // 辅助码
                CreateQRCode.start(OrderDetails.this, data.getCode().getCode());
                break;

            case R.id.tv_orderUse: // 使用
                // Use asks for a quantity first; the request is sent from showEditNum's confirm
                // button.
                showEditNum();
                break;

            case R.id.tv_orderApplyShouhou: // 售后
                // After-sale and both comment screens receive the item id as a string. Their
                // RESULT_OK also triggers a reload through onActivityResult.
                ApplyAfterSale.start(OrderDetails.this,
                        data.getId() + "", data.getProductId());
                break;

            case R.id.tv_orderEvaluate: // 评价
                PublishComment.start(OrderDetails.this,
                        data.getId() + "", true);
                break;

            case R.id.tv_orderAddtoEvaluate: // 追加评价
                PublishComment.start(OrderDetails.this,
                        data.getId() + "", false);
                break;
            default:
                break;
            }
        }
    };

    /**
     * The parameter status holds a DIALOG_* code. The left button only dismisses. The right button
     * stores the code in currentStatus before sending the request, so the loading callbacks it
     * triggers see the right action. Delete sends the order id, while cancel and receipt send the
     * item id. DIALOG_USE falls to default here because use goes through showEditNum.
     */
    public void showDialog(final String desc, final int status) {
        String title = StringUtil.getString(R.string.order_cancel_title);
        String title2 = StringUtil.getString(R.string.dialog_cancel);
        String title3 = StringUtil.getString(R.string.dialog_confirm);

        final ProgressDialogAlert dialog = new ProgressDialogAlert(this, title, desc, title2, title3);
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                currentStatus = status;
                switch (status) {
                case DIALOG_CANCEL: // 取消
                    RequestUtils.orderProductCancel(data.getId() + "",
                            OrderDetails.this, OrderDetails.this);
                    break;
                case DIALOG_DELETE: // 删除
                    RequestUtils.orderDelete(data.getOrderId() + "",
                            OrderDetails.this, OrderDetails.this);
                    break;

                case DIALOG_SHOUHUO: // 收货
                    RequestUtils.orderProductUse(data.getId() + "",
                            OrderDetails.this, OrderDetails.this);
                    break;
                default:
                    break;
                }
                dialog.dismiss();
            }
        });
    }

    public void showEditNum() {
        String title = StringUtil.getString(R.string.order_use_title);
        String title2 = StringUtil.getString(R.string.order_use_desc_usc);
        String title3 = StringUtil.getString(R.string.order_use_desc_usc);

        String title4 = StringUtil.getString(R.string.dialog_cancel);
        String title5 = StringUtil.getString(R.string.dialog_confirm);

        // The input is prefilled with "1". title2 and title3 come from the same string resource.
        final ProgressDialogAlertEdit dialog = new ProgressDialogAlertEdit(this, title, title2, title3, "1", title4, title5);
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlertEdit.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                currentStatus = DIALOG_USE;

                // 非数字输入按无效份数处理
                int num;
                try {
                    num = Integer.parseInt(dialog.getContent());
                } catch (NumberFormatException e) {
                    num = 0;
                }

                if(num < 1) {
                    MyToast.showBottom("份数必须大于0");
                } else {
                    RequestUtils.orderProductUse(data.getId() + "",
                            num,
                            OrderDetails.this, OrderDetails.this);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Only delete gets a message; cancel, use and receipt show a dialog with an empty message.
     * Each call creates a new dialog and replaces the field.
     */
    @Override
    public void showLoadingView() {
        String msg = "";
        switch (currentStatus) {
        case DIALOG_DELETE:
            msg = UIUtiles.getString(R.string.order_deleteing);
            break;

        case DIALOG_CANCEL:
        case DIALOG_USE:
        case DIALOG_SHOUHUO:
            break;
        }

        dialog = ProgressDialog.show(OrderDetails.this, msg, false);
    }

    @Override
    public void hideLoadingView() {
        // Only delete and use close the dialog here. For cancel and receipt it stays up while
        // polling and closes when the query finishes, the count ends or a reply fails.
        if (currentStatus == DIALOG_DELETE || currentStatus == DIALOG_USE) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void errorLoadingView() {
        // Dismisses whatever the action and assumes showLoadingView has created the dialog.
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof OrderProductIdResponse) {
                    OrderProductIdResponse orderDetail = (OrderProductIdResponse) response;
                    // A detail reply without data, or one arriving while orderProductId is null,
                    // shows the server message and closes the screen.
                    if (orderDetail.isSuccess() && orderDetail.getData() != null && orderProductId != null) {
                        data = orderDetail.getData();
                        updateView(orderDetail.getData());
                    } else {
                        MyToast.showMiddle(orderDetail.getMsg());
                        finish();
                    }

                    // 取消订单
                } else if (response instanceof CancelResponse) {
                    currentFlag = FLAG_CANCEL;
                    final CancelResponse cancelResponse = (CancelResponse) response;
                    dataOpera = cancelResponse.getData();
                    // Starts polling for the cancel outcome. Each tick drops this activity's
                    // pending requests and queries again with dataOpera, passing null as loading
                    // view so no new dialog appears. When the count of 60 * 1000 ends, the dialog
                    // closes and the refund-failure toast shows.
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(OrderDetails.this);
                            RequestUtils.orderQuery(dataOpera, OrderDetails.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(OrderDetails.this);
                            dialog.dismiss();
                            MyToast.showMiddle("退款失败");
                        }
                    });

                    // 删除订单
                } else if (response instanceof DeleteResponse) {
                    MyToast.showBottom(UIUtiles.getString(R.string.deleteOK));
                    // RESULT_OK tells the caller that started this screen for a result that the
                    // order is gone.
                    setResult(RESULT_OK);
                    finish();

                    // 使用订单
                } else if (response instanceof OderProductUseResponse) {
                    MyToast.showBottom(UIUtiles.getString(R.string.useOK));
                    // Reloads so the code's remaining-use count reflects the new use.
                    load();

                    // 收货
                } else if (response instanceof OderProductShouhuoResponse) {
                    currentFlag = FLAG_SHOUHUO;

                    OderProductShouhuoResponse oderProductShouhuoResponse =
                            (OderProductShouhuoResponse) response;
                    dataOpera = oderProductShouhuoResponse.getData();
                    // Polls for the receipt outcome exactly as the cancel branch does, with its
                    // own failure toast.
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(OrderDetails.this);
                            RequestUtils.orderQuery(dataOpera, OrderDetails.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(OrderDetails.this);
                            dialog.dismiss();
                            MyToast.showMiddle("确认收货失败");
                        }
                    });

                } else if (response instanceof OrderQueryResponse) {
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;

                    // This local data is the query result and hides the detail field within this
                    // branch. Until isFinish is "y" nothing happens, and the next tick queries
                    // again.
                    PayDataBean data = orderQueryResponse.getData();
                    if (data != null && "y".equals(data.getIsFinish())) {
                        dialog.dismiss();

                        counter.cancel();
                        // A server error message is shown instead of success, and no reload
                        // follows.
                        if (data.getErrorMessage() != null) {
                            MyToast.errorMiddle(data.getErrorMessage());
                        } else {
                            String msg = "";
                            switch (currentFlag) {
                            case FLAG_CANCEL:
                                msg = UIUtiles.getString(R.string.cancelOK);
                                break;

                            case FLAG_SHOUHUO:
                                msg = UIUtiles.getString(R.string.shouhuoOK);
                                break;
                            }
                            MyToast.showBottom(msg);
                            load();
                        }
                    }
                }

            } else {
                MyToast.showBottom(response.getMsg());
                if (counter != null) counter.cancel();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }

        // Runs for every reply, action replies included, so a pull-refresh spinner always stops
        // after any response.
        mPullRefreshScrollView.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK causes a reload, whatever the request code.
        if (resultCode == RESULT_OK) {
            load();
        }
    }

    /**
     * context is cast to Activity, so callers must pass one. The request code is 0, and the delete
     * branch's setResult(RESULT_OK) reaches that caller.
     */
    public static void start(Context context, String orderProductId, boolean isShowStatus) {
        Intent intent = new Intent(context, OrderDetails.class);
        intent.putExtra("orderProductId", orderProductId);
        intent.putExtra("isShowStatus", isShowStatus);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pending requests for this activity are dropped before the reload, so an older reply does
        // not land after the new one.
        RequestManager.cancelAll(this);
        load(); // 加载详情
    }
}
