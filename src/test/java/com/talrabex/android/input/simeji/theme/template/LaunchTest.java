/*
 * Robolectric tests for app start when the keyboard package is installed, plus static helpers that
 * NavigationTest and ShareTest reuse. A test fakes installed packages, then builds MainActivity.
 * It reaches the home ListView through the fragment in fl_content_root and lays that list out
 * again so its rows exist as child views. It then reads results back from Robolectric: the queue
 * of started intents, the latest dialog, and messages logged under the StatisticsLogger tag.
 */
package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The fake package carries only its name and no activities, which is enough for lookups by
     * package; ShareTest adds a launcher activity separately when one must be started.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static MainActivity startWithFacemoji() {
        install("com.simejikeyboard");
        return Robolectric.setupActivity(MainActivity.class);
    }

    static ListView layout(ListView list) {
        // Both specs of 0 mean UNSPECIFIED with size 0; the layout call then places the list in a
        // 1080 by 1920 box so getChildAt returns real rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The home list, laid out anew so that it shows its current rows. */
    static ListView list(MainActivity activity) {
        // The cast assumes the home fragment's root view is the ListView itself.
        return layout((ListView) activity.getFragmentManager().findFragmentById(R.id.fl_content_root).getView());
    }

    /** Taps the first item of the home list with the given keyboard as the current one. */
    static ApplyingDialog tapFirstItem(MainActivity activity, String inputMethod) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, inputMethod);
        list(activity).getChildAt(0).findViewById(R.id.item_1).performClick();
        // This is null if the tap shows no dialog, and it throws ClassCastException if the latest
        // dialog is of another type.
        return (ApplyingDialog) ShadowDialog.getLatestDialog();
    }

    static Intent nextStarted() {
        // Each call removes one intent from Robolectric's queue, so two starts need two calls, and
        // an empty queue gives null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static List<String> events() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsLogger")) {
            // Messages are kept in the order they were logged, so tests compare whole lists such
            // as "200006 whatsapp".
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void launchShowsTheStickerListWithThePrivacyRow() {
        ListView list = list(startWithFacemoji());
        // The stubs of up and UnityPlayerNative each log once, so these checks prove that launch
        // calls each of them exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("up").size());
        assertEquals(1, ShadowLog.getLogsForTag("UnityPlayerNative").size());
        // Three items give two rows, then the privacy row.
        assertEquals(3, list.getCount());
        TextView title = list.getChildAt(0).findViewById(R.id.item_stamp_title_1);
        assertEquals("Thumbs Up", title.getText().toString());
        assertEquals(R.id.guide_privacy, list.getChildAt(2).getId());
    }

    @Test
    public void recreatingKeepsOneHomeFragment() {
        install("com.simejikeyboard");
        // recreate destroys and rebuilds the activity; if the fragment were added again on
        // rebuild, the container would hold two views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_content_root)).getChildCount());
    }
}
