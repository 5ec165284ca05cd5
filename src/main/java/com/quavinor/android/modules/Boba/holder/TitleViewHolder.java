/*
 * Shows the header of a post: onBindData writes the post's username and creation time and attaches
 * the constructor's listener to the answer view. Unlike the reply header, this method sets no tag,
 * so the listener receives the view without any index. The bound entity is kept in the data field,
 * and onFindView must run first so the views exist.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.myframework.widget.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TitleViewHolder extends ViewHolder<GetPostDetailResponse.DataEntity> {
    @Bind(R.id.tv_storeName)
    TextView tvUsername;
    @Bind(R.id.user_icon)
    RoundedImageView userIcon;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_answer_louzhu)
    TextView tvAnswerLouzhu;

    private View.OnClickListener listener;
    private GetPostDetailResponse.DataEntity data;

    public TitleViewHolder(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this,root);
    }

    @Override
    public void onBindData(GetPostDetailResponse.DataEntity data) {
        this.data = data;
        tvUsername.setText(data.getUsername());
        tvDate.setText(data.getGmtCreated());
        tvAnswerLouzhu.setOnClickListener(listener);
    }
}
