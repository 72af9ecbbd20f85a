package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

import d.f.d.b0.b_2;

/** The trip distance: value and unit. */
public class Distance_Trip {
    @b_2("value")
    public String value;
    @b_2("unit")
    public String unit;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

}
