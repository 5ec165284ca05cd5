/*
 * Holds one page of the user's orders. The response wraps a DataEntity that takes its paging from
 * PageEntity and lists ResultsEntity orders, each with a list of ProductsEntity items.
 * OrderDetailResponse extends that product type, so any change to its fields also changes the
 * products of an order detail. The classes here only store values.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListResponse extends BaseResponse {
    /**
     * Null until set. On it, getResults() gives the orders, and hasNextPage() is true while
     * totalPage is above pageNo, for example pageNo 1 with totalPage 4.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of orders.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One order with its products.
         */
        public static class ResultsEntity {
            private int orderId;
            private String orderNumber;
            private String orderName;
            /**
             * A raw int code; no meaning or range is enforced here.
             */
            private int status;
            private double total;
            /**
             * Stored separately from the products list and never compared with its size here, so
             * the two can disagree.
             */
            private int productNum;
            /**
             * Null when never set; the getter returns this list itself, not a copy.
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

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public List<ProductsEntity> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsEntity> products) {
                this.products = products;
            }

            /**
             * One product of the order.
             */
            public static class ProductsEntity {
                /**
                 * id is an int and productId a String; they are two separate identifiers, and
                 * nothing here links them.
                 */
                private int id;
                private String productId;
                private String name;
                private String urlImageSmall;
                /**
                 * Held as one unparsed String, so any parsing, and any handling of null or
                 * malformed text, falls to the caller.
                 */
                private String attributesJson;
                /**
                 * type and status are raw int codes; this class has no set of allowed values for
                 * them.
                 */
                private int type;
                private int status;
                /**
                 * number is never multiplied by price here, so any line total is the caller's
                 * work.
                 */
                private int number;
                private double price;
                private double priceKks;
                private double cashPostage;
                /**
                 * Stored as given, and null when never set.
                 */
                private String codeUrl;
                /**
                 * canComment, canCommentAdded and canSure are Strings, not booleans, so callers
                 * must compare them as text and treat null as a separate case.
                 */
                private String canComment;
                private String canCommentAdded;
                private String canSure;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrlImageSmall() {
                    return urlImageSmall;
                }

                public void setUrlImageSmall(String urlImageSmall) {
                    this.urlImageSmall = urlImageSmall;
                }

                public String getAttributesJson() {
                    return attributesJson;
                }

                public void setAttributesJson(String attributesJson) {
                    this.attributesJson = attributesJson;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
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

                public double getCashPostage() {
                    return cashPostage;
                }

                public void setCashPostage(double cashPostage) {
                    this.cashPostage = cashPostage;
                }

                public String getCodeUrl() {
                    return codeUrl;
                }

                public void setCodeUrl(String codeUrl) {
                    this.codeUrl = codeUrl;
                }

                public String getCanComment() {
                    return canComment;
                }

                public void setCanComment(String canComment) {
                    this.canComment = canComment;
                }

                public String getCanCommentAdded() {
                    return canCommentAdded;
                }

                public void setCanCommentAdded(String canCommentAdded) {
                    this.canCommentAdded = canCommentAdded;
                }

                public String getCanSure() {
                    return canSure;
                }

                public void setCanSure(String canSure) {
                    this.canSure = canSure;
                }
            }
        }
    }
}
