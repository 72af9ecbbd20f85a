/*
 * Holds a latitude and longitude mapped by Gson. Because they are primitive doubles, missing keys
 * read as 0.0 rather than null.
 */
package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import com.google.gson.annotations.SerializedName;

/** A map point of the pickup. */
public class PickupLocation {
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

}
