package com.lorvarel.SunteckReality.model.NotificationChoice;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class NotificationChoices {
    @b_2("notification_choices")
    public ArrayList<NotificationChoice> notificationChoices = null;

    public ArrayList<NotificationChoice> getNotificationChoices() {
        return notificationChoices;
    }

    public void setNotificationChoices(ArrayList<NotificationChoice> notificationChoices) {
        this.notificationChoices = notificationChoices;
    }
}
