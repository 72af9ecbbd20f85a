/*
 * Holds the society_blocks JSON array as a list of SocietyBlock, mapped by Gson through its
 * SerializedName key. The list stays null until it is set or read from JSON.
 */
package com.lorvarel.SunteckReality.model.UserBlockFlat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyBlocks {

    @SerializedName("society_blocks")
    public ArrayList<SocietyBlock> societyBlocks = null;

    public ArrayList<SocietyBlock> getSocietyBlocks() {
        return societyBlocks;
    }

    public void setSocietyBlocks(ArrayList<SocietyBlock> societyBlocks) {
        this.societyBlocks = societyBlocks;
    }
}
