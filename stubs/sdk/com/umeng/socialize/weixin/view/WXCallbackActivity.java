// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this app.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Stand-in for Umeng's WeChat callback screen. WeChat is not installed, so no request or answer
 * ever arrives: the screen closes as soon as it opens, and there is no WeChat handler.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    /** Gives the WeChat event handler of a share; never set here. */
    public interface WXHandler {
        IWXAPIEventHandler getWXEventHandler();
    }

    protected WXHandler mWxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
