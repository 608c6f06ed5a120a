/*
 * Robolectric tests of how the app moves between MainActivity, the Facemoji download screen and
 * fragments. Whether com.simejikeyboard is installed decides the direction: without it,
 * MainActivity forwards to the download screen and finishes, and with it, the download screen
 * forwards back and finishes. A navigation event swaps the fragment in fl_content_root, and the
 * cached theme data is dropped on the way.
 */
package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.core.manager.ThemeManagerHolder;
import com.talrabex.android.input.simeji.theme.fragment.ThemeFragment;
import com.talrabex.android.input.simeji.theme.fragment.event.SwitchFragmentEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void withoutFacemojiMainActivityOpensTheDownloadScreen() {
        // No package is installed here, so the keyboard counts as missing.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(DownloadFacemojiActivity.class.getName(), LaunchTest.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadScreenOpensTheStorePage() {
        DownloadFacemojiActivity activity = Robolectric.setupActivity(DownloadFacemojiActivity.class);
        assertEquals("Install the Facemoji keyboard to use this sticker.",
                ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        activity.findViewById(R.id.btn_download).performClick();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link names the keyboard package, not this app's package.
        assertEquals("market://details?id=com.simejikeyboard", intent.getDataString());
        // Showing the screen and clicking the button together log exactly these two events, in
        // this order.
        assertEquals(Arrays.asList("100016", "100017"), LaunchTest.events());
    }

    @Test
    public void withFacemojiInstalledTheDownloadScreenReturnsToTheThemeScreens() {
        LaunchTest.install("com.simejikeyboard");
        DownloadFacemojiActivity activity = Robolectric.setupActivity(DownloadFacemojiActivity.class);
        Intent intent = LaunchTest.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Equality means these two flags are set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchFragmentClearsTheDataAndReplacesTheFragment() throws Exception {
        MainActivity activity = LaunchTest.startWithFacemoji();
        // The result is kept so that identity, not equality, can show later whether it was
        // reloaded.
        String loaded = ThemeManagerHolder.getInstance(activity).load();
        ThemeFragment fragment = new ThemeFragment();
        activity.onNavigationEvent(new SwitchFragmentEvent(fragment));
        // The fragment swap runs as a pending transaction on the main looper, so it takes effect
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, activity.getFragmentManager().findFragmentById(R.id.fl_content_root));
        // A different object after the switch shows the cached data was cleared and loaded again.
        assertNotSame(loaded, ThemeManagerHolder.getInstance(activity).load());
    }
}
