/*
 * Flattens a list of featured items into ListView rows of three kinds. setList expands each item
 * into a header row, an optional horizontal product strip and an optional divider, and records
 * each row's kind and owning item in two parallel lists. getCount, getItemViewType, getItem and
 * getView all read these lists. Header and strip rows get their own holders, and the divider row
 * only inflates a line. Header images share one click listener, which reads the item from the
 * image's tag and opens a screen chosen by the item's type.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.RecommendDetail;
import com.quavinor.android.modules.WebView.JingxuanWebView;
import com.quavinor.android.modules.bean.JingxuanItem;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JingxuanAdapter extends SimpleAdapter<JingxuanItem> {

    /**
     * These values double as row view types and as indices within getViewTypeCount's range of 3,
     * so they must stay 0, 1 and 2. They are final ints set to constants, which lets them serve as
     * switch labels.
     */
    public final int TYPE_ITEM1 = 0;
    public final int TYPE_ITEM2 = 1;
    public final int TYPE_ITEM3 = 2;
    /**
     * Row kind for each flattened position. It is rebuilt from scratch on every setList call, and
     * its size is the row count whenever the list is non-empty.
     */
    public List<Integer> types = new ArrayList<>();
    /**
     * Index into mList of the item that owns each flattened row. It runs parallel to types.
     */
    public List<Integer> groups = new ArrayList<>();

    public JingxuanAdapter(Context context) {
        super(context, R.layout.item_jingxuan_item2);
    }

    /**
     * Example: take three items where items 0 and 2 have products. Then types becomes
     * [0,1,2,0,2,0,1] and groups becomes [0,0,0,1,1,2,2], which gives 7 rows. For a null or empty
     * list both lists stay empty.
     */
    @Override
    public void setList(List<JingxuanItem> list) {
        types.clear();
        groups.clear();
        if (list != null && list.size() > 0) {
            mList = list;
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                types.add(TYPE_ITEM1);
                groups.add(i);
                List<ProductsRecycler> products = mList.get(i).getProducts();
                if (products != null && products.size() > 0) {
                    types.add(TYPE_ITEM2);
                    groups.add(i);
                }
                // Only the last item gets no divider, so no line follows the final row.
                if (i != size - 1) {
                    types.add(TYPE_ITEM3);
                    groups.add(i);
                }
            }
        }
        // The superclass is called after the row lists are rebuilt, so any refresh it starts
        // already sees rows that match the new data.
        super.setList(list);
    }

    @Override
    public ViewHolder<JingxuanItem> getViewHolder() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Returns the owning item, so the header, strip and divider rows of one item all return the
     * same object.
     */
    @Override
    public Object getItem(int position) {
        return mList != null && mList.size() >= 1 ? mList.get(groups.get(position)) : null;
    }

    /**
     * With data present the kind comes from types, and otherwise the superclass decides.
     */
    @Override
    public int getItemViewType(int position) {
        return mList != null && mList.size() >= 1 ? types.get(position) : super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        // Returns the flattened row count rather than the item count when the list is non-empty.
        return mList != null && mList.size() >= 1 ? types.size() : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (mList != null && mList.size() >= 1) {
            // A recycled empty-state view has no holder tag, so it is discarded and a real row is
            // inflated in its place.
            if (convertView == mNoDataView) {
                convertView = null;
            }
            MyViewHolderImage myViewHolderImage = null;
            MyViewHolderRecycle myViewHolderItemRecycle = null;
            int type = getItemViewType(position);

            // A fresh row is inflated from the layout for its kind. Its holder is stored in the
            // tag so that a later reuse can fetch it without looking up views again.
            if (convertView == null) {
                switch (type) {
                    case TYPE_ITEM1:
                        convertView = UIUtiles.inflate(R.layout.item_jingxuan_item1, parent);
                        myViewHolderImage = new MyViewHolderImage();
                        myViewHolderImage.onFindView(convertView);
                        convertView.setTag(myViewHolderImage);
                        break;
                    case TYPE_ITEM2:
                        convertView = UIUtiles.inflate(R.layout.item_jingxuan_item2, parent);
                        myViewHolderItemRecycle = new MyViewHolderRecycle();
                        myViewHolderItemRecycle.onFindView(convertView);
                        convertView.setTag(myViewHolderItemRecycle);
                        break;
                    case TYPE_ITEM3:
                        // The divider has no holder, so neither bind below runs for it.
                        convertView = UIUtiles.inflate(R.layout.item_line, parent);
                        break;
                    default:
                        break;
                }
            } else {
                // A reused view is cast by kind. This relies on ListView recycling views only
                // within the same view type.
                switch (type) {
                    case TYPE_ITEM1:
                        myViewHolderImage = (MyViewHolderImage) convertView.getTag();
                        break;
                    case TYPE_ITEM2:
                        myViewHolderItemRecycle = (MyViewHolderRecycle) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }
            // Both holders can't be set at once, so at most one bind runs for any position.
            if (mList != null && myViewHolderImage != null) {
                myViewHolderImage.onBindData(mList.get(groups.get(position)));
            }
            if (mList != null && myViewHolderItemRecycle != null) {
                myViewHolderItemRecycle.onBindData(mList.get(groups.get(position)));
            }
            view = convertView;
        } else {
            view = mNoDataView;
        }
        return view;
    }

    class MyViewHolderImage extends ViewHolder<JingxuanItem> {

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

        @Override
        public void onFindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(JingxuanItem data) {
            // The tag carries the item to onClickListener, which has no other way to find the item
            // behind a clicked image.
            ivPhp.setTag(data);
            android.view.ViewGroup.LayoutParams layoutParams = ivPhp.getLayoutParams();
            // The image spans the full window width with its height capped at width × 9/16. A 1080
            // px window, for example, caps it at 607 px through integer division.
            int windowWidth = WindowUtil.getWindowWidth(context);
            layoutParams.width = windowWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivPhp.setLayoutParams(layoutParams);
            ivPhp.setMaxWidth(windowWidth);
            ivPhp.setMaxHeight(windowWidth * 9 / 16);

            String url = data.getUrl() == null ? null : data.getUrl().trim();
            if (url == null || "".equals(url)) {
                ivPhp.setImageResource(R.mipmap.img_mor);
            } else {
                // The load is sized to the window width by 225 dp, with the default image as
                // placeholder.
                HttpUtil.loadImage(url, ivPhp, R.mipmap.img_mor, WindowUtil.getWindowWidth(context), UIUtil.Dp2Px(225.0F));
            }
            tvTitle.setText(data.getTitle());
            // The type picks both the subtitle and the icon: type 0 shows the second title with
            // the icon hidden, type 1 shows the scan count and follower count with the icon shown,
            // and type 2 shows the second title with a play icon. Any other type leaves both views
            // unchanged.
            switch (data.getType()) {
                case 0://文章
                    tvContent.setText(data.getTitle2());
                    ivIcon.setVisibility(View.INVISIBLE);
                    break;
                case 1://店主
                    tvContent.setText(data.getScanNum() + "人扫码 | " + data.getAttenNum() + "人关注");
                    ivIcon.setVisibility(View.VISIBLE);
                    break;
                case 2://视频
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.mipmap.icon_bofang);
                    tvContent.setText(data.getTitle2());
                    break;
                default:
                    break;
            }
            // This marker is shown exactly when setList added a product strip row below this
            // header.
            if (data.getProducts() != null && data.getProducts().size() > 0) {
                ivSj.setVisibility(View.VISIBLE);
            } else {
                ivSj.setVisibility(View.INVISIBLE);
            }
            // Every header image shares one listener, and that listener dispatches on view id and
            // tag.
            ivPhp.setOnClickListener(onClickListener);
        }
    }

    class MyViewHolderRecycle extends ViewHolder<JingxuanItem> {

        @Bind(R.id.recycler_view)
        RecyclerView mRecyclerView;

        /**
         * Each strip holder builds one inner adapter when its views are found and keeps it, so
         * reused rows only swap the data.
         */
        private JingxuanFragAdapter adapter;

        @Override
        public void onFindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // The adapter and a horizontal layout manager are attached once per inflated view,
            // never per bind.
            adapter = new JingxuanFragAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        public void onBindData(JingxuanItem data) {
            // The strip shows only the current item's products.
            adapter.setList(data.getProducts());
        }
    }

    /**
     * Only clicks from views with the iv_php id are handled. The tag must hold a JingxuanItem, as
     * set by MyViewHolderImage.onBindData.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_php:
                    JingxuanItem item = (JingxuanItem) v.getTag();
                    switch (item.getType()) {
                        case 0:
                            // Appends "version=android_" plus the app version to the url's query
                            // string before opening it.
                            String openUrl = item.getToOpenUrl();
                            // For example, "a?x=1" becomes "a?x=1&version=android_" plus the
                            // version. A URL without "?" gets "?version=..." instead.
                            JingxuanWebView.start(context, openUrl + (openUrl != null && openUrl.contains("?") ? "&" : "?") + "version=android_" + SystemUtil.getVersion(),
                                    item.getTitle(), item.getTitle2(), item.getThumbnailUrl());
                            break;
                        case 1:
                            String url=item.getToOpenUrl();
                            // Shop owner items open MaDianActivity with the URL and the fixed flag
                            // "n".
                            MaDianActivity.start(context,url,"n");
                            break;
                        case 2:
                            RecommendDetail.start(context,item.getToOpenUrl());
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

}
