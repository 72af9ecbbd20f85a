package com.lorvarel.SunteckReality.model.Banner;

import d.f.d.b0.b_2;

/**
 * One banner image of a society, in its original size.
 */
public class Banner {

    @b_2("id")
    public Integer id;
    @b_2("original")
    public String original;

    public Integer getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }
}
