/*
 * Turns data.json text into the item array that a content list shows.
 */
package com.talrabex.android.input.simeji.theme.util.data.parser;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the items of a content list from the text of data.json.
 */
public interface DataParser {
    JSONArray parse(String json) throws JSONException;
}
