/*
 * Represents a response whose data object describes one record: order and product ids, int status
 * and type codes, customer contact and shipping details, vendor shipping details, refusal comments
 * and times under vendor and kks names, a quality flag and a list of images. It extends
 * BaseResponse and defines no toString of its own. Its two nested types each build a toString by
 * concatenating their fields. Every setter stores its argument unchanged and every getter returns
 * it, so no date is parsed, no code is range-checked and no list is copied.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class ConfictDetailResponse extends BaseResponse{
    /**
     * Null until setData is called, so getData() must be checked before any field is read.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds 22 fields, three ints, 18 strings and one image list, each set and read on its own
     * with no check that they agree.
     */
    public static class DataEntity {
        /**
         * orderNumber and confictNumber are text while orderId is an int, so the same order can
         * appear in both forms; nothing here keeps them consistent.
         */
        private String orderNumber;
        private String confictNumber;
        private String confictComment;
        /**
         * A string, not a boolean, so a check on it must match the exact stored text using equals.
         */
        private String isGetProduct;
        /**
         * status and type are ints that read 0 when never set; no allowed range or named constants
         * are defined here, so callers must know which codes are valid.
         */
        private int status;
        private int type;
        private int orderId;
        /**
         * A string even though orderId is an int, so the two ids need different handling when
         * compared or parsed.
         */
        private String productId;
        /**
         * Kept as free text with no format check.
         */
        private String mobile;
        private String customerUsername;
        /**
         * The customer and the vendor each have a logistics name and code pair; all four are set
         * separately, so one side's pair can be filled while the other is null.
         */
        private String customerLogisticsName;
        private String customerLogisticsCode;
        private String vendorRefuseComment;
        private String vendorLogisticsName;
        private String vendorLogisticsCode;
        /**
         * vendorRefuseComment and kksRefuseComment are stored independently, so either, both or
         * neither may be present.
         */
        private String kksRefuseComment;
        /**
         * customerDateSend, vendorRefuseTime, vendorDateSend and kksRefuseTime are plain strings,
         * so no date parsing or time zone handling happens here, and sorting them as text follows
         * time order only if their format makes it so.
         */
        private String customerDateSend;
        private String vendorRefuseTime;
        private String vendorDateSend;
        private String kksRefuseTime;

        /**
         * Keeps the list passed to setImages, not a copy, and stays null until it is set, so
         * iterate it only after a null check.
         */
        private List<ImagesEntity> images;
        /**
         * A string like isGetProduct, not a boolean; its accessors sit after all the others.
         */
        private String isQualityProblem;

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setConfictNumber(String confictNumber) {
            this.confictNumber = confictNumber;
        }

        public void setConfictComment(String confictComment) {
            this.confictComment = confictComment;
        }

        public void setIsGetProduct(String isGetProduct) {
            this.isGetProduct = isGetProduct;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCustomerUsername(String customerUsername) {
            this.customerUsername = customerUsername;
        }

        public void setCustomerLogisticsName(String customerLogisticsName) {
            this.customerLogisticsName = customerLogisticsName;
        }

        public void setCustomerLogisticsCode(String customerLogisticsCode) {
            this.customerLogisticsCode = customerLogisticsCode;
        }

        public void setVendorRefuseComment(String vendorRefuseComment) {
            this.vendorRefuseComment = vendorRefuseComment;
        }

        public void setVendorLogisticsName(String vendorLogisticsName) {
            this.vendorLogisticsName = vendorLogisticsName;
        }

        public void setVendorLogisticsCode(String vendorLogisticsCode) {
            this.vendorLogisticsCode = vendorLogisticsCode;
        }

        public void setKksRefuseComment(String kksRefuseComment) {
            this.kksRefuseComment = kksRefuseComment;
        }

        public void setCustomerDateSend(String customerDateSend) {
            this.customerDateSend = customerDateSend;
        }

        public void setVendorRefuseTime(String vendorRefuseTime) {
            this.vendorRefuseTime = vendorRefuseTime;
        }

        public void setVendorDateSend(String vendorDateSend) {
            this.vendorDateSend = vendorDateSend;
        }

        public void setKksRefuseTime(String kksRefuseTime) {
            this.kksRefuseTime = kksRefuseTime;
        }

        public void setImages(List<ImagesEntity> images) {
            this.images = images;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getConfictNumber() {
            return confictNumber;
        }

        public String getConfictComment() {
            return confictComment;
        }

        public String getIsGetProduct() {
            return isGetProduct;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCustomerUsername() {
            return customerUsername;
        }

        public String getCustomerLogisticsName() {
            return customerLogisticsName;
        }

        public String getCustomerLogisticsCode() {
            return customerLogisticsCode;
        }

        public String getVendorRefuseComment() {
            return vendorRefuseComment;
        }

        public String getVendorLogisticsName() {
            return vendorLogisticsName;
        }

        public String getVendorLogisticsCode() {
            return vendorLogisticsCode;
        }

        public String getKksRefuseComment() {
            return kksRefuseComment;
        }

        public String getCustomerDateSend() {
            return customerDateSend;
        }

        public String getVendorRefuseTime() {
            return vendorRefuseTime;
        }

        public String getVendorDateSend() {
            return vendorDateSend;
        }

        public String getKksRefuseTime() {
            return kksRefuseTime;
        }

        public List<ImagesEntity> getImages() {
            return images;
        }

        public void setIsQualityProblem(String isQualityProblem) {
            this.isQualityProblem = isQualityProblem;
        }

        public String getIsQualityProblem() {
            return isQualityProblem;
        }

        @Override
        public String toString() {
            // Wraps strings in single quotes and prints ints bare; images prints through the
            // list's own toString, which calls ImagesEntity.toString on each element.
            return "DataEntity{" +
                    "orderNumber='" + orderNumber + '\'' +
                    ", confictNumber='" + confictNumber + '\'' +
                    ", confictComment='" + confictComment + '\'' +
                    ", isGetProduct='" + isGetProduct + '\'' +
                    ", status=" + status +
                    ", type=" + type +
                    ", orderId=" + orderId +
                    ", productId='" + productId + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", customerUsername='" + customerUsername + '\'' +
                    ", customerLogisticsName='" + customerLogisticsName + '\'' +
                    ", customerLogisticsCode='" + customerLogisticsCode + '\'' +
                    ", vendorRefuseComment='" + vendorRefuseComment + '\'' +
                    ", vendorLogisticsName='" + vendorLogisticsName + '\'' +
                    ", vendorLogisticsCode='" + vendorLogisticsCode + '\'' +
                    ", kksRefuseComment='" + kksRefuseComment + '\'' +
                    ", customerDateSend='" + customerDateSend + '\'' +
                    ", vendorRefuseTime='" + vendorRefuseTime + '\'' +
                    ", vendorDateSend='" + vendorDateSend + '\'' +
                    ", kksRefuseTime='" + kksRefuseTime + '\'' +
                    ", images=" + images +
                    '}';
        }

        /**
         * One image record: id, orderProductId and size are ints that read 0 when unset, and the
         * other seven fields are strings that read null.
         */
        public static class ImagesEntity {
            private int id;
            /**
             * An int here, while the enclosing record keeps productId as a string.
             */
            private int orderProductId;
            private String deleteType;
            /**
             * deleteType and deleteUrl are kept as given; nothing here acts on them.
             */
            private String deleteUrl;
            private String name;
            /**
             * An int that defaults to 0; this code attaches no unit to it.
             */
            private int size;
            /**
             * thumbnailUrl, middleUrl and url are independent, so a caller that wants a smaller
             * image must handle any of them being null and choose its own fallback.
             */
            private String thumbnailUrl;
            private String middleUrl;
            private String url;
            private String type;

            /**
             * Each setter assigns directly, so an image record can be partly filled, with unset
             * fields left at 0 or null.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setOrderProductId(int orderProductId) {
                this.orderProductId = orderProductId;
            }

            public void setDeleteType(String deleteType) {
                this.deleteType = deleteType;
            }

            public void setDeleteUrl(String deleteUrl) {
                this.deleteUrl = deleteUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setMiddleUrl(String middleUrl) {
                this.middleUrl = middleUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public int getOrderProductId() {
                return orderProductId;
            }

            public String getDeleteType() {
                return deleteType;
            }

            public String getDeleteUrl() {
                return deleteUrl;
            }

            public String getName() {
                return name;
            }

            public int getSize() {
                return size;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getMiddleUrl() {
                return middleUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            @Override
            public String toString() {
                // Prints all ten fields in declaration order, quoting the strings and leaving the
                // three ints bare.
                return "ImagesEntity{" +
                        "id=" + id +
                        ", orderProductId=" + orderProductId +
                        ", deleteType='" + deleteType + '\'' +
                        ", deleteUrl='" + deleteUrl + '\'' +
                        ", name='" + name + '\'' +
                        ", size=" + size +
                        ", thumbnailUrl='" + thumbnailUrl + '\'' +
                        ", middleUrl='" + middleUrl + '\'' +
                        ", url='" + url + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }
}
