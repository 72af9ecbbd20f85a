/*
 * Holds a user flat record: three int ids, the flat and block strings, a society flat id and a
 * building number. Gson fills it from JSON, and Android passes it as a Parcelable. writeToParcel
 * writes six values, four ints and two strings, and the Parcel constructor reads them back in the
 * same order. buildingNumber is declared Object and is not among the six, so it is null on any
 * instance rebuilt from a parcel.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("id_user")
    public int idUser;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("flat")
    public String flat;
    @SerializedName("block")
    public String block;
    @SerializedName("society_flat_id")
    public int societyFlatId;
    /**
     * Object lets Gson accept any JSON type here; a number arrives as a Double and a string as a
     * String.
     */
    @SerializedName("building_number")
    public Object buildingNumber;

    /**
     * Required public static field through which Parcel creates single instances and arrays.
     */
    public final static Parcelable.Creator<UserFlat> CREATOR = new Creator<UserFlat>() {


        @SuppressWarnings({
                "unchecked"
        })
        public UserFlat createFromParcel(Parcel in) {
            return new UserFlat(in);
        }

        public UserFlat[] newArray(int size) {
            return (new UserFlat[size]);
        }

    }
            ;

    /**
     * Reads int, int, int, string, string, int, matching writeToParcel position by position.
     * Inserting a read anywhere shifts every value after it.
     */
    public UserFlat(Parcel in) {
        this.id = ((int) in.readInt());
        this.idUser = ((int) in.readInt());
        this.societyId = ((int) in.readInt());
        this.flat = ((String) in.readString());
        this.block = ((String) in.readString());
        this.societyFlatId = ((int) in.readInt());
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getSocietyFlatId() {
        return societyFlatId;
    }

    public void setSocietyFlatId(int societyFlatId) {
        this.societyFlatId = societyFlatId;
    }

    public Object getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(Object buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    /**
     * Returns 0 because no file descriptor is parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor; the flat and block strings sit between the
     * third and fourth ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idUser);
        dest.writeInt(societyId);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeInt(societyFlatId);
    }
}
