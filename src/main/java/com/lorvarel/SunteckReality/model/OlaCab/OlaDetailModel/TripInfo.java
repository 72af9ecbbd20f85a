package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import d.f.d.b0.b_2;

/**
 * Trip figures for transaction details. It differs from the OlaAutoCompleteResponse TripInfo,
 * which has charges and ride time instead of payableAmount and waitTime.
 */
public class TripInfo {

    @b_2("amount")
    public int amount;

    @b_2("discount")
    public int discount;

    @b_2("wait_time")
    public WaitTime waitTime;

    @b_2("distance")
    public Distance distance;

    @b_2("advance")
    public int advance;

    /**
     * Stored as set, never computed here from amount, discount and advance, so these four values
     * can disagree.
     */
    @b_2("payable_amount")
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
