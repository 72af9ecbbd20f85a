/*
 * Holds one provider's id, display name and icon URL, mapped by Gson from JSON.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery or cab provider (delivery_service_providers.json).
 */
public class DeliveryServiceProvider {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * Kept as a plain URL string; nothing here loads or checks it.
     */
    @SerializedName("icon_url")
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
