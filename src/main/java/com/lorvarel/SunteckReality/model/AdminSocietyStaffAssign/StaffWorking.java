package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import d.f.d.b0.b_2;

/**
 * A staff member working on the user's flat (staffworkingsonflat.json), with the staff inside.
 */
public class StaffWorking {

    @b_2("id")
    public Integer id;
    @b_2("flat_id")
    public String flatId;
    @b_2("staff_id")
    public String staffId;
    @b_2("staff")
    public SocietyStaff staff;

    public Integer getId() {
        return id;
    }

    public String getFlatId() {
        return flatId;
    }

    public String getStaffId() {
        return staffId;
    }

    public SocietyStaff getStaff() {
        return staff;
    }
}
