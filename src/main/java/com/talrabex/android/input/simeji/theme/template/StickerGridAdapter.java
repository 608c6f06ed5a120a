/*
 * Pairs data items into rows of two, the same way SingleSelectGridAdapter does, binding each row
 * through a StickerGridHolder. Row n shows items 2n and 2n+1, and rows of a non-zero view type
 * show an underlined privacy link. getView expects a recycled type-0 view to carry its holder as
 * its tag. bindRow fills each slot's image, title, icon and click tag.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.AdapterHost;
import com.talrabex.android.input.simeji.theme.components.BaseGridAdapter;
import com.talrabex.android.input.simeji.theme.components.ContentAdapter;

import org.json.JSONObject;

class StickerGridAdapter extends BaseGridAdapter {

    public StickerGridAdapter(Context context, AdapterHost dataSource, int tagKey, ContentAdapter adapter) {
        super(context, dataSource, tagKey, adapter);
    }

    @Override
    public JSONObject getItemJson(int position) {
        return null;
    }

    protected void bindRow(StickerGridHolder holder, int position) {

        try {
            // Example: position 2 binds items 4 and 5 into slots 0 and 1.
            int i = position * 2;
            int idx = i;

            for(;idx < i+2; ++idx){
                int slot = idx-i;

                // Slots beyond the data are hidden with INVISIBLE, so the row keeps its width.
                // With 3 items, row 1 shows item 2 and hides slot 1.
                if (idx >= getData().length()) {
                    holder.itemViews[slot].setVisibility(View.INVISIBLE);
                    continue;
                }

                JSONObject item = getData().getJSONObject(idx);

                // Both slots are reached through itemViews[slot], so the holder arrays need at
                // least two entries.
                if (item == null) {
                    // A null item hides its slot and returns, so the second slot of this row is
                    // not rebound.
                    holder.itemViews[slot].setVisibility(View.INVISIBLE);
                    return;
                }


                ContentAdapter owner = getOwner();
                if (owner != null) {
                    // Without an owner, the image view keeps whatever it showed before.
                    owner.bindItemImage(item, holder.imageViews[slot]);
                }

                holder.itemViews[slot].setVisibility(View.VISIBLE);

                // A missing "title" throws. The catch below then leaves the rest of the row
                // unbound.
                String title = item.getString("title");
                holder.titleViews[slot].setText(title);
                ImageLoader.loadIcon(item, holder.iconViews[slot]);
                // The stored value is the absolute data index, which the click listener uses to
                // find the tapped item.
                holder.itemViews[slot].setTag(getTagKey(), idx);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public int getCount() {
        // This is ceiling division by 2. For example, 7 items give 4 rows, and null data gives 0.
        return getData() != null ? (getData().length() + 2 - 1) / 2 : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemJson(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        StickerGridHolder holder = null;

        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                View itemConvertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
                holder = new StickerGridHolder(itemConvertView,getItemClickListener());
            } else {
                holder = (StickerGridHolder) convertView.getTag();
            }

            bindRow(holder, position);
            view = holder.rootView;
        } else {
            // A recycled privacy row is returned as is; a new one gets the underline and click
            // listener once.
            if(convertView == null) {
                // The privacy link is drawn underlined.
                view = LayoutInflater.from(context).inflate(R.layout.item_subtype_privacy, parent, false);
                ((TextView) view.findViewById(R.id.guide_privacy)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                view.findViewById(R.id.guide_privacy).setOnClickListener(
                        new StickerGridPrivacyClickListener(this));
            } else {
                view = convertView;
            }
        }


        return view;
    }
}
