/*
 * Holds one gatekeeper mimo record that Gson fills from JSON through the @SerializedName keys, and
 * that Android passes between components as a Parcelable. writeToParcel and the Parcel constructor
 * are a matched pair. The constructor reads nine values in exactly the order they are written:
 * ints and strings interleaved, then the documents list built through VisitorDocuments.CREATOR.
 * approve, approvedBy and active are not among those nine, so an instance rebuilt from a parcel
 * has them null. Getters and setters give plain access to the same public fields.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GatekeeperMimo implements Parcelable
{

    @SerializedName("id")
    public int id;
    @SerializedName("gatekeeper_id")
    public int gatekeeperId;
    @SerializedName("mimo_type")
    public String mimoType;
    @SerializedName("item_number")
    public int itemNumber;
    @SerializedName("details")
    public String details;
    @SerializedName("need_approval")
    public int needApproval;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a
     * string a String, a JSON null stays null.
     */
    @SerializedName("approve")
    public Object approve;
    @SerializedName("approved_by")
    public Object approvedBy;
    @SerializedName("active")
    public Object active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * The Parcel constructor overwrites this initial empty list with whatever the parcel holds,
     * which is null if a null list was written.
     */
    @SerializedName("documents")
    public ArrayList<VisitorDocuments> documents = new ArrayList<>();

    /**
     * Parcel uses createFromParcel to rebuild one instance and newArray to size typed arrays;
     * Android only finds it because it is public, static and named CREATOR.
     */
    public final static Parcelable.Creator<GatekeeperMimo> CREATOR = new Creator<GatekeeperMimo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GatekeeperMimo createFromParcel(Parcel in) {
            return new GatekeeperMimo(in);
        }

        public GatekeeperMimo[] newArray(int size) {
            return (new GatekeeperMimo[size]);
        }

    }
            ;

    /**
     * Reads in the exact order writeToParcel writes, since a parcel has no field names. Swapping
     * the id and gatekeeperId reads would silently exchange their values. Swapping an int read
     * with a string read would misalign every later read.
     */
    public GatekeeperMimo(Parcel in) {
        this.id = ((int) in.readInt());
        this.gatekeeperId = ((int) in.readInt());
        this.mimoType = ((String) in.readString());
        this.itemNumber = ((int) in.readInt());
        this.details = ((String) in.readString());
        this.needApproval = ((int) in.readInt());
        this.createdAt = ((String) in.readString());
        this.updatedAt = ((String) in.readString());
        // Consumes the count-prefixed list written by writeTypedList and builds each element with
        // VisitorDocuments.CREATOR. A list written as null comes back as null, not empty.
        this.documents = in.createTypedArrayList(VisitorDocuments.CREATOR);;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGatekeeperId() {
        return gatekeeperId;
    }

    public void setGatekeeperId(int gatekeeperId) {
        this.gatekeeperId = gatekeeperId;
    }

    public String getMimoType() {
        return mimoType;
    }

    public void setMimoType(String mimoType) {
        this.mimoType = mimoType;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(int needApproval) {
        this.needApproval = needApproval;
    }

    public Object getApprove() {
        return approve;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public Object getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ArrayList<VisitorDocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<VisitorDocuments> documents) {
        this.documents = documents;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here, or any change of order, must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(gatekeeperId);
        dest.writeString(mimoType);
        dest.writeInt(itemNumber);
        dest.writeString(details);
        dest.writeInt(needApproval);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeTypedList(documents);
    }
}
