/*
 * Groups static helpers used from activities: toasts, a success check on status strings, opening a
 * chat link, a simple message dialog, an input length cap, sharing a referral text, storage
 * permission checks and the device's Android id. Each takes the Context it needs as a parameter
 * and keeps no state of its own. The methods that launch other apps catch and log failures.
 */
package com.miratia.dhanushGame.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miratia.dhanushGame.R;
import com.miratia.dhanushGame.models.User;

public class Utils {
    public static final int REQUEST_TAKE_PHOTO = 1;

    // Method to show a long toast
    public static void showToast(Context mCon, String msg) {
        Toast.makeText(mCon, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The check is case-insensitive, so SUCCESS and Success also pass; a null status throws.
     */
    public static boolean isSuccess(String status) {
        return status.equalsIgnoreCase("success");
    }


    /**
     * The number is appended right after +91 with no cleanup, and the intent is pinned to the
     * com.whatsapp package. When that app is missing, resolveActivity returns null and nothing
     * happens.
     */
    public static void openWhatsApp(Context context, String smsNumber) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://api.whatsapp.com/send?phone=" + "+91" + smsNumber + "";
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                context.startActivity(i);
            }
        } catch (Exception e) {
            Log.e("ERROR WHATSAPP", e.toString());
        }
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog. The context must be
     * able to host a dialog, such as an Activity.
     */
    public static void selectBazaarTypeDialog(Context context, String title, String desc) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_select_bazar_type_dialog, null, false);
        dialogBuilder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(title);
        tvDesc.setText(desc);

        dialogBuilder.setPositiveButton("OK", null).create().show();
    }

    /**
     * Replaces any filters already on the field. The first filter returns null, which tells
     * Android to accept the input unchanged, so only the length cap acts: with maxLength 10, an
     * eleventh character is dropped.
     */
    public static void setMaxLength(int maxLength, EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Builds the message from the user's referral code, the app name resource and a store link
     * with a fixed package id, then opens a chooser so the user picks the target app. Any failure
     * is logged, and its message is shown as a toast.
     */
    public static void openShareApp(Context context, User user) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareBody = "Install and Earn points in wallet using my referral .\nUse REFERRAL CODE : " + user.getRefCode();
            shareBody += "\nClick on below link and install " + context.getResources().getString(R.string.app_name) + " app. ";
            String shareText = shareBody + "\nhttps://play.google.com/store/apps/details?id=com.miratia.dhanushGame";

            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            context.startActivity(Intent.createChooser(intent, "Share via"));

        } catch (Exception e) {
            Log.e("ShareApp-:", e.getMessage());
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when both read and write storage are granted. Otherwise it starts the
     * request and returns false, and the answer arrives later in the Activity's
     * onRequestPermissionsResult with code REQUEST_TAKE_PHOTO.
     */
    public static boolean checkPermissionsStorage(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED || result1 != PackageManager.PERMISSION_GRANTED) {
            requestPermissionsStorage(context);
            return false;
        }
        return true;
    }

    /**
     * The context must be an Activity, or the cast throws. The request also asks for CAMERA.
     */
    public static void requestPermissionsStorage(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, Utils.REQUEST_TAKE_PHOTO);
    }

    /**
     * Reads ANDROID_ID from the secure settings. On Android 8 and later this value differs per app
     * signing key and per user.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
