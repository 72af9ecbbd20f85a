/*
 * Carries the price figures that ShareTrackResponse holds in its priceDetails field. Gson fills
 * them from the keys named in the annotations, and the getters read them back.
 */
package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import com.google.gson.annotations.SerializedName;

public class PriceDetails {

    /**
     * discountPercentage and fare are int, so their JSON values must be whole numbers;
     * discountValue, serviceTax and tollCharges are float and accept fractions such as 12.5.
     * Nothing here works out one field from another.
     */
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
