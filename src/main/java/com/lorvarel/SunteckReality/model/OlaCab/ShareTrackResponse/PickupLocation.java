package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import d.f.d.b0.b_2;

/** A map point of the pickup. */
public class PickupLocation {
    @b_2("lat")
    public double lat;
    @b_2("lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

}
