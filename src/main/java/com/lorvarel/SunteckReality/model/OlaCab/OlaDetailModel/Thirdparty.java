/*
 * Holds the id and name Gson maps from a JSON object. The id is a primitive, so an absent one
 * reads as 0.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

/** The third party of a transaction. */
public class Thirdparty {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
