/*
 * Groups a post's detail and its list of replies, taken from two different response types, into
 * one object so both can be passed together. Either part stays null until its setter is called.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class PostDetailBean {

    private GetPostDetailResponse.DataEntity getPostDetail;
    private List<GetReplyDetailResponse.DataEntity.ResultsEntity> getReplyList;

    public GetPostDetailResponse.DataEntity getGetPostDetail() {
        return getPostDetail;
    }

    public void setGetPostDetail(GetPostDetailResponse.DataEntity getPostDetail) {
        this.getPostDetail = getPostDetail;
    }

    public List<GetReplyDetailResponse.DataEntity.ResultsEntity> getGetReplyList() {
        return getReplyList;
    }

    public void setGetReplyList(List<GetReplyDetailResponse.DataEntity.ResultsEntity> getReplyList) {
        this.getReplyList = getReplyList;
    }

    @Override
    public String toString() {
        // Prints the reply list before the post detail, the reverse of field order.
        return "PostDetailBean{" +
                "getReplyList=" + getReplyList +
                ", getPostDetail=" + getPostDetail +
                '}';
    }
}
