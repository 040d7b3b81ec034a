/*
 * Handles Firebase Cloud Messaging. Each data message becomes a system notification that opens
 * SplashActivity and sets the launcher badge count. Each new registration token is saved to
 * default shared preferences under NotificationPreferences.NOTIFICATION_TOKEN. Only the message's
 * data map is read, through the keys title, text and badge.
 */
package com.calravo.notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calravo.R;
import com.calravo.SplashActivity;
import com.calravo.utils.Utils;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class KuwaitFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Utils.log("From: " + remoteMessage.getFrom());
    Utils.log("Notification Message Body: " + remoteMessage.getData());
    sendNotification(remoteMessage.getData());
  }

  @Override
  public void onNewToken(String token) {
    // Overwrites any earlier token, and apply saves it to disk in the background.
    PreferenceManager.getDefaultSharedPreferences(this).edit()
        .putString(NotificationPreferences.NOTIFICATION_TOKEN, token).apply();
  }

  private void sendNotification(Map<String,String> params) {
    Intent intent = new Intent(this, SplashActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Request code 0 and the same intent: every notification shares this pending intent, so it
    // stays usable after a tap.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, 0);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(params.get("title"))
        .setContentText(params.get("text"))
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent);

    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // Stays 0 when badge is missing or not an integer, because parseInt throws and the catch
    // ignores it; "5" gives 5.
    int badgeCount = 0;
    try {
      badgeCount = Integer.parseInt(params.get("badge"));
    } catch (Exception e) {
    }
    // Returns whether the launcher accepted the count, and a count of 0 is passed too.
    boolean badge = ShortcutBadger.applyCount(this, badgeCount);
    Utils.log("Badge count: " + badge);
    // The id is the current time in whole seconds cast to int, so two messages in the same second
    // share tag and id, and the later one replaces the earlier.
    notificationManager.notify("KUWAIT_SALE", (int) (System.currentTimeMillis() / 1000), notificationBuilder.build()) ;
  }
}
