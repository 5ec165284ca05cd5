/*
 * Shows a QR code and its text for a value passed in the launching intent. start stores the value
 * under the key result, and afterInject reads it back. A plain value is drawn directly; a link is
 * sent to the server, and the code in the reply is drawn by onResponse. showCode is the only
 * method that sets the label and the bitmap.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.zxing.WriterException;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.OrderCodeResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.zxing.encoding.EncodingHandler;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.MyToast;

/**
 * 描述 : 创建二维码
 */
public class CreateQRCode extends TitleBarActivity implements Response.Listener<BaseResponse>{

    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv_code)
    TextView tvCode;

    private String result;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.order_zxing));

        result = getIntent().getStringExtra("result");
        // With no result extra nothing is requested or drawn, and the views stay as the layout
        // defines them.
        if (result != null) {
            // Any value starting with http, including https, goes to the server; any other value
            // is shown without a request.
            if (result.startsWith("http")) {
                RequestUtils.orderCode(result, this, getLoadingView());
            } else {
                showCode(result);
            }
        }
    }

    private void showCode(String result) {
        tvCode.setText("辅助码： " + result);

        // 生成二维码
        Bitmap qrCodeBitmap = null;
        try {
            qrCodeBitmap = EncodingHandler.createQRCode(FormatUtils.newCode(result), UIUtiles.getDimens(R.dimen.qrcode_width));
        } catch (WriterException e) {
            // If encoding fails the bitmap stays null, so setImageBitmap below clears the image
            // while the label still shows the code.
            e.printStackTrace();
        }
        ivCode.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null == response)
            return;
        if (response.isSuccess()) {
            // Only an OrderCodeResponse with non-null data is drawn. A successful reply of another
            // type, or with no data, leaves the screen unchanged.
            if (response instanceof OrderCodeResponse) {
                OrderCodeResponse orderCodeResponse = (OrderCodeResponse)response;
                OrderCodeResponse.DataEntity data = orderCodeResponse.getData();

                if (null != data) {
                    showCode(data.getCode());
                }
            }
        } else {
            MyToast.showBottom(response.getMsg());
        }
    }

    public static void start(Context context, String result) {
        Intent intent = new Intent(context, CreateQRCode.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }
}
