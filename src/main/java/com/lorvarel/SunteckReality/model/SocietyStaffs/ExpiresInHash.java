/*
 * Gson target holding four nullable Integers from the JSON keys dd, hh, mm and mt, nested in
 * StaffWorkings under "expires_in_hash"; each stays null when its key is missing.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import com.google.gson.annotations.SerializedName;

public class ExpiresInHash {

@SerializedName("dd")
public Integer dd;
@SerializedName("hh")
public Integer hh;
@SerializedName("mm")
public Integer mm;
@SerializedName("mt")
public Integer mt;

public Integer getDd() {
    return dd;
}

public void setDd(Integer dd) {
    this.dd = dd;
}

public Integer getHh() {
    return hh;
}

public void setHh(Integer hh) {
    this.hh = hh;
}

public Integer getMm() {
    return mm;
}

public void setMm(Integer mm) {
    this.mm = mm;
}

public Integer getMt() {
    return mt;
}

public void setMt(Integer mt) {
    this.mt = mt;
}

}
