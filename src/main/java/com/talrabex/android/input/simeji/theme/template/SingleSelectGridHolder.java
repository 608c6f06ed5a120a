/*
 * Holds the two item slots of one grid row. For each slot it looks up the title, icon, container
 * and image through parallel id arrays. It attaches the shared click listener to each container
 * and hides both dividers.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class SingleSelectGridHolder extends BaseViewHolder {
    /**
     * Index i in each array belongs to slot i. Every id array must be at least as long as
     * titleIds, because the loop below runs over that length.
     */
    public static final int[] titleIds = { R.id.item_stamp_title_1, R.id.item_stamp_title_2};
    public static final int[] iconIds = {R.id.item_stamp_icon_1, R.id.item_stamp_icon_2};
    public static final int[] itemIds = { R.id.item_1, R.id.item_2};
    public static final int[] dividerIds = { R.id.divider_1, R.id.divider_2};
    public static final int[] imageIds = {R.id.item_img_1, R.id.item_img_2};
    /**
     * All view arrays are sized by titleIds.length, which is 2, matching the two items per row
     * that the grid adapter binds.
     */
    public TextView[] titleViews = new TextView[titleIds.length];
    public SimpleDraweeView[] iconViews = new SimpleDraweeView[titleIds.length];
    public FrameLayout[] itemViews = new FrameLayout[titleIds.length];
    public ImageView[] imageViews = new ImageView[titleIds.length];

    public SingleSelectGridHolder(View itemView, View.OnClickListener listener) {
        super(itemView,null);
        for (int i = 0; i < titleIds.length; i++) {
            this.titleViews[i] = itemView.findViewById(titleIds[i]);
            this.iconViews[i] = itemView.findViewById(iconIds[i]);
            this.itemViews[i] = itemView.findViewById(itemIds[i]);
            // Only the containers get the listener. The index tag that bindRow sets on them tells
            // the listener which item was tapped.
            this.itemViews[i].setOnClickListener(listener);
            // Both dividers are hidden; StickerGridHolder leaves them as the layout defines them.
            itemView.findViewById(dividerIds[i]).setVisibility(View.GONE);
            this.imageViews[i] = itemView.findViewById(imageIds[i]);

        }

    }
}
