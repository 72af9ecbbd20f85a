package com.lorvarel.SunteckReality.model.UserModule;

import android.net.Uri;

/**
 * One phone number of a device contact (or, with id "99999", an alphabet header row).
 */
public class Contact {

    public String id;
    public String name;
    public String phone;
    public String label;
    public Uri photo_URI;

    public Contact(String id, String name, String phone, String label, Uri photo_URI) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.label = label;
        this.photo_URI = photo_URI;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "\n" + phone;
    }
}
