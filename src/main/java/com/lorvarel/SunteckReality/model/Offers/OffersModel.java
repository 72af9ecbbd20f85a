package com.lorvarel.SunteckReality.model.Offers;

import d.f.d.b0.b_2;

import java.util.List;

/**
 * Wrapper pairing a numeric code with the offer list.
 */
public class OffersModel {

    @b_2("code")
    public int code;
    @b_2("offers")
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
