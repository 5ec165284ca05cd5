/*
 * A response type for a delete call that adds nothing to the fields inherited from BaseResponse.
 */
package com.quavinor.android.modules.bean;

public class DeleteResponse extends BaseResponse {
}
