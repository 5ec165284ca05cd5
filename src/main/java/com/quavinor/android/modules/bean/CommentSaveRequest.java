/*
 * Carries three strings, orderProductId, comment and commentAdded, which the constructor sets
 * together and the setters can replace one at a time. It is Serializable through BaseRequest.
 */
package com.quavinor.android.modules.bean;

public class CommentSaveRequest extends BaseRequest{
    private String orderProductId;
    private String comment;
    private String commentAdded;

    /**
     * As the only constructor, it removes Java's implicit no-argument one, so all three values
     * must be supplied; none is checked, and a null is stored as given.
     */
    public CommentSaveRequest(String orderProductId, String comment, String commentAdded){
        this.orderProductId = orderProductId;
        this.comment = comment;
        this.commentAdded = commentAdded;
    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentAdded() {
        return commentAdded;
    }

    public void setCommentAdded(String commentAdded) {
        this.commentAdded = commentAdded;
    }

    @Override
    public String toString() {
        return "CommentSaveRequest{" +
                "orderProductId='" + orderProductId + '\'' +
                ", comment='" + comment + '\'' +
                ", commentAdded='" + commentAdded + '\'' +
                '}';
    }

}
