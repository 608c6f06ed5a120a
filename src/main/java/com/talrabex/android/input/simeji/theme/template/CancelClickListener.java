/*
 * Click listener that dismisses the ApplyingDialog it was built with, whichever view was clicked.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.view.View;

/**
 * Closes the dialog.
 */
class CancelClickListener implements View.OnClickListener {
    final ApplyingDialog owner;

    CancelClickListener(ApplyingDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.dismiss();
    }
}
