/*
 * Carries an order-confirmation reply: a list of ConfirmOrderItem rows plus order-wide totals and
 * a hasEntity flag. All of these are stored through plain setters and read back through getters.
 * Status fields come from BaseResponse, which this class extends.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class OrderConfirmResponse extends BaseResponse {

    public void setData(List<ConfirmOrderItem> data) {
        this.data = data;
    }

    private List<ConfirmOrderItem> data;

    public List<ConfirmOrderItem> getData() {return data;}

    /**
     * Starts false, so it stays false when the reply leaves it out. The double totals below
     * likewise default to 0.0 until they are set.
     */
    private boolean hasEntity = false;
    private double totalPoints;
    private double totalPrice;
    private double totalSellPrice;
    private double totalCheap;
    private double totalRedPacket;

    public boolean isHasEntity() {
        return hasEntity;
    }

    public void setHasEntity(boolean hasEntity) {
        this.hasEntity = hasEntity;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalSellPrice() {
        return totalSellPrice;
    }

    public void setTotalSellPrice(double totalSellPrice) {
        this.totalSellPrice = totalSellPrice;
    }

    public double getTotalCheap() {
        return totalCheap;
    }

    public void setTotalCheap(double totalCheap) {
        this.totalCheap = totalCheap;
    }

    public double getTotalRedPacket() {
        return totalRedPacket;
    }

    public void setTotalRedPacket(double totalRedPacket) {
        this.totalRedPacket = totalRedPacket;
    }

    @Override
    public String toString() {
        // Prints only data; the five totals and hasEntity are left out of the string, so a log
        // line shows the rows but not the sums.
        return "OrderConfirmResponse{" +
                "data=" + data +
                '}';
    }
}
