/*
 * Holds a feedback submission: a server type, a server version value, a comment text and an image
 * JSON string. All four are passed to the only constructor and can be replaced through setters, on
 * top of whatever BaseRequest carries. toString prints all four fields quoted.
 */
package com.quavinor.android.modules.bean;

public class FeedbackSaveRequest extends BaseRequest {
    private String serverType;
    private String serverVerson;
    private String comment;
    /**
     * Kept as an already-built string; this class neither builds nor checks the JSON inside it.
     */
    private String imageJson;

    /**
     * The only constructor, so Java provides no no-argument one and every instance starts with all
     * four values, any of which may be null.
     */
    public FeedbackSaveRequest(String serverType, String serverVerson, String comment, String imageJson) {
        this.serverType = serverType;
        this.serverVerson = serverVerson;
        this.comment = comment;
        this.imageJson = imageJson;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getServerVerson() {
        return serverVerson;
    }

    public void setServerVerson(String serverVerson) {
        this.serverVerson = serverVerson;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    @Override
    public String toString() {
        return "FeedbackSaveRequest{" +
                "serverType='" + serverType + '\'' +
                ", serverVerson='" + serverVerson + '\'' +
                ", comment='" + comment + '\'' +
                ", imageJson='" + imageJson + '\'' +
                '}';
    }
}
