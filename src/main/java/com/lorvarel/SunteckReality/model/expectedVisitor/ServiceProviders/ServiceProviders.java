/*
 * Gson-mapped response wrapper that holds a list of DeliveryServiceProvider entries from
 * "delivery_service_providers" and a "message" string, exposed both as public fields and through
 * matching getters and setters.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProviders {
    /**
     * Starts null and stays null when the JSON lacks this key, so callers cannot count on an empty
     * list.
     */
    @SerializedName("delivery_service_providers")
    public List<DeliveryServiceProvider> deliveryServiceProviders = null;
    @SerializedName("message")
    public String message;

    public List<DeliveryServiceProvider> getDeliveryServiceProviders() {
        return deliveryServiceProviders;
    }

    public void setDeliveryServiceProviders(List<DeliveryServiceProvider> deliveryServiceProviders) {
        this.deliveryServiceProviders = deliveryServiceProviders;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
