package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import d.f.d.b0.b_2;

/** A wait time: value and unit. */
public class WaitTime {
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
