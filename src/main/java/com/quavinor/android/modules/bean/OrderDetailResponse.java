/*
 * Holds the full detail of one order. The response wraps a DataEntity with the order's ids,
 * status, money breakdown, delivery address and product list. Its ProductsEntity reuses every
 * field of the order-list product type and adds the order id, order number and two money totals,
 * so each product object also identifies its order. Values are stored as given, and no sums
 * between them are checked.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * An order with its address, money and products.
 */
public class OrderDetailResponse extends BaseResponse {
    /**
     * Null until set. A caller reads getData() and then its address and products, and each of
     * those can also be null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The order.
     */
    public static class DataEntity {
        /**
         * orderId is an int and orderNumber a separate String; neither is derived from the other
         * here.
         */
        private int orderId;
        private String orderNumber;
        private String orderName;
        /**
         * A raw int code; this class gives its values no meaning or range.
         */
        private int status;
        private String gmtCreated;
        /**
         * total and the six cash fields are independent doubles. None is computed from the others
         * here, so each returns exactly the value set, or 0 if it was never set.
         */
        private double total;
        private double cashTotal;
        private double cashPostage;
        private double cashCoupon;
        private double cashPoint;
        private double cashRebate;
        private double cashPay;
        /**
         * Null unless set; the address is a single nested object, not a list.
         */
        private AddressEntity address;
        /**
         * Holds the detail product type rather than the list's, so each item also carries orderId,
         * orderNumber, cashTotal and cashPay.
         */
        private List<ProductsEntity> products;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getCashTotal() {
            return cashTotal;
        }

        public void setCashTotal(double cashTotal) {
            this.cashTotal = cashTotal;
        }

        public double getCashPostage() {
            return cashPostage;
        }

        public void setCashPostage(double cashPostage) {
            this.cashPostage = cashPostage;
        }

        public double getCashCoupon() {
            return cashCoupon;
        }

        public void setCashCoupon(double cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        public double getCashPoint() {
            return cashPoint;
        }

        public void setCashPoint(double cashPoint) {
            this.cashPoint = cashPoint;
        }

        public double getCashRebate() {
            return cashRebate;
        }

        public void setCashRebate(double cashRebate) {
            this.cashRebate = cashRebate;
        }

        public double getCashPay() {
            return cashPay;
        }

        public void setCashPay(double cashPay) {
            this.cashPay = cashPay;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this order.
         */
        public List<ProductsEntity> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        /**
         * Where the order goes.
         */
        public static class AddressEntity {
            /**
             * name, mobile and addressDetail are plain Strings; nothing here joins them into one
             * line.
             */
            private String name;
            private String mobile;
            private String addressDetail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }
        }

        /**
         * One product of the order, with its money and what can be done with it.
         */
        public static class ProductsEntity extends OrderListResponse.DataEntity.ResultsEntity.ProductsEntity {
            /**
             * Added on top of the inherited fields so that a product taken out of the list still
             * knows its order. It is stored on each product and is not copied from the enclosing
             * DataEntity.
             */
            private int orderId;
            private String orderNumber;
            /**
             * cashTotal and cashPay here belong to one product and are distinct from the
             * order-level fields of the same names in DataEntity, so a caller must read them from
             * the right level.
             */
            private double cashTotal;
            private double cashPay;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public double getCashTotal() {
                return cashTotal;
            }

            public void setCashTotal(double cashTotal) {
                this.cashTotal = cashTotal;
            }

            public double getCashPay() {
                return cashPay;
            }

            public void setCashPay(double cashPay) {
                this.cashPay = cashPay;
            }
        }
    }
}
