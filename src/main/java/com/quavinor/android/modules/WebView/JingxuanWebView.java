package com.quavinor.android.modules.WebView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.utils.StringUtil;

/**
 * A recommendation's article page from the home feed. The "title" extra names the page; "title",
 * "text" and the "imgUrl" thumbnail (the logo when there is none) are what the share button shares,
 * with the page's address as the link.
 */
public class JingxuanWebView extends BaseWebViewActivity {

    private SharePopup sharePopup;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_jingxuan_webview;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        Intent intent = getIntent();
        ShareData shareData = new ShareData();
        shareData.setTitle(intent.getStringExtra("title"));
        shareData.setText(intent.getStringExtra("text"));
        shareData.setTargetUrl(intent.getStringExtra("url"));
        String imgUrl = intent.getStringExtra("imgUrl");
        if (StringUtil.isNull(imgUrl)) {
            shareData.setImageRes(R.mipmap.kks_logo);
        } else {
            shareData.setImageUrl(imgUrl);
        }
        sharePopup = new SharePopup(this);
        sharePopup.setShareData(shareData);
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.showPopupWindow();
            }
        });
    }

    public static void start(Context context, String url, String title, String text, String imgUrl) {
        Intent intent = new Intent(context, JingxuanWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }
}
