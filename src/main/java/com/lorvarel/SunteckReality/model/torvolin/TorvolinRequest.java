package com.lorvarel.SunteckReality.model.torvolin;

import com.lorvarel.SunteckReality.model.facility.Facilitylist.Lock_Payment;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * One torvolin (fit-out) request of the resident (torvolin_requests.json).
 */
public class TorvolinRequest {

    @b_2("id")
    public Integer id;
    @b_2("torvolin_category_id")
    public Integer torvolinCategoryId;
    @b_2("category_name")
    public String categoryName;
    @b_2("created_at")
    public String createdAt;
    @b_2("updated_at")
    public String updatedAt;
    @b_2("description")
    public String description;
    @b_2("start_date")
    public String startDate;
    @b_2("end_date")
    public String endDate;
    @b_2("pay_mode")
    public String payMode;
    @b_2("status_name")
    public String statusName;
    @b_2("amount")
    public Float amount;
    @b_2("lock_payment")
    public Lock_Payment lockPayment;
    @b_2("osr_logs")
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
