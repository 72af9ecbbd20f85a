package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import d.f.d.b0.b_2;

/**
 * Block and flat are strings, so numeric-looking values keep any leading zeros and compare as
 * text.
 */
public class UserFlat {

    @b_2("block")
    public String block;

    @b_2("flat")
    public String flat;

    @b_2("id")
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
