/*
 * Holds one invoice address record with its bank and tax identifiers as Gson maps it from JSON,
 * and carries it between Android components as a Parcelable. Every field goes through the Parcel:
 * writeToParcel writes the int id first and then the fourteen Strings in a fixed order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.lorvarel.SunteckReality.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminInvoiceAddress implements Parcelable {

    /**
     * id is a primitive int, so a missing "id" key or a JSON null leaves it at 0 rather than null,
     * and a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /**
     * The remaining fields are Strings taken verbatim. Identifiers such as gstNumber, panNumber,
     * accountNumber and ifscCode are not validated or formatted here, and a missing key leaves the
     * field null.
     */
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
     * Reads id with readInt before any string because writeToParcel writes it first; changing the
     * type of id means changing both calls together, or every later read shifts out of place.
     */
    public AdminInvoiceAddress(Parcel in) {
        id = in.readInt();
        title = in.readString();
        buildingName = in.readString();
        address = in.readString();
        registrationNumber = in.readString();
        gstNumber = in.readString();
        phone = in.readString();
        email = in.readString();
        fax = in.readString();
        panNumber = in.readString();
        accountName = in.readString();
        accountNumber = in.readString();
        bankBranchName = in.readString();
        ifscCode = in.readString();
        // stateCode is the last slot, matching the final writeString in writeToParcel.
        stateCode = in.readString();
    }

    /**
     * Android requires this exact name to rebuild instances from a Parcel; newArray only allocates
     * an array whose slots are null.
     */
    public static final Creator<AdminInvoiceAddress> CREATOR = new Creator<AdminInvoiceAddress>() {
        @Override
        public AdminInvoiceAddress createFromParcel(Parcel in) {
            return new AdminInvoiceAddress(in);
        }

        @Override
        public AdminInvoiceAddress[] newArray(int size) {
            return new AdminInvoiceAddress[size];
        }
    };

    /**
     * Accessors read and write the public fields directly, with no copying or checks.
     */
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
     * Returns 0 since only an int and strings are parceled and no file descriptor is involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor depends on: an int, then
     * fourteen strings. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(buildingName);
        dest.writeString(address);
        dest.writeString(registrationNumber);
        dest.writeString(gstNumber);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(fax);
        dest.writeString(panNumber);
        dest.writeString(accountName);
        dest.writeString(accountNumber);
        dest.writeString(bankBranchName);
        dest.writeString(ifscCode);
        dest.writeString(stateCode);
    }
}
