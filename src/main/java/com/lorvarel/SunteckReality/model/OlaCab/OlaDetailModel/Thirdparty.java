package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import d.f.d.b0.b_2;

/** The third party of a transaction. */
public class Thirdparty {
    @b_2("id")
    public int id;
    @b_2("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
