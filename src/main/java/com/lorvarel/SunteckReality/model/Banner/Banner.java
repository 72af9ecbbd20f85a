package com.lorvarel.SunteckReality.model.Banner;

import com.google.gson.annotations.SerializedName;

/**
 * One banner image of a society, in its original size.
 */
public class Banner {

    @SerializedName("id")
    public Integer id;
    @SerializedName("original")
    public String original;

    public Integer getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }
}
