/*
 * Displays one product line of an order and opens the order details screen when that line is
 * tapped. onFindView binds the views. onBindData then fills in status text, paid amount, image,
 * name, attributes, prices, quantity and postage from the entity, and attaches the tap listener.
 * setOrderStatus supplies the order-level status that the tap handler passes on as a flag, and it
 * can be called before or after binding.
 */
package com.quavinor.android.modules.Personal.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.OrderDetails;
import com.quavinor.android.modules.Personal.common.StatusMapping;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.ViewHolder;

public class ProductViewHolder extends ViewHolder<OrderDetailResponse.DataEntity.ProductsEntity> {

    private Context context;
    /**
     * Pixel size for the 65dp square image, computed once in the constructor and passed to
     * HttpUtil.loadImage for both width and height.
     */
    private int imgSize;
    /**
     * Order-level status, 0 until setOrderStatus is called; only the click handler reads it.
     */
    private int orderStatus;
    private OrderDetailResponse.DataEntity.ProductsEntity data;

    @Bind(R.id.iv_dianpu)
    ImageView ivDianpu;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_attr)
    TextView tvAttr;
    @Bind(R.id.tv_priceKKS)
    TextView tvPriceKKS;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rl_oneProduct)
    RelativeLayout rlOneProduct;
    @Bind(R.id.tv_num1)
    TextView tvNum1;
    @Bind(R.id.tv_priceTitle)
    TextView tvPriceTitle;
    @Bind(R.id.tv_sum)
    TextView tvSum;
    @Bind(R.id.tv_price_decimal)
    TextView tvPriceDecimal;
    @Bind(R.id.tv_postage)
    TextView tvPostage;

    public ProductViewHolder(Context context) {
        this.context = context;
        imgSize = UIUtil.Dp2Px(65);
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(OrderDetailResponse.DataEntity.ProductsEntity data) {
        this.data = data;
        int status = data.getStatus();
        int type = data.getType();
        tvStatus.setText(StatusMapping.getStatusMapping2(status,type));

        // Shows the amount actually paid, not the amount due.
        double sum = data.getCashPay(); // 用户实际支付的钱   data.getCashTotal() 应该支付数
        String sumMoney = MathUtils.getTwoDecimal(sum);
        // Splits the formatted amount at the '.'; for example "12.50" shows "12" here and ".50" in
        // tvPriceDecimal. If the text had no '.', indexOf would return -1 and substring would
        // throw.
        tvSum.setText(sumMoney.substring(0, sumMoney.indexOf('.')));
        tvPriceDecimal.setText(sumMoney.substring(sumMoney.indexOf('.'), sumMoney.length()));

        // trim() runs before the emptiness check, so a null URL throws here, and a blank URL falls
        // back to the default image.
        String imageUrl = data.getUrlImageSmall().trim();
        if (StringUtil.isNull(imageUrl)) {
            ivDianpu.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(imageUrl, ivDianpu, R.mipmap.img_morentu, imgSize, imgSize);
        }
        tvName.setText(data.getName());
        tvAttr.setText(data.getAttributesJson());
        tvPriceKKS.setText("￥" + MathUtils.getTwoDecimal(data.getPriceKks()));
        tvPrice.setText("￥" + MathUtils.getTwoDecimal(data.getPrice()));
        // The list price in tvPrice is struck through next to the KKS price.
        ViewUtils.crossOut(tvPrice);
        tvNum.setText("x " + data.getNumber());
        tvPostage.setText(" (含运费￥" + MathUtils.getTwoDecimal(data.getCashPostage()) + ")");

        rlOneProduct.setOnClickListener(onClickListener);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The details screen gets the product-line id as a string and a flag that is false when
     * orderStatus is 0, 444 or 555, and true otherwise. Without a setOrderStatus call the flag is
     * false.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 订单详情
            OrderDetails.start(context, data.getId() + "",
                    orderStatus != 0 &&
                            orderStatus != 444 &&
                            orderStatus != 555);
        }
    };
}
