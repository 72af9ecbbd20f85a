package com.lorvarel.SunteckReality.model.SocietyStaffs;

import d.f.d.b0.b_2;

/**
 * Holds four nullable Integer values. Nothing here checks ranges, so null or any int can come
 * back.
 */
public class ExpiresInHash {

@b_2("dd")
public Integer dd;
@b_2("hh")
public Integer hh;
@b_2("mm")
public Integer mm;
@b_2("mt")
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
