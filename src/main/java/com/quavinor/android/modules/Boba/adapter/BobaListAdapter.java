/*
 * Adapts post entries into rows of title, username, creation date and reply count, appending small
 * icons after the title for posts with images, posts of type 11 and posts flagged as top. The
 * three icon strings are built once in the constructor and shared by every row; each holder binds
 * its views with ButterKnife in onFindView and rebuilds the title in onBindData.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetPostListResponse;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.VerticalImageSpan;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * 吧列表
 */
public class BobaListAdapter extends SimpleAdapter<GetPostListResponse.DataEntity.ResultsEntity> {

    /**
     * Each holds the six-character text "[icon]" fully covered by one image span, so appending it
     * to a TextView draws the icon instead of the text.
     */
    private SpannableString picSpanStr;
    private SpannableString liveSpanStr;
    private SpannableString topSpanStr;

    public BobaListAdapter(Context context) {
        super(context, R.layout.item_bobalist);

        ImageSpan picSpan = new VerticalImageSpan(context, R.mipmap.icon_pic);
        ImageSpan liveSpan = new VerticalImageSpan(context, R.mipmap.icon_live);
        ImageSpan topSpan = new VerticalImageSpan(context, R.mipmap.icon_top);

        // 用ImageSpan替换[icon]
        picSpanStr = new SpannableString("[icon]");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto characters appended right
        // after it, such as the two spaces before a following icon.
        picSpanStr.setSpan(picSpan, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        liveSpanStr = new SpannableString("[icon]");
        liveSpanStr.setSpan(liveSpan, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        topSpanStr = new SpannableString("[icon]");
        topSpanStr.setSpan(topSpan, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public ViewHolder<GetPostListResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<GetPostListResponse.DataEntity.ResultsEntity> {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_storeName)
        TextView tvUsername;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_chat)
        TextView tvChat;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(GetPostListResponse.DataEntity.ResultsEntity newsItem) {
            String title = newsItem.getPostTitle();
            // setText replaces the whole title first, so the appends below start from the bare
            // title each time onBindData runs.
            tvTitle.setText(title);

            tvUsername.setText(newsItem.getUsername());
            tvDate.setText(newsItem.getGmtCreated());

            tvChat.setText(newsItem.getReplyNums() + "");

            int imageNums = newsItem.getImageNums();
            // Icons are added in a fixed order, icon_pic, icon_live, icon_top, each after two
            // spaces; a post with images that is also top shows title, spaces, picture icon,
            // spaces, top icon.
            if (imageNums > 0) {
                // 设置图片
                tvTitle.append("  ");
                tvTitle.append(picSpanStr);
            }

            int postType = newsItem.getPostType();
            if (postType == 11) {
                // 设置图片
                tvTitle.append("  ");
                tvTitle.append(liveSpanStr);
            }

            String isTop = newsItem.getIsTop();
            if (!StringUtil.isNull(isTop) && "y".equals(isTop)) {
                tvTitle.append("  ");
                tvTitle.append(topSpanStr);
            }

        }
    }
}
