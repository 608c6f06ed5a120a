/*
 * Robolectric tests of the two share dialogs: ApplyingDialog, which shows a share row after a
 * sticker is applied, and ShareDialog, which is opened from the options menu. A click on an app
 * row either launches that app or sends it the share text, depending on the stored package type.
 * If the app is missing, or the row is "more", the system chooser opens instead. Each share logs a
 * 200006 event with a short app name, and ShareDialog also logs a 200009 event with the package
 * first.
 */
package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static void setPackageType(int type) {
        // commit writes synchronously, so the click that follows already sees the new type.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("key_package_type", type).commit();
    }

    @Test
    public void resultDialogLaunchesTheTargetApp() {
        LaunchTest.install("com.whatsapp");
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // The launcher filter lets a MAIN/LAUNCHER intent for the package resolve to this
        // activity, so the dialog can start it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        ApplyingDialog dialog = LaunchTest.tapFirstItem(LaunchTest.startWithFacemoji(), "com.simejikeyboard/.SimejiIME");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_layout).getVisibility());
        dialog.findViewById(R.id.share_whatsapp).performClick();
        assertEquals(main, LaunchTest.nextStarted().getComponent());
        // Only the share is logged here; tapping the sticker itself logs nothing under this tag.
        assertEquals(Arrays.asList("200006 whatsapp"), LaunchTest.events());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resultDialogRules() {
        // The dialog is built and shown directly, without going through a sticker tap, so
        // showResult has not yet been called.
        ApplyingDialog dialog = new ApplyingDialog(LaunchTest.startWithFacemoji());
        dialog.show();
        // Before showResult the row is hidden and a click does nothing.
        assertEquals(View.GONE, dialog.findViewById(R.id.share_layout).getVisibility());
        dialog.findViewById(R.id.share_fb).performClick();
        assertTrue(dialog.isShowing());
        // With another package type the share text goes to the app.
        setPackageType(1);
        dialog.showResult(dialog.getContext(), false);
        dialog.findViewById(R.id.share_fb).performClick();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.facebook.katana", intent.getPackage());
        // The share text carries this app's package name, which ties the shared text to this
        // sticker app.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains(RuntimeEnvironment.getApplication().getPackageName()));
        assertFalse(dialog.isShowing());
        // The animation row only dismisses.
        dialog.show();
        dialog.showResult(dialog.getContext(), false);
        dialog.findViewById(R.id.enable_anim_layout).performClick();
        assertFalse(dialog.isShowing());
        // Null means the animation row started no activity.
        assertNull(LaunchTest.nextStarted());
        // Only the facebook click after showResult is logged; the click made while the row was
        // hidden logged nothing.
        assertEquals(Arrays.asList("200006 facebook"), LaunchTest.events());
    }

    @Test
    public void shareMenuOpensShareDialog() {
        MainActivity activity = LaunchTest.startWithFacemoji();
        RoboMenu menu = new RoboMenu(activity);
        // Calling the panel callbacks by hand fills the RoboMenu and selects its first item
        // without a real action bar.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertEquals("Share", menu.getItem(0).getTitle().toString());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        setPackageType(1);
        dialog.findViewById(R.id.share_twitter).performClick();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.twitter.android", intent.getPackage());
        // The 200009 event, which names the package, comes before the 200006 event, which uses the
        // short name.
        assertEquals(Arrays.asList("200009 com.twitter.android", "200006 twitter"), LaunchTest.events());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appsNotInstalledAndMoreFallBackToTheChooser() {
        LaunchTest.startWithFacemoji();
        // The dialog is never shown, yet its views exist and handle clicks.
        ShareDialog dialog = new ShareDialog(RuntimeEnvironment.getApplication());
        dialog.findViewById(R.id.share_kik).performClick();
        // Kik is not installed in this test, so its row falls back to the chooser, as the "more"
        // row always does.
        assertEquals(Intent.ACTION_CHOOSER, LaunchTest.nextStarted().getAction());
        dialog.findViewById(R.id.share_sys).performClick();
        assertEquals(Intent.ACTION_CHOOSER, LaunchTest.nextStarted().getAction());
        assertEquals(Arrays.asList("200009 kik.android", "200006 kik", "200009 PACKAGE_MORE", "200006 more"), LaunchTest.events());
    }
}
