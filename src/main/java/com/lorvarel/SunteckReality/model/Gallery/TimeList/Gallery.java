/*
 * Holds one day's label and that day's photos. Gson fills them from a nested "galleries" key,
 * which is the same key name used one level up for the list of days.
 */
package com.lorvarel.SunteckReality.model.Gallery.TimeList;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the date-wise gallery with its photos.
 */
public class Gallery {

    @SerializedName("day")
    public String day;
    @SerializedName("galleries")
    public ArrayList<Gallery_> galleries = new ArrayList<>();

    public String getDay() {
        return day;
    }

    public ArrayList<Gallery_> getGalleries() {
        return galleries;
    }
}
