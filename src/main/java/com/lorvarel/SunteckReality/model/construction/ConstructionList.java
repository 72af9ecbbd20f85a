package com.lorvarel.SunteckReality.model.construction;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * The construction updates reply (api/construction_updates.json).
 */
public class ConstructionList {

    @b_2("code")
    public int code;
    @b_2("construction_updates")
    public ArrayList<ConstructionUpdate> constructionUpdates = new ArrayList<>();

    public ArrayList<ConstructionUpdate> getConstructionUpdates() {
        return constructionUpdates;
    }
}
