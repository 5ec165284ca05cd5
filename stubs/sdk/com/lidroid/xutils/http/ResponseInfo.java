// Stand-in for xUtils (com.lidroid.xutils), written for this app.
package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils' ResponseInfo: carries what a finished request produced (for a download,
 * the written file).
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
