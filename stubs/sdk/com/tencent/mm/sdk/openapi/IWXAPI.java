// Stand-in for the WeChat SDK (com.tencent.mm.sdk), written for this app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for WeChat's API: sends requests to WeChat and reads its answers from an intent.
 */
public interface IWXAPI {
    /** @return whether WeChat took the request */
    boolean sendReq(BaseReq req);

    /** @return whether the intent held a WeChat answer, which then went to the handler */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
