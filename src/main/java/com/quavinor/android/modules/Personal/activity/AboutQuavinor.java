/*
 * Shows an about screen with the app version and several entry points: replaying the welcome
 * screen, a share popup, a web page and a prompt for a six-character code. initView fills the
 * version label and prepares the share content, which it hands to SharePopup together with the
 * share listener. The code prompt sends the entered text through RequestUtils.kouling, with this
 * activity as the response listener. onResponse then opens one of three screens depending on the
 * returned type. onActivityResult forwards every result to UMShareAPI after the superclass has
 * handled it.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.RecommendDetail;
import com.quavinor.android.modules.WebView.BaseWebViewActivity;
import com.quavinor.android.modules.WebView.JingxuanWebView;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.RecommendDetailResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.WelcomeActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlertEdit;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AboutQuavinor extends TitleBarActivity implements LoadingView,Response.Listener {

    @Bind(R.id.tv_versioncode)
    TextView tvVersioncode;
    @Bind(R.id.ll_welcom)
    LinearLayout llWelcom;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.ll_kks_net)
    LinearLayout llKksNet;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    /**
     * Created in initView, so shareClick needs initView to have run first.
     */
    private SharePopup popupFactory;
    private ShareData shareData;
    private ProgressDialog progressDialog;

    /**
     * Only onResult acts; onError and onCancel are empty, so a failed or cancelled share shows
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Points are requested only when a login response is stored, but the success toast
            // shows either way.
            LoginResponse loginResponse = BaseApplication.getInstance().getLoginResponse();
            if (loginResponse != null) {
                // point type 6: reward for sharing
                RequestUtils.userPoint(6, AboutQuavinor.this, null);
            }
            MyToast.showMiddle("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        // initView must run before any click handler, because it creates the popup; initData is
        // empty.
        initView();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about_kks;
    }

    private void initData() {


    }

    private void initView() {

        String versioncode = SystemUtil.getVersion();
        // When the version is null, the label keeps whatever text the layout gives it.
        if (versioncode != null) {
            tvVersioncode.setText("扫扫购 " + versioncode);
        }
        popupFactory=new SharePopup(this);


        // The share data and listener are set on the popup here, before shareClick can show it.
        shareData = new ShareData();
        shareData.setTitle("扫扫购");
        shareData.setText("指尖上的导购，心里头的满足。\n扫码直接买，扫扫购带你踏上一段不一样的购物旅程");
        shareData.setTargetUrl("http://www.shop-app.example/public/app/show");
        shareData.setImageRes(R.mipmap.kks_logo);
        popupFactory.setShareData(shareData);
        popupFactory.setUmShareListener(umShareListener);
    }

    public void welcomeClick(View view){

        // The "from" extra is set to "about" so the started screen receives this as its origin.
        Intent intent=new Intent(this, WelcomeActivity.class);
        intent.putExtra("from", "about");
        startActivity(intent);
    }

    public void shareClick(View view){

        popupFactory.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI after the superclass, so share results opened from the
        // popup reach the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    public void kksnetClick(View view){

        BaseWebViewActivity.start(this, "扫扫购网", RequestUtils.KKS_URL);
    }

    public void commandClick(View view){

        // Built with a title, a hint, an empty starting value and localized cancel and confirm
        // labels.
        final ProgressDialogAlertEdit dialog =
                new ProgressDialogAlertEdit(this, "扫扫购口令", "请输入口令", "口令是6位数字", ""
                        , UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm));
        dialog.setClickListener(new ProgressDialogAlertEdit.ClickListenerInterface() {
            @Override
            public void doLeft() {

                dialog.dismiss();
            }

            @Override
            public void doRight() {

                String content = dialog.getContent();
                // Length is the only check here. For example, "12345" (5 characters) closes the
                // dialog and shows a toast, while "123456" sends the request.
                if (content.length() != 6) {

                    dialog.dismiss();
                    MyToast.showBottom("口令必须是6位数字");
                } else {

                    // The request is sent before the dialog is dismissed; its result comes back
                    // later in onResponse.
                    RequestUtils.kouling(content, AboutQuavinor.this, getLoadingView());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a RecommendDetailResponse, or that has no data, is ignored.
        if (response != null && response instanceof RecommendDetailResponse) {
            RecommendDetailResponse recommendDetailResponse = (RecommendDetailResponse) response;
            RecommendDetailResponse.DataEntity data = recommendDetailResponse.getData();
            if (data != null) {
                int type = data.getType();
                switch (type) {
                    case 0:
                        String openUrl = data.getToOpenUrl();
                        // A version parameter is appended with the right separator. For example,
                        // "a/b?x=1" becomes "a/b?x=1&version=android_" plus the version, and "a/b"
                        // becomes "a/b?version=android_" plus the version.
                        JingxuanWebView.start(this, openUrl + (openUrl != null && openUrl.contains("?") ? "&" : "?") + "version=android_" + SystemUtil.getVersion(),
                                data.getTitle(), data.getTitle2(), data.getThumbnailUrl());
                        break;
                    case 1:
                        String toOpenUrl = data.getToOpenUrl();
                        MaDianActivity.start(this, toOpenUrl, "n");
                        break;
                    case 2:
                        // Type 2 passes the URL to RecommendDetail; types other than 0, 1 and 2
                        // open nothing.
                        RecommendDetail.start(this, data.getToOpenUrl());

                        break;
                }
            }
        }

    }

    @Override
    public void showLoadingView() {
        // The dialog is stored in a field so that hideLoadingView can dismiss it; that means
        // showLoadingView must run first.
        progressDialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {
        progressDialog.dismiss();
    }

    @Override
    public void errorLoadingView() {

    }
}
