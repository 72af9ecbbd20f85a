/*
 * Gson wrapper that holds the cab categories and ride estimates from one response as two
 * independent lists. Both start empty, so a missing key still yields a non-null list. Nothing here
 * links a Category to its RideEstimate.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OlaCabCategoryDetail {

    @SerializedName("categories")
    public ArrayList<Category> categories = new ArrayList<>();
    @SerializedName("ride_estimate")
    public ArrayList<RideEstimate> rideEstimate = new ArrayList<>();

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<RideEstimate> getRideEstimate() {
        return rideEstimate;
    }

    public void setRideEstimate(ArrayList<RideEstimate> rideEstimate) {
        this.rideEstimate = rideEstimate;
    }

}
