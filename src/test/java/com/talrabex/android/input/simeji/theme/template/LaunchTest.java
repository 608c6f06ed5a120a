package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static MainActivity startWithFacemoji() {
        install("com.simejikeyboard");
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The home list, laid out anew so that it shows its current rows. */
    static ListView list(MainActivity activity) {
        ListView list = (ListView) activity.getFragmentManager().findFragmentById(R.id.fl_content_root).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static List<String> events() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsLogger")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void launchShowsTheStickerListWithThePrivacyRow() {
        ListView list = list(startWithFacemoji());
        assertEquals(1, ShadowLog.getLogsForTag("up").size());
        assertEquals(1, ShadowLog.getLogsForTag("UnityPlayerNative").size());
        // Three items give two rows, then the privacy row.
        assertEquals(3, list.getCount());
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.item_stamp_title_1);
        assertEquals("Thumbs Up", title.getText().toString());
        assertEquals(R.id.guide_privacy, list.getChildAt(2).getId());
    }
}
