/*
 * Flattens a list of JingxuanItem groups into a single RecyclerView row sequence. Each group
 * becomes a header row followed by one row per product, with a divider row between groups. setList
 * builds three index tables that getItemCount, getItemViewType and onBindViewHolder read. Until
 * setList receives a non-empty list those tables stay empty and the adapter reports zero rows.
 * Header images share one click listener, which opens a web page or MaDianActivity depending on
 * the item's type.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.WebView.JingxuanWebView;
import com.quavinor.android.modules.bean.JingxuanItem;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingxuanRecycleAdapter extends SimpleRecyclerAdapter<JingxuanItem> {

    /**
     * These values are what types stores and getItemViewType returns. onCreateViewHolder switches
     * on them, so they must stay distinct.
     */
    public final int TYPE_ITEM1 = 0;//顶部大图
    public final int TYPE_ITEM2 = 1;//底部展示的商品
    public final int TYPE_ITEM3 = 2;//分割线

    /** 每个position的类型 */
    public List<Integer> types = new ArrayList<>();
    /** 记录每个position属于哪一组 */
    public List<Integer> groups = new ArrayList<>();
    /** 每组第一个商品的position，没有商品时为-1 */
    public List<Integer> firstProductPositions = new ArrayList<>();

    @Override
    public void setList(List<JingxuanItem> list) {
        // A null or empty list leaves mList and all three tables untouched, so the previous rows
        // are kept.
        if (list != null && list.size() > 0) {
            mList = list;
            int sum = 0;
            int positions = 0;
           sum = mList.size();
            // The tables are rebuilt from scratch. Without clearing them, new entries would be
            // appended after the old ones and row indexes would no longer match mList.
            types.clear();
            groups.clear();
            firstProductPositions.clear();
            // Example: group 0 has two products and group 1 has none. That gives five rows
            // (header, product, product, divider, header), with groups = [0, 0, 0, 0, 1] and
            // firstProductPositions = [1, -1].
            for (int i = 0; i < sum; i++) {
                types.add(TYPE_ITEM1);
                groups.add(i);
                // positions always holds the index of the next row to be added. It must advance
                // for every header, product and divider row, or firstProductPositions would point
                // at the wrong row.
                positions++;
                List<ProductsRecycler> productsEntities = mList.get(i).getProducts();
                if (productsEntities != null && productsEntities.size() > 0) {
                    for (int j = 0; j < productsEntities.size(); j++) {
                        types.add(TYPE_ITEM2);
                        groups.add(i);
                        if (j == 0) {
                            firstProductPositions.add(positions);
                        }
                        positions++;
                    }
                } else {
                    // Adding -1 keeps exactly one entry per group, so firstProductPositions can be
                    // indexed by group number.
                    firstProductPositions.add(-1);
                }
                //添加分割线
                if (i != sum - 1) {
                    types.add(TYPE_ITEM3);
                    groups.add(i);
                    positions++;
                }
            }
        }
    }

    public JingxuanRecycleAdapter(Context context) {
        super(context, R.layout.item_jingxuan_item2);
    }

    @Override
    public RecyclerViewHolder<JingxuanItem> getViewHolder(View inflate) {
        return null;
    }


    @Override
    public int getItemCount() {
        return types != null && types.size() >= 1 ? types.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the TYPE_ITEM value that setList recorded for this row.
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM1:
                viewHolder = new MyViewHolderImage
                        (UIUtiles.inflate(R.layout.item_jingxuan_item1, parent));
                break;
            case TYPE_ITEM2:
                viewHolder = new MyViewHolderItem
                        (UIUtiles.inflate(R.layout.item_jingxuan_block, parent));
                break;
            case TYPE_ITEM3:
                viewHolder = new MyViewHolderLine
                        (UIUtiles.inflate(R.layout.item_line, parent));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's group number from groups selects which JingxuanItem the header shows.
        if (holder instanceof MyViewHolderImage) {
            MyViewHolderImage holderImage = (MyViewHolderImage) holder;
            holderImage.onBindData(mList.get(groups.get(position)));
        } else if (holder instanceof MyViewHolderItem) {//底部展示的商品
            // Subtracting the group's first product row gives the product index. In the example,
            // row 2 belongs to group 0 and 2 - 1 = 1, which is that group's second product.
            // Product rows only exist for groups that have products, so -1 is not expected here.
            int firstPosi = firstProductPositions.get(groups.get(position));
            if (firstPosi != -1) {
                int realPosi = position - firstPosi;
                ProductsRecycler productsEntity = mList.get(groups.get(position)).getProducts().get(realPosi);
                MyViewHolderItem holderItem = (MyViewHolderItem) holder;
                holderItem.onBindData(productsEntity);
            }

        } else if (holder instanceof MyViewHolderLine) {
            MyViewHolderLine holderLine = (MyViewHolderLine) holder;
            // The divider row has no data to show.
            holderLine.onBindData(null);
        }
    }

    /**
     * 分割线
     */
    class MyViewHolderLine extends RecyclerViewHolder<Object> {

        public MyViewHolderLine(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Object data) {

        }
    }

    /**
     * 底部展示的商品
     */
    class MyViewHolderItem extends RecyclerViewHolder<ProductsRecycler> {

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


        public MyViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(ProductsRecycler data) {
            // The URL is trimmed, so a whitespace-only value becomes "" and falls back to the
            // img_morentu placeholder. A non-blank URL loads into a 210dp square, with the same
            // placeholder shown meanwhile.
            String url = data.getUrl();
            if (url != null) {
                url = url.trim();
            }
            if (!"".equals(url) && url != null) {
                HttpUtil.loadImage(url, ivPic, R.mipmap.img_morentu, UIUtil.Dp2Px(210), UIUtil.Dp2Px(210));
            } else {
                ivPic.setImageResource(R.mipmap.img_morentu);
            }
            ivTitle.setText(data.getName());
            // The ¥ figure from getPriceKks goes into tvSellprice and getPrice goes into tvPrice.
            // Both are formatted by MathUtils.getTwoDecimal, and ViewUtils.crossOut is applied
            // only to tvPrice.
            tvSellprice.setText("¥" + MathUtils.getTwoDecimal(data.getPriceKks()));
            tvPrice.setText("¥" + MathUtils.getTwoDecimal(data.getPrice()));
            ViewUtils.crossOut(tvPrice);
        }
    }

    /**
     * 顶部大图
     */
    class MyViewHolderImage extends RecyclerViewHolder<JingxuanItem> {

        @Bind(R.id.iv_php)
        ImageView ivPhp;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_sj)
        ImageView ivSj;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        public MyViewHolderImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(JingxuanItem data) {

            // The item is stored as the image's tag so the shared onClickListener can read it
            // back. It is set on every bind because recycled holders move between groups.
            ivPhp.setTag(data);
            String url = data.getUrl();
            if (url != null) {
                url = url.trim();
            }
            if (!"".equals(url) && url != null) {
                // The header image is requested at the full window width and 225dp high, with
                // img_mor as the placeholder and as the fallback for a blank URL.
                HttpUtil.loadImage(url, ivPhp, R.mipmap.img_mor, WindowUtil.getWindowWidth(JingxuanRecycleAdapter.this.context), UIUtil.Dp2Px(225));
            } else {
                ivPhp.setImageResource(R.mipmap.img_mor);
            }
            tvTitle.setText(data.getTitle());
            // Type 0 shows the second title and hides the icon with INVISIBLE, which keeps its
            // space. Type 1 shows scan and follow counts. Type 2 shows the icon_bofang image. Any
            // other type leaves tvContent and ivIcon as a previous bind of this recycled holder
            // set them.
            switch (data.getType()) {
                case 0:
                    tvContent.setText(data.getTitle2());
                    ivIcon.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvContent.setText(data.getScanNum() + "人扫码 | " + data.getAttenNum() + "人关注");
                    ivIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.mipmap.icon_bofang);
                    tvContent.setText(data.getTitle2());
                    break;
            }

            // ivSj appears only when the group has products. GONE also removes its space from the
            // layout.
            if (data.getProducts() != null && data.getProducts().size() > 0) {
                ivSj.setVisibility(View.VISIBLE);
            } else {
                ivSj.setVisibility(View.GONE);
            }
            ivPhp.setOnClickListener(onClickListener);
        }
    }

    /**
     * This single listener instance serves every header image. It can only tell rows apart through
     * the view id and the tag set in onBindData.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int vId = view.getId();
            switch (vId) {
                case R.id.iv_php:
                    JingxuanItem data = (JingxuanItem) view.getTag();
                    //0:h5页面打开相关详情文章，自定义标题;1:行家小铺，传入url;
                    switch (data.getType()) {
                        // Type 0 passes the target URL and both titles to JingxuanWebView.
                        // FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an
                        // Activity. Type 1 opens MaDianActivity instead, and type 2 or any other
                        // type does nothing on click.
                        case 0:
                            Intent intent = new Intent(context,JingxuanWebView.class);
                            intent.putExtra("url",data.getToOpenUrl());
                            intent.putExtra("title",data.getTitle());
                            intent.putExtra("text",data.getTitle2());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        case 1:
                            String url = data.getToOpenUrl();
                            MaDianActivity.start(context, url, "n");
                            break;
                    }
                    break;
            }
        }
    };
}
