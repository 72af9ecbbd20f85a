package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * One visitor entry. It mixes primitive and boxed numbers: approve is an int that reads 0 when
 * unset, while id, idSociety, idUser and plusPerson are Integers that can be null.
 */
public class GatekeeperAdminModel {

/**
 * This field name starts with a capital letter, unlike the others, and getIsDelete and setIsDelete
 * wrap it. Because it is typed Object, its value must be type-checked before any cast.
 */
@b_2("IsDelete")
public Object IsDelete;
@b_2("accompany")
public String accompany;
@b_2("approve")
public int approve;
@b_2("expected_at")
public String expectedAt;
@b_2("flat")
public String flat;
/**
 * The entry, exit and expected times are plain Strings. Nothing here parses or compares them.
 */
@b_2("guest_entry_time")
public String guestEntryTime;
@b_2("guest_exit_time")
public String guestExitTime;
@b_2("guest_name")
public String guestName;
@b_2("guest_number")
public String guestNumber;
@b_2("guest_vehicle_number")
public String guestVehicleNumber;
@b_2("id")
public Integer id;
@b_2("id_society")
public Integer idSociety;
@b_2("id_user")
public Integer idUser;
@b_2("plus_person")
public Integer plusPerson;
@b_2("url")
public String url;
@b_2("visit_purpose")
public String visitPurpose;
@b_2("visit_to")
public String visitTo;
/**
 * Starts as an empty list, but setDocuments may replace it with null. getDocuments returns the
 * live list, so changes made through it alter this object.
 */
@b_2("documents")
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
