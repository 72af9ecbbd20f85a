/*
 * Wraps the array under the "notification_choices" key so Gson can turn a whole response into
 * NotificationChoice entries; the list stays null when the key is absent.
 */
package com.lorvarel.SunteckReality.model.NotificationChoice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationChoices {
    @SerializedName("notification_choices")
    public ArrayList<NotificationChoice> notificationChoices = null;

    public ArrayList<NotificationChoice> getNotificationChoices() {
        return notificationChoices;
    }

    public void setNotificationChoices(ArrayList<NotificationChoice> notificationChoices) {
        this.notificationChoices = notificationChoices;
    }
}
