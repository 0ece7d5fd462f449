/*
 * Checks Utils' screen helpers against a MainActivity that setUp builds through its whole start
 * for each test. Robolectric's shadows record toasts, dialogs, started intents and permission
 * requests. Each test can then read back what a helper did without a device.
 */
package com.miratia.dhanushGame.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.miratia.dhanushGame.MainActivity;
import com.miratia.dhanushGame.R;
import com.miratia.dhanushGame.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showToastShowsTheMessage() {
        Utils.showToast(activity, "Bid placed");
        // The text is read from Robolectric's record of the latest toast.
        assertEquals("Bid placed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isSuccessOnlyForSuccessInAnyCase() {
        // Case is ignored, so "SUCCESS" and "success" both pass and any other status fails.
        assertTrue(Utils.isSuccess("SUCCESS"));
        assertTrue(Utils.isSuccess("success"));
        assertFalse(Utils.isSuccess("failed"));
    }

    @Test
    public void openWhatsAppOpensTheChatOnlyWhereWhatsAppIsInstalled() {
        // No app resolves the WhatsApp intent yet, so openWhatsApp starts nothing.
        Utils.openWhatsApp(activity, "9876543210");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The expected chat link puts +91 before the number and targets the WhatsApp package.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+919876543210"))
                .setPackage("com.whatsapp");
        // Registering a resolver for exactly this intent makes it resolvable, so the second call
        // starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chat, ShadowResolveInfo.newResolveInfo("WhatsApp", "com.whatsapp"));
        Utils.openWhatsApp(activity, "9876543210");
        assertEquals(chat.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void selectBazaarTypeDialogShowsTitleAndText() {
        // The dialog's custom layout shows the two strings in its tvTitle and tvDesc views.
        Utils.selectBazaarTypeDialog(activity, "Open bazaar", "Bids close at 10:00");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Open bazaar", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Bids close at 10:00", ((TextView) dialog.findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void setMaxLengthCutsLongerText() {
        EditText amount = new EditText(activity);
        // A length limit of 4 makes the six digits set below keep only their first four.
        Utils.setMaxLength(4, amount);
        amount.setText("123456");
        assertEquals("1234", amount.getText().toString());
    }

    @Test
    public void openShareAppSharesTheReferralCode() {
        User user = (User) JsonUtil.jsonToObject("{\"refCode\":\"RAVI42\"}", User.class);
        Utils.openShareApp(activity, user);
        // The started intent wraps the share intent under EXTRA_INTENT, the way a chooser does.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("REFERRAL CODE : RAVI42") && text.contains("install Play Portal app"));
    }

    @Test
    public void storagePermissionsAreAskedForUntilGranted() {
        // With nothing granted, the check returns false and asks for camera, read storage and
        // write storage in one request.
        assertFalse(Utils.checkPermissionsStorage(activity));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting only the two storage permissions is enough for true; camera stays ungranted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Utils.checkPermissionsStorage(activity));
    }

    @Test
    public void getDeviceIdReadsTheAndroidId() {
        // The id is written through the settings provider, which Robolectric keeps in memory.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Utils.getDeviceId(activity));
    }
}
