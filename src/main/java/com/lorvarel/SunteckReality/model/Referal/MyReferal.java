package com.lorvarel.SunteckReality.model.Referal;

import d.f.d.b0.b_2;

import java.util.List;

public class MyReferal {

    @b_2("message")
    public String message;
    /**
     * Unlike the other list fields in these models, this one starts null, so callers must
     * null-check it before iterating.
     */
    @b_2("referrals")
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
