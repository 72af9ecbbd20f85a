package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import com.google.gson.annotations.SerializedName;

/**
 * A flat a staff member works on (society_flat of a staff working).
 */
public class Flat {

    @SerializedName("id")
    public Integer id;
    @SerializedName("flat_no")
    public String flatNo;
    @SerializedName("block_no")
    public String blockNo;

    public Integer getId() {
        return id;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public String getBlockNo() {
        return blockNo;
    }
}
