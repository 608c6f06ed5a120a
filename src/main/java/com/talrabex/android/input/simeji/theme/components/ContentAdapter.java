/*
 * Drives one content list. createView builds the adapter and its list view, and loadData reads
 * text from the DataSource, parses it with the subclass's DataParser and tells the adapter to
 * redraw. Taps come back through onItemClick, which records the item's enabled flag in
 * ThemeSettings, updates the selection and opens an ApplyingDialog. createView should run before
 * loadData, because notifyDataChanged does nothing while no adapter exists. The parsed array
 * reaches the adapter through getData().
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrabex.android.input.simeji.theme.template.ApplyingDialog;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;
import com.talrabex.android.input.simeji.theme.util.data.parser.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Content of the home list: loads the items from a DataSource, builds the list view, keeps the
 * selection and applies an item when it is tapped.
 */
public abstract class ContentAdapter implements AdapterHost {

    public interface DataSource {
        String load() throws IOException;
    }

    public static class ViewConfig {
        /**
         * Builder that turns the adapter into the view returned by createView.
         */
        final ListViewBuilder builder;

        public ViewConfig(ListViewBuilder builder) {
            this.builder = builder;
        }
    }

    private final Context context;
    private final DataSource dataSource;
    private final ViewConfig viewConfig;
    private BaseGridAdapter adapter;
    /**
     * Null until a load succeeds; a failed load keeps the previous array.
     */
    private JSONArray data;

    public ContentAdapter(Context context, DataSource dataSource, ViewConfig viewConfig) {
        this.context = context;
        this.dataSource = dataSource;
        this.viewConfig = viewConfig;
    }

    protected abstract View createContentView(ListViewBuilder builder, BaseGridAdapter adapter);

    protected abstract BaseGridAdapter createAdapter();

    protected abstract DataParser createDataParser();

    public abstract boolean isSelected(String key);

    public abstract void select(String key);

    public abstract void refresh();

    public View createView() {
        adapter = createAdapter();
        return createContentView(viewConfig.builder, adapter);
    }

    public void loadData() {
        try {
            // Any read or parse error is printed and swallowed, yet the adapter is still notified
            // below, so the list redraws with whatever data it held before.
            data = createDataParser().parse(dataSource.load());
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public Context getOwnerContext() {
        return context;
    }

    @Override
    public JSONArray getData() {
        return data;
    }

    /**
     * The selected mark shows only on selected items.
     */
    public void bindItemImage(JSONObject item, ImageView mark) {
        mark.setVisibility(isSelected(item.optString("key")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the item: it is enabled only when Facemoji is the current keyboard, and the dialog
     * shows that result.
     */
    @Override
    public void onItemClick(int index) {
        // index is a data index taken from the item's tag, not a list position.
        String key = data.optJSONObject(index).optString("key");
        // The apply counts as successful only when the default input method belongs to
        // FACEMOJI_PACKAGE. The key's enabled flag is set to that result either way, so a failed
        // apply also clears an earlier enable.
        boolean success = ThemeSettings.isFacemojiSelected(context);
        ThemeSettings.setEnabled(context, key, success);
        select(key);
        // The dialog is shown before showApplying and showResult are called; the tests expect the
        // result views and the animation to be in place right after the tap.
        ApplyingDialog dialog = new ApplyingDialog(context);
        dialog.show();
        dialog.showApplying();
        dialog.showResult(context, success);
    }
}
