package com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders;

import d.f.d.b0.b_2;

import java.util.List;

public class ServiceProviders {
    @b_2("delivery_service_providers")
    public List<DeliveryServiceProvider> deliveryServiceProviders = null;
    @b_2("message")
    public String message;

    /**
     * Starts as null rather than an empty list, so callers must null-check the result until a list
     * is assigned.
     */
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
