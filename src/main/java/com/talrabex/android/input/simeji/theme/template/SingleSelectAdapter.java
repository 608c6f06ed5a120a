/*
 * Content adapter in which at most one item key counts as selected. Its rows are drawn by
 * SingleSelectGridAdapter and its data is read by SingleSelectDataParser. Selection is checked
 * against ThemeSettings.isEnabled every time isSelected is asked, so a disabled key stops
 * counting.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.BaseGridAdapter;
import com.talrabex.android.input.simeji.theme.components.ContentAdapter;
import com.talrabex.android.input.simeji.theme.components.ListViewBuilder;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;
import com.talrabex.android.input.simeji.theme.util.data.parser.DataParser;
import com.talrabex.android.input.simeji.theme.util.data.parser.SingleSelectDataParser;

public class SingleSelectAdapter extends ContentAdapter {

    /**
     * Null means nothing is selected. It is cleared automatically once its key turns out to be
     * disabled.
     */
    private String selectedKey;

    public SingleSelectAdapter(Context context, DataSource dataSource, ViewConfig viewConfig) {
        super(context, dataSource, viewConfig);
    }

    @Override
    protected View createContentView(ListViewBuilder builder, BaseGridAdapter adapter) {
        return builder.createView(getOwnerContext(), adapter, this);
    }

    @Override
    protected BaseGridAdapter createAdapter() {
        return new SingleSelectGridAdapter(getOwnerContext(),this, R.id.tag_item_click,this);
    }

    @Override
    protected DataParser createDataParser() {
        return new SingleSelectDataParser();
    }

    @Override
    public boolean isSelected(String param) {
        boolean existed = false;
        // Empty keys never match. For example, a selected "a" matches "a" only while that key is
        // enabled.
        if(!TextUtils.isEmpty(selectedKey) && !TextUtils.isEmpty(param)) {
            existed = selectedKey.equals(param);
        }
        if(existed) {
            //判断是否enable，没有enable返回false
            if(!ThemeSettings.isEnabled(getOwnerContext(),param)) {
                existed = false;
                // A disabled key is forgotten, so later calls return false until select is called
                // again.
                selectedKey = null;
            }
        }
        return existed;
    }

    @Override
    public void select(String param) {
        // The new key replaces any previous one. Null or empty clears the selection in effect,
        // since isSelected never matches empty keys. The view is notified on every call.
        selectedKey = param;
        notifyDataChanged();
    }

    @Override
    public void refresh() {
        // Reloading the data leaves selectedKey untouched.
        loadData();
    }
}
