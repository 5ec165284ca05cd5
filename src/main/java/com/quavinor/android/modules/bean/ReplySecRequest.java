/*
 * Carries a second-level reply to a comment: the post id, the parent comment id, the reply text
 * and the replying user's id. The constructor sets all four together, all are held as strings, and
 * setters can replace any of them afterwards.
 */
package com.quavinor.android.modules.bean;

/**
 * replyPostId 帖子Id
 * parentId 评论Id
 * replyContent 评论二次回复的内容
 * replyUserId 回复人id
 */

public class ReplySecRequest extends BaseRequest{
    private String  replyPostId;
    private String  parentId;
    private String replyContent;
    private String replyUserId;

    /**
     * All four parameters are Strings, so swapping two arguments still compiles but puts an id in
     * the wrong field. Keep the order post, parent, content, user.
     */
    public ReplySecRequest(String replyPostId, String parentId, String replyContent, String replyUserId) {
        this.replyPostId = replyPostId;
        this.parentId = parentId;
        this.replyContent = replyContent;
        this.replyUserId = replyUserId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReplyPostId() {
        return replyPostId;
    }

    public void setReplyPostId(String replyPostId) {
        this.replyPostId = replyPostId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    @Override
    public String toString() {
        // The string shows the post id, reply text and user id. parentId does not appear in it.
        return "ReplySecRequest{" +
                "replyPostId='" + replyPostId + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", replyUserId='" + replyUserId + '\'' +
                '}';
    }
}
