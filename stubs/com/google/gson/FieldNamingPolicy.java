// Stand-in for com.google.gson.FieldNamingPolicy (replaces the jar's class): in the app, @d.f.d.b0.b_2 is Gson's
// @SerializedName under its obfuscated name, so the default naming (IDENTITY, which every new Gson() uses) reads it too.
package com.google.gson;

import java.lang.reflect.Field;

import d.f.d.b0.b_2;

public enum FieldNamingPolicy implements FieldNamingStrategy {
    IDENTITY;

    @Override
    public String translateName(Field field) {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }
}
