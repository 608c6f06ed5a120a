/*
 * Builds a plain ListView whose footer is the adapter's privacy row, fetched as the view at
 * position getCount(). The footer is added before setAdapter, so the list wraps the adapter in a
 * HeaderViewListAdapter.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * Builds the content list: the adapter's rows, then its privacy row as the footer.
 */
public class ListViewBuilder {
    public View createView(Context context, BaseGridAdapter adapter, ContentAdapter owner) {
        ListView listView = new ListView(context);
        listView.addFooterView(adapter.getView(adapter.getCount(), null, listView));
        listView.setAdapter(adapter);
        return listView;
    }
}
