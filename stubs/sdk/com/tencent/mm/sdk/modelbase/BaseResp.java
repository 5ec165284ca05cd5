// Stand-in for the WeChat SDK (com.tencent.mm.sdk), written for this app.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for WeChat's answer base: its kind (getType) and result code.
 */
public abstract class BaseResp {

    /** Result codes. */
    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_COMM = -1;
        public static final int ERR_USER_CANCEL = -2;
        public static final int ERR_SENT_FAILED = -3;
        public static final int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public abstract int getType();
}
