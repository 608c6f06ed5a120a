package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static MainActivity startWithFacemoji() {
        PackageInfo facemoji = new PackageInfo();
        facemoji.packageName = "com.simejikeyboard";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facemoji);
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void launchShowsTheStickerListWithThePrivacyRow() {
        MainActivity activity = startWithFacemoji();
        ListView list = (ListView) activity.getFragmentManager().findFragmentById(R.id.fl_content_root).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three items give two rows, then the privacy row.
        assertEquals(3, list.getCount());
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.item_stamp_title_1);
        assertEquals("Thumbs Up", title.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("up").size() == 1 && ShadowLog.getLogsForTag("UnityPlayerNative").size() == 1);
    }
}
