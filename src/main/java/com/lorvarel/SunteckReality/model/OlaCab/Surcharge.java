/*
 * Holds one surcharge entry mapped by Gson from JSON, with all four fields kept as strings.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

/** A surcharge line of a ride's fare. */
public class Surcharge {
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    /**
     * Kept as text alongside type, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("value")
    public String value;
    @SerializedName("description")
    public String description;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

}
