/*
 * Holds the amount part of a tracking reply as Gson fills it: four whole-number amount fields plus
 * Distance_Trip and WaitTime objects, reached through plain getters and setters. The class does
 * not relate amount, discount, advance and payableAmount to each other, so any arithmetic across
 * them is left to whoever reads them.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.SerializedName;

public class TripInfo {

    /**
     * Each int field reads as 0 when its key is absent, so a missing value and a true zero cannot
     * be told apart.
     */
    @SerializedName("advance")
    public int advance;
    @SerializedName("amount")
    public int amount;
    @SerializedName("discount")
    public int discount;
    @SerializedName("distance")
    public com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse.Distance_Trip  distance;
    @SerializedName("payable_amount")
    public int payableAmount;
    @SerializedName("wait_time")
    public WaitTime waitTime;

    public int getAdvance() {
        return advance;
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscount() {
        return discount;
    }

    public com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse.Distance_Trip getDistance() {
        return distance;
    }

    public int getPayableAmount() {
        return payableAmount;
    }

    public WaitTime getWaitTime() {
        return waitTime;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDistance(com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse.Distance_Trip distance) {
        this.distance = distance;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }
}
