package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

/**
 * One person added to a facility booking: name, contact number, member type and charge.
 */
public class MemberData {

    public String name;
    public String contact;
    public String type;
    public String price;

    public MemberData(String name, String contact, String type, String price) {
        this.name = name;
        this.contact = contact;
        this.type = type;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
