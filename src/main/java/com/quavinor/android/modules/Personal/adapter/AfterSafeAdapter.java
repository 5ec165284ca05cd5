/*
 * Lists order product entries with each entry shown as two consecutive rows: a product summary and
 * a row of action buttons. getCount, getItem, getItemViewType and getView all map a row position
 * to entry position / 2 and choose the row kind by parity, so they must change together. From the
 * action row, MyViewHolderStatus opens the after-sale detail screen for the entry. After a
 * confirmation dialog, it can instead send a confirm request through RequestUtils, passing the
 * constructor's listener and the adapter itself as the loading view.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.AfterSafeDetail;
import com.quavinor.android.modules.Personal.common.StatusMapping;
import com.quavinor.android.modules.bean.OrderProductListResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class AfterSafeAdapter extends SimpleAdapter<OrderProductListResponse.DataEntity.ResultsEntity> implements LoadingView {

    private ProgressDialog dialog;

    //待支付
    private static final int STATUS_NEED_PAY = 0;

    //商品已支付待发货\服务待服务\
    private static final int STATUS_PAIED_NEED_FAHUO = 1;

    //已发货\
    private static final int STATUS_FAHUOED = 2;

    //已收货、已使用\
    private static final int STATUS_SHOUHUOED = 3;

    //售后中
    private static final int STATUS_AFTER_SALE = 333;

    //已取消
    private static final int STATUS_CANCELED = 444;

    //交易成功、已完结
    private static final int STATUS_SUCCEED = 100;

    //商品
    private static final int ENTITY = 0;

    //服务
    private static final int SERVICE = 1;
    /**
     * 一个ListView中有多个item
     * 必须重写的两个方法
     */
    private static final int ITEM_TYPE_ONE = 0;
    private static final int ITEM_TYPE_ORDER_STATUS = 1;
    /**
     * Response callback passed unchanged to RequestUtils.confictSure when a service is confirmed;
     * the adapter never calls it directly.
     */
    private Response.Listener<?> listener;
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 重写ViewHolder方法
     */
    @Override
    public ViewHolder<OrderProductListResponse.DataEntity.ResultsEntity> getViewHolder() {
        // getView below creates both holder kinds itself; this method only supplies the
        // product-row holder to SimpleAdapter.
        return new MyViewHolderOne();
    }

    public AfterSafeAdapter(Context mContext, Response.Listener<?> listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public void showLoadingView() {
        // The dialog is kept in a field so that hideLoadingView can dismiss it.
        dialog = ProgressDialog.show(context, "确认订单中...", false);
    }

    /**
     * Expects showLoadingView to have run first: dialog is dereferenced without a null check and
     * then cleared, so each call needs a preceding show.
     */
    @Override
    public void hideLoadingView() {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void errorLoadingView() {
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // 向系统表明，我们需要显示两个ListItem/行
        if (null != mList && mList.size() >= 1) {
            // Two rows per entry, so three entries report six rows. A null or empty list falls
            // back to the base count, and getView then returns mNoDataView.
            return mList.size() * 2;
        } else {
            return super.getCount();
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != mList && mList.size() >= 1) {
            // Rows 4 and 5 both return entry 2, because integer division drops the row kind.
            return mList.get(position / 2);
        } else {
            return null;
        }
    }

    /**
     * 首先判断是哪个需要显示的ListView
     */
    @Override
    public int getItemViewType(int position) {
        // Even rows are product rows and odd rows are action rows. For example, row 5 of a
        // three-entry list is the last entry's action row.
        if (position % 2 == 0) {
            return ITEM_TYPE_ONE;
        } else {
            return ITEM_TYPE_ORDER_STATUS;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mList != null && mList.size() >= 1) {
            // A recycled placeholder view carries no holder tag, so it is dropped and a fresh row
            // is inflated instead of being cast below.
            if (convertView == mNoDataView) {
                convertView = null;
            }
        } else {
            return mNoDataView;
        }
        int type = getItemViewType(position);

        MyViewHolderOne viewHolderOne = null;
        MyViewHolderStatus viewHolderStatus = null;

        // The holder is stored as the view's tag. ListView reuses a view only for the same view
        // type, so the cast in the else branch matches the kind created here.
        if (convertView == null) {
            switch (type) {
                case ITEM_TYPE_ONE:
                    convertView = UIUtiles.inflate(R.layout.item_order_one_layout, parent);
                    viewHolderOne = new MyViewHolderOne();
                    viewHolderOne.onFindView(convertView);
                    convertView.setTag(viewHolderOne);
                    break;
                case ITEM_TYPE_ORDER_STATUS:
                    convertView = UIUtiles.inflate(R.layout.item_order_after_status_line, parent);
                    viewHolderStatus = new MyViewHolderStatus();
                    viewHolderStatus.onFindView(convertView);
                    convertView.setTag(viewHolderStatus);
                    break;
            }
        } else {
            switch (type) {
                case ITEM_TYPE_ONE:
                    viewHolderOne = (MyViewHolderOne) convertView.getTag();
                    break;
                case ITEM_TYPE_ORDER_STATUS:
                    viewHolderStatus = (MyViewHolderStatus) convertView.getTag();
                    break;
            }
        }
        // Only one holder is non-null at this point, and both kinds bind the same entry, position
        // / 2.
        if (mList != null && viewHolderOne != null) {
            viewHolderOne.onBindData(mList.get(position / 2));
        }
        if (mList != null && viewHolderStatus != null) {
            viewHolderStatus.onBindData(mList.get(position / 2));
        }
        return convertView;
    }

    public class MyViewHolderOne extends ViewHolder<OrderProductListResponse.DataEntity.ResultsEntity> {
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

        private String productId;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(OrderProductListResponse.DataEntity.ResultsEntity data) {
            tvStore.setText("订单号：" + data.getOrderNumber());
            int status = data.getStatus();
            int type = data.getType();
            productId = "" + data.getId();

            // The status text depends on both status and type through StatusMapping. The price
            // title uses the amount-due wording only for status 0.
            tvStatus.setText(StatusMapping.getStatusMapping2(status, type));
            if (status == 0) {
                tvPriceTitle.setText("您需支付：");
            } else {
                tvPriceTitle.setText("合计：");
            }
            double sum = data.getCashTotal();
            String sumMoney = MathUtils.getTwoDecimal(sum);

            // The formatted total is split at its first '.', so "12.50" would put "12" in tvSum
            // and ".50" in tvPriceDecimal. The string must contain a '.', or indexOf returns -1
            // and substring throws.
            tvSum.setText(sumMoney.substring(0, sumMoney.indexOf('.')));
            tvPriceDecimal.setText(sumMoney.substring(sumMoney.indexOf('.'), sumMoney.length()));

            // An empty trimmed URL shows the bundled default image. Otherwise HttpUtil loads the
            // URL and is also given the default image resource.
            String imageUrl = data.getUrlImageSmall().trim();
            if (StringUtil.isNull(imageUrl)) {
                ivDianpu.setImageResource(R.mipmap.img_morentu);
            } else {
                HttpUtil.loadImage(imageUrl, ivDianpu, R.mipmap.img_morentu);
            }
            tvName.setText(data.getName());
            tvName.setLines(1);
            tvAttr.setText(data.getAttributesJson());
            tvPriceKKS.setText("￥" + MathUtils.getTwoDecimal(data.getPriceKks()));
            tvPrice.setText("￥" + MathUtils.getTwoDecimal(data.getPrice()));

            ViewUtils.crossOut(tvPrice);
            tvNum.setText("x " + data.getNumber());
            // Cleared on each bind, so a reused row shows nothing in this field.
            tvNum1.setText("");
            // Postage is shown only for type ENTITY (0). Any other type, SERVICE included, gets
            // empty text, so a reused row loses its earlier postage.
            if (type == ENTITY) {
                tvPostage.setText(" (含运费￥" + MathUtils.getTwoDecimal(data.getCashPostage()) + ")");
            } else {
                tvPostage.setText("");
            }
        }
    }


    public class MyViewHolderStatus extends ViewHolder<OrderProductListResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.tv_orderAfterSafe)
        TextView tvOrderAfterSafe;
        @Bind(R.id.tv_orderShouhuo)
        TextView tvOrderShouhuo;

        private String productId;
        private OrderProductListResponse.DataEntity.ResultsEntity data;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(OrderProductListResponse.DataEntity.ResultsEntity data) {
            this.data = data;
            productId = "" + data.getId();
            // The confirm button appears only when getCanSure equals "y" exactly; null or any
            // other value hides it. Click listeners are reattached to both buttons on every bind.
            if ("y".equals(data.getCanSure())) {
                tvOrderShouhuo.setVisibility(View.VISIBLE);
            } else {
                tvOrderShouhuo.setVisibility(View.GONE);
            }

            tvOrderShouhuo.setOnClickListener(onClickListener);
            tvOrderAfterSafe.setOnClickListener(onClickListener);
        }

        /**
         * productId is read at click time, not when the listener is created, so a reused row
         * always acts on the entry it was bound to most recently.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_orderAfterSafe://售后
                        AfterSafeDetail.start(context, productId);
                        break;
                    case R.id.tv_orderShouhuo://确认服务
                        showDialog(StringUtil.getString(R.string.order_use_desc));
                        break;
                }
            }
        };

        /**
         * The left button only closes the dialog. The right button sends confictSure for this
         * row's productId with the adapter as its LoadingView, then closes the dialog.
         */
        public void showDialog(String content) {
            final ProgressDialogAlert dialog = new ProgressDialogAlert(AfterSafeAdapter.this.context,
                    StringUtil.getString(R.string.order_cancel_title), content, StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
            dialog.show();
            dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                @Override
                public void doLeft() {
                    dialog.dismiss();
                }

                @Override
                public void doRight() {
                    RequestUtils.confictSure(productId, listener, AfterSafeAdapter.this);
                    dialog.dismiss();
                }
            });
        }

    }
}
