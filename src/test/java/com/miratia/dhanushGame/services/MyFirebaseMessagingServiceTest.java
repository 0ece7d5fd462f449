/*
 * Drives the app's Firebase messaging service under Robolectric and reads what it posts from the
 * shadow NotificationManager. setUp starts Firebase through its init provider and creates a fresh
 * service. deliver builds the intent a device would hand over, with or without a notification
 * part, and passes it through Firebase's handleIntent. The tests then read the posted notification
 * back, including the texts of its custom view, its channel and the screen its tap opens.
 */
package com.miratia.dhanushGame.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.miratia.dhanushGame.R;
import com.miratia.dhanushGame.activities.AlertActivity;
import com.miratia.dhanushGame.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private Context context;
    private NotificationManager notificationManager;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        notificationManager = context.getSystemService(NotificationManager.class);
        // Firebase starts from the app's resources through its init provider, as on a device
        FirebaseApp.clearInstancesForTest();
        // The authority is the app's package plus ".firebaseinitprovider", the form Firebase's
        // provider registers under.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.miratia.dhanushGame.firebaseinitprovider");
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Reset the static flag, so the later assertion that a message sets it cannot pass on a
        // value left by another test.
        Constants.NOTIFICATION_BADGE = false;
    }

    // Firebase's own delivery path
    private void deliver(String id, String title, String body) {
        // The action and extras mimic a cloud message arriving. The gcm.n.* extras added below
        // form its notification part.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", id).putExtra("from", "123456789012");
        if (title != null) {
            intent.putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title).putExtra("gcm.n.body", body);
        } else {
            // Data-only message: one custom key and no notification part.
            intent.putExtra("score", "42");
        }
        // handleIntent runs Firebase's own dispatch, which ends in the service's message callback.
        service.handleIntent(intent);
    }

    // A text of notification 1005's custom view
    private String shown(int id) {
        // contentView is a RemoteViews. apply inflates it under a throwaway FrameLayout so that
        // its TextViews can be read.
        View view = shadowOf(notificationManager).getNotification(1005).contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String opened(PendingIntent pendingIntent) {
        // The PendingIntent's saved intent names the activity that a tap on the notification would
        // start.
        return shadowOf(pendingIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void messagePostsItsCustomNotification() {
        deliver("m1", "Result out", "Kalyan 123-6");
        assertEquals("Result out", shown(R.id.content_title));
        // The second message reposts under the same id, so the first message's texts are replaced.
        deliver("m2", "Bid won", "You won 90 points");
        assertEquals("Bid won", shown(R.id.content_title));
        assertEquals("You won 90 points", shown(R.id.content_text));
        // The time is shown in 12-hour form, such as "09:41 PM".
        assertTrue(shown(R.id.timestamp).matches("\\d\\d:\\d\\d [AP]M"));

        Notification notification = shadowOf(notificationManager).getNotification(1005);
        assertEquals("notify_001", notification.getChannelId());
        assertEquals(AlertActivity.class.getName(), opened(notification.contentIntent));
        // Handling a message sets the badge flag that setUp cleared.
        assertTrue(Constants.NOTIFICATION_BADGE);
    }

    @Test
    public void messageWithoutNotificationPostsNothing() {
        // With no notification part, nothing is posted at all.
        deliver("m3", null, null);
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void showNotificationPostsTitleAndText() {
        // The text comes first and the title second. The notification goes out under id 100 with
        // the standard title and text extras.
        service.showNotification("Market opens at 10", "Play Portal");
        Notification notification = shadowOf(notificationManager).getNotification(100);
        assertEquals("Play Portal", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Market opens at 10", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel is one the manager knows under the id "Play Portal".
        assertEquals(notification.getChannelId(), notificationManager.getNotificationChannel("Play Portal").getId());
        assertEquals(AlertActivity.class.getName(), opened(notification.contentIntent));
    }
}
