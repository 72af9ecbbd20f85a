/*
 * Gson model for the price part of a booking reply, nested in OlaCabBookResponse.priceDetails.
 * Fare and discount percentage are ints, while discount value, service tax and toll charges are
 * floats. A fractional fare or percentage in the JSON therefore makes Gson's decoding fail, and
 * sums that mix the fields promote to float. Nothing here computes a total, so a caller must
 * combine the parts itself.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

public class PriceDetails {

    @SerializedName("discount_percentage")
    public int discountPercentage;
    @SerializedName("discount_value")
    public float discountValue;
    @SerializedName("fare")
    public int fare;
    @SerializedName("service_tax")
    public float serviceTax;
    @SerializedName("toll_charges")
    public float tollCharges;

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public float getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(float serviceTax) {
        this.serviceTax = serviceTax;
    }

    public float getTollCharges() {
        return tollCharges;
    }

    public void setTollCharges(float tollCharges) {
        this.tollCharges = tollCharges;
    }

}
