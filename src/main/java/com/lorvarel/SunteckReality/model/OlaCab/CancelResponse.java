package com.lorvarel.SunteckReality.model.OlaCab;

import d.f.d.b0.b_2;

/**
 * Reply to a cab cancellation. Every field is text and null until set, so status checks compare
 * strings.
 */
public class CancelResponse {

    @b_2("header")
    public String header;
    @b_2("request_type")
    public String requestType;
    @b_2("status")
    public String status;
    @b_2("text")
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
