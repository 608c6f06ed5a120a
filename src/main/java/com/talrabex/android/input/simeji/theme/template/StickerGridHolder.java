/*
 * Holds the two item slots of one grid row. Each slot's title, icon, container and image are found
 * through parallel id arrays, and the shared click listener is attached to both containers.
 * Divider views are left as the layout defines them.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class StickerGridHolder extends BaseViewHolder {
    /**
     * Position i in each id array is slot i. The loop is bounded by titleIds.length, so the other
     * arrays need at least that many entries.
     */
    public static final int[] titleIds = { R.id.item_stamp_title_1, R.id.item_stamp_title_2};
    public static final int[] iconIds = {R.id.item_stamp_icon_1, R.id.item_stamp_icon_2};
    public static final int[] itemIds = { R.id.item_1, R.id.item_2};
    public static final int[] imageIds = {R.id.item_img_1, R.id.item_img_2};
    /**
     * Sized by titleIds.length, which is 2, matching the two items that StickerGridAdapter binds
     * per row.
     */
    public TextView[] titleViews = new TextView[titleIds.length];
    public SimpleDraweeView[] iconViews = new SimpleDraweeView[titleIds.length];
    public FrameLayout[] itemViews = new FrameLayout[titleIds.length];
    public ImageView[] imageViews = new ImageView[titleIds.length];

    public StickerGridHolder(View itemView, View.OnClickListener listener) {
        super(itemView,null);
        for (int i = 0; i < titleIds.length; i++) {
            titleViews[i] = itemView.findViewById(titleIds[i]);
            iconViews[i] = itemView.findViewById(iconIds[i]);
            itemViews[i] = itemView.findViewById(itemIds[i]);
            // The container carries the click listener. bindRow later tags it with the item's data
            // index so the listener can identify the item.
            itemViews[i].setOnClickListener(listener);
            imageViews[i] = itemView.findViewById(imageIds[i]);

        }

    }
}
