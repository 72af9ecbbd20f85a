/*
 * Gson model for a society record nested in UserSociety, holding location, address and
 * call-feature settings; every field is public and also has a plain getter and setter, so either
 * route reads or changes the same value.
 */
package com.lorvarel.SunteckReality.model.ManageUserModel;

import com.google.gson.annotations.SerializedName;

public class Society {

@SerializedName("vcall_sign_key")
public String vcallSignKey;
@SerializedName("area")
public String area;
@SerializedName("ivr_name")
public String ivrName;
@SerializedName("id")
public Integer id;
@SerializedName("vcall_vendor_key")
public String vcallVendorKey;
@SerializedName("country")
public String country;
@SerializedName("state")
public String state;
/**
 * This flag is an Integer while ivrEnabled is a Boolean, so Gson expects a JSON number here and
 * true/false there; a JSON value of the wrong type makes deserialization throw.
 */
@SerializedName("vcall_enabled")
public Integer vcallEnabled;
/**
 * Typed Object so Gson accepts whatever JSON type arrives: a number becomes a Double, a string a
 * String, and null stays null; callers must check the runtime type before using it.
 */
@SerializedName("longitude")
public Object longitude;
@SerializedName("ivr_enabled")
public Boolean ivrEnabled;
@SerializedName("project_type")
public String projectType;
@SerializedName("url")
public String url;
@SerializedName("ivr_api_key")
public String ivrApiKey;
@SerializedName("city")
public String city;
@SerializedName("building_name")
public String buildingName;
@SerializedName("address1")
public String address1;
@SerializedName("address2")
public String address2;
@SerializedName("vcall_token")
public String vcallToken;
/**
 * Same Object typing as longitude, so latitude and longitude may hold different runtime types in
 * one record.
 */
@SerializedName("latitude")
public Object latitude;
/**
 * Held as an Integer, so a JSON value with a fraction or beyond the int range fails to
 * deserialize, and any leading zeros are not kept.
 */
@SerializedName("postcode")
public Integer postcode;

public String getVcallSignKey() {
return vcallSignKey;
}

public void setVcallSignKey(String vcallSignKey) {
this.vcallSignKey = vcallSignKey;
}

public String getArea() {
return area;
}

public void setArea(String area) {
this.area = area;
}

public String getIvrName() {
return ivrName;
}

public void setIvrName(String ivrName) {
this.ivrName = ivrName;
}

/**
 * Boxed, so it stays null when the key is absent from the JSON.
 */
public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public String getVcallVendorKey() {
return vcallVendorKey;
}

public void setVcallVendorKey(String vcallVendorKey) {
this.vcallVendorKey = vcallVendorKey;
}

public String getCountry() {
return country;
}

public void setCountry(String country) {
this.country = country;
}

public String getState() {
return state;
}

public void setState(String state) {
this.state = state;
}

public Integer getVcallEnabled() {
return vcallEnabled;
}

public void setVcallEnabled(Integer vcallEnabled) {
this.vcallEnabled = vcallEnabled;
}

/**
 * Returns the raw deserialized value; no conversion to a numeric coordinate happens here.
 */
public Object getLongitude() {
return longitude;
}

public void setLongitude(Object longitude) {
this.longitude = longitude;
}

public Boolean getIvrEnabled() {
return ivrEnabled;
}

public void setIvrEnabled(Boolean ivrEnabled) {
this.ivrEnabled = ivrEnabled;
}

public String getProjectType() {
return projectType;
}

public void setProjectType(String projectType) {
this.projectType = projectType;
}

public String getUrl() {
return url;
}

public void setUrl(String url) {
this.url = url;
}

public String getIvrApiKey() {
return ivrApiKey;
}

public void setIvrApiKey(String ivrApiKey) {
this.ivrApiKey = ivrApiKey;
}

public String getCity() {
return city;
}

public void setCity(String city) {
this.city = city;
}

public String getBuildingName() {
return buildingName;
}

public void setBuildingName(String buildingName) {
this.buildingName = buildingName;
}

public String getAddress1() {
return address1;
}

public void setAddress1(String address1) {
this.address1 = address1;
}

public String getAddress2() {
return address2;
}

public void setAddress2(String address2) {
this.address2 = address2;
}

public String getVcallToken() {
return vcallToken;
}

public void setVcallToken(String vcallToken) {
this.vcallToken = vcallToken;
}

public Object getLatitude() {
return latitude;
}

public void setLatitude(Object latitude) {
this.latitude = latitude;
}

public Integer getPostcode() {
return postcode;
}

public void setPostcode(Integer postcode) {
this.postcode = postcode;
}

}
