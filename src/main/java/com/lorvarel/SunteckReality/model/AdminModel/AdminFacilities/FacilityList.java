/*
 * Wraps an amenity list response: an int code from the "code" key and the amenities list. The list
 * starts empty, so a missing key leaves an empty list rather than null.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FacilityList {

    @SerializedName("code")
    public int code;
    @SerializedName("amenities")
    public List<AdminAmenity> amenities = new ArrayList<>();

    public List<AdminAmenity> getAmenities() {
        return amenities;
    }

    public int getCode() {
        return code;
    }

    public void setAmenities(List<AdminAmenity> amenities) {
        this.amenities = amenities;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
