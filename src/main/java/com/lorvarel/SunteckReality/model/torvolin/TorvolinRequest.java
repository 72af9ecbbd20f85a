package com.lorvarel.SunteckReality.model.torvolin;

import com.lorvarel.SunteckReality.model.facility.Facilitylist.Lock_Payment;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One torvolin (fit-out) request of the resident (torvolin_requests.json).
 */
public class TorvolinRequest {

    @SerializedName("id")
    public Integer id;
    @SerializedName("torvolin_category_id")
    public Integer torvolinCategoryId;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("description")
    public String description;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("pay_mode")
    public String payMode;
    @SerializedName("status_name")
    public String statusName;
    @SerializedName("amount")
    public Float amount;
    @SerializedName("lock_payment")
    public Lock_Payment lockPayment;
    @SerializedName("osr_logs")
    public ArrayList<OsrLog> osrLogs = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getStatusName() {
        return statusName;
    }

    public Float getAmount() {
        return amount;
    }

    public Lock_Payment getLockPayment() {
        return lockPayment;
    }

    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }
}
