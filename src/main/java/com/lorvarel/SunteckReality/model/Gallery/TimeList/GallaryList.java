package com.lorvarel.SunteckReality.model.Gallery.TimeList;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The date-wise gallery reply (galleries/datewise.json): one entry per day.
 */
public class GallaryList {

    @SerializedName("galleries")
    public ArrayList<Gallery> galleries = new ArrayList<>();

    public ArrayList<Gallery> getGalleries() {
        return galleries;
    }
}
