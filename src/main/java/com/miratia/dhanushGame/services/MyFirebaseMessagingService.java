/*
 * Receives Firebase Cloud Messaging messages and shows each one as a system notification.
 * onMessageReceived raises the shared Constants.NOTIFICATION_BADGE flag and hands the message body
 * and title to RunNotification. RunNotification fills a custom layout, creates the notify_001
 * channel on Android 8 and later, and posts under a fixed id. The notification manager, builder,
 * notification and custom view are held in static fields that every call overwrites. While the app
 * is in the background, the system shows notification messages itself without calling
 * onMessageReceived. showNotification builds a plain text notification instead and is not reached
 * from onMessageReceived.
 */
package com.miratia.dhanushGame.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miratia.dhanushGame.MainActivity;
import com.miratia.dhanushGame.R;
import com.miratia.dhanushGame.activities.AlertActivity;
import com.miratia.dhanushGame.utility.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder mBuilder;
    private static Notification notification;
    private static RemoteViews contentView;

    /**
     * The badge flag is set before the notification part is read, so it stays true even if
     * building fails. A data-only message has no notification part, so getNotification() returns
     * null; the call then throws, and the catch only logs it.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        try {
            Log.e("JSON_OBJECT", "Working");
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            firebaseMessaging.deliveryMetricsExportToBigQueryEnabled();
            firebaseMessaging.isAutoInitEnabled();
            Constants.NOTIFICATION_BADGE = true;
            RunNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        } catch (Exception e) {
            Log.e("JSON_OBJECT", e.getMessage());
        }
    }

    /**
     * The builder starts on channel notify_001, is switched to the channel named in the string
     * resource, and on Android 8 and later is switched back to notify_001 once that channel
     * exists. On those versions every message therefore posts to notify_001.
     */
    private void RunNotification(String message, String title) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");

        // The custom view shows the launcher icon, title, message and a time stamp. Tapping the
        // title view opens MainActivity through its own PendingIntent, while a tap elsewhere uses
        // the content intent that opens AlertActivity.
        contentView = new RemoteViews(getPackageName(), R.layout.item_noti);
        contentView.setImageViewResource(R.id.big_icon, R.mipmap.ic_launcher);
        Intent appInbox = new Intent(this, MainActivity.class);
        PendingIntent pendingSwitchIntent = PendingIntent.getActivity(this, 1020, appInbox, 0);
        contentView.setOnClickPendingIntent(R.id.content_title, pendingSwitchIntent);
        Intent intent = new Intent(this, AlertActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // Arrival time in the device locale, for example 14:05 becomes 02:05 PM.
        String currentDateTimeString = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        contentView.setTextViewText(R.id.content_title, title);
        contentView.setTextViewText(R.id.content_text, message);
        contentView.setTextViewText(R.id.timestamp, currentDateTimeString);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);

        mBuilder.setChannelId(getString(R.string.default_notification_channel_id));
        mBuilder.setColorized(true);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setContentIntent(pendingIntent);
        notification = mBuilder.build();
        notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT;
        // setContent and the three setCustom…View calls make the same layout serve the collapsed,
        // expanded and heads-up forms.
        mBuilder.setContent(contentView);
        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomBigContentView(contentView);
        mBuilder.setCustomHeadsUpContentView(contentView);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets the notification appear as a heads-up. Creating a channel that
            // already exists does not change its importance, so later edits to this value do not
            // reach devices where the channel was already made.
            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "notify_001", NotificationManager.IMPORTANCE_HIGH);
            // The values alternate wait and vibrate durations in milliseconds, starting with a 100
            // ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId("notify_001");
        }
        // This rebuild happens after the custom views and channel are set, and it is this second
        // object that gets posted.
        notification = mBuilder.build();
        // Each post uses the fixed id 1005, which replaces the previous notification, so only the
        // latest message is shown.
        notificationManager.notify(1005, notification);
    }

    /**
     * Posts a text notification under id 100, which differs from the 1005 used by RunNotification,
     * so the two never replace each other.
     */
    public void showNotification(String message, String title) {
        // opens AlertActivity when the notification is tapped
        Intent intent = new Intent(this, AlertActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, 0);
        // define the notification sound and it's type
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int notificationId = 100;
        // arrange the notification's details like icon, title, content
        // setContentIntent means that when we click on our notification, where should the app go.
        // setAutoCancel means that will cancel the notification automatically when we press it.
        Notification notification = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(getString(R.string.default_notification_channel_id))
                .setSound(notificationSound)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();


        // send the notification
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);

        // on Oreo or higher a notification channel is created
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "Play Portal",
                    "Play Portal",
                    NotificationManager.IMPORTANCE_UNSPECIFIED);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            notificationManager.notify(notificationId, notification);
        }
    }
}
