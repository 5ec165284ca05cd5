/*
 * Models a response whose data part carries a store-code record, a second record of twenty text
 * fields, and a separate media id string. QimanetNewResponse adds only the data field to
 * BaseResponse; DataEntity groups the three parts, while StoreCodeEntity and MultiDtoEntity are
 * nested beans made entirely of private String fields with getter and setter pairs. A caller walks
 * getData, then getStoreCode or getMultiDto, and each step returns null if that part was never
 * set. None of the nested classes declares Serializable, and none checks or converts any value.
 */
package com.quavinor.android.modules.bean;

/**
 * desc.商家信息，用户信息，媒体信息
 */
public class QimanetNewResponse extends BaseResponse {

    /**
     * data stays null until setData runs, so a caller must check it before calling getStoreCode or
     * getMultiDto on it.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Declared static, so it needs no enclosing QimanetNewResponse instance and can be created and
     * filled on its own.
     */
    public static class DataEntity {

        private StoreCodeEntity storeCode;
        private MultiDtoEntity multiDto;
        /**
         * fbfMediaId lives on DataEntity itself, beside the two nested records, so reading it
         * needs no null check on either of them.
         */
        private String fbfMediaId;

        public void setStoreCode(StoreCodeEntity storeCode) {
            this.storeCode = storeCode;
        }

        public void setMultiDto(MultiDtoEntity multiDto) {
            this.multiDto = multiDto;
        }

        public StoreCodeEntity getStoreCode() {
            return storeCode;
        }

        public MultiDtoEntity getMultiDto() {
            return multiDto;
        }

        public void setFbfMediaId(String fbfMediaId) {
            this.fbfMediaId = fbfMediaId;
        }

        public String getFbfMediaId() {
            return fbfMediaId;
        }

        /**
         * storeCode and multiDto print through their own toString, which quotes every field, so
         * the whole data part reads as one line; an unset part appears as storeCode=null or
         * multiDto=null, and an unset id as fbfMediaId='null'.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "storeCode=" + storeCode +
                    ", multiDto=" + multiDto +
                    ", fbfMediaId='" + fbfMediaId + '\'' +
                    '}';
        }

        /**
         * Every field here, counters and amount included, is a String, so numeric values arrive as
         * text and a caller has to parse them; for example Integer.parseInt(getScanNum()) turns
         * "42" into 42 but throws NumberFormatException on null or on text such as "4.2".
         */
        public static class StoreCodeEntity {

            private String id;
            private String userId;
            private String name;
            private String description;
            private String featureType;
            private String type;
            /**
             * scanNum, attenNum, clickNum and orderNum compared as Strings sort by character, so
             * "10" comes before "9"; parse them to numbers before sorting or adding, since "3" +
             * "4" concatenates to "34".
             */
            private String scanNum;
            private String attenNum;
            private String clickNum;
            private String orderNum;
            /**
             * dealAmt is text as well; new BigDecimal("12.30") keeps both decimal digits while
             * Double.parseDouble gives a binary approximation, and neither accepts null.
             */
            private String dealAmt;
            /**
             * status and isDeleted are plain Strings, so nothing limits them to a fixed set of
             * values and any check on them is a text comparison that has to allow for null.
             */
            private String status;
            /**
             * gmtCreated and gmtModified are stored as unparsed text; no date format is checked
             * when they are set.
             */
            private String gmtCreated;
            private String gmtModified;
            private String isDeleted;
            private String address;
            private String openUrl;

            /**
             * Each setter in this class stores its argument exactly as given, null and empty
             * strings included, with no trimming or validation.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFeatureType(String featureType) {
                this.featureType = featureType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setScanNum(String scanNum) {
                this.scanNum = scanNum;
            }

            public void setAttenNum(String attenNum) {
                this.attenNum = attenNum;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public void setDealAmt(String dealAmt) {
                this.dealAmt = dealAmt;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            /**
             * Each getter returns the stored String directly, so a field never set reads as null.
             */
            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getFeatureType() {
                return featureType;
            }

            public String getType() {
                return type;
            }

            public String getScanNum() {
                return scanNum;
            }

            public String getAttenNum() {
                return attenNum;
            }

