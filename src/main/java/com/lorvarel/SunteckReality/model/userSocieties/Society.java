/*
 * Holds one society record as Gson fills it from JSON. Each public field is bound to the
 * snake_case key named in its @SerializedName. The getters and setters only read and write those
 * same fields, with no checks or conversion. Fields typed Object take whatever JSON type arrives:
 * a String, a Double for any number, a Boolean, a map or list for nested JSON, or null. Wrapper
 * fields such as Integer and Boolean stay null when the key is absent or null, so callers must
 * check them before unboxing.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

import com.google.gson.annotations.SerializedName;

public class Society {

    /**
     * The public fields and the accessors reach the same storage, so a direct field write and a
     * setter call have the same effect.
     */
    @SerializedName("address1")
    public String address1;
    @SerializedName("address2")
    public Object address2;
    @SerializedName("area")
    public Object area;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public Object country;
    /**
     * id is read from a JSON number; a fractional or non-numeric value makes the Gson parse fail
     * rather than leave id null.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("ivr_api_key")
    public String ivrApiKey;
    /**
     * ivrEnabled expects a JSON boolean or null, unlike vcallEnabled below, which is read as a
     * number.
     */
    @SerializedName("ivr_enabled")
    public Boolean ivrEnabled;
    @SerializedName("ivr_name")
    public String ivrName;
    /**
     * Latitude and longitude are untyped, so a numeric coordinate such as 19.07 comes back as the
     * Double 19.07 and a quoted one comes back as a String; code reading them must handle both.
     */
    @SerializedName("latitude")
    public Object latitude;
    @SerializedName("longitude")
    public Object longitude;
    /**
     * Stored as a number, so a JSON postcode like 400001 becomes the Integer 400001, and any
     * leading zero is not kept.
     */
    @SerializedName("postcode")
    public Integer postcode;
    @SerializedName("project_type")
    public Object projectType;
    @SerializedName("state")
    public String state;
    @SerializedName("url")
    public Object url;
    /**
     * Unboxing this flag, as in vcallEnabled == 1, throws NullPointerException when the key was
     * missing from the JSON.
     */
    @SerializedName("vcall_enabled")
    public Integer vcallEnabled;
    @SerializedName("vcall_sign_key")
    public Object vcallSignKey;
    @SerializedName("vcall_token")
    public String vcallToken;
    @SerializedName("vcall_vendor_key")
    public Object vcallVendorKey;

    public String getAddress1() {
        return address1;
    }

    public Object getAddress2() {
        return address2;
    }

    public Object getArea() {
        return area;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCity() {
        return city;
    }

    public Object getCountry() {
        return country;
    }

    public Integer getId() {
        return id;
    }

    public String getIvrApiKey() {
        return ivrApiKey;
    }

    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    public String getIvrName() {
        return ivrName;
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public Integer getPostcode() {
        return postcode;
    }

    public Object getProjectType() {
        return projectType;
    }

    public String getState() {
        return state;
    }

    public Object getUrl() {
        return url;
    }

    public Integer getVcallEnabled() {
        return vcallEnabled;
    }

    public Object getVcallSignKey() {
        return vcallSignKey;
    }

    public String getVcallToken() {
        return vcallToken;
    }

    public Object getVcallVendorKey() {
        return vcallVendorKey;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIvrApiKey(String ivrApiKey) {
        this.ivrApiKey = ivrApiKey;
    }

    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    public void setIvrName(String ivrName) {
        this.ivrName = ivrName;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setPostcode(Integer postcode) {
        this.postcode = postcode;
    }

    public void setProjectType(Object projectType) {
        this.projectType = projectType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setVcallEnabled(Integer vcallEnabled) {
        this.vcallEnabled = vcallEnabled;
    }

    public void setVcallSignKey(Object vcallSignKey) {
        this.vcallSignKey = vcallSignKey;
    }

    public void setVcallToken(String vcallToken) {
        this.vcallToken = vcallToken;
    }

    public void setVcallVendorKey(Object vcallVendorKey) {
        this.vcallVendorKey = vcallVendorKey;
    }

}
