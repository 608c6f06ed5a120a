/*
 * Retries opening the soft keyboard for ApplyingDialog's text field every 500 ms until the request
 * succeeds or the dialog stops showing.
 */
package com.talrabex.android.input.simeji.theme.template;

class DismissChecker implements Runnable {
    final ApplyingDialog owner;

    DismissChecker(ApplyingDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void run()
    {
        if ((!this.owner.showKeyboard(this.owner.editText)) && (this.owner.isShowing())) {
            this.owner.handler.postDelayed(this, 500L);
        }
    }
}
