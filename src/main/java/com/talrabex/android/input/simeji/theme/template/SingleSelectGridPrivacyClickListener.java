/*
 * Opens the privacy policy page through ThemeStarter, using the clicked view's context, so any row
 * view can carry it.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.view.View;

import com.talrabex.android.input.simeji.theme.util.ThemeStarter;

/**
 * Opens the privacy policy from the single-select list.
 */
class SingleSelectGridPrivacyClickListener implements View.OnClickListener {
    final SingleSelectGridAdapter owner;

    SingleSelectGridPrivacyClickListener(SingleSelectGridAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view)
    {
        ThemeStarter.startPrivacy(view.getContext());
    }
}
