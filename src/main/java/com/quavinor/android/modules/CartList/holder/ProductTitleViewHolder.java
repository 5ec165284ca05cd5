/*
 * Shows one product attribute row with a thumbnail, name, price and stock count. onFindView binds
 * the four views from the row's root and must run before onBindData, which fills them from a
 * ProductAttrBean.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.widget.ViewHolder;

public class ProductTitleViewHolder extends ViewHolder<ProductAttrBean> {
    @Bind(R.id.ivImg)
    ImageView ivImg;
    @Bind(R.id.tvOptionValueName)
    TextView tvOptionValueName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvQuantity)
    TextView tvQuantity;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(ProductAttrBean productAttrBean) {
        // Trimming first means a URL made only of spaces counts as empty, and a null image stays
        // null, so the check below falls back to the default picture in both cases.
        String thumbnailUrl = productAttrBean.getImage() == null ? null : productAttrBean.getImage().trim();
        if (thumbnailUrl == null || "".equals(thumbnailUrl)) {
            ivImg.setImageResource(R.mipmap.img_morentu);
        } else {
            // Loads the remote image at 65 by 65, with the same default picture used as a
            // placeholder.
            HttpUtil.loadImage(thumbnailUrl, ivImg, R.mipmap.img_morentu, 65, 65);
        }
        tvOptionValueName.setText(productAttrBean.getName());
        tvPrice.setText("¥ " + productAttrBean.getPriceKks());
        tvQuantity.setText("库存: " + productAttrBean.getQuantity());
    }
}
