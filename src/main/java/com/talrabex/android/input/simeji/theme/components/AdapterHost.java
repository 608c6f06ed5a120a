/*
 * Supplies a grid adapter with its item array and receives the data index of a tapped item.
 */
package com.talrabex.android.input.simeji.theme.components;

import org.json.JSONArray;

/**
 * Gives a grid adapter its items and takes their clicks.
 */
public interface AdapterHost {
    JSONArray getData();

    void onItemClick(int index);
}
