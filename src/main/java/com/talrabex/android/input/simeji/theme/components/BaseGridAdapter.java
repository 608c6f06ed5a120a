/*
 * Base for the list adapters: subclasses bind rows from the host's JSON items through getItemJson,
 * and every clickable item shares one listener that maps the tapped view back to a data index. The
 * subclass must store that index as an Integer tag under tagKey while binding, because the
 * listener reads the tag and hands it to the host's onItemClick. The row after the last content
 * position is the privacy row, which is why there are two view types.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter over the host's items. Positions below getCount() are content rows (type 0);
 * position getCount() is the privacy row (type 1).
 */
public abstract class BaseGridAdapter extends BaseAdapter {
    protected final Context context;
    private final AdapterHost host;
    /**
     * Resource id under which each clickable item view carries its Integer data index.
     */
    private final int tagKey;
    private final ContentAdapter owner;
    private final View.OnClickListener itemClickListener = new ItemClickListener(this);

    public BaseGridAdapter(Context context, AdapterHost host, int tagKey, ContentAdapter owner) {
        this.context = context;
        this.host = host;
        this.tagKey = tagKey;
        this.owner = owner;
    }

    public abstract JSONObject getItemJson(int position);

    public JSONArray getData() {
        return host.getData();
    }

    public ContentAdapter getOwner() {
        return owner;
    }

    public int getTagKey() {
        return tagKey;
    }

    /**
     * The listener reads the data index that bindRow stored under the tag key.
     */
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position getCount() yields type 1, and ListViewBuilder asks for exactly that
        // position to build the privacy footer.
        return position < getCount() ? 0 : 1;
    }

    static class ItemClickListener implements View.OnClickListener {
        final BaseGridAdapter owner;

        ItemClickListener(BaseGridAdapter adapter) {
            this.owner = adapter;
        }

        @Override
        public void onClick(View view) {
            // The tag must be an Integer set under tagKey, because a null tag fails on unboxing.
            owner.host.onItemClick((Integer) view.getTag(owner.tagKey));
        }
    }
}
