/*
 * Models the detail reply for one ordered product. getData() yields a DataEntity that holds
 * product, order and payment figures and nests five helper types: the code, address, logistics,
 * option lines and input lines. Each class only stores values through setters and hands them back
 * through getters, with no checks or derived values, so a nested object or list stays null until
 * something sets it. DataEntity's toString calls toString on each nested object and list, giving
 * one line that shows the whole tree.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * Order ProductId  Response
 */

public class OrderProductIdResponse extends BaseResponse {

    /**
     * Null until setData runs, so callers reading getData().getCode() or similar must check both
     * levels.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Each primitive field defaults to 0 or 0.0 when left unset, so a missing status or price
     * looks the same as a real zero; object fields default to null.
     */
    public static class DataEntity {

        private int id;
        private int orderId;
        private String productId;
        /**
         * type and status are raw ints and this class defines no constants for them, so code that
         * branches on them has to use literal numbers.
         */
        private int type;
        private String urlImageSmall;
        private double price;
        /**
         * priceKks is a second double price kept next to price; the class does not relate the two
         * values.
         */
        private double priceKks;
        private String name;
        /**
         * number is an int count kept apart from the buyNum values on the option lines; nothing
         * here checks one against the other.
         */
        private int number;
        /**
         * orderNumber is a String while orderId is an int; the class keeps both and does not check
         * that they agree.
         */
        private String orderNumber;
        private int status;
        /**
         * showTime and gmtCreated are raw strings; no parsing or time zone handling happens here.
         */
        private String showTime;
        /**
         * canComment, canCommentAdded and canSure are Strings, not booleans, so a check must
         * compare text and must handle null before calling equals on the value.
         */
        private String canComment;
        private String canCommentAdded;
        /**
         * The six cash amounts are doubles, so sums of them can pick up binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Round or format them before display or
         * comparison.
         */
        private double cashTotal;
        private double cashPostage;
        private double cashCoupon;
        private double cashPoint;
        private double cashRebate;
        private double cashPay;
        /**
         * A nested code record with the same shape as OrderCodeResponse.DataEntity, null until
         * setCode runs.
         */
        private CodeEntity code;
        /**
         * attribute is a single String kept beside the structured options list, and the class does
         * not derive one from the other.
         */
        private String attribute;
        private String gmtCreated;
        /**
         * OptionsEntity here resolves to the nested class declared below, not to the package-level
         * OptionsEntity, because a member type shadows a package type of the same name. The two
         * types are not interchangeable.
         */
        private List<OptionsEntity> options;
        /**
         * Like options, this list is null rather than empty until setInputs runs, so loops over it
         * need a null check.
         */
        private List<InputsEntity> inputs;
        private AddressEntity address;
        /**
         * A single LogisticsEntity, not a list, so only one k/v pair is held.
         */
        private LogisticsEntity logistics;
        private String canSure;
        private String orderName;

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrlImageSmall(String urlImageSmall) {
            this.urlImageSmall = urlImageSmall;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceKks(double priceKks) {
            this.priceKks = priceKks;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setCanComment(String canComment) {
            this.canComment = canComment;
        }

        public void setCanCommentAdded(String canCommentAdded) {
            this.canCommentAdded = canCommentAdded;
        }

        public void setCashTotal(double cashTotal) {
            this.cashTotal = cashTotal;
        }

        public void setCashPostage(double cashPostage) {
            this.cashPostage = cashPostage;
        }

        public void setCashCoupon(double cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        public void setCashPoint(double cashPoint) {
            this.cashPoint = cashPoint;
        }

        public void setCashRebate(double cashRebate) {
            this.cashRebate = cashRebate;
        }

        public void setCashPay(double cashPay) {
            this.cashPay = cashPay;
        }

        public void setCode(CodeEntity code) {
            this.code = code;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public void setInputs(List<InputsEntity> inputs) {
            this.inputs = inputs;
        }

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public int getType() {
            return type;
        }

        public String getUrlImageSmall() {
            return urlImageSmall;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceKks() {
            return priceKks;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getStatus() {
            return status;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getCanComment() {
            return canComment;
        }

        public String getCanCommentAdded() {
            return canCommentAdded;
        }

        public double getCashTotal() {
            return cashTotal;
        }

        public double getCashPostage() {
            return cashPostage;
        }

        public double getCashCoupon() {
            return cashCoupon;
        }

        public double getCashPoint() {
            return cashPoint;
        }

        public double getCashRebate() {
            return cashRebate;
        }

        public double getCashPay() {
            return cashPay;
        }

        public CodeEntity getCode() {
            return code;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public List<InputsEntity> getInputs() {
            return inputs;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<OptionsEntity> getOptions() {
            return options;
        }

        /**
         * address
         */

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        /**
         * logistics
         */
        public void setLogistics(LogisticsEntity logistics) {
            this.logistics = logistics;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public LogisticsEntity getLogistics() {
            return logistics;
        }

        public void setCanSure(String canSure) {
            this.canSure = canSure;
        }

        public String getCanSure() {
            return canSure;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderName() {
            return orderName;
        }

        @Override
        public String toString() {
            // Builds the string by concatenation and calls toString on code, options, inputs,
            // address and logistics. A null member prints as null, and a List prints its elements
            // in brackets, each through its own toString.
            return "DataEntity{" +
                    "id=" + id +
                    ", orderId=" + orderId +
                    ", productId='" + productId + '\'' +
                    ", type=" + type +
                    ", urlImageSmall='" + urlImageSmall + '\'' +
                    ", price=" + price +
                    ", priceKks=" + priceKks +
                    ", name='" + name + '\'' +
                    ", number=" + number +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", status=" + status +
                    ", showTime='" + showTime + '\'' +
                    ", canComment='" + canComment + '\'' +
                    ", canCommentAdded='" + canCommentAdded + '\'' +
                    ", cashTotal=" + cashTotal +
                    ", cashPostage=" + cashPostage +
                    ", cashCoupon=" + cashCoupon +
                    ", cashPoint=" + cashPoint +
                    ", cashRebate=" + cashRebate +
                    ", cashPay=" + cashPay +
                    ", code=" + code +
                    ", attribute='" + attribute + '\'' +
                    ", gmtCreated='" + gmtCreated + '\'' +
                    ", options=" + options +
                    ", inputs=" + inputs +
                    ", address=" + address +
                    ", logistics=" + logistics +
                    ", canSure='" + canSure + '\'' +
                    '}';
        }

        /**
         * Holds a pair of strings, k and v, and nothing else; its shape matches InputsEntity, but
         * the two types are kept separate.
         */
        public static class LogisticsEntity {
            private String k;
            private String v;

            public void setK(String k) {
                this.k = k;
            }

            public void setV(String v) {
                this.v = v;
            }

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }

            @Override
            public String toString() {
                return "LogisticsEntity{" +
                        "k='" + k + '\'' +
                        ", v='" + v + '\'' +
                        '}';
            }
        }

        /**
         * All five fields are Strings, so postcode and mobile keep leading zeros and any
         * formatting exactly as set.
         */
        public static class AddressEntity {
            private String postcode;
            private String address;
            private String name;
            private String mobile;
            private String addressDetail;

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            @Override
            public String toString() {
                return "AddressEntity{" +
                        "postcode='" + postcode + '\'' +
                        ", address='" + address + '\'' +
                        ", name='" + name + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", addressDetail='" + addressDetail + '\'' +
                        '}';
            }
        }

        /**
         * A lighter option line than the package-level OptionsEntity: one name and value with its
         * price and buyNum, with no option id, no details list and no Serializable.
         */
        public static class OptionsEntity {
            private String name;
            private String value;
            private double price;
            private int buyNum;

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public double getPrice() {
                return price;
            }

            public int getBuyNum() {
                return buyNum;
            }

            @Override
            public String toString() {
                return "OptionsEntity{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        ", price=" + price +
                        ", buyNum=" + buyNum +
                        '}';
            }
        }

        /**
         * Has the same two-string shape as LogisticsEntity; a List of these prints through
         * toString as [InputsEntity{k='...', v='...'}, ...].
         */
        public static class InputsEntity {

            private String k;
            private String v;

            public void setK(String k) {
                this.k = k;
            }

            public void setV(String v) {
                this.v = v;
            }

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }

            @Override
            public String toString() {
                return "InputsEntity{" +
                        "k='" + k + '\'' +
                        ", v='" + v + '\'' +
                        '}';
            }
        }


        /**
         * The code record nested in the order reply. Its orderProductId is an int here, while
         * OrderProductIdRequest sends that id as a String.
         */
        public static class CodeEntity {

            private int orderProductId;
            private String code;
            private int checkedNum;
            /**
             * checkedNum and sumNum are independent ints; nothing in this class ties one to the
             * other or keeps checkedNum at or below sumNum.
             */
            private int sumNum;
            /**
             * Both dates stay as the raw strings that were set, so comparing them needs parsing
             * first.
             */
            private String dateUnavailable;
            private String dateAvailable;

            public void setOrderProductId(int orderProductId) {
                this.orderProductId = orderProductId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCheckedNum(int checkedNum) {
                this.checkedNum = checkedNum;
            }

            public void setSumNum(int sumNum) {
                this.sumNum = sumNum;
            }

            public void setDateUnavailable(String dateUnavailable) {
                this.dateUnavailable = dateUnavailable;
            }

            public void setDateAvailable(String dateAvailable) {
                this.dateAvailable = dateAvailable;
            }

            public int getOrderProductId() {
                return orderProductId;
            }

            public String getCode() {
                return code;
            }

            public int getCheckedNum() {
                return checkedNum;
            }

            public int getSumNum() {
                return sumNum;
            }

            public String getDateUnavailable() {
                return dateUnavailable;
            }

            public String getDateAvailable() {
                return dateAvailable;
            }

            @Override
            public String toString() {
                // With the dates unset, this prints for example CodeEntity{orderProductId=3,
                // code='A1', checkedNum=0, sumNum=2, dateUnavailable='null',
                // dateAvailable='null'}.
                return "CodeEntity{" +
                        "orderProductId=" + orderProductId +
                        ", code='" + code + '\'' +
                        ", checkedNum=" + checkedNum +
                        ", sumNum=" + sumNum +
                        ", dateUnavailable='" + dateUnavailable + '\'' +
                        ", dateAvailable='" + dateAvailable + '\'' +
                        '}';
            }
        }
    }
}