            public String getClickNum() {
                return clickNum;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getDealAmt() {
                return dealAmt;
            }

            public String getStatus() {
                return status;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getAddress() {
                return address;
            }

            public String getOpenUrl() {
                return openUrl;
            }

            @Override
            public String toString() {
                // Every value is wrapped in single quotes, so an empty field prints as id='' and a
                // null one as id='null', which keeps the two cases apart.
                return "StoreCodeEntity{" +
                        "id='" + id + '\'' +
                        ", userId='" + userId + '\'' +
                        ", name='" + name + '\'' +
                        ", description='" + description + '\'' +
                        ", featureType='" + featureType + '\'' +
                        ", type='" + type + '\'' +
                        ", scanNum='" + scanNum + '\'' +
                        ", attenNum='" + attenNum + '\'' +
                        ", clickNum='" + clickNum + '\'' +
                        ", orderNum='" + orderNum + '\'' +
                        ", dealAmt='" + dealAmt + '\'' +
                        ", status='" + status + '\'' +
                        ", gmtCreated='" + gmtCreated + '\'' +
                        ", gmtModified='" + gmtModified + '\'' +
                        ", isDeleted='" + isDeleted + '\'' +
                        ", address='" + address + '\'' +
                        ", openUrl='" + openUrl + '\'' +
                        '}';
            }
        }

        /**
         * Holds twenty String fields, price and the counters among them, with the same setter and
         * getter pattern as StoreCodeEntity; it shares the names type, clickNum, userId, name and
         * gmtCreated with that class, but the two objects are filled separately and nothing keeps
         * such values in step.
         */
        public static class MultiDtoEntity {

            private String qimanetType;
            private String path;
            private String type;
            private String descr;
            /**
             * concession and productConcession are separate fields, so one may be set while the
             * other stays null.
             */
            private String concession;
            /**
             * price is a String here, while MediaEntity in QimanetPayResponse keeps price as a
             * double, so moving a value between them needs a conversion such as
             * Double.parseDouble("12.5"), which gives 12.5 and fails on null.
             */
            private String price;
            /**
             * buyFlag is text rather than a boolean, so a check on it compares strings and must
             * allow for null when it was never set.
             */
            private String buyFlag;
            private String mediaUrl;
            private String clickNum;
            /**
             * gmtStart and gmtEnd are independent Strings; nothing here requires gmtStart to come
             * before gmtEnd.
             */
            private String gmtStart;
            private String gmtEnd;
            private String liveNumber;
            private String movieId;
            private String name;
            private String userId;
            private String payType;
            private String picturePath;
            private String productConcession;
            private String scanCodeNum;
            private String gmtCreated;

            /**
             * Setters store their argument unchanged, null included, exactly as in
             * StoreCodeEntity.
             */
            public void setQimanetType(String qimanetType) {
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

            public void setConcession(String concession) {
                this.concession = concession;
            }

            public void setPrice(String price) {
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

            public void setGmtStart(String gmtStart) {
                this.gmtStart = gmtStart;
            }

            public void setGmtEnd(String gmtEnd) {
                this.gmtEnd = gmtEnd;
            }

            public void setLiveNumber(String liveNumber) {
                this.liveNumber = liveNumber;
            }

            public void setMovieId(String movieId) {
                this.movieId = movieId;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setProductConcession(String productConcession) {
                this.productConcession = productConcession;
            }

            public void setScanCodeNum(String scanCodeNum) {
                this.scanCodeNum = scanCodeNum;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            /**
             * Getters return the stored String directly, so unset fields read as null.
             */
            public String getQimanetType() {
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

            public String getConcession() {
                return concession;
            }

            public String getPrice() {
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

            public String getGmtStart() {
                return gmtStart;
            }

            public String getGmtEnd() {
                return gmtEnd;
            }

            public String getLiveNumber() {
                return liveNumber;
            }

            public String getMovieId() {
                return movieId;
            }

            public String getName() {
                return name;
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

            public String getProductConcession() {
                return productConcession;
            }

            public String getScanCodeNum() {
                return scanCodeNum;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            @Override
            public String toString() {
                // Fields print in declaration order, each one quoted, so a record with nothing set
                // prints all twenty entries as 'null'.
                return "MultiDtoEntity{" +
                        "qimanetType='" + qimanetType + '\'' +
                        ", path='" + path + '\'' +
                        ", type='" + type + '\'' +
                        ", descr='" + descr + '\'' +
                        ", concession='" + concession + '\'' +
                        ", price='" + price + '\'' +
                        ", buyFlag='" + buyFlag + '\'' +
                        ", mediaUrl='" + mediaUrl + '\'' +
                        ", clickNum='" + clickNum + '\'' +
                        ", gmtStart='" + gmtStart + '\'' +
                        ", gmtEnd='" + gmtEnd + '\'' +
                        ", liveNumber='" + liveNumber + '\'' +
                        ", movieId='" + movieId + '\'' +
                        ", name='" + name + '\'' +
                        ", userId='" + userId + '\'' +
                        ", payType='" + payType + '\'' +
                        ", picturePath='" + picturePath + '\'' +
                        ", productConcession='" + productConcession + '\'' +
                        ", scanCodeNum='" + scanCodeNum + '\'' +
                        ", gmtCreated='" + gmtCreated + '\'' +
                        '}';
            }
        }

    }
}
