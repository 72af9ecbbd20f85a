/*
 * Gson model holding the list of Classified records under the "classifieds" key.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingEvent {

    /**
     * Empty by default, so a missing key gives an empty list.
     */
    @SerializedName("classifieds")
    public ArrayList<Classified> classifieds = new ArrayList<>();

    public ArrayList<Classified> getClassifieds() {
        return this.classifieds;
    }

    public void setClassifieds(ArrayList<Classified> classifieds) {
        this.classifieds = classifieds;
    }

}
