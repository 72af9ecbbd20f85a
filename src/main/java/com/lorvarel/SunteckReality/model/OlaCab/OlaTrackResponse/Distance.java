/*
 * Holds a distance as two strings mapped by Gson. The value stays text, so any arithmetic needs
 * parsing first.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.SerializedName;

/** A distance: value and unit. */
public class Distance {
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
