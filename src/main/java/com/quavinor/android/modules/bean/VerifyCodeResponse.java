package com.quavinor.android.modules.bean;

/**
 * @Description 发送验证码
 */
public class VerifyCodeResponse extends BaseResponse {
}
