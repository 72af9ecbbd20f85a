/*
 * Holds a wait time as two strings mapped by Gson. The value stays text, so any arithmetic needs
 * parsing first.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

/** A wait time: value and unit. */
public class WaitTime {
    @SerializedName("value")
    public String value;
    @SerializedName("unit")
    public String unit;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

}
