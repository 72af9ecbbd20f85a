package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import d.f.d.b0.b_2;

/**
 * A flat a staff member works on (society_flat of a staff working).
 */
public class Flat {

    @b_2("id")
    public Integer id;
    @b_2("flat_no")
    public String flatNo;
    @b_2("block_no")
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
