/*
 * Wraps the list of construction updates that Gson maps from JSON, together with a numeric reply
 * code.
 */
package com.lorvarel.SunteckReality.model.construction;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The construction updates reply (api/construction_updates.json).
 */
public class ConstructionList {

    /**
     * Primitive int, so a reply without this key leaves it at 0.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("construction_updates")
    public ArrayList<ConstructionUpdate> constructionUpdates = new ArrayList<>();

    public ArrayList<ConstructionUpdate> getConstructionUpdates() {
        return constructionUpdates;
    }
}
