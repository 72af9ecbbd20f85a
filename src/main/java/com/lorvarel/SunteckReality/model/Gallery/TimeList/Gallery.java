package com.lorvarel.SunteckReality.model.Gallery.TimeList;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * One day of the date-wise gallery with its photos.
 */
public class Gallery {

    @b_2("day")
    public String day;
    @b_2("galleries")
    public ArrayList<Gallery_> galleries = new ArrayList<>();

    public String getDay() {
        return day;
    }

    public ArrayList<Gallery_> getGalleries() {
        return galleries;
    }
}
