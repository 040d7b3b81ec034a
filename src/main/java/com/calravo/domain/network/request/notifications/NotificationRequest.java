/*
 * Wraps one UserNotification and a language setting as the top-level JSON body, under the keys
 * ModeOfLanguage and UserNotification. The plain setters and the chaining with methods write the
 * same fields, so either style can build the request.
 */
package com.calravo.domain.network.request.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRequest {

    @SerializedName("ModeOfLanguage")
    @Expose
    private String ModeOfLanguage;
    @SerializedName("UserNotification")
    @Expose
    private UserNotification UserNotification;


    public UserNotification getUserNotification() {
        return UserNotification;
    }

    public void setUserNotification(UserNotification UserNotification) {
        this.UserNotification = UserNotification;
    }

    /**
     * Sets the field on this instance and returns the same instance, so calls can be chained; no
     * copy is made.
     */
    public NotificationRequest withUserNotification(UserNotification UserNotification) {
        this.UserNotification = UserNotification;
        return this;
    }

    public String getModeOfLanguage() {
        return ModeOfLanguage;
    }

    public void setModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
    }

    public NotificationRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

}
