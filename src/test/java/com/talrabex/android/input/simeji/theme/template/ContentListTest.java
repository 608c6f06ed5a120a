/*
 * Robolectric tests of the content lists. They cover the sticker list's multi-select rows and
 * selection rules, the single-select list fed from a two-item ItemsSource, and the privacy footer
 * of both lists. Selection is driven through ThemeSettings flags and select(). Adapter
 * notifications are counted by a DataSetObserver registered on the grid adapter.
 */
package com.talrabex.android.input.simeji.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.BaseGridAdapter;
import com.talrabex.android.input.simeji.theme.components.ContentAdapter;
import com.talrabex.android.input.simeji.theme.components.ListViewBuilder;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {
    /**
     * Counts the notifyDataSetChanged calls on the observed adapter.
     */
    static class Changes extends DataSetObserver {
        int count;

        @Override
        public void onChanged() {
            count++;
        }
    }

    static class ItemsSource implements ContentAdapter.DataSource {
        @Override
        public String load() {
            // Two items, a and b, so the single-select list puts both in one row.
            return "{\"items\":[{\"key\":\"a\",\"title\":\"A\",\"icon\":\"asset:///thumbsup_1.png\"},"
                    + "{\"key\":\"b\",\"title\":\"B\",\"icon\":\"asset:///thumbsup_2.png\"}]}";
        }
    }

    private static BaseGridAdapter gridAdapter(ListView list) {
        // The privacy footer makes the list wrap the grid adapter, so it is unwrapped here.
        return (BaseGridAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static int visibility(ListView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility();
    }

    @Test
    public void stickerListSelectsSeveralItemsAndBindsTwoARow() {
        MainActivity activity = LaunchTest.startWithFacemoji();
        LaunchTest.tapFirstItem(activity, "com.simejikeyboard/.SimejiIME");
        // Tapping the second item of the first row adds it to the selection, and both marks on
        // that row then show.
        LaunchTest.list(activity).getChildAt(0).findViewById(R.id.item_2).performClick();
        ListView list = LaunchTest.list(activity);
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.item_img_1));
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.item_img_2));
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.divider_1));
        // Rows hold two items each, so the third item is first in the second row; that row's
        // second slot is invisible because no item follows.
        assertEquals("Great", ((TextView) list.getChildAt(1).findViewById(R.id.item_stamp_title_1)).getText().toString());
        assertEquals(View.INVISIBLE, visibility(list, 1, R.id.item_2));
    }

    @Test
    public void stickerSelectionRules() {
        MainActivity activity = LaunchTest.startWithFacemoji();
        BaseGridAdapter grid = gridAdapter(LaunchTest.list(activity));
        ContentAdapter stickers = grid.getOwner();
        Changes changes = new Changes();
        grid.registerDataSetObserver(changes);
        // Selecting the empty key leaves the selection alone and does not notify the adapter.
        stickers.select("");
        assertEquals(0, changes.count);
        ThemeSettings.setEnabled(activity, "a", true);
        stickers.select("a");
        // Selecting a key that is already selected does not notify again, so the count is 1 after
        // both calls.
        stickers.select("a");
        assertEquals(1, changes.count);
        assertTrue(stickers.isSelected("a"));
        // A key no longer enabled is dropped, and stays dropped once enabled again.
        ThemeSettings.setEnabled(activity, "a", false);
        assertFalse(stickers.isSelected("a"));
        ThemeSettings.setEnabled(activity, "a", true);
        assertFalse(stickers.isSelected("a"));
        // refresh notifies again, bringing the count to 2, and the data then hold the sticker
        // items, with thumbsup_3 as the third key.
        stickers.refresh();
        assertEquals(2, changes.count);
        assertEquals("thumbsup_3", stickers.getData().optJSONObject(2).optString("key"));
    }

    @Test
    public void singleSelectListKeepsOneKey() {
        MainActivity activity = LaunchTest.startWithFacemoji();
        ContentAdapter adapter = new SingleSelectAdapter(activity, new ItemsSource(),
                new ContentAdapter.ViewConfig(new ListViewBuilder()));
        ListView list = (ListView) adapter.createView();
        adapter.refresh();
        // Lays the list out so that getChildAt can find the row views.
        LaunchTest.layout(list);
        assertEquals("B", ((TextView) list.getChildAt(0).findViewById(R.id.item_stamp_title_2)).getText().toString());
        // The single-select row hides the divider that the sticker row shows.
        assertEquals(View.GONE, visibility(list, 0, R.id.divider_1));
        ThemeSettings.setEnabled(activity, "a", true);
        ThemeSettings.setEnabled(activity, "b", true);
        adapter.select("a");
        // Selecting b replaces a, because only one key is kept.
        adapter.select("b");
        assertFalse(adapter.isSelected("a"));
        assertTrue(adapter.isSelected("b"));
        // Selecting the empty key clears the single selection.
        adapter.select("");
        assertFalse(adapter.isSelected("b"));
        // A key no longer enabled is forgotten.
        adapter.select("b");
        ThemeSettings.setEnabled(activity, "b", false);
        assertFalse(adapter.isSelected("b"));
        ThemeSettings.setEnabled(activity, "b", true);
        assertFalse(adapter.isSelected("b"));
    }

    @Test
    public void privacyRowOpensThePolicy() {
        MainActivity activity = LaunchTest.startWithFacemoji();
        ListView single = (ListView) new SingleSelectAdapter(activity, new ItemsSource(),
                new ContentAdapter.ViewConfig(new ListViewBuilder())).createView();
        LaunchTest.layout(single);
        for (ListView list : new ListView[] {LaunchTest.list(activity), single}) {
            // The footer is the last child, after the content rows.
            TextView privacy = (TextView) list.getChildAt(list.getChildCount() - 1);
            assertTrue((privacy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            privacy.performClick();
            // Clicking either list's footer must start an ACTION_VIEW intent whose data is the
            // privacy URL.
            Intent intent = LaunchTest.nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(R.string.privacy_url), intent.getDataString());
        }
    }
}
