/*
 * Holds one guest visit record as Gson reads it from JSON: guest details, visit target and flat,
 * entry and exit times, and a list of attached GateKeeperDocument entries. Each field gets the
 * value under the key in its SerializedName. The getters and setters just read or replace those
 * public fields, so there is no shared state beyond the object and no required call order.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GatekeeperAdminModel {

/**
 * The field name keeps the JSON key's capitalised spelling. Being Object, it holds whatever Gson
 * builds from the value, such as a String, a Double for a number, a Boolean, or null.
 */
@SerializedName("IsDelete")
public Object IsDelete;
@SerializedName("accompany")
public String accompany;
/**
 * Primitive int, so a missing or null approve key reads as 0, unlike the Integer fields below,
 * which stay null.
 */
@SerializedName("approve")
public int approve;
@SerializedName("expected_at")
public String expectedAt;
@SerializedName("flat")
public String flat;
/**
 * Entry, exit and expected times are kept as raw strings; nothing here parses them or checks their
 * order.
 */
@SerializedName("guest_entry_time")
public String guestEntryTime;
@SerializedName("guest_exit_time")
public String guestExitTime;
@SerializedName("guest_name")
public String guestName;
@SerializedName("guest_number")
public String guestNumber;
@SerializedName("guest_vehicle_number")
public String guestVehicleNumber;
/**
 * Boxed Integer ids and counts stay null when the key is absent, so unboxing them into an int
 * without a check throws NullPointerException.
 */
@SerializedName("id")
public Integer id;
@SerializedName("id_society")
public Integer idSociety;
@SerializedName("id_user")
public Integer idUser;
@SerializedName("plus_person")
public Integer plusPerson;
@SerializedName("url")
public String url;
@SerializedName("visit_purpose")
public String visitPurpose;
@SerializedName("visit_to")
public String visitTo;
/**
 * Starts empty, so a record without a documents key still gives an empty list; a JSON null
 * replaces it with null.
 */
@SerializedName("documents")
public ArrayList<GateKeeperDocument> documents = new ArrayList<GateKeeperDocument>();

public Object getIsDelete() {
return IsDelete;
}

public void setIsDelete(Object IsDelete) {
this.IsDelete = IsDelete;
}

public String getAccompany() {
return accompany;
}

public void setAccompany(String accompany) {
this.accompany = accompany;
}

public int getApprove() {
return approve;
}

public void setApprove(int approve) {
this.approve = approve;
}

public String getExpectedAt() {
return expectedAt;
}

public void setExpectedAt(String expectedAt) {
this.expectedAt = expectedAt;
}

public String getFlat() {
return flat;
}

public void setFlat(String flat) {
this.flat = flat;
}

public String getGuestEntryTime() {
return guestEntryTime;
}

public void setGuestEntryTime(String guestEntryTime) {
this.guestEntryTime = guestEntryTime;
}

public String getGuestExitTime() {
return guestExitTime;
}

public void setGuestExitTime(String guestExitTime) {
this.guestExitTime = guestExitTime;
}

public String getGuestName() {
return guestName;
}

public void setGuestName(String guestName) {
this.guestName = guestName;
}

public String getGuestNumber() {
return guestNumber;
}

public void setGuestNumber(String guestNumber) {
this.guestNumber = guestNumber;
}

public String getGuestVehicleNumber() {
return guestVehicleNumber;
}

public void setGuestVehicleNumber(String guestVehicleNumber) {
this.guestVehicleNumber = guestVehicleNumber;
}

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public Integer getIdSociety() {
return idSociety;
}

public void setIdSociety(Integer idSociety) {
this.idSociety = idSociety;
}

public Integer getIdUser() {
return idUser;
}

public void setIdUser(Integer idUser) {
this.idUser = idUser;
}

public Integer getPlusPerson() {
return plusPerson;
}

public void setPlusPerson(Integer plusPerson) {
this.plusPerson = plusPerson;
}

public String getUrl() {
return url;
}

public void setUrl(String url) {
this.url = url;
}

public String getVisitPurpose() {
return visitPurpose;
}

public void setVisitPurpose(String visitPurpose) {
this.visitPurpose = visitPurpose;
}

public String getVisitTo() {
return visitTo;
}

public void setVisitTo(String visitTo) {
this.visitTo = visitTo;
}

public ArrayList<GateKeeperDocument> getDocuments() {
return documents;
}

public void setDocuments(ArrayList<GateKeeperDocument> documents) {
this.documents = documents;
}

}
