package com.talrabex.android.input.simeji.theme.template;

import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

/**
 * Loads an item's icon through Fresco.
 */
class ImageLoader {
    static void loadIcon(JSONObject item, SimpleDraweeView view) {
        view.setImageURI(item.optString("icon"));
    }
}
