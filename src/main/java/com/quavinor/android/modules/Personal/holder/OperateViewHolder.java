/*
 * Shows the action buttons for one product line of an order and carries out the actions they
 * start. onFindView binds the ten TextViews. Then onBindData reads the entity's type, status and
 * "y" flags to decide which buttons are visible, and attaches one shared click listener when any
 * action applies. A click either opens another screen (pay, QR code, after-sale, comment) or opens
 * a confirm dialog. That dialog's right button sends a RequestUtils call, and the response goes to
 * the listener given to the constructor. currentStatus remembers which dialog action was
 * confirmed, so showLoadingView can choose its progress message.
 */
package com.quavinor.android.modules.Personal.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.ApplyAfterSale;
import com.quavinor.android.modules.Personal.activity.CreateQRCode;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.PublishComment;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.ProgressDialogAlertEdit;
import com.quavinor.myframework.widget.ViewHolder;

public class OperateViewHolder extends ViewHolder<OrderDetailResponse.DataEntity.ProductsEntity>
        implements LoadingView {

    // 订单类型
    private static final int ENTITY = 0;                    // 实物
    private static final int SERVICE = 1;                   // 服务
    /**
     * DIALOG_* values identify a dialog action; they are passed to showDialog and stored in
     * currentStatus, and are separate from the order STATUS_* codes.
     */
    private static final int DIALOG_CANCEL = 0;             // 取消该操作
    private static final int DIALOG_DELETE = 1;             // 删除该操作
    private static final int DIALOG_USE = 2;                // 消费该操作
    private static final int DIALOG_SHOUHUO = 3;            // 确认收货
    /**
     * STATUS_* values are compared against data.getStatus(). The three values 333, 444 and 555 are
     * not consecutive with 0 to 3.
     */
    private static final int STATUS_NEED_PAY = 0;           // 待支付
    private static final int STATUS_PAIED_NEED_FAHUO = 1;   // 已支付，待发货
    private static final int STATUS_FAHUOED = 2;            // 已发货
    private static final int STATUS_SHOUHUOED = 3;          // 已收货
    private static final int STATUS_AFTER_SALE = 333;       // 售后
    private static final int STATUS_CANCELED = 444;         // 交易取消
    private static final int STATUS_CANCELED2 = 555;        // 已取消
    private static final int STATUS_SUCCEED = 100;          // 交易成功

    /**
     * Progress dialog created in showLoadingView; hideLoadingView dismisses it and sets this back
     * to null.
     */
    private ProgressDialog dialog;

    /**
     * Loading view used for the cancel and confirm-receipt requests; delete and consume pass this
     * holder instead.
     */
    private LoadingView loadingView;
    private Context context;
    /**
     * Receives the response of every request this holder sends.
     */
    private Response.Listener<?> listener;
    private OrderDetailResponse.DataEntity.ProductsEntity data;

    private String productId;
    private int type;
    private int status;
    /**
     * DIALOG_* value of the action last confirmed. It is set before the request is sent, so a
     * showLoadingView call made for that request reads the matching value.
     */
    private int currentStatus;

    @Bind(R.id.tv_orderDelete) TextView tvOrderDelete;
    @Bind(R.id.tv_orderCancel) TextView tvOrderCancel;
    @Bind(R.id.tv_orderPay) TextView tvOrderPay;
    @Bind(R.id.tv_orderCreateZxing) TextView tvOrderCreateZxing;
    @Bind(R.id.tv_orderUse) TextView tvOrderUse;
    @Bind(R.id.tv_orderApplyShouhou) TextView tvOrderApplyShouhou;
    @Bind(R.id.tv_orderShouhuo) TextView tvOrderShouhuo;
    @Bind(R.id.tv_orderEvaluate) TextView tvOrderEvaluate;      //评论
    @Bind(R.id.tv_orderAddtoEvaluate) TextView tvOrderAddtoEvaluate;      //追加评论
    @Bind(R.id.tv_orderAfterSafe) TextView tvOrderAfterSafe;

    /**
     * Only stores the references; the TextView fields stay null until onFindView binds them.
     */
    public OperateViewHolder(Context context, Response.Listener<?> listener, LoadingView loadingView) {
        this.context = context;
        this.listener = listener;
        this.loadingView = loadingView;
    }

    @Override
    public void onFindView(View root) {
        // Fills the @Bind fields from root; onBindData dereferences them, so this must run first.
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(OrderDetailResponse.DataEntity.ProductsEntity data) {
        this.data = data;
        productId = data.getProductId();

        type = data.getType();
        status = data.getStatus();

        // Becomes true once any action applies; click listeners are attached only in that case.
        boolean isShow = false;

        // Only type 0 counts as a physical product; every other type value takes the service
        // branch.
        if (type == ENTITY) {
            // 实物
            if (status == STATUS_FAHUOED) {
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);
                tvOrderApplyShouhou.setVisibility(View.VISIBLE);
                tvOrderShouhuo.setVisibility(View.VISIBLE);
                tvOrderAfterSafe.setVisibility(View.GONE);
                isShow = true;
            }
        } else {
            // 服务
            if (status == STATUS_FAHUOED) {
                // 已发货
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.VISIBLE);
                tvOrderUse.setVisibility(View.VISIBLE);
                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);
                tvOrderAfterSafe.setVisibility(View.GONE);
                isShow = true;
            }
        }

        // STATUS_FAHUOED breaks without changes so the type-specific choices above stay in place.
        // A status not listed here leaves the eight buttons as they were.
        switch (status) {
            // Unpaid: hides all eight buttons this switch controls and leaves isShow unchanged.
            case STATUS_NEED_PAY:
                // 待支付
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);
                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);
                tvOrderAfterSafe.setVisibility(View.GONE);
                break;
            // Paid but not yet shipped: cancel is the only button shown here.
            case STATUS_PAIED_NEED_FAHUO:
                // 已支付，待发货
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);
                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);
                tvOrderAfterSafe.setVisibility(View.GONE);
                isShow = true;
                break;
            case STATUS_FAHUOED:
                break;
            // Received, after-sale, cancelled and succeeded share one case that hides all eight
            // buttons without setting isShow.
            case STATUS_SHOUHUOED:
            case STATUS_SUCCEED:
            case STATUS_AFTER_SALE:
            case STATUS_CANCELED:
            case STATUS_CANCELED2:
                // 已收货/交易取消/已取消/售后/交易成功
                tvOrderDelete.setVisibility(View.GONE);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderCreateZxing.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderUse.setVisibility(View.GONE);
                tvOrderApplyShouhou.setVisibility(View.GONE);
                tvOrderShouhuo.setVisibility(View.GONE);
                tvOrderAfterSafe.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // "y".equals(...) treats a null flag the same as any other value, so the button is hidden.
        if ("y".equals(data.getCanComment())) {
            tvOrderEvaluate.setVisibility(View.VISIBLE);
            isShow = true;
        }else{
            tvOrderEvaluate.setVisibility(View.GONE);
        }
        if ("y".equals(data.getCanCommentAdded())) {
            tvOrderAddtoEvaluate.setVisibility(View.VISIBLE);
            isShow = true;
        }else{
            tvOrderAddtoEvaluate.setVisibility(View.GONE);
        }
        // 0 is STATUS_NEED_PAY; the cancel button's label depends on whether the order is still
        // unpaid.
        if (status == 0){
            tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel));
        }else {
            tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel2));
        }
        // For a physical product, canSure "y" shows confirm-receipt whatever the status switch
        // chose; in every other case it is hidden.
        if (type == 0 && "y".equals(data.getCanSure())) {
            tvOrderShouhuo.setVisibility(View.VISIBLE);
            isShow = true;
        } else {
            tvOrderShouhuo.setVisibility(View.GONE);
        }

        // When no action applies, this bind attaches no listener. tvOrderAfterSafe is not in this
        // list.
        if (isShow) {
            tvOrderDelete.setOnClickListener(onClickListener);
            tvOrderCancel.setOnClickListener(onClickListener);
            tvOrderPay.setOnClickListener(onClickListener);
            tvOrderCreateZxing.setOnClickListener(onClickListener);
            tvOrderUse.setOnClickListener(onClickListener);
            tvOrderApplyShouhou.setOnClickListener(onClickListener);
            tvOrderShouhuo.setOnClickListener(onClickListener);
            tvOrderEvaluate.setOnClickListener(onClickListener);//评价
            tvOrderAddtoEvaluate.setOnClickListener(onClickListener);//追加评价
        }
    }

    /**
     * Routes each click by view id and reads the entity stored by the latest onBindData.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_orderDelete:
                    showDialog(StringUtil.getString(R.string.order_delete_desc), DIALOG_DELETE);
                    break;
                case R.id.tv_orderCancel:
                    // Only the dialog text depends on the status; both branches confirm with
                    // DIALOG_CANCEL.
                    if (data.getStatus() == STATUS_NEED_PAY) {
                        showDialog(StringUtil.getString(R.string.order_cancel_desc), DIALOG_CANCEL);
                    } else {
                        showDialog(StringUtil.getString(R.string.order_cancel_desc2), DIALOG_CANCEL);
                    }
                    break;
                case R.id.tv_orderPay:
                    // Builds the payment payload from this product line: the order id as a string,
                    // name, order number and cash total, plus a notify URL for the ORDER order
                    // type. MyOrder.class is passed on to PayActivity.start.
                    PayDataBean payDataBean = new PayDataBean();
                    payDataBean.setNotifyUrl(RequestUtils.getAliPayUrl(Constant.OrderType.ORDER.getValue()));
                    payDataBean.setOrderId(data.getOrderId() + "");
                    payDataBean.setOrderName(data.getName());
                    payDataBean.setOrderNumber(data.getOrderNumber());
                    payDataBean.setTotal(data.getCashTotal());

                    PayActivity.start(context, payDataBean, MyOrder.class);
                    break;
                case R.id.tv_orderCreateZxing:
                    // 生成二维码
                    CreateQRCode.start(context, data.getCodeUrl());
                    break;
                case R.id.tv_orderUse:
                    // 消费(跳输入份数对话框)
                    showEditNum();
                    break;
                case R.id.tv_orderApplyShouhou:
                    // 申请售后
                    ApplyAfterSale.start(context, data.getId() + "", data.getProductId());
                    break;
                case R.id.tv_orderShouhuo:
                    // 确认收货
                    showDialog(StringUtil.getString(R.string.order_use_desc), DIALOG_SHOUHUO);
                    break;
                case R.id.tv_orderEvaluate:
                    // 评论
                    PublishComment.start((Activity) context, data.getId() + "", true);
                    break;
                case R.id.tv_orderAddtoEvaluate:
                    //追加评论
                    PublishComment.start((Activity) context, data.getId() + "", false);
                    break;
            }
        }
    };

    /**
     * The status parameter is a DIALOG_* value and hides the field of the same name. The title is
     * always order_cancel_title. The left button only dismisses; the right button records the
     * action, sends its request, then dismisses.
     */
    public void showDialog(String desc, final int status) {
        final ProgressDialogAlert dialog = new ProgressDialogAlert(context, StringUtil.getString(R.string.order_cancel_title),
                desc, StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                // Stored before the request so the loading message in showLoadingView matches this
                // action.
                currentStatus = status;
                switch (status) {
                    case DIALOG_CANCEL:
                        // 取消
                        RequestUtils.orderProductCancel(data.getId() + "", listener, loadingView);
                        break;
                    case DIALOG_DELETE:
                        // Passes this holder as loading view, so its own showLoadingView and
                        // hideLoadingView manage the progress dialog.
                        RequestUtils.orderDelete(data.getOrderId() + "", listener, OperateViewHolder.this);
                        break;
                    case DIALOG_SHOUHUO:
                        // 确认收货
                        RequestUtils.orderProductUse(data.getId() + "", listener, loadingView);
                        break;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * 输入消费数量
     */
    public void showEditNum() {
        // Edit dialog for the number of units to consume; the input starts as "1".
        final ProgressDialogAlertEdit dialog = new ProgressDialogAlertEdit(context, StringUtil.getString(R.string.order_use_title),
                StringUtil.getString(R.string.order_use_desc_usc), StringUtil.getString(R.string.order_use_desc_usc),
                "1", StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlertEdit.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                // Set before parsing, so the loading message branch for DIALOG_USE applies to the
                // request below.
                currentStatus = DIALOG_USE;
                int num;
                try {
                    // Text that is not an int, such as "abc" or a number beyond int range, becomes
                    // 0 and is then caught by the check below. Example: "3" sends 3; "-2" only
                    // shows the toast.
                    num = Integer.parseInt(dialog.getContent());
                } catch (NumberFormatException e) {
                    num = 0;
                }
                // A count below 1, or no number, only shows a toast. No request is sent and the
                // dialog still closes, so the user has to tap again.
                if (num < 1){
                    MyToast.showBottom("份数必须大于0");
                }else {
                    // 确认消费
                    RequestUtils.orderProductUse(data.getId() + "", num, listener, OperateViewHolder.this);
                }
                // Runs in both branches.
                dialog.dismiss();
            }
        });
    }

    /**
     * Picks the message from currentStatus. DIALOG_USE and any unmatched value keep the empty
     * string.
     */
    @Override
    public void showLoadingView() {
        String msg = "";
        switch (currentStatus) {
            case DIALOG_CANCEL:
                msg = UIUtiles.getString(R.string.order_canceling);
                break;
            case DIALOG_DELETE:
                msg = UIUtiles.getString(R.string.order_deleteing);
                break;
            case DIALOG_USE:

                break;
        }

        // Kept in the field so hideLoadingView can dismiss it.
        dialog = ProgressDialog.show(context, msg, false);
    }

    @Override
    public void hideLoadingView() {
        // Requires an earlier showLoadingView; otherwise dialog is null and this call throws a
        // NullPointerException.
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Does nothing, so a dialog already shown stays open until hideLoadingView runs.
     */
    @Override
    public void errorLoadingView() {
    }
}
