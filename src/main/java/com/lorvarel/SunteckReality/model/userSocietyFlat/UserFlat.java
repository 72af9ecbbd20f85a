/*
 * Carries a user's flat with its nested society, user society, society flat and address. Gson
 * fills it from JSON, and it passes between Android components as a Parcelable. writeToParcel
 * writes the int and String fields first, then the four nested objects with writeParcelable. The
 * Parcel constructor reads them back in that same sequence, so any added field must go into both
 * methods at the same position. Gson finds no no-argument constructor, so it creates instances
 * without running a constructor; fields start at their defaults, 0 for the int fields and null for
 * the rest.
 */
package com.lorvarel.SunteckReality.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    /**
     * id and idUser are primitive int and read as 0 when the JSON omits them.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("id_user")
    public int idUser;
    @SerializedName("residence_type")
    public String residenceType;
    /**
     * societyId is a String here, unlike the int societyId in SocietyFlat, so comparing the two
     * needs a conversion.
     */
    @SerializedName("society_id")
    public String societyId;
    @SerializedName("flat")
    public String flat;
    @SerializedName("block")
    public String block;
    @SerializedName("building_number")
    public String buildingNumber;
    @SerializedName("ownership")
    public String ownership;
    @SerializedName("intercom")
    public String intercom;
    @SerializedName("landline")
    public String landline;
    @SerializedName("address_id")
    public String addressId;
    /**
     * Society and Address are parcelled with writeParcelable, so both types must implement
     * Parcelable; a null reference is written as a null marker and read back as null.
     */
    @SerializedName("society")
    public Society society;
    @SerializedName("user_society")
    public UserSociety userSociety;
    @SerializedName("society_flat")
    public SocietyFlat societyFlat;
    @SerializedName("address")
    public Address address;
    /**
     * Rebuilds a flat from a Parcel in writeToParcel's order. Each nested readParcelable gets that
     * class's loader so Android can find its CREATOR.
     */
    public UserFlat(Parcel in){
        id = in.readInt();
        idUser = in.readInt();
        residenceType = in.readString();
        societyId = in.readString();
        flat = in.readString();
        block = in.readString();
        buildingNumber = in.readString();
        ownership = in.readString();
        intercom = in.readString();
        landline = in.readString();
        addressId = in.readString();
        society = in.readParcelable(Society.class.getClassLoader());
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
        societyFlat = in.readParcelable(SocietyFlat.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
    }
    public Address getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBlock() {
        return block;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getIdUser() {
        return idUser;
    }

    /**
     * Returns the String intercom field typed as Object, so callers need a cast or toString to use
     * it as text.
     */
    public Object getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public Society getSociety() {
        return society;
    }

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public String getSocietyId() {
        return societyId;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idUser);
        dest.writeString(residenceType);
        dest.writeString(societyId);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(buildingNumber);
        dest.writeString(ownership);
        dest.writeString(intercom);
        dest.writeString(landline);
        dest.writeString(addressId);
        // The nested objects go last, after the eleven int and String fields, and the constructor
        // reads them at the same place.
        dest.writeParcelable(society,flags);
        dest.writeParcelable(userSociety,flags);
        dest.writeParcelable(societyFlat,flags);
        dest.writeParcelable(address,flags);
    }

    /**
     * CREATOR lets Android, including readParcelable calls in other classes, rebuild UserFlat
     * instances; createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {

        @Override
        public UserFlat createFromParcel(Parcel source) {
            return new UserFlat(source);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }
    };

}
