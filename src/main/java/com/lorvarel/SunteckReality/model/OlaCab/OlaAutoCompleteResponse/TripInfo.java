package com.lorvarel.SunteckReality.model.OlaCab.OlaAutoCompleteResponse;

import d.f.d.b0.b_2;

/**
 * Trip details held by OlaAutoCompleteResponse. It shares its simple name with
 * OlaDetailModel.TripInfo, so importing the wrong one fails only once a field missing there is
 * used.
 */
public class TripInfo {

    /**
     * The five money fields are int and hold whole units only. An unset one reads 0, which cannot
     * be told apart from a real zero.
     */
    @b_2("advance")
    public int advance;

    @b_2("amount")
    public int amount;

    @b_2("cash_paid")
    public int cashPaid;

    @b_2("convenience_charge")
    public int convenienceCharge;

    @b_2("discount")
    public int discount;

    @b_2("billing_enabled")
    public boolean billingEnabled;

    /**
     * Kept as a String while the charges beside it are int, so callers must parse it before doing
     * any arithmetic.
     */
    @b_2("night_charge_ratio")
    public String nightChargeRatio;

    /**
     * An unset boolean reads false, the same as an explicit false.
     */
    @b_2("night_charges_applied")
    public boolean nightChargesApplied;

    /**
     * Distance and RideTime resolve to classes in this same package, since no import names them.
     */
    @b_2("distance")
    public Distance distance;

    @b_2("ride_time")
    public RideTime rideTime;

    public int getAdvance() {
        return advance;
    }

    public int getAmount() {
        return amount;
    }

    public int getCashPaid() {
        return cashPaid;
    }

    public int getConvenienceCharge() {
        return convenienceCharge;
    }

    public int getDiscount() {
        return discount;
    }

    public Distance getDistance() {
        return distance;
    }

    public String getNightChargeRatio() {
        return nightChargeRatio;
    }

    public RideTime getRideTime() {
        return rideTime;
    }

    public boolean isBillingEnabled() {
        return billingEnabled;
    }

    public boolean isNightChargesApplied() {
        return nightChargesApplied;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillingEnabled(boolean billingEnabled) {
        this.billingEnabled = billingEnabled;
    }

    public void setCashPaid(int cashPaid) {
        this.cashPaid = cashPaid;
    }

    public void setConvenienceCharge(int convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setNightChargeRatio(String nightChargeRatio) {
        this.nightChargeRatio = nightChargeRatio;
    }

    public void setNightChargesApplied(boolean nightChargesApplied) {
        this.nightChargesApplied = nightChargesApplied;
    }

    public void setRideTime(RideTime rideTime) {
        this.rideTime = rideTime;
    }
}
