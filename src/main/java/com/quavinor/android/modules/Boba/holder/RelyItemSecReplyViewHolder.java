/*
 * Renders one second-level reply as a single styled line of text. The line holds the replier's
 * name, then optionally a separator and the name being replied to, then the content, and finally
 * the creation time in its own colour and size. Tapping either name calls the listener passed to
 * the constructor, with the tapped view tagged by the stored reply index, position and location.
 * onBindPosition stores those values and must be called before onBindData, which reads location to
 * set the divider margin.
 */
package com.quavinor.android.modules.Boba.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.TouchableSpan;
import com.quavinor.myframework.widget.ViewHolder;

public class RelyItemSecReplyViewHolder extends ViewHolder<GetReplyDetailResponse.DataEntity.ResultsEntity.SecReplysEntity> {
    @Bind(R.id.tv_rely)
    TextView tvRely;
    @Bind(R.id.line)
    View line;
    private int padding;
    private int replyPosition;//记录reply的position位置
    private int location;
    private View.OnClickListener listener;

    public RelyItemSecReplyViewHolder(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this,root);
        // Converts 12dp to pixels once. onBindData uses this value as the absolute pixel text size
        // of the date span.
        padding = UIUtil.Dp2Px(12.0F);
    }

    @Override
    public void onBindData(GetReplyDetailResponse.DataEntity.ResultsEntity.SecReplysEntity data) {
        // A location of 0 gives the divider no left inset, and any other location indents it by
        // 62dp. The cast means the line view's parent must be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        if(location == 0){
            layoutParams.setMargins(0,0,0,0);
            line.setLayoutParams(layoutParams);
        }else{
            layoutParams.setMargins(UIUtil.Dp2Px(62.0F),0,0,0);
            line.setLayoutParams(layoutParams);
        }

        int startPosition =0;
        int endPosition =0;
        int rStartPosition =0;
        int rEndPosition =0;
        int dStartPosition =0;
        int dEndPosition =0;

        // Span positions are recorded as each piece of text is appended. Example: replier "Ann",
        // target "Bo", content "Hi" and time "10:00" give end 3; the four-character separator puts
        // rStart at 7 and rEnd at 9; the colon, the content and four spaces put dStart at 16; and
        // dEnd is 21. A null name or null content is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(data.getReplyUserName());
        endPosition = sb.length();
        // When there is no target name, rStartPosition stays 0, and the span step below uses that
        // to skip the second clickable span.
        if(data.getReplyPostUserName()!= null) {
            sb.append(" 回复 ");
            rStartPosition = sb.length();
            sb.append(data.getReplyPostUserName());
            rEndPosition = sb.length();
        }
        sb.append("："+data.getReplyContent()+"    ");
        dStartPosition = sb.length();
        sb.append(data.getGmtCreated());
        dEndPosition = sb.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
            TouchableSpan touchableSpanReply = new TouchableSpan(UIUtiles.getColor(R.color.nav_red), UIUtiles.getColor(R.color.white),
                    UIUtiles.getColor(R.color.white)) {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                            // The tag is built from the fields at click time, so it reflects the
                            // latest onBindPosition call, for example "2,5,1".
                            widget.setTag(replyPosition +","+position+","+location);
                            listener.onClick(widget);
                        }
                    }
                };
            spannableStringBuilder.setSpan(touchableSpanReply,startPosition,endPosition,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(rStartPosition != 0){
            TouchableSpan touchableSpan2 = new TouchableSpan(UIUtiles.getColor(R.color.nav_red), UIUtiles.getColor(R.color.white),
                    UIUtiles.getColor(R.color.white)) {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        widget.setTag(replyPosition +","+position+","+location);
                        listener.onClick(widget);
                    }
                }
            };
            spannableStringBuilder.setSpan(touchableSpan2,rStartPosition,rEndPosition,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.setSpan(new ForegroundColorSpan(UIUtiles.getColor(R.color.cart_null)),dStartPosition,dEndPosition,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(padding),dStartPosition,dEndPosition,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRely.setText(spannableStringBuilder);
        // This is needed so the text view passes taps on the spans to their onClick methods.
        tvRely.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the reply index, the inherited position field and the location used for both the margin
     * and the click tags.
     */
    public void onBindPosition(int replyPosition,int position,int location) {
        this.replyPosition =replyPosition;
        this.position = position;
        this.location = location;
    }
}
