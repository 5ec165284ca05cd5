package com.quavinor.android.modules.bean;

/**
 *
 * 用途：创建评论的结果数据
 */
public class CommentNewResponse extends BaseResponse {
}
