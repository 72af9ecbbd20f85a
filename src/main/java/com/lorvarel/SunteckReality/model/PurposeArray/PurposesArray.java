/*
 * Holds two lists of purpose strings that Gson reads from the soc_visit_purposes and
 * society_mimo_purposes keys.
 */
package com.lorvarel.SunteckReality.model.PurposeArray;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurposesArray {

    /**
     * Both lists start empty, so when Gson uses the no-argument constructor, a reply lacking
     * either key gives an empty list rather than null.
     */
    @SerializedName("soc_visit_purposes")
    public ArrayList<String> socVisitPurposes = new ArrayList<>();
    @SerializedName("society_mimo_purposes")
    public ArrayList<String> societyMimoPurposes = new ArrayList<>();

    public ArrayList<String> getSocVisitPurposes() {
        return socVisitPurposes;
    }

    public ArrayList<String> getSocietyMimoPurposes() {
        return societyMimoPurposes;
    }

    public void setSocVisitPurposes(ArrayList<String> socVisitPurposes) {
        this.socVisitPurposes = socVisitPurposes;
    }

    public void setSocietyMimoPurposes(ArrayList<String> societyMimoPurposes) {
        this.societyMimoPurposes = societyMimoPurposes;
    }
}
