/*
 * Wraps a user's balance record in the shared response type, with the payload held as one nested
 * object under the datas key. DatasEntity uses the server's underscore names (_id, __v) as its
 * Java names, so the keys match without annotations, unlike the renamed ids in the address bean.
 * The amounts paying, canpay and total are doubles; this class only stores them and computes
 * nothing from them.
 */
package com.quavinor.android.modules.bean;

/**
 *
 * 用途：用户的余额以及消费情况的实体类
 */
public class BalanceResponse extends BaseResponse {

    /**
     * Null when the response has no datas key, so callers must check it before reading any amount.
     */
    private DatasEntity datas;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        private String _id;
        private String customer;
        private int __v;
        private int status;
        private String updateAt;
        private String createdAt;
        /**
         * Doubles carry binary rounding: for example 0.1 + 0.2 gives 0.30000000000000004, so round
         * or format before display or an equality comparison.
         */
        private double paying;
        private double canpay;
        private double total;
        private String description;

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setPaying(double paying) {
            this.paying = paying;
        }

        public void setCanpay(double canpay) {
            this.canpay = canpay;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String get_id() {
            return _id;
        }

        public String getCustomer() {
            return customer;
        }

        public int get__v() {
            return __v;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public double getPaying() {
            return paying;
        }

        public double getCanpay() {
            return canpay;
        }

        public double getTotal() {
            return total;
        }

        public String getDescription() {
            return description;
        }
    }
}
