/*
 * Models the reply to a webcast request: a BaseResponse whose data holds one webcast record and
 * one PayDataBean, reached through getData() and then getWebcast() or getPay(). None of the
 * classes declares a constructor or any logic, so each field keeps its Java default until a setter
 * runs. Any of the three levels can therefore be null, and callers must check data and webcast
 * before they read fields.
 */
package com.quavinor.android.modules.bean;

/**
 * WebcastResponse
 */

public class MediaWebcastResponse extends BaseResponse {

    /**
     * Null until setData is called, so getData().getWebcast() throws NullPointerException when
     * nothing set data.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Groups the two parts of the payload; neither part is filled by default, so either getter may
     * return null.
     */
    public static class DataEntity {

        private WebcastEntity webcast;

        private PayDataBean pay;

        public void setPay(PayDataBean pay) {
            this.pay = pay;
        }

        public void setWebcast(WebcastEntity webcast) {
            this.webcast = webcast;
        }

        public PayDataBean getPay() {
            return pay;
        }

        public WebcastEntity getWebcast() {
            return webcast;
        }

        /**
         * Flat record of one webcast. The fields typed Object accept any value assigned to them,
         * so their getters give no compile-time type, and a caller must check with instanceof
         * before casting or a ClassCastException follows.
         */
        public static class WebcastEntity {
            private Object picturePath;
            private Object descr;
            /**
             * A primitive, so an unset price reads as 0.0 and cannot be told apart from a real
             * zero price; concession and qimanetType read as 0 in the same way.
             */
            private double price;
            private int concession;
            private Object productConcession;
            private Object gmtStart;
            private Object scanCodeNum;
            private Object type;
            private Object path;
            private Object gmtEnd;
            private int qimanetType;
            private String name;
            /**
             * Kept as free text rather than an enum, so any comparison has to match the exact
             * string.
             */
            private String payType;
            private Object liveNumber;
            private Object gmtCreated;
            /**
             * movieId, name and payType are the only String fields, and they default to null, not
             * to an empty string.
             */
            private String movieId;

            public void setQimanetType(int qimanetType) {
                this.qimanetType = qimanetType;
            }

            public void setPath(Object path) {
                this.path = path;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setDescr(Object descr) {
                this.descr = descr;
            }

            public void setConcession(int concession) {
                this.concession = concession;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setMovieId(String movieId) {
                this.movieId = movieId;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPicturePath(Object picturePath) {
                this.picturePath = picturePath;
            }

            public void setProductConcession(Object productConcession) {
                this.productConcession = productConcession;
            }

            public void setScanCodeNum(Object scanCodeNum) {
                this.scanCodeNum = scanCodeNum;
            }

            public void setGmtCreated(Object gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGmtStart(Object gmtStart) {
                this.gmtStart = gmtStart;
            }

            public void setGmtEnd(Object gmtEnd) {
                this.gmtEnd = gmtEnd;
            }

            public void setLiveNumber(Object liveNumber) {
                this.liveNumber = liveNumber;
            }

            public int getQimanetType() {
                return qimanetType;
            }

            public Object getPath() {
                return path;
            }

            public Object getType() {
                return type;
            }

            public Object getDescr() {
                return descr;
            }

            public int getConcession() {
                return concession;
            }

            public double getPrice() {
                return price;
            }

            public String getMovieId() {
                return movieId;
            }

            public String getPayType() {
                return payType;
            }

            public Object getPicturePath() {
                return picturePath;
            }

            public Object getProductConcession() {
                return productConcession;
            }

            public Object getScanCodeNum() {
                return scanCodeNum;
            }

            public Object getGmtCreated() {
                return gmtCreated;
            }

            public String getName() {
                return name;
            }

            public Object getGmtStart() {
                return gmtStart;
            }

            public Object getGmtEnd() {
                return gmtEnd;
            }

            public Object getLiveNumber() {
                return liveNumber;
            }
        }
    }
}
