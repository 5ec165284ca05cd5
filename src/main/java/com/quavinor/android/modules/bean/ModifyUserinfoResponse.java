/*
 * Adds no members; an instance carries just the fields inherited from BaseResponse.
 */
package com.quavinor.android.modules.bean;

public class ModifyUserinfoResponse extends BaseResponse {
}
