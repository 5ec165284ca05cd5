/*
 * Adapts a list of orders for a ListView, spending two rows on each order: an even row with the
 * order number, status, total and products, and the odd row after it with the action buttons for
 * that same order. Row type comes from row parity and product count, and getView inflates or
 * recycles one of three holders to match, returning the no-data view when the list is empty. The
 * status holder decides button visibility from status and product type, and its clicks open
 * payment, QR code, after-sale or comment screens, or send cancel, delete and use requests after a
 * confirmation dialog. Confirmed actions write a DIALOG_ value into the shared currentStatus,
 * which the adapter's own LoadingView methods read to label their progress dialog.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.ApplyAfterSale;
import com.quavinor.android.modules.Personal.activity.CreateQRCode;
import com.quavinor.android.modules.Personal.activity.PublishComment;
import com.quavinor.android.modules.Personal.common.StatusMapping;
import com.quavinor.android.modules.bean.OrderListResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.ProgressDialogAlertEdit;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class OrderAdapter extends SimpleAdapter<OrderListResponse.DataEntity.ResultsEntity> implements LoadingView {

    // 支付状态
    private static final int STATUS_NEED_PAY = 0;
    /**
     * Values 0 to 3 are compared against a product's own status in single-product rows and against
     * the order status in multi-product rows.
     */
    private static final int STATUS_PAIED_NEED_FAHUO = 1;
    private static final int STATUS_FAHUOED = 2;
    private static final int STATUS_SHOUHUOED = 3;

    /**
     * These values are matched only by the status row's switches; 444 and 555 lead to the same
     * delete-only button set.
     */
    private static final int STATUS_CANCELED2 = 555; // 取消
    private static final int STATUS_CANCELED = 444; // 取消
    private static final int STATUS_AFTER_SALE = 333; // 售后,按钮消失
    private static final int STATUS_SUCCEED = 100; // 订单完成,按钮消失，申请售后 消失

    /**
     * Identify which confirmed action is running; stored in currentStatus by the dialog handlers
     * and read by showLoadingView to pick its message.
     */
    private static final int DIALOG_CANCEL = 0;
    private static final int DIALOG_DELETE = 1;
    private static final int DIALOG_USE = 2;
    private static final int DIALOG_SHOUHUO = 3;
    /**
     * Response listener handed to every order request started from the status rows, so results go
     * back to the screen that built this adapter.
     */
    private final Response.Listener<?> listener;
    /**
     * Progress dialog created by showLoadingView and released by hideLoadingView.
     */
    private ProgressDialog dialog;
    private int currentStatus;
    private int index = 0;
    /**
     * Thumbnail edge length in pixels, used for single-product images and passed to each
     * OrderItemAdapter.
     */
    private int imgSize;

    private static final int ITEM_TYPE_ONE = 0; // 商品数量只有1个类型
    private static final int ITEM_TYPE_MORE = 1; // 商品数量大于1个
    private static final int ITEM_TYPE_ORDER_STATUS = 2; // 订单状态
    /**
     * Product type values returned by getType(): ENTITY products get receipt and after-sale
     * buttons, while any other type is treated as a service with QR code and use buttons.
     */
    private static final int ENTITY=0;
    private static final int SERVICE=1;

    /**
     * LoadingView passed to cancel, receipt and use requests; delete requests report through this
     * adapter instead.
     */
    private LoadingView loadingView;

    /**
     * The 65 dp thumbnail size is converted once here so every holder created later can read
     * imgSize.
     */
    public OrderAdapter(Context mContext, Response.Listener<?> listener, LoadingView mloadingView) {
        super(mContext);
        this.listener = listener;
        this.loadingView = mloadingView;
        imgSize = UIUtil.Dp2Px(65);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Must cover all three ITEM_TYPE values (0, 1, 2) so ListView keeps a separate recycle pool
     * for each row layout.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Each order takes two rows, its content and its action bar, so 3 orders give 6 rows; a null
     * or empty list falls back to the base count so the no-data view can show.
     */
    @Override
    public int getCount() {
        if (mList != null && mList.size() >= 1) {
            return mList.size() * 2;
        } else {
            return super.getCount();
        }
    }

    /**
     * Maps a row back to its order: rows 4 and 5 both return order 2. With no orders it returns
     * null.
     */
    @Override
    public Object getItem(int position) {
        if (mList != null && mList.size() >= 1) {
            return mList.get(position / 2);
        } else {
            return null;
        }
    }

    /**
     * Even rows show order content and use the multi-item layout when the order has more than one
     * product; odd rows are the action bar. Example: for an order at index 1 with 3 products, row
     * 2 gives ITEM_TYPE_MORE and row 3 gives ITEM_TYPE_ORDER_STATUS. An order with 0 or 1 products
     * gets ITEM_TYPE_ONE.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            if (mList != null && mList.size() > 0) {
                OrderListResponse.DataEntity.ResultsEntity data = mList.get(position / 2);
                int size = data.getProducts().size();
                if (size > 1) {
                    return ITEM_TYPE_MORE;
                } else {
                    return ITEM_TYPE_ONE;
                }
            }
            return ITEM_TYPE_ONE;
        } else {
            return ITEM_TYPE_ORDER_STATUS;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mList != null && mList.size() >= 1) {

            // The shared no-data view can come back as convertView once orders arrive; dropping it
            // forces a fresh row layout instead of casting its tag to a holder.
            if (convertView == mNoDataView)
                convertView = null;
            int type = getItemViewType(position);
            MyViewHolderOne viewHolderOne = null;
            MyViewHolderMore viewHolderMore = null;
            MyViewHolderStatus viewHolderStatus = null;

            // A new view gets the layout for its type, and its holder is stored as the tag. A
            // recycled view belongs to the same type pool as the row, so its tag is cast back to
            // the matching holder.
            if (convertView == null) {
                switch (type) {
                    case ITEM_TYPE_ONE:
                        convertView = UIUtiles.inflate(R.layout.item_order_one_layout, parent);
                        viewHolderOne = new MyViewHolderOne();
                        viewHolderOne.onFindView(convertView);
                        convertView.setTag(viewHolderOne);

                        break;
                    case ITEM_TYPE_MORE:
                        convertView = UIUtiles.inflate(R.layout.item_order_more_layout, parent);
                        viewHolderMore = new MyViewHolderMore();
                        viewHolderMore.onFindView(convertView);
                        convertView.setTag(viewHolderMore);
                        break;
                    case ITEM_TYPE_ORDER_STATUS:
                        convertView = UIUtiles.inflate(R.layout.item_order_status_line, parent);
                        viewHolderStatus = new MyViewHolderStatus();
                        viewHolderStatus.onFindView(convertView);
                        convertView.setTag(viewHolderStatus);
                        break;
                    default:
                        break;
                }

            } else {
                switch (type) {
                    case ITEM_TYPE_ONE:
                        viewHolderOne = (MyViewHolderOne) convertView.getTag();
                        break;
                    case ITEM_TYPE_MORE:
                        viewHolderMore = (MyViewHolderMore) convertView.getTag();
                        break;
                    case ITEM_TYPE_ORDER_STATUS:
                        viewHolderStatus = (MyViewHolderStatus) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }

            // Exactly one of the three holders is non-null, so only the holder for this row's type
            // is bound, always with order position / 2.
            if (mList != null && viewHolderOne != null) {
                viewHolderOne.onBindData(mList.get(position / 2));
            }

            if (mList != null && viewHolderMore != null) {
                // Only the multi-item holder is also told its order index before binding.
                viewHolderMore.onPositionChange(position / 2);
                viewHolderMore.onBindData(mList.get(position / 2));
            }

            if (mList != null && viewHolderStatus != null) {
                viewHolderStatus.onBindData(mList.get(position / 2));
            }
            return convertView;

        }
        // With no orders, every position renders the no-data view.
        return mNoDataView;
    }

    /**
     * getView here builds holders itself for all three types; this override only supplies a
     * single-product holder to the base class.
     */
    @Override
    public ViewHolder<OrderListResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolderOne();
    }

    /**
     * Picks the progress text from currentStatus, which the confirm handlers set before starting a
     * request. DIALOG_USE and DIALOG_SHOUHUO match no case and get an empty message.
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
        }
        dialog = ProgressDialog.show(context, msg, false);

    }

    /**
     * Valid only after showLoadingView has created dialog; setting it to null leaves the next show
     * to create a new one.
     */
    @Override
    public void hideLoadingView() {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void errorLoadingView() {

    }

    /**
     * 订单当 购买商品数量为1时显示的 viewholder
     */
    public class MyViewHolderOne extends ViewHolder<OrderListResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_store)
        TextView tvStore;

        @Bind(R.id.tv_status)
        TextView tvStatus;

        @Bind(R.id.iv_dianpu)
        ImageView ivDianpu;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_attr)
        TextView tvAttr;

        @Bind(R.id.tv_priceKKS)
        TextView tvPriceKKS;

        @Bind(R.id.tv_price)
        TextView tvPrice;

        @Bind(R.id.tv_num)
        TextView tvNum;

        @Bind(R.id.tv_num1)
        TextView tvNum1;

        @Bind(R.id.tv_priceTitle)
        TextView tvPriceTitle;

        @Bind(R.id.tv_sum)
        TextView tvSum;

        @Bind(R.id.tv_postage)
        TextView tvPostage;

        @Bind(R.id.tv_price_decimal)
        TextView tvPriceDecimal;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(OrderListResponse.DataEntity.ResultsEntity data) {
            List<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> products = data.getProducts();
            tvStore.setText("订单号：" + data.getOrderNumber());
            // Order status 0 means payment is still due, so the label reads as an amount to pay
            // instead of a total.
            int status = data.getStatus();
            if (status == 0) {
                tvPriceTitle.setText("您需支付：");
            } else {
                tvPriceTitle.setText("合计：");
            }
            // The total is shown as an integer part and a decimal part in two views. If
            // getTwoDecimal returns "128.50", tvSum gets "128" and tvPriceDecimal ".50". The split
            // needs a '.' in the formatted text.
            double sum = data.getTotal();
            String sumMoney = MathUtils.getTwoDecimal(sum);
            tvSum.setText(sumMoney.substring(0, sumMoney.indexOf('.')));
            tvPriceDecimal.setText(sumMoney.substring(sumMoney.indexOf('.'), sumMoney.length()));

            // Only the first product supplies status text, image and name. With no products these
            // views keep whatever the recycled row showed before.
            if (products != null && products.size() > 0) {
                OrderListResponse.DataEntity.ResultsEntity.ProductsEntity product = products.get(0);

                int type = product.getType();
                // The status text combines the order status with the first product's type.
                tvStatus.setText(StatusMapping.getStatusMapping2(status, type));
                // A blank URL after trimming shows the placeholder image directly without a
                // request; otherwise the image loads as an imgSize square with the same
                // placeholder.
                String imageUrl = product.getUrlImageSmall().trim();

                if (StringUtil.isNull(imageUrl)) {
                    ivDianpu.setImageResource(R.mipmap.img_morentu);
                } else {
                    HttpUtil.loadImage(imageUrl, ivDianpu, R.mipmap.img_morentu, imgSize, imgSize);
                }
                tvName.setText(product.getName());
                tvName.setLines(2);
                // Shows the product count as a sentence; in this layout the count is 1 except for
                // an empty product list, which skips this block.
                tvNum1.setText("共" + products.size() + "件商品");
            }
        }

    }

    /**
     * 订单购买项目为多个时的viewholder
     */
    public class MyViewHolderMore extends ViewHolder<OrderListResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_store)
        TextView tvStore;

        @Bind(R.id.tv_status)
        TextView tvStatus;

        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        @Bind(R.id.tv_num1)
        TextView tvNum1;

        @Bind(R.id.tv_priceTitle)
        TextView tvPriceTitle;

        @Bind(R.id.tv_sum)
        TextView tvSum;

        @Bind(R.id.tv_price_decimal)
        TextView tvPriceDecimal;
        /**
         * One item adapter per holder, created in onFindView and refilled on every bind, so a
         * recycled row reuses it.
         */
        private OrderItemAdapter orderItemAdapter;

        /**
         * Sets up a horizontal strip of product thumbnails; runs once per inflated row, so the
         * layout manager and adapter persist across recycling.
         */
        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            orderItemAdapter = new OrderItemAdapter(context, imgSize);
            recyclerView.setAdapter(orderItemAdapter);
        }

        @Override
        public void onBindData(OrderListResponse.DataEntity.ResultsEntity data) {
            List<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> products = data.getProducts();
            tvStore.setText("订单号：" + data.getOrderNumber());
            int status = data.getStatus();
            if (status == 0) {
                tvPriceTitle.setText("您需支付：");
            } else {
                tvPriceTitle.setText("合计：");
            }
            // Same integer and decimal split of the total as in the single-product holder.
            double sum = data.getTotal();
            String sumMoney = MathUtils.getTwoDecimal(sum);
            tvSum.setText(sumMoney.substring(0, sumMoney.indexOf('.')));
            tvPriceDecimal.setText(sumMoney.substring(sumMoney.indexOf('.'), sumMoney.length()));

            // The item adapter gets the order id and the full product list before the status text
            // is computed.
            if (products != null && products.size() > 0) {
                orderItemAdapter.setOrderId(data.getOrderId() + "");
                orderItemAdapter.setList(products);
                // Status text uses ENTITY if any product is a physical item, otherwise SERVICE.
                // Example: types [1, 0] give SERVICE after the first pass, then ENTITY on the
                // second pass, which breaks the loop.
                int type=0;
                for(int i=0;i<products.size();i++){
                    OrderListResponse.DataEntity.ResultsEntity.ProductsEntity product = products.get(i);
                    type=product.getType();
                    if(type== ENTITY){
                        type=ENTITY;
                        break;
                    }else{
                        type=SERVICE;
                    }
                }

                tvStatus.setText(StatusMapping.getStatusMapping2(status, type));
                // Shows the bare product count, unlike the sentence in the single-product row.
                tvNum1.setText(products.size() + "");
            }
        }
    }

    /**
     * Action bar under each order. It shows some of ten buttons, chosen by status and product
     * type, and runs the chosen action on click.
     */
    public class MyViewHolderStatus extends ViewHolder<OrderListResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_orderDelete)
        TextView tvOrderDelete; // 删除订单
        @Bind(R.id.tv_orderCancel)
        TextView tvOrderCancel;// 取消订单
        @Bind(R.id.tv_orderPay)
        TextView tvOrderPay; // 状态0，去支付
        @Bind(R.id.tv_orderCreateZxing)
        TextView tvOrderCreateZxing; // 服务类商品状态2，生成二维码
        @Bind(R.id.tv_orderUse)
        TextView tvOrderUse;  //服务类商品状态2，使用
        @Bind(R.id.tv_orderApplyShouhou)
        TextView tvOrderApplyShouhou; // 状态2 申请售后
        @Bind(R.id.tv_orderShouhuo)
        TextView tvOrderShouhuo; //  状态2 确定收货
        @Bind(R.id.tv_orderEvaluate)
        TextView tvOrderEvaluate; // 去评价
        @Bind(R.id.tv_orderAddtoEvaluate)
        TextView tvOrderAddtoEvaluate; //去追加评价
        @Bind(R.id.tv_orderAfterSafe)
        TextView tvOrderAfterSafe; // 去售后

        /**
         * Order from the last bind. Click handlers act on it, so a recycled row targets the order
         * it currently shows.
         */
        private OrderListResponse.DataEntity.ResultsEntity data;
        /**
         * Id of the only product, set only when the order has exactly one product; used by the
         * after-sale action.
         */
        private String productId;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(OrderListResponse.DataEntity.ResultsEntity data) {
            // 若为一件商品，根据该商品的type和status设置按钮；若为多件商品，根据订单状态设置按钮

            this.data = data;

            List<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> products = data.getProducts();

            // Stays -1 when products is null or empty, so none of the switches below match and
            // only the cancel text and listeners are set.
            int status = -1;

            // A single-product order is driven by that product's own status, type and flags, not
            // by the order status.
            if (products != null && products.size() == 1) {
                OrderListResponse.DataEntity.ResultsEntity.ProductsEntity productsEntity = products.get(0);
                status = productsEntity.getStatus();
                int type = productsEntity.getType();
                productId=products.get(0).getId()+"";
                // 商品是实物
                if (type == ENTITY) {
                    // A shipped physical item offers after-sale and receipt confirmation and hides
                    // the rest.
                    if (status == STATUS_FAHUOED) {
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.VISIBLE);
                        tvOrderShouhuo.setVisibility(View.VISIBLE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                    }
                } else {
                    // 服务类商品，状态2时可取消、生成二维码、使用
                    if (status == STATUS_FAHUOED) {
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.VISIBLE);
                        tvOrderUse.setVisibility(View.VISIBLE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                    }
                }

                // Second pass by status for both types. STATUS_FAHUOED is left to the type block
                // above, and STATUS_NEED_PAY is left to the final switch.
                switch (status) {
                    case STATUS_FAHUOED:
                        break;
                    case STATUS_NEED_PAY:
                        break;
                    case STATUS_PAIED_NEED_FAHUO:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_SHOUHUOED:
                    case STATUS_AFTER_SALE:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_SUCCEED:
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

                // The comment buttons follow the product's "y" flags and override any earlier
                // state; any other value, including null, hides them.
                if ("y".equals(productsEntity.getCanComment())) {
                    tvOrderEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvOrderEvaluate.setVisibility(View.GONE);
                }

                if ("y".equals(productsEntity.getCanCommentAdded())) {
                    tvOrderAddtoEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvOrderAddtoEvaluate.setVisibility(View.GONE);
                }

                // For physical items, the receipt button depends only on the canSure flag, which
                // overrides the visibility set for STATUS_FAHUOED; services never show it.
                if (type == ENTITY) {
                    if ("y".equals(productsEntity.getCanSure())) {
                        tvOrderShouhuo.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderShouhuo.setVisibility(View.GONE);
                    }
                } else {
                    tvOrderShouhuo.setVisibility(View.GONE);
                }
            } else if (products != null && products.size() > 1) {
                status = data.getStatus();
                switch (status) {
                    case STATUS_AFTER_SALE:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_SUCCEED:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_CANCELED:
                        break;
                    case STATUS_CANCELED2:
                        break;
                    case STATUS_FAHUOED:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_NEED_PAY:
                        break;
                    case STATUS_PAIED_NEED_FAHUO:
                        tvOrderDelete.setVisibility(View.GONE);
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderCreateZxing.setVisibility(View.GONE);
                        tvOrderPay.setVisibility(View.GONE);
                        tvOrderUse.setVisibility(View.GONE);

                        tvOrderApplyShouhou.setVisibility(View.GONE);
                        tvOrderShouhuo.setVisibility(View.GONE);
                        tvOrderAfterSafe.setVisibility(View.GONE);
                        break;
                    case STATUS_SHOUHUOED:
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
                tvOrderEvaluate.setVisibility(View.GONE);
                tvOrderAddtoEvaluate.setVisibility(View.GONE);
            }


            // Final pass shared by both branches: cancelled statuses (444, 555) offer only delete,
            // and unpaid status 0 offers cancel and pay. It runs last, so it overrides earlier
            // settings for these statuses. A status matched by no branch keeps the visibilities
            // from the recycled row's previous bind.
            switch (status) {
                case STATUS_CANCELED2:
                    tvOrderDelete.setVisibility(View.VISIBLE);
                    tvOrderCancel.setVisibility(View.GONE);
                    tvOrderCreateZxing.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvOrderUse.setVisibility(View.GONE);

                    tvOrderApplyShouhou.setVisibility(View.GONE);
                    tvOrderShouhuo.setVisibility(View.GONE);
                    tvOrderAfterSafe.setVisibility(View.GONE);
                    break;
                case STATUS_CANCELED:
                    tvOrderDelete.setVisibility(View.VISIBLE);
                    tvOrderCancel.setVisibility(View.GONE);
                    tvOrderCreateZxing.setVisibility(View.GONE);
                    tvOrderPay.setVisibility(View.GONE);
                    tvOrderUse.setVisibility(View.GONE);

                    tvOrderApplyShouhou.setVisibility(View.GONE);
                    tvOrderShouhuo.setVisibility(View.GONE);
                    tvOrderAfterSafe.setVisibility(View.GONE);
                    break;
                case STATUS_NEED_PAY:
                    tvOrderDelete.setVisibility(View.GONE);
                    tvOrderCancel.setVisibility(View.VISIBLE);
                    tvOrderPay.setVisibility(View.VISIBLE);
                    tvOrderCreateZxing.setVisibility(View.GONE);
                    tvOrderUse.setVisibility(View.GONE);

                    tvOrderApplyShouhou.setVisibility(View.GONE);
                    tvOrderShouhuo.setVisibility(View.GONE);
                    tvOrderAfterSafe.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The cancel label depends on whether payment is still due; the click handler splits
            // its confirmation text the same way.
            if (status == STATUS_NEED_PAY) {
                tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel));
            } else {
                tvOrderCancel.setText(UIUtiles.getString(R.string.order_cancel2));
            }


            // Listeners are reattached on every bind, and all ten buttons share one dispatcher
            // keyed by view id.
            tvOrderDelete.setOnClickListener(onClickListener);
            tvOrderCancel.setOnClickListener(onClickListener);
            tvOrderPay.setOnClickListener(onClickListener);
            tvOrderCreateZxing.setOnClickListener(onClickListener);
            tvOrderUse.setOnClickListener(onClickListener);
            tvOrderApplyShouhou.setOnClickListener(onClickListener);
            tvOrderShouhuo.setOnClickListener(onClickListener);
            tvOrderEvaluate.setOnClickListener(onClickListener);
            tvOrderAddtoEvaluate.setOnClickListener(onClickListener);
            tvOrderAfterSafe.setOnClickListener(onClickListener);
        }


        /**
         * Dispatches by view id. Each case reads the data from the last bind, and most actions use
         * the order's first product.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_orderDelete:
                        showDialog(StringUtil.getString(R.string.order_delete_desc), DIALOG_DELETE);
                        break;
                    case R.id.tv_orderCancel:
                        // The confirmation text depends on the order status, where 0 means unpaid.
                        if (data.getStatus() == 0) {
                            showDialog(StringUtil.getString(R.string.order_cancel_desc), DIALOG_CANCEL);
                        } else {
                            showDialog(StringUtil.getString(R.string.order_cancel_desc2), DIALOG_CANCEL);
                        }
                        break;
                    case R.id.tv_orderPay:
                        // Builds the payment request from the order. The notify URL and the order
                        // type both use the ORDER value. The context must be an Activity for the
                        // cast, and the result comes back with request code 0.
                        PayDataBean payDataBean = new PayDataBean();
                        payDataBean.setNotifyUrl(RequestUtils.getAliPayUrl(Constant.OrderType.ORDER.getValue()));
                        payDataBean.setOrderId(data.getOrderId() + "");
                        payDataBean.setOrderName(data.getOrderName());//订单name(String)
                        payDataBean.setOrderNumber(data.getOrderNumber());//订单号(String):
                        payDataBean.setTotal(data.getTotal());
                        payDataBean.setOrderType(Constant.OrderType.ORDER.getValue());
                        PayActivity.startForResult((Activity) context, payDataBean, 0, context.getClass());
                        break;
                    case R.id.tv_orderCreateZxing:
                        // The QR code screen gets the first product's code URL.
                        CreateQRCode.start(context, data.getProducts().get(0).getCodeUrl());
                        break;
                    case R.id.tv_orderUse:
                        showEditNum();
                        break;
                    case R.id.tv_orderApplyShouhou:
                        // Passes productId, which is set only for single-product orders, together
                        // with the first product's product id.
                        ApplyAfterSale.start(context,productId,data.getProducts().get(0).getProductId());
                        break;
                    case R.id.tv_orderShouhuo:
                        showDialog(StringUtil.getString(R.string.order_use_desc), DIALOG_SHOUHUO);
                        break;

                    case R.id.tv_orderEvaluate:
                        // true starts a first comment and false (next case) an additional one,
                        // both for the first product's id.
                        PublishComment.start((Activity) context, data.getProducts().get(0).getId()+"",true);
                        break;

                    case R.id.tv_orderAddtoEvaluate:
                        PublishComment.start((Activity) context, data.getProducts().get(0).getId()+"",false);
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * Confirmation dialog for the cancel, delete and receipt actions. The local dialog shadows
         * the adapter's progress-dialog field, so only this alert is dismissed here.
         */
        public void showDialog(String desc, final int status) {
            final ProgressDialogAlert dialog = new ProgressDialogAlert(context, StringUtil.getString(R.string.order_cancel_title), desc
                    , StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
            dialog.show();
            dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {

                @Override
                public void doLeft() {
                    dialog.dismiss();
                }

                @Override
                public void doRight() {
                    // Stored on the adapter so showLoadingView can choose its message for the
                    // request started below.
                    currentStatus = status;
                    switch (currentStatus) {
                        case DIALOG_CANCEL:
                            // Cancel and receipt act on the first product's id and report through
                            // the external loadingView; delete acts on the whole order and reports
                            // through this adapter.
                            RequestUtils.orderProductCancel(data.getProducts().get(0).getId() + "", listener, loadingView);
                            break;
                        case DIALOG_DELETE:
                            RequestUtils.orderDelete(data.getOrderId() + "", listener, OrderAdapter.this);
                            break;

                        case DIALOG_SHOUHUO:
                            RequestUtils.orderProductUse(data.getProducts().get(0).getId() + "", listener, loadingView);
                            break;
                    }
                    // Dismissed right after the request is started, without waiting for its
                    // result.
                    dialog.dismiss();
                }
            });

        }

        /**
         * Asks how many units to use; the input field starts with "1".
         */
        public void showEditNum() {
            final ProgressDialogAlertEdit dialog = new ProgressDialogAlertEdit(context, StringUtil.getString(R.string.order_use_title), StringUtil.getString(R.string.order_use_desc_usc)
                    , StringUtil.getString(R.string.order_use_desc_usc), "1", StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
            dialog.show();
            dialog.setClickListener(new ProgressDialogAlertEdit.ClickListenerInterface() {

                @Override
                public void doLeft() {
                    dialog.dismiss();
                }

                @Override
                public void doRight() {
                    // Set before the count is checked, so it changes even when no request is sent.
                    currentStatus = DIALOG_USE;
                    int num;
                    try {
                        // Example: "3" sends a request for 3 units, while "", "abc" or "0" all end
                        // with num < 1, show the toast and send nothing. The dialog closes in
                        // either case.
                        num = Integer.parseInt(dialog.getContent());
                    } catch (NumberFormatException e) {
                        // 输入为空或非数字时按0处理
                        num = 0;
                    }
                    if (num < 1) {
                        MyToast.showBottom("份数必须大于0");
                    } else {
                        RequestUtils.orderProductUse(data.getProducts().get(0).getId() + "", num, listener, loadingView);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
