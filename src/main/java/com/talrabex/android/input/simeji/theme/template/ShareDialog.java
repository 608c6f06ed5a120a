/*
 * Untitled popup that holds only the share layout, with one ShareMenuClickListener tied to this
 * dialog on every share button. The content view is set before findViewById, which could not find
 * share_layout otherwise.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.app.Dialog;
import android.content.Context;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.ThemeComponentUtil;

/**
 * The share menu: the share row alone.
 */
public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context, R.style.NoTitlePopupDialog);
        setContentView(R.layout.layout_share);
        ThemeComponentUtil.bindShareButtons(findViewById(R.id.share_layout),
                new ShareMenuClickListener(this));
    }
}
