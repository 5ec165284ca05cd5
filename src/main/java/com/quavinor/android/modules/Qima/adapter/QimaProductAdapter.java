/*
 * Shows the products of one QimanetResponse.DataEntity as cards, each with a thumbnail, a name, a
 * selling price and a struck-through original price. Tapping a card opens a product detail page.
 * setList replaces the whole data object and triggers a full rebind, and item counting, binding
 * and click handling all read the products list of that same shared object. Each holder binds its
 * views through ButterKnife in its constructor.
 */
package com.quavinor.android.modules.Qima.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.QimanetResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.MyLogUtils;

public class QimaProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private QimanetResponse.DataEntity mList;
    private Context mContext;

    public QimaProductAdapter(Context context) {
        mContext = context;
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    public void setList(QimanetResponse.DataEntity list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockViewHolder(UIUtiles.inflate(R.layout.item_qima_block, parent));
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the same position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no data object or products list has been set, so onBindViewHolder never
        // indexes into a missing list.
        if (mList != null && mList.getProducts() != null && mList.getProducts().size() >= 0)
            return mList.getProducts().size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final BlockViewHolder holder = (BlockViewHolder) viewholder;
        final QimanetResponse.DataEntity.ProductsEntity data = mList.getProducts().get(position);
        // Trimming first means a whitespace-only URL such as "  " counts as empty and falls
        // through to the default image.
        String iconUrl = data.getThumbnailUrl() == null ? null : data.getThumbnailUrl().trim();
        if (iconUrl != null && !"".equals(iconUrl)) {
            // The same default image used in the else branch is passed in, and both size arguments
            // are 210dp converted for this context.
            HttpUtil.loadImage(iconUrl, holder.ivPic, R.mipmap.img_morentu, WindowUtil.dpToPx(mContext, 210),
                    WindowUtil.dpToPx(mContext, 210));
        } else {
            holder.ivPic.setImageResource(R.mipmap.img_morentu);
        }
        holder.ivTitle.setText(data.getName());
        // tvSellprice shows getPriceKks and tvPrice shows getPrice, each formatted by
        // getTwoDecimal after a ¥ sign, and only tvPrice gets crossOut.
        holder.tvSellprice.setText("¥" + MathUtils.getTwoDecimal(data.getPriceKks()));
        holder.tvPrice.setText("¥" + MathUtils.getTwoDecimal(data.getPrice()));
        ViewUtils.crossOut(holder.tvPrice);
    }

    public class BlockViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.iv_title)
        TextView ivTitle;
        @Bind(R.id.tv_sellprice)
        TextView tvSellprice;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.cv_item)
        RelativeLayout cvItem;

        BlockViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.cv_item)
        void onItemClick() {
            // The product is picked by the holder's current position, and its getToOpenUrl value
            // is handed to GoodsDetails.start together with the adapter's context.
            if (mList.getProducts() != null && mList.getProducts().size() > 0) {
                MyLogUtils.d("BlockViewHolder: onClick--> position = " + getPosition());
                QimanetResponse.DataEntity.ProductsEntity mDataEntity = mList.getProducts().get(getPosition());
                GoodsDetails.start(mContext, mDataEntity.getToOpenUrl());
            }
        }
    }


}
