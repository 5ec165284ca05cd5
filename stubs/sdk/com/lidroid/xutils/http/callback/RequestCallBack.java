// Stand-in for xUtils (com.lidroid.xutils), written for this app.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stand-in for xUtils' RequestCallBack: what HttpUtils reports on the main thread while and after
 * a request runs.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /** @param total bytes expected, -1 when the server does not say */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public void onCancelled() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
