// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

/**
 * Stand-in for Tencent's live player settings; the app keeps the defaults.
 */
public class TXLivePlayConfig {
}
