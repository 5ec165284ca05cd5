/*
 * Wraps the balance reply: a BaseResponse holding one DataEntity with four int amounts that its
 * setters fill and its toString prints together.
 */
package com.quavinor.android.modules.bean;

/**
 * @Description 用户余额
 */
public class UserBlanceResponse extends BaseResponse{
    @Override
    public String toString() {
        return "UserBlanceResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Null until setData runs; toString then prints data=null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @Override
        public String toString() {
            return "DataEntity{" +
                    "balance=" + balance +
                    ", canPay=" + canPay +
                    ", paying=" + paying +
                    ", points=" + points +
                    '}';
        }

        /**
         * These are primitive ints, so a key missing from the reply leaves 0, and a missing value
         * cannot be told apart from a real zero.
         */
        private int balance;
        private int canPay;
        private int paying;
        private int points;
        public void setBalance(int balance) {
            this.balance = balance;
        }
        public void setCanPay(int canPay) {
            this.canPay = canPay;
        }
        public void setPaying(int paying) {
            this.paying = paying;
        }
        public void setPoints(int points) {
            this.points = points;
        }
        public int getBalance() {
            return balance;
        }
        public int getCanPay() {
            return canPay;
        }
        public int getPaying() {
            return paying;
        }
        public int getPoints() {
            return points;
        }
    }
}
