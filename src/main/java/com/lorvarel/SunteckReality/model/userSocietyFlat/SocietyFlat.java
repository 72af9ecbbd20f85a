/*
 * Carries a society flat two ways. Gson fills the public fields from JSON keys. The Parcelable
 * methods let Android pass the object between components by writing the fields to a Parcel and
 * reading them back through CREATOR. writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order, because Parcel data holds no field names.
 */
package com.lorvarel.SunteckReality.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocietyFlat implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("flat_no")
    public String flatNo;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("block_no")
    public String blockNo;
    @SerializedName("is_enable")
    public Object isEnable;
    @SerializedName("approve")
    public Object approve;
    @SerializedName("approve_by")
    public Object approveBy;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Object getApprove() {
        return approve;
    }

    public Object getApproveBy() {
        return approveBy;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public int getId() {
        return id;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public void setApproveBy(Object approveBy) {
        this.approveBy = approveBy;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flatNo);
        dest.writeInt(societyId);
        dest.writeString(blockNo);
        // writeValue tags each untyped field with its type, so a Double, String, Boolean or null
        // written here comes back as the same kind from readValue.
        dest.writeValue(isEnable);
        dest.writeValue(approve);
        dest.writeValue(approveBy);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping the two string
     * reads, for example, would put the block number into flatNo.
     */
    private SocietyFlat(Parcel in){
        id = in.readInt();
        flatNo = in.readString();
        societyId = in.readInt();
        blockNo = in.readString();
        isEnable = in.readValue(Object.class.getClassLoader());
        approve = in.readValue(Object.class.getClassLoader());
        approveBy = in.readValue(Object.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an array of the requested size.
     */
    public static final Creator<SocietyFlat> CREATOR = new Creator<SocietyFlat>() {

        @Override
        public SocietyFlat createFromParcel(Parcel source) {
            return new SocietyFlat(source);
        }

        @Override
        public SocietyFlat[] newArray(int size) {
            return new SocietyFlat[size];
        }
    };
}
