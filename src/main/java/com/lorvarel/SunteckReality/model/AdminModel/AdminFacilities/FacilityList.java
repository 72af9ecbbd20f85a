package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities;

import d.f.d.b0.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * code reads 0 if never set. amenities starts as an empty list, so getAmenities returns a list
 * until setAmenities stores another value.
 */
public class FacilityList {

    @b_2("code")
    public int code;
    @b_2("amenities")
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
