/*
 * Shows the header of one reply: the replier's name, the creation time and a clickable answer view
 * that carries the reply's indices. onBindPosition stores the reply index and position. onBindData
 * writes them into the answer view's tag as "replyPosition,position" and then attaches the
 * listener passed to the constructor. onBindPosition must therefore come first, or the tag holds
 * the previous row's values.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class RelyItemTitleViewHolder extends ViewHolder<GetReplyDetailResponse.DataEntity.ResultsEntity> {
    @Bind(R.id.tv_storeName)
    TextView tvUsername;
    @Bind(R.id.user_icon)
    RoundedImageView userIcon;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_answer_louzhu_item)
    TextView tvAnswerLouzhu;

    private int replyPosition;//记录reply的position位置

    private View.OnClickListener listener;

    public RelyItemTitleViewHolder(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this,root);
    }

    @Override
    public void onBindData(GetReplyDetailResponse.DataEntity.ResultsEntity data) {
        String urlUserIcon = "";
        if(!StringUtil.isNull(urlUserIcon)){
            HttpUtil.loadImage(urlUserIcon,userIcon,R.mipmap.img_tx_moren);
        }
        tvUsername.setText(data.getReplyUserName());
        tvDate.setText(data.getGmtCreated());
        // Example: reply index 3 at position 7 gives the tag "3,7", which reaches the listener
        // through the clicked view.
        tvAnswerLouzhu.setTag(replyPosition + "," +position);
        tvAnswerLouzhu.setOnClickListener(listener);
    }

    public void onBindPosition(int replyPosition,int position) {
        this.replyPosition = replyPosition;
        this.position = position;
    }
}
