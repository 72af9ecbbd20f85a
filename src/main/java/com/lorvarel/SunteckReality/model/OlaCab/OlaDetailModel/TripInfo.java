/*
 * Models the trip_info block inside Tpdetails: whole-number amounts, a payable amount sent under
 * its own key, and nested wait_time and distance objects. No field here is derived from another.
 * payableAmount is whatever the JSON holds, even if it differs from amount minus discount minus
 * advance, and absent numbers read as 0.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

public class TripInfo {

    @SerializedName("amount")
    public int amount;

    @SerializedName("discount")
    public int discount;

    /**
     * Parsed into the WaitTime type of this package, and null when the key is absent.
     */
    @SerializedName("wait_time")
    public WaitTime waitTime;

    @SerializedName("distance")
    public Distance distance;

    @SerializedName("advance")
    public int advance;

    @SerializedName("payable_amount")
    public int payableAmount;

    public int getAdvance() {
        return advance;
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscount() {
        return discount;
    }

    public Distance getDistance() {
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

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }
}
