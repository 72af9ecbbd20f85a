package com.lorvarel.SunteckReality.model.AccountApiData;

import org.json.JSONObject;

/**
 * A society from the societies search reply, built from its JSON object.
 */
public class SocietyData {
    public int id;
    public String building_name;
    public String address1;
    public String address2;
    public String city;
    public String postcode;

    public SocietyData(JSONObject json) {
        id = json.optInt("id");
        building_name = text(json, "building_name");
        address1 = text(json, "address1");
        address2 = text(json, "address2");
        city = text(json, "city");
        postcode = text(json, "postcode");
    }

    public int getId() {
        return id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    /** The value of key, or "" when it is missing or JSON null. */
    public static String text(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }
}
