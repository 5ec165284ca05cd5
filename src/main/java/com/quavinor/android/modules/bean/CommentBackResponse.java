package com.quavinor.android.modules.bean;

/**
 *
 * 用来获取评论的数据
 */
public class CommentBackResponse extends BaseResponse {
}
