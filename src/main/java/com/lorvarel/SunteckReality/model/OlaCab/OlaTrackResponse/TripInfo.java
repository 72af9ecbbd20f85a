package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

import d.f.d.b0.b_2;

/**
 * Every money field is an int, so fractional amounts cannot be held. Nothing here ties
 * payableAmount to amount, discount and advance; each is kept exactly as set.
 */
public class TripInfo {

    @b_2("advance")
    public int advance;
    @b_2("amount")
    public int amount;
    @b_2("discount")
    public int discount;
    @b_2("distance")
    public com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse.Distance_Trip  distance;
    @b_2("payable_amount")
    public int payableAmount;
    @b_2("wait_time")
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
