/*
 * Gson target for one entry of the "staff_workings" list in StaffWorkings. flatId and staffId are
 * plain ids, while societyFlat carries the nested flat and block numbers. Gson fills each of these
 * separately, so nothing here checks that flatId agrees with societyFlat.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import com.google.gson.annotations.SerializedName;

public class StaffWorking {

@SerializedName("id")
public Integer id;
@SerializedName("flat_id")
public Integer flatId;
@SerializedName("staff_id")
public Integer staffId;
/**
 * Stays null when the JSON has no "society_flat" key or gives it as null.
 */
@SerializedName("society_flat")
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
