/*
 * Flattens the fields of three kinds of offer into one bean. hasRebate matches
 * StoreResponse.DataEntity; amount and isGet match CouponEntity; id, name and toOpenUrl match
 * RaffleEntity. storeCodeId and a Youhui tag sit alongside them. Nothing ties the tag to which
 * fields are filled, so fields stay null unless set.
 */
package com.quavinor.android.modules.bean;

/**
 * @Description 优惠bean，三种共用
 */
public class YouhuiBean {
    private String storeCodeId; // "s421", //门店ID

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    /**
     * One constant for each kind. Their order gives ordinals 0, 1 and 2 to Rebate, Coupon and
     * Raffle, which matters to any code that uses ordinal().
     */
    public enum Youhui {
        Rebate, Coupon, Raffle
    }

    /**
     * Null until setType runs; toString prints it by constant name.
     */
    private Youhui type;


    private String hasRebate; // 1返现  0不返现
    private String amount; // 优惠券金额：0-2000为优惠券
    private String isGet; // 0未领取 1已领取

    public String getHasRebate() {
        return hasRebate;
    }

    public void setHasRebate(String hasRebate) {
        this.hasRebate = hasRebate;
    }

    public Youhui getType() {
        return type;
    }

    public void setType(Youhui type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToOpenUrl() {
        return toOpenUrl;
    }

    public void setToOpenUrl(String toOpenUrl) {
        this.toOpenUrl = toOpenUrl;
    }

    @Override
    public String toString() {
        return "YouhuiBean{" +
                "storeCodeId='" + storeCodeId + '\'' +
                ", type=" + type +
                ", hasRebate='" + hasRebate + '\'' +
                ", amount='" + amount + '\'' +
                ", isGet='" + isGet + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", toOpenUrl='" + toOpenUrl + '\'' +
                '}';
    }

    /**
     * Declared after toString, but toString reads them when called, so their position changes
     * nothing.
     */
    private String id;
    private String name;
    private String toOpenUrl;

}
