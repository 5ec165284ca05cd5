package com.quavinor.myframework.exception;

import com.android.volley.VolleyError;

/**
 * Reported instead of sending a request when the device has no active network.
 */
public class NetWorkNotActiveError extends VolleyError {

    public NetWorkNotActiveError() {
        super("Network is not active");
    }
}
