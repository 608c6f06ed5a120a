/*
 * Robolectric tests of applying an item. They tap the first item under one default input method or
 * another, then check the enabled flag, the selected mark, which preview views the ApplyingDialog
 * shows and which animation it runs. Timing is driven by idling the main looper, which covers the
 * five-second timeout, the stop of the result animation and the removal of pending work on
 * dismiss. A shadow input method manager that refuses to show the keyboard counts how often the
 * dialog retries.
 */
package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /** A keyboard that refuses to show. */
    @Implements(InputMethodManager.class)
    public static class RefusingInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static so that the shadow and the test can share it; the test resets it first because it
         * outlives a single test.
         */
        static int calls;

        @Implementation
        protected boolean showSoftInput(View view, int flags) {
            calls++;
            // Returning false reports that the keyboard was not shown, which makes the dialog try
            // again.
            return false;
        }
    }

    private MainActivity activity;

    private ApplyingDialog tapFirstItem(String inputMethod) {
        // Each test starts a fresh activity with the keyboard installed and keeps it for the
        // assertions.
        activity = LaunchTest.startWithFacemoji();
        return LaunchTest.tapFirstItem(activity, inputMethod);
    }

    private static void idleFor(long millis) {
        // Runs the main-looper tasks due within millis of fake time, so delayed posts fire without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int visibility(ApplyingDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    private static int firstMarkVisibility(MainActivity activity) {
        return LaunchTest.list(activity).getChildAt(0).findViewById(R.id.item_img_1).getVisibility();
    }

    @Test
    public void applyWithFacemojiSelectedShowsTheEditField() {
        // An input method id in the keyboard's package makes the apply succeed, so the flag for
        // thumbsup_1 is set and the dialog shows the edit field, not the preview image.
        ApplyingDialog dialog = tapFirstItem("com.simejikeyboard/.SimejiIME");
        assertTrue(ThemeSettings.isEnabled(activity, "thumbsup_1"));
        assertEquals(View.VISIBLE, firstMarkVisibility(activity));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, visibility(dialog, R.id.preview_edit_layout));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.enable));
        assertEquals(View.GONE, visibility(dialog, R.id.preview_img));
        EditText editText = dialog.findViewById(R.id.preview_edit_text);
        assertEquals("", editText.getText().toString());
        assertTrue(editText.isFocused());
        // The private IME options are a fixed prefix followed by this app's package name.
        assertEquals("simejiglobal_extapk_sticker:" + activity.getPackageName(), editText.getPrivateImeOptions());
        assertEquals(R.drawable.applyover_anim_normal, shadowOf(dialog.animationView.getBackground()).getCreatedFromResId());
        assertTrue(((AnimationDrawable) dialog.animationView.getBackground()).isRunning());
    }

    @Test
    public void applyWithAnotherKeyboardShowsThePreview() {
        // Any other input method makes the apply fail: the flag stays false, the mark stays
        // hidden, and the preview image shows with the plain animation.
        ApplyingDialog dialog = tapFirstItem("com.example.keyboard/.Ime");
        assertFalse(ThemeSettings.isEnabled(activity, "thumbsup_1"));
        assertEquals(View.GONE, firstMarkVisibility(activity));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.preview_img));
        assertEquals(View.INVISIBLE, visibility(dialog, R.id.preview_edit_layout));
        assertEquals(R.drawable.applyover_anim, shadowOf(dialog.animationView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void noResultWithinFiveSecondsShowsTheFailure() {
        ApplyingDialog dialog = new ApplyingDialog(LaunchTest.startWithFacemoji());
        dialog.show();
        dialog.showApplying();
        // At 4900 ms nothing has changed yet. The extra 100 ms reaches the 5000 ms timeout, which
        // shows the failure preview.
        idleFor(4900);
        assertEquals(View.GONE, visibility(dialog, R.id.preview_img));
        idleFor(100);
        assertEquals(View.VISIBLE, visibility(dialog, R.id.preview_img));
        assertEquals(R.drawable.applyover_anim, shadowOf(dialog.animationView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void afterTheResultTheAnimationStopsAndCancelDismisses() {
        ApplyingDialog dialog = tapFirstItem("com.simejikeyboard/.SimejiIME");
        AnimationDrawable animation = (AnimationDrawable) dialog.animationView.getBackground();
        // 1500 ms of fake time is enough for the posted stop of the result animation to run.
        idleFor(1500);
        assertFalse(animation.isRunning());
        dialog.findViewById(R.id.preview_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(shadows = RefusingInputMethodManager.class)
    public void aRefusedKeyboardIsRetriedWhileTheDialogShows() {
        RefusingInputMethodManager.calls = 0;
        ApplyingDialog dialog = tapFirstItem("com.simejikeyboard/.SimejiIME");
        // Two show attempts happen during the tap and two more within the next second. After
        // dismiss the count stays at 4, so the retries end with the dialog.
        assertEquals(2, RefusingInputMethodManager.calls);
        idleFor(1000);
        assertEquals(4, RefusingInputMethodManager.calls);
        dialog.dismiss();
        idleFor(1000);
        assertEquals(4, RefusingInputMethodManager.calls);
    }

    @Test
    public void stopRemovesThePendingTimeout() {
        ApplyingDialog dialog = new ApplyingDialog(LaunchTest.startWithFacemoji());
        dialog.show();
        dialog.showApplying();
        dialog.dismiss();
        // If the timeout had survived dismiss, the preview image would be visible by now.
        idleFor(5000);
        assertEquals(View.GONE, visibility(dialog, R.id.preview_img));
    }
}
