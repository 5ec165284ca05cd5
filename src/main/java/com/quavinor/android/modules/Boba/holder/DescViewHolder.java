/*
 * Shows a post's detail header. The title goes into a TextView. The body HTML is wrapped in a full
 * page with a device-width viewport and a style block, then loaded into a MyWebView.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.myframework.view.MyWebView;
import com.quavinor.myframework.widget.ViewHolder;

public class DescViewHolder extends ViewHolder<GetPostDetailResponse.DataEntity> {
    @Bind(R.id.tv_tie_title)
    TextView tvTieTitle;
    @Bind(R.id.tv_tie_desc)
    MyWebView tvTieDesc;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(GetPostDetailResponse.DataEntity data) {
        tvTieTitle.setText(data.getPostTitle());
        // The post content is inserted unchanged inside body. max-width:100% on img keeps wide
        // images within the view width, and the zero body margin and padding let the content reach
        // the edges.
        String postContent = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>演示应用</title>\n" +
                "<meta name=\"description\" content=\"演示应用\" />\n" +
                "<meta name=\"author\" content=\"demoapp\" />\n" +
                "<meta name=\"keyword\" content=\"演示应用\" />\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "<style>\n" +
                "\tbody{ margin:0px; padding:0px;}\n" +
                "\timg{ max-width:100%;}\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body>" + data.getPostContent() + "</body></html>";
        // Uses an empty base URL and history URL; the UTF-8 encoding matches the page's meta
        // charset, so the non-ASCII text displays correctly.
        tvTieDesc.loadDataWithBaseURL("", postContent, "text/html", "UTF-8", "");
    }


}
