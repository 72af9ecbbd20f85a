/*
 * Holds the tpdetails object of a third-party transaction: display text, booking and driver
 * details, coordinates, fare lines, a nested TripInfo from this package, and a
 * thirdparty_transaction object. Gson fills the public fields by reflection from each
 * SerializedName key. Keys the JSON omits are left at 0, false or null, except fareBreakup, which
 * starts as an empty list.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tpdetails {

    @SerializedName("text")
    public String text;

    @SerializedName("date")
    public String date;

    @SerializedName("header")
    public String header;

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("crn")
    public String crn;

    /**
     * Parsed as a JSON integer with no unit attached here. A missing key gives 0, which looks the
     * same as a sent 0, and a fractional value makes Gson throw.
     */
    @SerializedName("eta")
    public int eta;

    @SerializedName("booking_status")
    public String bookingStatus;

    @SerializedName("driver_number")
    public String driverNumber;

    /**
     * Float coordinates keep about seven significant digits, so 19.0760123 is held as roughly
     * 19.076012. Both coordinates default to 0.0 when absent.
     */
    @SerializedName("driver_lng")
    public float driverLng;

    @SerializedName("driver_lat")
    public float driverLat;

    @SerializedName("driver_name")
    public String driverName;

    @SerializedName("cab_number")
    public String cabNumber;

    @SerializedName("car_model")
    public String carModel;

    @SerializedName("cab_type")
    public String cabType;

    /**
     * An int, so a balance sent with a fractional part such as 150.5 makes parsing fail rather
     * than rounding.
     */
    @SerializedName("ola_money_balance")
    public int olaMoneyBalance;

    @SerializedName("share_ride_url")
    public String shareRideUrl;

    /**
     * Each element becomes a FareBreakup. The list keeps the JSON array order, so index 0 is the
     * first element of that array.
     */
    @SerializedName("fare_breakup")
    public ArrayList<FareBreakup> fareBreakup = new ArrayList<>();

    /**
     * Resolves to OlaDetailModel.TripInfo, not the class of the same name used by
     * OlaAutoCompleteResponse, because Java picks the same-package type first.
     */
    @SerializedName("trip_info")
    public TripInfo tripInfo;

    @SerializedName("status")
    public String status;

    /**
     * Typed as ThirdpartyTransaction_, which has no fields. Whatever this JSON object contains is
     * read and discarded, so only null versus non-null survives.
     */
    @SerializedName("thirdparty_transaction")
    public ThirdpartyTransaction_ thirdpartyTransaction;

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCabNumber() {
        return cabNumber;
    }

    public String getCabType() {
        return cabType;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCrn() {
        return crn;
    }

    public String getDate() {
        return date;
    }

    public float getDriverLat() {
        return driverLat;
    }

    public float getDriverLng() {
        return driverLng;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public int getEta() {
        return eta;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public ArrayList<FareBreakup> getFareBreakup() {
        return fareBreakup;
    }

    public String getHeader() {
        return header;
    }

    public int getOlaMoneyBalance() {
        return olaMoneyBalance;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getShareRideUrl() {
        return shareRideUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public ThirdpartyTransaction_ getThirdpartyTransaction() {
        return thirdpartyTransaction;
    }

    public TripInfo getTripInfo() {
        return tripInfo;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCabNumber(String cabNumber) {
        this.cabNumber = cabNumber;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDriverLat(float driverLat) {
        this.driverLat = driverLat;
    }

    public void setDriverLng(float driverLng) {
        this.driverLng = driverLng;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    /**
     * Replaces the list reference. Passing null removes the empty-list default, and getFareBreakup
     * then returns null.
     */
    public void setFareBreakup(ArrayList<FareBreakup> fareBreakup) {
        this.fareBreakup = fareBreakup;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setOlaMoneyBalance(int olaMoneyBalance) {
        this.olaMoneyBalance = olaMoneyBalance;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThirdpartyTransaction(ThirdpartyTransaction_ thirdpartyTransaction) {
        this.thirdpartyTransaction = thirdpartyTransaction;
    }

    public void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }
}
