/*
 * Posted work that reports a failed apply by calling showResult with false; ApplyTest sees it fire
 * 5000 ms after showApplying.
 */
package com.talrabex.android.input.simeji.theme.template;

/**
 * Shows the failure result when no result arrived in time.
 */
class TimeoutRunnable implements Runnable {
    final ApplyingDialog owner;

    TimeoutRunnable(ApplyingDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void run()
    {
        this.owner.showResult(this.owner.getContext(), false);
    }
}
