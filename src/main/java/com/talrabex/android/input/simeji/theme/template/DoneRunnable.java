/*
 * Posted work that stops the result animation. It casts the animation view's background, so that
 * background must be an AnimationDrawable when it runs.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.graphics.drawable.AnimationDrawable;

/**
 * Stops the result animation that showResult() started.
 */
class DoneRunnable implements Runnable {
    final ApplyingDialog owner;

    DoneRunnable(ApplyingDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void run()
    {
        ((AnimationDrawable) this.owner.animationView.getBackground()).stop();
    }
}
