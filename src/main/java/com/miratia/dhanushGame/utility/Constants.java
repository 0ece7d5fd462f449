/*
 * Holds app-wide values in static fields: request codes, role codes, shared date formats, and
 * session state such as the user id, wallet balance and auth key that other classes set and read
 * at run time. It also offers small helpers for rounding, device naming, email and password checks
 * and hiding the keyboard. NOTIFICATION_BADGE is the flag the messaging service raises when a
 * message arrives.
 */
package com.miratia.dhanushGame.utility;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Constants {
    public static final String USER_CRAD = "user_crad";

    public static final String DEFAULT_USER_IMAGE = "";

    public static final int PERMISSION_REQUEST_CONTACT = 100;
    public static final int IMAGE_PICK_GALLERY_CODE = 1000;
    public static final int IMAGE_PICK_CAMERA_CODE = 1001;
    public static final int CAMERA_REQUEST_CODE = 300;
    public static final int STORAGE_REQUEST_CODE = 400;
    public static final int REQUEST_LOCATION = 1;
    public static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Role codes are strings, so compare them with equals.
     */
    public static final String ROLE_STUDENT = "100";
    public static final String ROLE_TEACHER = "200";
    public static final String ROLE_ADMIN = "300";
    public static final String ROLE_OTHER_USER = "000";
    public static final String ROLE_SUPER_ADMIN = "400";

    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    public static SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd-MMM-yyyy", Locale.US);
    /**
     * DATE and CURRENT_DATE are computed once, when the class loads. They keep that moment's value
     * for the life of the process and do not roll over at midnight.
     */
    public static String DATE = simpleDateFormat.format(new Date());
    public static String CURRENT_DATE = currentDateFormat.format(new Date());

    public static String USER_ID;
    public static String WALLET_BALANCE;
    public static String CURRENT_VERSION = "2.0.0";
    public static String WHATSAPP_MOBILE_NO;
    public static String USER_STATUS;
    public static String USER_NAME;
    public static String USER_ROLE;

    public static String IMAGE_URL;
    public static String AUTHKEY;
    public static String MPIN;
    public static String MOBILE_NO;

    public static boolean NOTIFICATION_BADGE = false;

    /**
     * Formats the value with the pattern #.## and parses the text back. Locale.US fixes the dot as
     * separator so Double.valueOf can read it. DecimalFormat rounds half-even, so 0.125 gives 0.12
     * while 3.14159 gives 3.14, and trailing zeros vanish, so 2.50 gives 2.5.
     */
    public static double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Returns the model alone when it already starts with the maker name. For maker Maker, model
     * Maker X1 gives Maker X1, and model X1 also gives Maker X1. The check is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }
    public static boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN =
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }
    /**
     * Needs a digit, a lowercase letter, one of @#$%^&+=, no whitespace and at least four
     * characters. Uppercase is not required, so ab1@ passes and AB1@ fails.
     */
    public static boolean isValidPassword(String password) {
        String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        return Pattern.compile(PASSWORD_PATTERN).matcher(password).matches();
    }
    /**
     * Same steps as ConstantMethods.hideKeyboard.
     */
    public static void hideKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
