/*
 * Reply type for sending a gift. It declares nothing of its own, so it carries only what
 * BaseResponse defines.
 */
package com.quavinor.android.modules.bean;

public class SendGiftResponse extends BaseResponse{
}
