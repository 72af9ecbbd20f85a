/*
 * Top-level response holding date groups of events plus a shared list whose elements Gson leaves
 * as raw Objects (maps, strings, Doubles or lists). Both lists start empty when their key is
 * absent.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.PublshedEvent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishedEvent {
    @SerializedName("events")
    public ArrayList<Event> events = new ArrayList<>();
    @SerializedName("shared")
    public ArrayList<Object> shared = new ArrayList<>();

    public ArrayList<Event> getEvents() {
        return events;
    }

    public ArrayList<Object> getShared() {
        return shared;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;

    }

    public void setShared(ArrayList<Object> shared) {
        this.shared = shared;
    }
}
