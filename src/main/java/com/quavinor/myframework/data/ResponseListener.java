package com.quavinor.myframework.data;

import com.android.volley.Response;

/**
 * One listener for both outcomes of a request: the parsed reply and the error.
 */
public interface ResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
