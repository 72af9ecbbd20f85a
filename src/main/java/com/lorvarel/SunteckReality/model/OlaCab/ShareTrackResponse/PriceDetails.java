package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import d.f.d.b0.b_2;

/**
 * Mixes whole and fractional amounts. fare and discountPercentage are ints, while the discount
 * value, tax and tolls are floats.
 */
public class PriceDetails {

    /**
     * discountPercentage and discountValue are stored independently. Nothing here checks that the
     * value equals the percentage applied to fare.
     */
    @b_2("discount_percentage")
    public int discountPercentage;
    @b_2("discount_value")
    public float discountValue;
    @b_2("fare")
    public int fare;
    @b_2("service_tax")
    public float serviceTax;
    @b_2("toll_charges")
    public float tollCharges;

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public int getFare() {
        return fare;
    }

    public float getServiceTax() {
        return serviceTax;
    }

    public float getTollCharges() {
        return tollCharges;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setServiceTax(float serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setTollCharges(float tollCharges) {
        this.tollCharges = tollCharges;
    }

}
