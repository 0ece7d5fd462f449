/*
 * Hides the soft keyboard for an Activity, using the focused view's window token. When nothing has
 * focus, a fresh View takes its place so the call still has a view to ask; Constants.hideKeyboard
 * holds the same steps.
 */
package com.miratia.dhanushGame.utility;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ConstantMethods {
    public static void hideKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
