// Stand-in for xUtils (com.lidroid.xutils), written for this app.
package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException: the failure handed to RequestCallBack.onFailure.
 */
public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }
}
