/*
 * Lists lottery-chance entries using the item_mylucky layout. Each row comes from a MyViewHolder
 * that the base SimpleAdapter gets through getViewHolder. The holder shows the activity name,
 * prefixed with a dot icon when the unreceived flag is "y", along with the store name and a count
 * of chances. The count is colored gray when it is zero and red otherwise.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.LotteryChanceResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.VerticalImageSpan2;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class LuckyAdapter extends SimpleAdapter<LotteryChanceResponse.DataEntity> {
    public LuckyAdapter(Context context) {
        super(context, R.layout.item_mylucky);
    }

    @Override
    public ViewHolder<LotteryChanceResponse.DataEntity> getViewHolder() {
        return new MyViewHolder();
    }

    public class MyViewHolder extends ViewHolder<LotteryChanceResponse.DataEntity> {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvStoreName)
        TextView tvStoreName;
        @Bind(R.id.tvLucky)
        TextView tvLucky;

        @Override
        public void onFindView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(LotteryChanceResponse.DataEntity data) {
            String title = data.getActivityName();
            // The literal is the receiver of equals, so a null flag simply falls through to the
            // plain title.
            if ("y".equals(data.getHasUnrecevied())) {
                // The placeholder text is replaced by a dot icon in front of the title
                String imagePlaceHolder = "[icon]";
                int start = 0;
                int end = imagePlaceHolder.length();
                // The text is the placeholder followed by four spaces of padding and then the
                // title. Only the placeholder's own characters, 0 up to its length of 6, are
                // covered by the image span, so they are drawn as the icon and the title stays as
                // text.
                SpannableStringBuilder spannable = new SpannableStringBuilder(imagePlaceHolder + "    " + title.toString());
                ImageSpan imageSpan = new VerticalImageSpan2(context, R.mipmap.icon_yuandian);
                spannable.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannable);
            } else {
                tvTitle.setText(title);
            }

            tvStoreName.setText(data.getStoreName());
            int lucky = data.getTotalNumber();
            // The count is followed by a fixed suffix, so 3 gives "3手气".
            tvLucky.setText(lucky + "手气");
            // Zero chances are grayed out, and any other count is shown in red.
            if (lucky == 0) {
                tvLucky.setTextColor(UIUtiles.getColor(R.color.nav_gray));
            } else {
                tvLucky.setTextColor(UIUtiles.getColor(R.color.nav_red));
            }
        }
    }
}
