// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;

/**
 * Stand-in for the Gensee room lookup. initWithGensee answers on the main thread: onInited with
 * the parameters for RtSdk.initWithParam, or onErr(0) (no such room) when no room is named.
 */
public class RtComp {

    public interface Callback {
        void onInited(String param);

        void onErr(int err);
    }

    private Callback callback;

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void initWithGensee(InitParam initParam) {
        final String param = initParam.toParam();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (param == null) {
                    callback.onErr(0);
                } else {
                    callback.onInited(param);
                }
            }
        });
    }
}
