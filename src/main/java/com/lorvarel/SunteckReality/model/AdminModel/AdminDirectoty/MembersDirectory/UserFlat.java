/*
 * Gson model of a member's flat, giving its id and the block and flat labels as text.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.google.gson.annotations.SerializedName;

public class UserFlat {

    @SerializedName("block")
    public String block;

    @SerializedName("flat")
    public String flat;

    /**
     * A primitive int, so a missing "id" key leaves it at 0.
     */
    @SerializedName("id")
    public int id;

    public String getBlock() {
        return this.block;
    }

    public String getFlat() {
        return this.flat;
    }

    public int getId() {
        return this.id;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

}
