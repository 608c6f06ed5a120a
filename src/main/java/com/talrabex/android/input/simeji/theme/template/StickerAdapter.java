/*
 * Content adapter that lets any number of item keys be selected at once, kept in a list. Its rows
 * are drawn by StickerGridAdapter and its data is read by StickerDataParser. Each isSelected call
 * also checks ThemeSettings.isEnabled and removes a key that is no longer enabled.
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
import com.talrabex.android.input.simeji.theme.util.data.parser.StickerDataParser;

import java.util.ArrayList;

public class StickerAdapter extends ContentAdapter {

    /**
     * Keys stay in insertion order with no duplicates, because select adds a key only if it is
     * absent.
     */
    private ArrayList<String> tags = new ArrayList<>();

    public StickerAdapter(Context context, DataSource dataSource, ViewConfig viewConfig) {
        super(context, dataSource, viewConfig);
    }

    @Override
    protected View createContentView(ListViewBuilder builder, BaseGridAdapter adapter) {
        return builder.createView(getOwnerContext(), adapter, this);
    }

    @Override
    protected BaseGridAdapter createAdapter() {
        return new StickerGridAdapter(getOwnerContext(),this, R.id.tag_item_click,this);
    }

    @Override
    protected DataParser createDataParser() {
        return new StickerDataParser();
    }

    @Override
    public boolean isSelected(String param) {
        // A key counts only if it was selected and is still enabled. A disabled key is removed, so
        // later calls return false without asking the settings again.
        boolean existed = tags.contains(param);
        if(existed) {
            //判断是否enable，没有enable返回false
            existed = ThemeSettings.isEnabled(getOwnerContext(),param);
            if(!existed) {
                tags.remove(param);
            }
        }
        return existed;
    }

    @Override
    public void select(String param) {
        // Null or empty keys are ignored. A key that is already selected is skipped without a
        // data-change notification, so only a new key triggers a refresh.
        if(!TextUtils.isEmpty(param)){
            if(!tags.contains(param)) {
                tags.add(param);
                notifyDataChanged();
            }
        }
    }

    @Override
    public void refresh() {
        // Reloading the data keeps the selected keys.
        loadData();
    }
}
