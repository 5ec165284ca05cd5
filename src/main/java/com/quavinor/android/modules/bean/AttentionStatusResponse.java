/*
 * A distinct response type with no members beyond those it inherits from BaseResponse.
 */
package com.quavinor.android.modules.bean;

public class AttentionStatusResponse extends BaseResponse{
}
