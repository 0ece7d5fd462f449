/*
 * Exercises the static helpers of Constants, plus one of ConstantMethods, on fixed inputs. The
 * tests share no state except the default locale, which one test changes and then restores.
 */
package com.miratia.dhanushGame.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.miratia.dhanushGame.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    @Test
    public void roundTwoDecimalsKeepsTwoPlaces() {
        // 3.14159 rounds to 3.14. A delta of 0 demands the exact double.
        assertEquals(3.14, Constants.roundTwoDecimals(3.14159), 0);
        assertEquals(2.5, Constants.roundTwoDecimals(2.5), 0);
        Locale locale = Locale.getDefault();
        // Under a German locale, two-place formatting writes "1,23". This test passes only if the
        // rounding does not depend on the default locale's decimal separator.
        Locale.setDefault(Locale.GERMANY); // decimal comma
        try {
            assertEquals(1.23, Constants.roundTwoDecimals(1.234), 0);
        } finally {
            // Restoring in finally keeps a failed assert from leaving the locale changed for later
            // tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void dateFieldsHoldToday() {
        // Locale.US gives ASCII digits in the yyyy-MM-dd form that CURRENT_DATE must equal.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, Constants.CURRENT_DATE);
        // DATE only has to begin with today's yyyyMMdd digits, so it may carry more after them.
        assertTrue(Constants.DATE.startsWith(today.replace("-", "")));
    }

    @Test
    public void getDeviceNameNamesTheMakerOnce() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("Redmi Note 9");
        assertEquals("Xiaomi Redmi Note 9", Constants.getDeviceName());
        // The model already starts with the maker, so the name is the model alone and the maker is
        // not repeated.
        ShadowBuild.setModel("Xiaomi Mi 11");
        assertEquals("Xiaomi Mi 11", Constants.getDeviceName());
    }

    @Test
    public void emailValidatorAcceptsOnlyWholeAddresses() {
        assertTrue(Constants.emailValidator("ravi.kumar@example.co.in"));
        // A space in the local part is refused, and so is a one-letter top-level domain.
        assertFalse(Constants.emailValidator("ravi kumar@example.com"));
        assertFalse(Constants.emailValidator("ravi@example.c"));
    }

    @Test
    public void isValidPasswordNeedsDigitLowercaseAndSymbol() {
        assertTrue(Constants.isValidPassword("pa@1"));
        // Dropping the digit fails. So does using only capitals or adding a space.
        assertFalse(Constants.isValidPassword("pa@"));
        assertFalse(Constants.isValidPassword("PA@1"));
        assertFalse(Constants.isValidPassword("pa @1"));
    }

    @Test
    public void hideKeyboardHidesTheSoftInput() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        EditText field = new EditText(activity);
        // Robolectric's shadow tracks soft-input visibility, so showing it first gives
        // hideKeyboard something to hide.
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        Constants.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        keyboard.showSoftInput(field, 0);
        // ConstantMethods has its own hideKeyboard, which is checked the same way.
        ConstantMethods.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
