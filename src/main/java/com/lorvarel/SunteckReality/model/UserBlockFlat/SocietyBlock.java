package com.lorvarel.SunteckReality.model.UserBlockFlat;

import com.google.gson.annotations.SerializedName;

/**
 * One block (wing) of a society, as listed in society_blocks.
 */
public class SocietyBlock {

    @SerializedName("id")
    public int id;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
