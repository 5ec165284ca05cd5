/*
 * Adds no fields or methods; everything comes from BaseResponse.
 */
package com.quavinor.android.modules.bean;

public class LiveBroadcastIdResponse extends BaseResponse {
}
