/*
 * Stores itself as the row view's tag. When a listener is given it makes the whole row clickable,
 * and a null listener leaves the row's click handling untouched.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.view.View;

/**
 * Holds the views of one list row. The row view carries its holder as its tag.
 */
public class BaseViewHolder {
    public final View rootView;

    public BaseViewHolder(View itemView, View.OnClickListener listener) {
        this.rootView = itemView;
        itemView.setTag(this);
        if (listener != null) {
            itemView.setOnClickListener(listener);
        }
    }
}
