/*
 * Holds a facility's charge setup for four groups of people — member, non-member, guest and tenant
 * — and passes it through a Parcel. Each group has an on flag, an adult flag with a float charge
 * and a child flag with a float charge, all read by Gson from snake_case keys. writeToParcel and
 * the Parcel constructor walk the same 22 values in one order. That order is id, then facilityId,
 * then for each group its flag, adult flag, adult charge, child flag and child charge. No code
 * here links a charge to its flag, so a charge is kept even when its flag is false.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FacilityCharge implements Parcelable {
    /**
     * Though declared first, CREATOR is static and has no part in the Parcel field order. It
     * rebuilds each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<FacilityCharge> CREATOR = new Parcelable.Creator<FacilityCharge>() {
        @Override
        public FacilityCharge createFromParcel(Parcel in) {
            return new FacilityCharge(in);
        }

        @Override
        public FacilityCharge[] newArray(int size) {
            return new FacilityCharge[size];
        }
    };
    @SerializedName("id")
    public int id;
    @SerializedName("facility_id")
    public int facilityId;
    /**
     * The group flag for members. The four fields after it give the adult and child flags and
     * charges, and the same five-field pattern repeats for non_member, guest and tenant.
     */
    @SerializedName("member")
    public boolean member;
    @SerializedName("adult_member")
    public boolean adultMember;
    /**
     * Stored as a float, so a decimal such as 99.99 is held only approximately in binary. 99.99f
     * is not exactly 99.99, which matters if the value is compared or summed as money.
     */
    @SerializedName("adult_member_charge")
    public float adultMemberCharge;
    @SerializedName("child_member")
    public boolean childMember;
    @SerializedName("child_member_charge")
    public float childMemberCharge;
    @SerializedName("non_member")
    public boolean nonMember;
    @SerializedName("adult_non_member")
    public boolean adultNonMember;
    @SerializedName("adult_non_member_charge")
    public float adultNonMemberCharge;
    @SerializedName("child_non_member")
    public boolean childNonMember;
    @SerializedName("child_non_member_charge")
    public float childNonMemberCharge;
    @SerializedName("guest")
    public boolean guest;
    @SerializedName("adult_guest")
    public boolean adultGuest;
    @SerializedName("adult_guest_charge")
    public float adultGuestCharge;
    @SerializedName("child_guest")
    public boolean childGuest;
    @SerializedName("child_guest_charge")
    public float childGuestCharge;
    @SerializedName("tenant")
    public boolean tenant;
    @SerializedName("adult_tenant")
    public boolean adultTenant;
    @SerializedName("adult_tenant_charge")
    public float adultTenantCharge;
    @SerializedName("child_tenant")
    public boolean childTenant;
    @SerializedName("child_tenant_charge")
    public float childTenantCharge;

    /**
     * Reads in exactly the writeToParcel order. Each boolean is rebuilt as readByte() != 0, so a
     * written 1 gives true and a written 0 gives false. For example, with member true and
     * adultMember false, the write side emits bytes 1 then 0, and these reads restore true then
     * false.
     */
    public FacilityCharge(Parcel in) {
        id = in.readInt();
        facilityId = in.readInt();
        member = in.readByte() != 0;
        adultMember = in.readByte() != 0;
        // A float read follows the two flag bytes. If a byte read were dropped above, this would
        // take a flag's slot as the charge, and every later value would shift.
        adultMemberCharge = in.readFloat();
        childMember = in.readByte() != 0;
        childMemberCharge = in.readFloat();
        // The non-member block starts here, with the same order as the member block: group flag,
        // adult flag, adult charge, child flag, child charge.
        nonMember = in.readByte() != 0;
        adultNonMember = in.readByte() != 0;
        adultNonMemberCharge = in.readFloat();
        childNonMember = in.readByte() != 0;
        childNonMemberCharge = in.readFloat();
        // The guest block, in the same five-value order.
        guest = in.readByte() != 0;
        adultGuest = in.readByte() != 0;
        adultGuestCharge = in.readFloat();
        childGuest = in.readByte() != 0;
        childGuestCharge = in.readFloat();
        // The tenant block, last in the Parcel. Its order must match the last five writes in
        // writeToParcel.
        tenant = in.readByte() != 0;
        adultTenant = in.readByte() != 0;
        adultTenantCharge = in.readFloat();
        childTenant = in.readByte() != 0;
        childTenantCharge = in.readFloat();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isAdultMember() {
        return adultMember;
    }

    public void setAdultMember(boolean adultMember) {
        this.adultMember = adultMember;
    }

    public float getAdultMemberCharge() {
        return adultMemberCharge;
    }

    /**
     * None of the setters check their input, so negative, zero or NaN charges are stored as given.
     */
    public void setAdultMemberCharge(float adultMemberCharge) {
        this.adultMemberCharge = adultMemberCharge;
    }

    public boolean isChildMember() {
        return childMember;
    }

    public void setChildMember(boolean childMember) {
        this.childMember = childMember;
    }

    public float getChildMemberCharge() {
        return childMemberCharge;
    }

    public void setChildMemberCharge(float childMemberCharge) {
        this.childMemberCharge = childMemberCharge;
    }

    public boolean isNonMember() {
        return nonMember;
    }

    public void setNonMember(boolean nonMember) {
        this.nonMember = nonMember;
    }

    public boolean isAdultNonMember() {
        return adultNonMember;
    }

    public void setAdultNonMember(boolean adultNonMember) {
        this.adultNonMember = adultNonMember;
    }

    public float getAdultNonMemberCharge() {
        return adultNonMemberCharge;
    }

    public void setAdultNonMemberCharge(float adultNonMemberCharge) {
        this.adultNonMemberCharge = adultNonMemberCharge;
    }

    public boolean isChildNonMember() {
        return childNonMember;
    }

    public void setChildNonMember(boolean childNonMember) {
        this.childNonMember = childNonMember;
    }

    public float getChildNonMemberCharge() {
        return childNonMemberCharge;
    }

    public void setChildNonMemberCharge(float childNonMemberCharge) {
        this.childNonMemberCharge = childNonMemberCharge;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public boolean isAdultGuest() {
        return adultGuest;
    }

    public void setAdultGuest(boolean adultGuest) {
        this.adultGuest = adultGuest;
    }

    public float getAdultGuestCharge() {
        return adultGuestCharge;
    }

    public void setAdultGuestCharge(float adultGuestCharge) {
        this.adultGuestCharge = adultGuestCharge;
    }

    public boolean isChildGuest() {
        return childGuest;
    }

    public void setChildGuest(boolean childGuest) {
        this.childGuest = childGuest;
    }

    public float getChildGuestCharge() {
        return childGuestCharge;
    }

    public void setChildGuestCharge(float childGuestCharge) {
        this.childGuestCharge = childGuestCharge;
    }

    public boolean isTenant() {
        return tenant;
    }

    public void setTenant(boolean tenant) {
        this.tenant = tenant;
    }

    public boolean isAdultTenant() {
        return adultTenant;
    }

    public void setAdultTenant(boolean adultTenant) {
        this.adultTenant = adultTenant;
    }

    public float getAdultTenantCharge() {
        return adultTenantCharge;
    }

    public void setAdultTenantCharge(float adultTenantCharge) {
        this.adultTenantCharge = adultTenantCharge;
    }

    public boolean isChildTenant() {
        return childTenant;
    }

    public void setChildTenant(boolean childTenant) {
        this.childTenant = childTenant;
    }

    public float getChildTenantCharge() {
        return childTenantCharge;
    }

    public void setChildTenantCharge(float childTenantCharge) {
        this.childTenantCharge = childTenantCharge;
    }

    /**
     * Returns 0 because only ints, bytes and floats are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints, then four blocks of byte, byte, float, byte, float. The constructor depends
     * on this exact sequence, so any new field needs a matching read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(facilityId);
        // Each boolean becomes (byte) 1 or (byte) 0, which the constructor turns back with its !=
        // 0 test.
        dest.writeByte((byte) (member ? 1 : 0));
        dest.writeByte((byte) (adultMember ? 1 : 0));
        dest.writeFloat(adultMemberCharge);
        dest.writeByte((byte) (childMember ? 1 : 0));
        dest.writeFloat(childMemberCharge);
        // The non-member block, written in the same pattern as the member block above it.
        dest.writeByte((byte) (nonMember ? 1 : 0));
        dest.writeByte((byte) (adultNonMember ? 1 : 0));
        dest.writeFloat(adultNonMemberCharge);
        dest.writeByte((byte) (childNonMember ? 1 : 0));
        dest.writeFloat(childNonMemberCharge);
        // The guest block, written right after the non-member charges.
        dest.writeByte((byte) (guest ? 1 : 0));
        dest.writeByte((byte) (adultGuest ? 1 : 0));
        dest.writeFloat(adultGuestCharge);
        dest.writeByte((byte) (childGuest ? 1 : 0));
        dest.writeFloat(childGuestCharge);
        // The tenant block, the final five values in the Parcel.
        dest.writeByte((byte) (tenant ? 1 : 0));
        dest.writeByte((byte) (adultTenant ? 1 : 0));
        dest.writeFloat(adultTenantCharge);
        dest.writeByte((byte) (childTenant ? 1 : 0));
        dest.writeFloat(childTenantCharge);
    }
}
