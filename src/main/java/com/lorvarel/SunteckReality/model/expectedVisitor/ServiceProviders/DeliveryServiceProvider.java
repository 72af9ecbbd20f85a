package com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders;

import d.f.d.b0.b_2;

/**
 * One delivery or cab provider (delivery_service_providers.json).
 */
public class DeliveryServiceProvider {

    @b_2("id")
    public int id;
    @b_2("name")
    public String name;
    @b_2("icon_url")
    public String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
