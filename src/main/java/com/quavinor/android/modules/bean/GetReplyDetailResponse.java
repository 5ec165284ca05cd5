/*
 * Holds one page of replies to a post. The response wraps a DataEntity, which takes pageNo,
 * totalPage, results and hasNextPage from PageEntity and lists ResultsEntity replies. Each reply
 * carries its own lists of images, products and sub-replies, so a reader goes from response to
 * page to reply, then into each nested list. The types here only store and return values; they do
 * no checks and derive nothing.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the replies to a post.
 */
public class GetReplyDetailResponse extends BaseResponse {
    /**
     * Null until setData is called. Likewise, every int and double field in this file starts at 0
     * and every object field at null until its setter runs.
     */
    private DataEntity data;

    /**
     * Returns the stored page as it is. On that page, hasNextPage gives true for pageNo 1 with
     * totalPage 3, and false for pageNo 3 with totalPage 3.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of replies.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One reply with its images, products and the replies to it.
         */
        public static class ResultsEntity {
            /**
             * The reply id is an int, while ProductDtosEntity keeps its id as a String, so ids
             * from the two levels need a conversion before they can be compared.
             */
            private int id;
            private String replyUserName;
            /**
             * Kept as the raw String given; nothing here parses or checks its format.
             */
            private String gmtCreated;
            private String replyContent;
            /**
             * This list and the two below stay null, not empty, when never set, so callers must
             * check for null before iterating.
             */
            private List<ImagesEntity> images;
            private List<ProductDtosEntity> productDtos;
            private List<SecReplysEntity> secReplys;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it change this
             * reply.
             */
            public List<ImagesEntity> getImages() {
                return images;
            }

            /**
             * Stores the reference it is given, so later changes to the caller's list show through
             * here.
             */
            public void setImages(List<ImagesEntity> images) {
                this.images = images;
            }

            public List<ProductDtosEntity> getProductDtos() {
                return productDtos;
            }

            public void setProductDtos(List<ProductDtosEntity> productDtos) {
                this.productDtos = productDtos;
            }

            public List<SecReplysEntity> getSecReplys() {
                return secReplys;
            }

            public void setSecReplys(List<SecReplysEntity> secReplys) {
                this.secReplys = secReplys;
            }

            /**
             * An image of the reply.
             */
            public static class ImagesEntity {
                /**
                 * Each image has two addresses, the full image in imageUrl and a smaller one in
                 * thumbnailUrl; neither is checked or derived from the other.
                 */
                private String imageUrl;
                private String thumbnailUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getThumbnailUrl() {
                    return thumbnailUrl;
                }

                public void setThumbnailUrl(String thumbnailUrl) {
                    this.thumbnailUrl = thumbnailUrl;
                }
            }

            /**
             * A product shown with the reply.
             */
            public static class ProductDtosEntity implements Serializable {
                /**
                 * Unlike the classes that enclose it, this type is Serializable, so a single
                 * product can be written with Java serialization, for example into an Android
                 * Bundle, while a whole reply cannot. Its id is a String.
                 */
                private String id;
                private String name;
                private String urlImage;
                /**
                 * price and priceKks are separate doubles with no relation enforced between them;
                 * either reads 0 if never set.
                 */
                private double price;
                private double priceKks;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrlImage() {
                    return urlImage;
                }

                public void setUrlImage(String urlImage) {
                    this.urlImage = urlImage;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getPriceKks() {
                    return priceKks;
                }

                public void setPriceKks(double priceKks) {
                    this.priceKks = priceKks;
                }
            }

            /**
             * A reply to the reply.
             */
            public static class SecReplysEntity {
                /**
                 * A sub-reply keeps both its author in replyUserName and the user it answers in
                 * replyPostUserName, so one item holds both names.
                 */
                private int id;
                private String replyUserName;
                private String replyPostUserName;
                private String replyContent;
                /**
                 * Stored as a String, like the parent reply's gmtCreated.
                 */
                private String gmtCreated;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getReplyUserName() {
                    return replyUserName;
                }

                public void setReplyUserName(String replyUserName) {
                    this.replyUserName = replyUserName;
                }

                public String getReplyPostUserName() {
                    return replyPostUserName;
                }

                public void setReplyPostUserName(String replyPostUserName) {
                    this.replyPostUserName = replyPostUserName;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getGmtCreated() {
                    return gmtCreated;
                }

                public void setGmtCreated(String gmtCreated) {
                    this.gmtCreated = gmtCreated;
                }
            }
        }
    }
}
