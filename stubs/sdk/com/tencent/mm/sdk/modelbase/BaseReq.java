// Stand-in for the WeChat SDK (com.tencent.mm.sdk), written for this app.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for WeChat's request base: what IWXAPI.sendReq takes.
 */
public abstract class BaseReq {
}
