package com.miratia.dhanushGame.activities;

import android.app.Activity;

// Opened when a notification is tapped
public class AlertActivity extends Activity {
}
