package com.miratia.dhanushGame;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.miratia.dhanushGame.activities.AlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start here: its host Robolectric launches MainActivity, and the screen a notification opens
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void activitiesOpen() {
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, AlertActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertFalse(activity.isFinishing());
        }
    }
}
