/*
 * Gson model for a society directory response: a numeric code and the PublicDirectory entries,
 * each field tied to its JSON key by @SerializedName.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdminSocietyDirectory {

    @SerializedName("code")
    public int code;


    /**
     * Empty by default, so an absent key leaves an empty list rather than null.
     */
    @SerializedName("public_directories")
    public List<PublicDirectory> publicDirectories = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<PublicDirectory> getPublicDirectories() {
        return publicDirectories;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPublicDirectories(List<PublicDirectory> publicDirectories) {
        this.publicDirectories = publicDirectories;
    }
}
