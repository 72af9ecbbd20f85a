/*
 * Maps one staff-on-flat record through Gson. It holds its own id, the flat and staff ids as
 * strings, and the nested staff object.
 */
package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import com.google.gson.annotations.SerializedName;

/**
 * A staff member working on the user's flat (staffworkingsonflat.json), with the staff inside.
 */
public class StaffWorking {

    @SerializedName("id")
    public Integer id;
    @SerializedName("flat_id")
    public String flatId;
    @SerializedName("staff_id")
    public String staffId;
    /**
     * Filled from the nested "staff" object; null when that key is missing or JSON null.
     */
    @SerializedName("staff")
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
