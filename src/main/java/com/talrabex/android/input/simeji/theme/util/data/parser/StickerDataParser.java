/*
 * Works like the single-select parser but reads the "stickers" array; text lacking that array
 * throws JSONException.
 */
package com.talrabex.android.input.simeji.theme.util.data.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "stickers" array.
 */
public class StickerDataParser implements DataParser {
    @Override
    public JSONArray parse(String json) throws JSONException {
        return new JSONObject(json).getJSONArray("stickers");
    }
}
