/*
 * Shows a store card built from the MaDianCardData passed in the madianCard extra and lets the
 * user share it. afterInject fills the image, name, counts and description, then builds the
 * ShareData and SharePopup. The share button only opens that popup, and umShareListener reacts to
 * a finished share. onActivityResult hands results to the Umeng share API.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.MaDianCardData;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.view.MyToast;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**码店名片
 */
public class MaDianCard extends TitleBarActivity implements Response.Listener<Object> {
    @Bind(R.id.ib_share)
    ImageButton ibShare;
    private ShareData shareData;
    private SharePopup popupFactory;
    @Bind(R.id.iv_erweima)
    ImageView ivErweima;
    @Bind(R.id.iv_madian_icon)
    ImageView ivMadianIcon;
    @Bind(R.id.tv_madia_name)
    TextView tvMadiaName;
    @Bind(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @Bind(R.id.tv_product_num)
    TextView tvProductNum;
    @Bind(R.id.tv_saoma_num)
    TextView tvSaomaNum;
    @Bind(R.id.tv_madian_desc)
    TextView tvMadianDesc;
    /**
     * Card contents from the launch intent; when it is null, no view is filled and popupFactory
     * stays null.
     */
    private MaDianCardData data;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_madian_card;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("码店名片");
        data = (MaDianCardData) getIntent().getSerializableExtra("madianCard");
        if (data != null) {
            String thumbnailUrl = data.getErweimaUrl();
            // Both an empty and a null address fall back to kks_logo instead of a network load.
            if ("".equals(thumbnailUrl) || thumbnailUrl == null) {
                ivErweima.setImageResource(R.mipmap.kks_logo);
            } else {
                HttpUtil.loadImage(thumbnailUrl, ivErweima, R.mipmap.kks_logo, R.mipmap.kks_logo, false);
            }
            tvMadiaName.setText(data.getMadianName());
            // Concatenating with an empty string passes each count to setText as text.
            tvGuanzhuNum.setText("" + data.getGuanzhuNum());
            tvSaomaNum.setText("" + data.getSaomaNum());
            tvProductNum.setText("" + data.getProductNum());
            tvMadianDesc.setText(data.getMadianDesc());
            //share
            popupFactory = new SharePopup(this);
            // Share title and text come from the store name and description, the link from its
            // open URL, and the image is always kks_logo.
            shareData = new ShareData();
            shareData.setTitle(data.getMadianName());
            shareData.setText(data.getMadianDesc());
            shareData.setTargetUrl(data.getToOpenUrl());
            shareData.setImageRes(R.mipmap.kks_logo);

            popupFactory.setShareData(shareData);
            popupFactory.setUmShareListener(umShareListener);
        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The follow-up requests are sent only for a logged-in user, but the success toast
            // shows either way.
            LoginResponse loginResponse = BaseApplication.getInstance().getLoginResponse();
            if (loginResponse!= null) {   //判断是否登陆
                RequestUtils.raffleShare(data.getMadianId(), MaDianCard.this, null);
                RequestUtils.statRecevie(null, data.getMadianId(), "02", MaDianCard.this, null);
                //积分的增加
                RequestUtils.userPoint(6, MaDianCard.this, null);
            }
            MyToast.showMiddle("分享成功");
        }

        // Failed and cancelled shares are ignored, with no request and no toast.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @OnClick(R.id.ib_share)
    public void shareClick(View view) {
        // popupFactory exists only when card data arrived, so without it the tap does nothing.
        if (popupFactory != null) {
            popupFactory.showPopupWindow();
        }
    }

    /**
     * Responses to the share-related requests are not examined.
     */
    @Override
    public void onResponse(Object response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to UMShareAPI so the share SDK can complete its callbacks to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, MaDianCardData madianCard) {
        Intent intent = new Intent(context, MaDianCard.class);
        // afterInject reads this back under the same key with getSerializableExtra.
        intent.putExtra("madianCard", madianCard);
        context.startActivity(intent);
    }
}
