package com.lorvarel.SunteckReality.model.OlaCab;

import d.f.d.b0.b_2;

/** A surcharge line of a ride's fare. */
public class Surcharge {
    @b_2("name")
    public String name;
    @b_2("type")
    public String type;
    @b_2("value")
    public String value;
    @b_2("description")
    public String description;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

}
