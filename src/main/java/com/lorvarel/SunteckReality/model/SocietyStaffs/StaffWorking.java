package com.lorvarel.SunteckReality.model.SocietyStaffs;

import d.f.d.b0.b_2;

/**
 * Links a staff id to a flat id. Nothing keeps flatId consistent with the nested societyFlat,
 * which may be null.
 */
public class StaffWorking {

@b_2("id")
public Integer id;
@b_2("flat_id")
public Integer flatId;
@b_2("staff_id")
public Integer staffId;
@b_2("society_flat")
public SocietyFlat societyFlat;

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public Integer getFlatId() {
return flatId;
}

public void setFlatId(Integer flatId) {
this.flatId = flatId;
}

public Integer getStaffId() {
return staffId;
}

public void setStaffId(Integer staffId) {
this.staffId = staffId;
}

public SocietyFlat getSocietyFlat() {
return societyFlat;
}

public void setSocietyFlat(SocietyFlat societyFlat) {
this.societyFlat = societyFlat;
}

}
