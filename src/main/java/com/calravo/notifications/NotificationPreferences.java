/*
 * Holds shared preference key names; the messaging service stores the token under
 * NOTIFICATION_TOKEN.
 */
package com.calravo.notifications;

public class NotificationPreferences {

  public static final String REGISTRATION_COMPLETE = "registrationComplete";
  public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
  public static final String NOTIFICATION_TOKEN = "notificationToken";

}
