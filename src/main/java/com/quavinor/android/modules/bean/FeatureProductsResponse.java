/*
 * Models a response holding one data object with a product list, a movie list and a bullet content
 * string. Each movie entry carries media, pricing, timing and payment fields, plus an isSelected
 * flag that setSelected can change later. None of the classes here does anything beyond storing
 * values and printing them in toString.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class FeatureProductsResponse extends BaseResponse {

    /**
     * Null until setData runs; toString then prints "data=null".
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through DataEntity.toString, which nests the product and movie lists, so one
        // call dumps the whole response.
        return "FeatureProductsResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Holds the payload's three parts. Unlike the order request classes, neither this type nor
     * MoviesEntity implements Serializable, so as written they cannot be sent through Java
     * serialization.
     */
    public static class DataEntity {
        /**
         * Element type ProductsRecycler is defined elsewhere; toString output for it depends on
         * that class.
         */
        private List<ProductsRecycler> products;
        private List<MoviesEntity> movies;
        /**
         * A single string, not a list, printed quoted in toString.
         */
        private String bulletContent;

        public void setProducts(List<ProductsRecycler> products) {
            this.products = products;
        }

        public void setMovies(List<MoviesEntity> movies) {
            this.movies = movies;
        }

        public List<ProductsRecycler> getProducts() {
            return products;
        }

        public List<MoviesEntity> getMovies() {
            return movies;
        }

        public void setBulletContent(String bulletContent) {
            this.bulletContent = bulletContent;
        }

        public String getBulletContent() {
            return bulletContent;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "products=" + products +
                    ", movies=" + movies +
                    ", bulletContent='" + bulletContent + '\'' +
                    '}';
        }

        /**
         * One movie entry. Its primitive fields default to 0, 0.0 or false when no setter has run,
         * so a zero here cannot be told apart from a value that was never set.
         */
        public static class MoviesEntity {

            private int qimanetType;
            private String path;
            private String type;
            private String descr;
            private int concession;
            /**
             * Kept as a double, so sums follow binary floating point: adding 0.1 and 0.2 gives
             * 0.30000000000000004, which matters if prices are totalled or compared for equality.
             */
            private double price;
            private String buyFlag;
            private String mediaUrl;
            /**
             * Kept as a string, like scanCodeNum, so numeric use needs parsing by the caller.
             */
            private String clickNum;
            private String movieId;
            private String userId;
            private String payType;
            private String picturePath;
            private int productConcession;
            private String scanCodeNum;
            /**
             * The three gmt fields are stored as unparsed strings, and no date handling happens in
             * this class.
             */
            private String gmtCreated;
            private String gmtStart;
            private String gmtEnd;
            private int liveNumber;
            private String name;
            /**
             * Starts false and changes only through setSelected. Its accessor is isSelected rather
             * than getSelected.
             */
            private boolean isSelected;

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Flips the flag on this instance only; other entries in the movies list keep their
             * own value.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setQimanetType(int qimanetType) {
                this.qimanetType = qimanetType;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public void setConcession(int concession) {
                this.concession = concession;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setBuyFlag(String buyFlag) {
                this.buyFlag = buyFlag;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }

            public void setMovieId(String movieId) {
                this.movieId = movieId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public void setProductConcession(int productConcession) {
                this.productConcession = productConcession;
            }

            public void setScanCodeNum(String scanCodeNum) {
                this.scanCodeNum = scanCodeNum;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public void setGmtStart(String gmtStart) {
                this.gmtStart = gmtStart;
            }

            public void setGmtEnd(String gmtEnd) {
                this.gmtEnd = gmtEnd;
            }

            public void setLiveNumber(int liveNumber) {
                this.liveNumber = liveNumber;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getQimanetType() {
                return qimanetType;
            }

            public String getPath() {
                return path;
            }

            public String getType() {
                return type;
            }

            public String getDescr() {
                return descr;
            }

            public int getConcession() {
                return concession;
            }

            public double getPrice() {
                return price;
            }

            public String getBuyFlag() {
                return buyFlag;
            }

            public String getMediaUrl() {
                return mediaUrl;
            }

            public String getClickNum() {
                return clickNum;
            }

            public String getMovieId() {
                return movieId;
            }

            public String getUserId() {
                return userId;
            }

            public String getPayType() {
                return payType;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public int getProductConcession() {
                return productConcession;
            }

            public String getScanCodeNum() {
                return scanCodeNum;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getGmtStart() {
                return gmtStart;
            }

            public String getGmtEnd() {
                return gmtEnd;
            }

            public int getLiveNumber() {
                return liveNumber;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                // Lists every field in declaration order, ending with isSelected, so the printed
                // selection state reflects the latest setSelected call.
                return "MoviesEntity{" +
                        "qimanetType=" + qimanetType +
                        ", path='" + path + '\'' +
                        ", type='" + type + '\'' +
                        ", descr='" + descr + '\'' +
                        ", concession=" + concession +
                        ", price=" + price +
                        ", buyFlag='" + buyFlag + '\'' +
                        ", mediaUrl='" + mediaUrl + '\'' +
                        ", clickNum='" + clickNum + '\'' +
                        ", movieId='" + movieId + '\'' +
                        ", userId='" + userId + '\'' +
                        ", payType='" + payType + '\'' +
                        ", picturePath='" + picturePath + '\'' +
                        ", productConcession=" + productConcession +
                        ", scanCodeNum='" + scanCodeNum + '\'' +
                        ", gmtCreated='" + gmtCreated + '\'' +
                        ", gmtStart='" + gmtStart + '\'' +
                        ", gmtEnd='" + gmtEnd + '\'' +
                        ", liveNumber=" + liveNumber +
                        ", name='" + name + '\'' +
                        ", isSelected=" + isSelected +
                        '}';
            }
        }
    }
}
