/*
 * Groups published events under one date string, as read by Gson from the "date" and "events"
 * keys. The events list starts empty, so a missing key leaves it empty rather than null.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.PublshedEvent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Event {
    @SerializedName("date")
    public String date;
    @SerializedName("events")
    public ArrayList<Event_Published> events = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<Event_Published> getEvents() {
        return events;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvents(ArrayList<Event_Published> events) {
        this.events = events;
    }
}
