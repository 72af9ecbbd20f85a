/*
 * Wraps a message and a list of Referral records parsed by Gson from a JSON reply.
 */
package com.lorvarel.SunteckReality.model.Referal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyReferal {

    @SerializedName("message")
    public String message;
    /**
     * Starts null, so a reply without a referrals key leaves it null; check before iterating.
     */
    @SerializedName("referrals")
    public List<Referral> referrals = null;

    public String getMessage() {
        return message;
    }

    public List<Referral> getReferrals() {
        return referrals;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals;
    }


}
