/*
 * Holds one facility's booking setup as Gson fills it from JSON, and lets Android move it between
 * components as a Parcel. JSON keys map to public fields through @SerializedName, and the getters
 * and setters read and assign those same fields with no checks. Parceling runs through the Parcel
 * constructor and writeToParcel, which must handle the same fields in the same order. Nested setup
 * objects and the document list are parceled through their own Parcelable code. cancelBefore and
 * socStaffs are filled from JSON but are never parceled, so only the JSON-built instance carries
 * them.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilitySetup implements Parcelable {

    @SerializedName("book_by")
    public String bookBy;
    @SerializedName("member_charges")
    public int memberCharges;
    @SerializedName("create_by")
    public int createBy;
    @SerializedName("min_guarantee")
    public String minGuarantee;
    @SerializedName("min_guarantee_price")
    public float minGuaranteePrice;
    @SerializedName("member_price")
    public float memberPrice;
    @SerializedName("guest_price")
    public float guestPrice;
    @SerializedName("guest_charges")
    public float guestCharges;
    @SerializedName("min_people")
    public int minPeople;
    @SerializedName("max_people")
    public int maxPeople;
    @SerializedName("postpaid")
    public int postpaid;
    @SerializedName("prepaid")
    public int prepaid;
    @SerializedName("pay_on_facility")
    public int payOnFacility;
    @SerializedName("complementary")
    public int complementary;
    @SerializedName("terms")
    public String terms;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public int id;
    @SerializedName("fac_type")
    public String facType;
    @SerializedName("fac_name")
    public String facName;
    @SerializedName("disclaimer")
    public String disclaimer;
    @SerializedName("book_before")
    public int bookBefore;
    /**
     * Typed as Object because its JSON shape is not fixed. writeToParcel skips it, so an instance
     * rebuilt from a Parcel always has it null.
     */
    @SerializedName("cancel_before")
    public Object cancelBefore;
    @SerializedName("cancellation_policy")
    public String cancellationPolicy;
    /**
     * Like cancelBefore, it is never written to or read from the Parcel and comes back null after
     * a round trip.
     */
    @SerializedName("soc_staffs")
    public Object socStaffs;
    @SerializedName("gst")
    public float gst;
    @SerializedName("return_percentage_third")
    public int returnPercentageThird;
    /**
     * bbDhm, abDhm and cbDhm are nested Parcelables written with writeParcelable, so each may be
     * null and still round-trip as null.
     */
    @SerializedName("bb_dhm")
    public BbDhm bbDhm;
    @SerializedName("ab_dhm")
    public AbDhm abDhm;
    @SerializedName("cb_dhm")
    public CbDhm cbDhm;
    @SerializedName("timings")
    public String timings;
    @SerializedName("facility_charge")
    public FacilityCharge facilityCharge;
    /**
     * Left null until JSON or a Parcel fills it. writeTypedList and createTypedArrayList keep null
     * apart from an empty list, so callers must check for both.
     */
    @SerializedName("documents")
    public ArrayList<FacilityDocument> documents = null;
    @SerializedName("deposit")
    public float deposit;
    @SerializedName("advance_min")
    public float advanceMin;
    /**
     * The three cutoff groups sit in the Parcel as hour, minute, then percentage: cutoffHr,
     * cutoffMin, returnPercentage, then the second and third groups in turn. Field declaration
     * order here does not match that order.
     */
    @SerializedName("cutoff_hr")
    public int cutoffHr;
    @SerializedName("cutoff_min")
    public int cutoffMin;
    @SerializedName("cutoff_second_hr")
    public int cutoffSecondHr;
    @SerializedName("cutoff_second_min")
    public int cutoffSecondMin;
    @SerializedName("return_percentage_second")
    public int returnPercentageSecond;
    @SerializedName("return_percentage")
    public int returnPercentage;
    @SerializedName("cutoff_third_hr")
    public int cutoffThirdHr;
    @SerializedName("cutoff_third_min")
    public int cutoffThirdMin;
    @SerializedName("cover_image")
    public CoverImage coverImage;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. If one read is added, dropped or moved, every later read shifts. For example, an
     * extra writeInt after id would make facType read bytes that were written as an int.
     */
    public FacilitySetup(Parcel in) {
        id = in.readInt();
        facType = in.readString();
        facName = in.readString();
        bookBy = in.readString();
        memberCharges = in.readInt();
        bookBefore = in.readInt();
        disclaimer = in.readString();
        cancellationPolicy = in.readString();
        createBy = in.readInt();
        minGuarantee = in.readString();
        minGuaranteePrice = in.readFloat();
        memberPrice = in.readFloat();
        guestPrice = in.readFloat();
        guestCharges = in.readFloat();
        minPeople = in.readInt();
        maxPeople = in.readInt();
        postpaid = in.readInt();
        prepaid = in.readInt();
        payOnFacility = in.readInt();
        complementary = in.readInt();
        terms = in.readString();
        description = in.readString();
        deposit = in.readFloat();
        advanceMin = in.readFloat();
        cutoffHr = in.readInt();
        cutoffMin = in.readInt();
        returnPercentage = in.readInt();
        cutoffSecondHr = in.readInt();
        cutoffSecondMin = in.readInt();
        returnPercentageSecond = in.readInt();
        cutoffThirdHr = in.readInt();
        cutoffThirdMin = in.readInt();
        gst = in.readFloat();
        returnPercentageThird = in.readInt();
        // The class loader lets Android find the concrete nested class. A null written by
        // writeParcelable reads back as null here.
        bbDhm = in.readParcelable(BbDhm.class.getClassLoader());
        abDhm = in.readParcelable(AbDhm.class.getClassLoader());
        cbDhm = in.readParcelable(CbDhm.class.getClassLoader());
        timings = in.readString();
        facilityCharge = in.readParcelable(FacilityCharge.class.getClassLoader());
        // Uses FacilityDocument.CREATOR to rebuild each element. A list written as null comes back
        // null, and an empty list comes back empty.
        documents = in.createTypedArrayList(FacilityDocument.CREATOR);
        coverImage = in.readParcelable(CoverImage.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a FacilitySetup.
     * Without it, reading one from a Bundle or Intent fails at runtime.
     */
    public static final Creator<FacilitySetup> CREATOR = new Creator<FacilitySetup>() {
        @Override
        public FacilitySetup createFromParcel(Parcel in) {
            return new FacilitySetup(in);
        }

        @Override
        public FacilitySetup[] newArray(int size) {
            // Only allocates the array; every slot starts null until Android fills it.
            return new FacilitySetup[size];
        }
    };

    /**
     * Returns the same CREATOR instance; it adds nothing beyond the field itself.
     */
    public static Parcelable.Creator<FacilitySetup> getCREATOR() {
        return CREATOR;
    }

    public AbDhm getAbDhm() {
        return abDhm;
    }

    public float getAdvanceMin() {
        return advanceMin;
    }

    public BbDhm getBbDhm() {
        return bbDhm;
    }

    public int getBookBefore() {
        return bookBefore;
    }

    public String getBookBy() {
        return bookBy;
    }

    /**
     * Returns whatever Gson put in the field, which may be a String, a number, a map or null.
     * After unparceling it is always null.
     */
    public Object getCancelBefore() {
        return cancelBefore;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public CbDhm getCbDhm() {
        return cbDhm;
    }

    public int getComplementary() {
        return complementary;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public int getCreateBy() {
        return createBy;
    }

    public int getCutoffHr() {
        return cutoffHr;
    }

    public int getCutoffMin() {
        return cutoffMin;
    }

    public int getCutoffSecondHr() {
        return cutoffSecondHr;
    }

    public int getCutoffSecondMin() {
        return cutoffSecondMin;
    }

    public int getCutoffThirdHr() {
        return cutoffThirdHr;
    }

    public int getCutoffThirdMin() {
        return cutoffThirdMin;
    }

    public float getDeposit() {
        return deposit;
    }

    public String getDescription() {
        return description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this object
     * and what a later writeToParcel writes.
     */
    public ArrayList<FacilityDocument> getDocuments() {
        return documents;
    }

    public String getFacName() {
        return facName;
    }

    public String getFacType() {
        return facType;
    }

    public FacilityCharge getFacilityCharge() {
        return facilityCharge;
    }

    public float getGst() {
        return gst;
    }

    public float getGuestCharges() {
        return guestCharges;
    }

    public float getGuestPrice() {
        return guestPrice;
    }

    public int getId() {
        return id;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    public int getMemberCharges() {
        return memberCharges;
    }

    public float getMemberPrice() {
        return memberPrice;
    }

    public String getMinGuarantee() {
        return minGuarantee;
    }

    public float getMinGuaranteePrice() {
        return minGuaranteePrice;
    }

    public int getMinPeople() {
        return minPeople;
    }

    public int getPayOnFacility() {
        return payOnFacility;
    }

    public int getPostpaid() {
        return postpaid;
    }

    public int getPrepaid() {
        return prepaid;
    }

    public int getReturnPercentage() {
        return returnPercentage;
    }

    public int getReturnPercentageSecond() {
        return returnPercentageSecond;
    }

    public int getReturnPercentageThird() {
        return returnPercentageThird;
    }

    public Object getSocStaffs() {
        return socStaffs;
    }

    public String getTerms() {
        return terms;
    }

    public String getTimings() {
        return timings;
    }

    /**
     * Every setter only assigns its field. None checks ranges or relations, so negative prices or
     * counts are stored as given.
     */
    public void setAbDhm(AbDhm abDhm) {
        this.abDhm = abDhm;
    }

    public void setAdvanceMin(float advanceMin) {
        this.advanceMin = advanceMin;
    }

    public void setBbDhm(BbDhm bbDhm) {
        this.bbDhm = bbDhm;
    }

    public void setBookBefore(int bookBefore) {
        this.bookBefore = bookBefore;
    }

    public void setBookBy(String bookBy) {
        this.bookBy = bookBy;
    }

    /**
     * A value set here is lost when the object passes through a Parcel, because writeToParcel does
     * not write this field.
     */
    public void setCancelBefore(Object cancelBefore) {
        this.cancelBefore = cancelBefore;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCbDhm(CbDhm cbDhm) {
        this.cbDhm = cbDhm;
    }

    public void setComplementary(int complementary) {
        this.complementary = complementary;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setCutoffHr(int cutoffHr) {
        this.cutoffHr = cutoffHr;
    }

    public void setCutoffMin(int cutoffMin) {
        this.cutoffMin = cutoffMin;
    }

    public void setCutoffSecondHr(int cutoffSecondHr) {
        this.cutoffSecondHr = cutoffSecondHr;
    }

    public void setCutoffSecondMin(int cutoffSecondMin) {
        this.cutoffSecondMin = cutoffSecondMin;
    }

    public void setCutoffThirdHr(int cutoffThirdHr) {
        this.cutoffThirdHr = cutoffThirdHr;
    }

    public void setCutoffThirdMin(int cutoffThirdMin) {
        this.cutoffThirdMin = cutoffThirdMin;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here. Passing null
     * is allowed and parcels as null.
     */
    public void setDocuments(ArrayList<FacilityDocument> documents) {
        this.documents = documents;
    }

    public void setFacName(String facName) {
        this.facName = facName;
    }

    public void setFacType(String facType) {
        this.facType = facType;
    }

    public void setFacilityCharge(FacilityCharge facilityCharge) {
        this.facilityCharge = facilityCharge;
    }

    public void setGst(float gst) {
        this.gst = gst;
    }

    public void setGuestCharges(float guestCharges) {
        this.guestCharges = guestCharges;
    }

    public void setGuestPrice(float guestPrice) {
        this.guestPrice = guestPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxPeople(int maxPeople) {
        this.maxPeople = maxPeople;
    }

    public void setMemberCharges(int memberCharges) {
        this.memberCharges = memberCharges;
    }

    public void setMemberPrice(float memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMinGuarantee(String minGuarantee) {
        this.minGuarantee = minGuarantee;
    }

    public void setMinGuaranteePrice(float minGuaranteePrice) {
        this.minGuaranteePrice = minGuaranteePrice;
    }

    /**
     * Nothing ties minPeople to maxPeople here: setting minPeople to 10 while maxPeople is 4 is
     * stored unchanged.
     */
    public void setMinPeople(int minPeople) {
        this.minPeople = minPeople;
    }

    public void setPayOnFacility(int payOnFacility) {
        this.payOnFacility = payOnFacility;
    }

    public void setPostpaid(int postpaid) {
        this.postpaid = postpaid;
    }

    public void setPrepaid(int prepaid) {
        this.prepaid = prepaid;
    }

    public void setReturnPercentage(int returnPercentage) {
        this.returnPercentage = returnPercentage;
    }

    public void setReturnPercentageSecond(int returnPercentageSecond) {
        this.returnPercentageSecond = returnPercentageSecond;
    }

    public void setReturnPercentageThird(int returnPercentageThird) {
        this.returnPercentageThird = returnPercentageThird;
    }

    public void setSocStaffs(Object socStaffs) {
        this.socStaffs = socStaffs;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only case Android asks to flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(facType);
        dest.writeString(facName);
        dest.writeString(bookBy);
        dest.writeInt(memberCharges);
        dest.writeInt(bookBefore);
        dest.writeString(disclaimer);
        dest.writeString(cancellationPolicy);
        dest.writeInt(createBy);
        dest.writeString(minGuarantee);
        dest.writeFloat(minGuaranteePrice);
        dest.writeFloat(memberPrice);
        dest.writeFloat(guestPrice);
        dest.writeFloat(guestCharges);
        dest.writeInt(minPeople);
        dest.writeInt(maxPeople);
        dest.writeInt(postpaid);
        dest.writeInt(prepaid);
        dest.writeInt(payOnFacility);
        dest.writeInt(complementary);
        dest.writeString(terms);
        dest.writeString(description);
        dest.writeFloat(deposit);
        dest.writeFloat(advanceMin);
        dest.writeInt(cutoffHr);
        dest.writeInt(cutoffMin);
        dest.writeInt(returnPercentage);
        dest.writeInt(cutoffSecondHr);
        dest.writeInt(cutoffSecondMin);
        dest.writeInt(returnPercentageSecond);
        dest.writeInt(cutoffThirdHr);
        dest.writeInt(cutoffThirdMin);
        dest.writeFloat(gst);
        dest.writeInt(returnPercentageThird);
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null, so unset nested setups need no special handling.
        dest.writeParcelable(bbDhm, flags);
        dest.writeParcelable(abDhm, flags);
        dest.writeParcelable(cbDhm, flags);
        dest.writeString(timings);
        dest.writeParcelable(facilityCharge, flags);
        // Writes a length followed by each FacilityDocument through its own writeToParcel. A null
        // list is written as a -1 length, which createTypedArrayList reads back as null.
        dest.writeTypedList(documents);
        // Written last because the constructor reads coverImage last. Any new field should be
        // added at the same position on both sides.
        dest.writeParcelable(coverImage, flags);
    }
}
