/*
 * The sticker list's privacy listener. Like the single-select one, it opens ThemeStarter's privacy
 * page with the clicked view's context.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.view.View;

import com.talrabex.android.input.simeji.theme.util.ThemeStarter;

/**
 * Opens the privacy policy from the sticker list.
 */
class StickerGridPrivacyClickListener implements View.OnClickListener {
    final StickerGridAdapter owner;

    StickerGridPrivacyClickListener(StickerGridAdapter adapter)
    {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view)
    {
        ThemeStarter.startPrivacy(view.getContext());
    }
}
