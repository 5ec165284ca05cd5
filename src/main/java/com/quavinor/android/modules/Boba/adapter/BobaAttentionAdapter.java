/*
 * Adapts a list of entries into rows showing an image, name, post count, follower count and store
 * name. getViewHolder supplies a MyViewHolder whose onFindView binds its views with ButterKnife
 * and whose onBindData fills them from one entry; the image CDN value is read once in the
 * constructor.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.GetAttenBarsResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * 关注的吧列表
 */
public class BobaAttentionAdapter extends SimpleAdapter<GetAttenBarsResponse.DataEntity.ResultsEntity> {

    private String imageCDN;

    public BobaAttentionAdapter(Context context) {
        super(context, R.layout.item_boba_attention);
        imageCDN = BaseApplication.getInstance().getImageCDN();
    }

    @Override
    public ViewHolder<GetAttenBarsResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<GetAttenBarsResponse.DataEntity.ResultsEntity> {

        private ProgressDialog dialog;
        /**
         * Keeps the last entry bound to this holder.
         */
        private GetAttenBarsResponse.DataEntity.ResultsEntity data;

        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvPostNum)
        TextView tvPostNum;
        @Bind(R.id.tvAttentNum)
        TextView tvAttentNum;
        @Bind(R.id.tvStoreName)
        TextView tvStoreName;
        @Bind(R.id.tvChat)
        TextView tvChat;
        @Bind(R.id.tvChatEllipsis)
        TextView tvChatEllipsis;
        @Bind(R.id.rlChat)
        RelativeLayout rlChat;


        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(GetAttenBarsResponse.DataEntity.ResultsEntity newsItem) {
            data = newsItem;
            String urlImage = newsItem.getHeadImageSmall();
            // A missing image URL becomes the literal "null", so the startsWith check below needs
            // no null guard and falls through to the placeholder.
            if (StringUtil.isNull(urlImage)) {
                urlImage="null";
            }
            // Only values starting with http are loaded over the network, at 70 by 70 dp converted
            // to pixels and passing img_morentu; any other value, such as a relative path or
            // "null", shows img_morentu directly.
            if (urlImage.startsWith("http")) {
                HttpUtil.loadImage(urlImage, ivImg, R.mipmap.img_morentu, WindowUtil.dpToPx(context, 70), WindowUtil.dpToPx(context, 70));
            } else {
                ivImg.setImageResource(R.mipmap.img_morentu);
            }

            tvTitle.setText(newsItem.getName());
            // Counts are joined with an empty string so setText gets text; passing the int alone
            // would be read as a string resource id.
            tvPostNum.setText(newsItem.getPostNums() + "");
            tvAttentNum.setText(newsItem.getAttenNums() + "");
            tvStoreName.setText(newsItem.getStoreName());

        }
    }
}
