/*
 * Gson-decoded reply made of four text fields: header, request_type, status and text, read back
 * through plain getters and setters. Every field, status included, is a String, so any success
 * check is a string comparison done by the caller, and a missing key leaves that field null.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

public class CancelResponse {

    @SerializedName("header")
    public String header;
    @SerializedName("request_type")
    public String requestType;
    @SerializedName("status")
    public String status;
    @SerializedName("text")
    public String text;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
