package com.lorvarel.SunteckReality.model.expectedVisitor.VisitorSupportCategory;

import d.f.d.b0.b_2;

/**
 * All four fields are boxed, so each may be null; unboxing one without a check throws
 * NullPointerException.
 */
public class SupportStaffEstimatedTimeHash {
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
