/*
 * Carries a reply whose data is a list of product rows, each naming a product and its store by id
 * and name, with a small image address and two double prices. The list is declared as ArrayList
 * rather than List, so setData takes only that concrete type.
 */
package com.quavinor.android.modules.bean;

import java.util.ArrayList;

/**
 * The products of a store's code.
 */
public class StoreCodeInfoResponse extends BaseResponse {
    private ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    /**
     * One product with its store.
     */
    public static class DataEntity {
        /**
         * Two ids sit beside the two names as strings; nothing here ties an id to its name or
         * checks that it is present.
         */
        private String affiliateProductId;
        private String affiliateUserId;
        private String name;
        private String storeName;
        private String urlImageSmall;
        /**
         * Two double prices are held side by side, and which one a screen shows is chosen outside
         * this type; sums of doubles can round, as 0.1 + 0.2 gives 0.30000000000000004, so format
         * before showing.
         */
        private double price;
        private double priceKks;

        public String getAffiliateProductId() {
            return affiliateProductId;
        }

        public void setAffiliateProductId(String affiliateProductId) {
            this.affiliateProductId = affiliateProductId;
        }

        public String getAffiliateUserId() {
            return affiliateUserId;
        }

        public void setAffiliateUserId(String affiliateUserId) {
            this.affiliateUserId = affiliateUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUrlImageSmall() {
            return urlImageSmall;
        }

        public void setUrlImageSmall(String urlImageSmall) {
            this.urlImageSmall = urlImageSmall;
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
}
