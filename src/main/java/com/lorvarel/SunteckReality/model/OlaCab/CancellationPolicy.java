/*
 * Gson-bound description of a cancellation charge, nested inside Category under
 * cancellation_policy. The charge amount and its currency are separate fields. The threshold after
 * which the charge applies is a bare int whose unit sits in timeUnit, so the two must be read
 * together.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

public class CancellationPolicy {

    @SerializedName("cancellation_charge")
    public int cancellationCharge;
    /**
     * Gson needs a whole number here; a fractional value fails the whole parse rather than being
     * rounded.
     */
    @SerializedName("cancellation_charge_applies_after_time")
    public int cancellationChargeAppliesAfterTime;
    @SerializedName("currency")
    public String currency;
    @SerializedName("time_unit")
    public String timeUnit;

    public int getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(int cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }

    public int getCancellationChargeAppliesAfterTime() {
        return cancellationChargeAppliesAfterTime;
    }

    public void setCancellationChargeAppliesAfterTime(int cancellationChargeAppliesAfterTime) {
        this.cancellationChargeAppliesAfterTime = cancellationChargeAppliesAfterTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

}
