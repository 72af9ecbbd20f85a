/*
 * Gson response wrapper that pairs a numeric code with the list of Offer entries. offers stays
 * null when its key is absent, so callers must null-check getOffers().
 */
package com.lorvarel.SunteckReality.model.Offers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersModel {

    @SerializedName("code")
    public int code;
    @SerializedName("offers")
    public List<Offer> offers = null;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

}
