/*
 * Describes one post of a bar: who wrote it and when, its title, text and type, its reply count, a
 * bulletContent string, its images, its products and its live room. The products reuse the product
 * class of reply details, add productId and affliateUserId, and are Serializable so the list can
 * be passed on. The live room gives the show's times, status, pay type and the ids of its webcast.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post of a bar with its images, products and live room.
 */
public class GetPostDetailResponse extends BaseResponse {
    /**
     * Null when the reply has no data field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The post.
     */
    public static class DataEntity {
        private String username;
        /**
         * The creation time is kept as text and is not parsed.
         */
        private String gmtCreated;
        private String postTitle;
        private String postContent;
        /**
         * postType is a plain int code. The server sets its values; they are not defined here.
         */
        private int postType;
        /**
         * The reply count is kept as sent. Nothing here updates it when replies are added.
         */
        private int replyNums;
        private String bulletContent;
        private List<ImageListsEntity> imageLists;
        /**
         * Declared as ArrayList, unlike imageLists, so the list can go straight into an Intent
         * extra or a Bundle that takes a Serializable value. Each element is Serializable too.
         */
        private ArrayList<ProductsEntity> products;
        /**
         * Null when the reply has no live room, so check it before reading its fields.
         */
        private LiveRoomEntity liveRoom;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public String getPostContent() {
            return postContent;
        }

        public void setPostContent(String postContent) {
            this.postContent = postContent;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public int getReplyNums() {
            return replyNums;
        }

        public void setReplyNums(int replyNums) {
            this.replyNums = replyNums;
        }

        public String getBulletContent() {
            return bulletContent;
        }

        public void setBulletContent(String bulletContent) {
            this.bulletContent = bulletContent;
        }

        public List<ImageListsEntity> getImageLists() {
            return imageLists;
        }

        public void setImageLists(List<ImageListsEntity> imageLists) {
            this.imageLists = imageLists;
        }

        public ArrayList<ProductsEntity> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<ProductsEntity> products) {
            this.products = products;
        }

        public LiveRoomEntity getLiveRoom() {
            return liveRoom;
        }

        public void setLiveRoom(LiveRoomEntity liveRoom) {
            this.liveRoom = liveRoom;
        }

        /**
         * An image of the post.
         */
        public static class ImageListsEntity {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * A product shown with the post or its live show.
         */
        public static class ProductsEntity extends GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity implements Serializable {
            /**
             * Adds productId and affliateUserId to the inherited product fields. The getter and
             * setter keep the same spelling as the field.
             */
            private String productId;
            private String affliateUserId;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getAffliateUserId() {
                return affliateUserId;
            }

            public void setAffliateUserId(String affliateUserId) {
                this.affliateUserId = affliateUserId;
            }
        }

        /**
         * The post's live room.
         */
        public static class LiveRoomEntity {
            private int id;
            private String subject;
            private String showPicturePath;
            private int status;
            /**
             * status and payType are int codes whose meanings come from the server.
             */
            private int payType;
            private String channelType;
            /**
             * The show's start and end are longs. Their unit is not stated here, and nothing
             * checks that the end comes after the start.
             */
            private long showBgnTime;
            private long showEndTime;
            private String webcastId;
            /**
             * A second webcast id beside webcastId. Both are strings and may be null.
             */
            private String copyrightWebcastId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getShowPicturePath() {
                return showPicturePath;
            }

            public void setShowPicturePath(String showPicturePath) {
                this.showPicturePath = showPicturePath;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getChannelType() {
                return channelType;
            }

            public void setChannelType(String channelType) {
                this.channelType = channelType;
            }

            public long getShowBgnTime() {
                return showBgnTime;
            }

            public void setShowBgnTime(long showBgnTime) {
                this.showBgnTime = showBgnTime;
            }

            public long getShowEndTime() {
                return showEndTime;
            }

            public void setShowEndTime(long showEndTime) {
                this.showEndTime = showEndTime;
            }

            public String getWebcastId() {
                return webcastId;
            }

            public void setWebcastId(String webcastId) {
                this.webcastId = webcastId;
            }

            public String getCopyrightWebcastId() {
                return copyrightWebcastId;
            }

            public void setCopyrightWebcastId(String copyrightWebcastId) {
                this.copyrightWebcastId = copyrightWebcastId;
            }
        }
    }
}
