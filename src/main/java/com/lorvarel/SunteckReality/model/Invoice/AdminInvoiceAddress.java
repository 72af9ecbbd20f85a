/*
 * Holds one address and contact record with registration, tax and bank details, filled by Gson
 * from the named JSON keys and carried across a Parcel. Every field is an int or a String, written
 * by writeToParcel and read back in the same order by the Parcel constructor via CREATOR.
 * AdminInvoice packs and unpacks this object as a nested Parcelable.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only data and accessors; no field is checked or derived, so nulls from missing JSON keys pass
 * straight through.
 */
public class AdminInvoiceAddress implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("address")
    public String address;
    @SerializedName("registration_number")
    public String registrationNumber;
    @SerializedName("gst_number")
    public String gstNumber;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("fax")
    public String fax;
    @SerializedName("pan_number")
    public String panNumber;
    @SerializedName("account_name")
    public String accountName;
    @SerializedName("account_number")
    public String accountNumber;
    @SerializedName("bank_branch_name")
    public String bankBranchName;
    @SerializedName("ifsc_code")
    public String ifscCode;
    @SerializedName("state_code")
    public String stateCode;

    /**
     * Android uses this Creator when AdminInvoice calls readParcelable with this class's loader.
     */
    public static final Parcelable.Creator<AdminInvoiceAddress> CREATOR = new Parcelable.Creator<AdminInvoiceAddress>() {


        public AdminInvoiceAddress createFromParcel(Parcel in) {
            return new AdminInvoiceAddress(in);
        }

        public AdminInvoiceAddress[] newArray(int size) {
            return new AdminInvoiceAddress[size];
        }

    };

    /**
     * Reads the id and then fourteen strings in the order writeToParcel wrote them; any change in
     * one method's order has to be made in the other, or strings land in the wrong fields.
     */
    public AdminInvoiceAddress(Parcel in) {
        this.id = ((int) in.readInt());
        this.title = ((String) in.readString());
        this.buildingName = ((String) in.readString());
        this.address = ((String) in.readString());
        this.registrationNumber = ((String) in.readString());
        this.gstNumber = ((String) in.readString());
        this.phone = ((String) in.readString());
        this.email = ((String) in.readString());
        this.fax = ((String) in.readString());
        this.panNumber = ((String) in.readString());
        this.accountName = ((String) in.readString());
        this.accountNumber = ((String) in.readString());
        this.bankBranchName = ((String) in.readString());
        this.ifscCode = ((String) in.readString());
        this.stateCode = ((String) in.readString());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Each String goes through writeString, which also accepts null, so a missing value reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(((int) id));
        dest.writeString(((String) title));
        dest.writeString(((String) buildingName));
        dest.writeString(((String) address));
        dest.writeString(((String) registrationNumber));
        dest.writeString(((String) gstNumber));
        dest.writeString(((String) phone));
        dest.writeString(((String) email));
        dest.writeString(((String) fax));
        dest.writeString(((String) panNumber));
        dest.writeString(((String) accountName));
        dest.writeString(((String) accountNumber));
        dest.writeString(((String) bankBranchName));
        dest.writeString(((String) ifscCode));
        dest.writeString(((String) stateCode));
    }

    /**
     * Returns 0 since the object holds only plain values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
