/*
 * Shows a full-screen dialog that plays an "applying" animation, then a success or failure result.
 * The caller calls showApplying first, which starts the animation and schedules timeoutRunnable
 * for 5 seconds later. showResult then cancels that timeout, swaps in a finishing frame animation
 * and schedules doneRunnable for 1.5 seconds later. The handler is shared with DismissChecker, and
 * onStop clears everything still pending on it. The Context passed to showResult is kept for
 * ShareDialogClickListener and is cleared again on dismiss.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.ThemeComponentUtil;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;

public class ApplyingDialog extends Dialog{
    /**
     * These fields are package-private so that DismissChecker can read editText and handler
     * directly.
     */
    ImageView animationView;
    EditText editText;
    /**
     * showResult sets this and dismiss clears it. ShareDialogClickListener ignores taps while it
     * is null, so the buttons do nothing before a result or after dismissal.
     */
    Context context;
    TextView enableText;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so every
     * delayed runnable runs on that thread.
     */
    Handler handler = new Handler();

    private LinearLayout shareLayout;
    private ImageView previewImage;
    private LinearLayout animLayout;
    private LinearLayout editLayout;
    private TextView cancelView;
    /**
     * Each runnable is created once, so removeCallbacks in showResult can target the exact
     * instance that showApplying posted.
     */
    private final Runnable doneRunnable = new DoneRunnable(this);
    private final Runnable timeoutRunnable = new TimeoutRunnable(this);
    private final View.OnClickListener clickListener = new ShareDialogClickListener(this);

    public ApplyingDialog(Context context) {
        super(context, R.style.NoTitlePopupDialog);
        initViews();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the edit field shown on
        // success stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showView(final View view) {
        view.setVisibility(View.VISIBLE);
        // The view starts 728 pixels below its laid-out position and slides up into place over 400
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,728, 0);
        translateAnimation.setDuration(400L);
        view.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    /**
     * This returns the result of showSoftInput. False means the keyboard request was not accepted,
     * and showResult and DismissChecker use that to decide whether to retry.
     */
    boolean showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        return imm.showSoftInput(editText, 0);
    }

    private void initViews() {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so the root's own layout params are ignored.
        // addContentView supplies MATCH_PARENT params instead.
        View contentView = layoutInflater.inflate(R.layout.layout_applying_dialog,null);

        shareLayout = contentView.findViewById(R.id.share_layout);
        shareLayout.setVisibility(View.GONE);
        ThemeComponentUtil.bindShareButtons(shareLayout, clickListener);

        previewImage = contentView.findViewById(R.id.preview_img);
        previewImage.setVisibility(View.GONE);

        animLayout = contentView.findViewById(R.id.enable_anim_layout);
        // A tap here reaches the default branch of ShareDialogClickListener, which dismisses the
        // dialog once showResult has set the context.
        animLayout.setOnClickListener(clickListener);

        animationView = contentView.findViewById(R.id.animation);
        enableText = contentView.findViewById(R.id.enable);
        enableText.setVisibility(View.GONE);

        editLayout = contentView.findViewById(R.id.preview_edit_layout);
        editText = contentView.findViewById(R.id.preview_edit_text);
        cancelView = contentView.findViewById(R.id.preview_cancel);
        // INVISIBLE keeps the edit row's space reserved, so the layout does not jump when
        // showResult makes it visible.
        editLayout.setVisibility(View.INVISIBLE);
        cancelView.setOnClickListener(new CancelClickListener(this));
        addContentView(contentView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showApplying() {

        if (editLayout != null) {
            editLayout.setVisibility(View.INVISIBLE);
        }

        if (animationView != null) {
            animationView.setBackgroundResource(R.drawable.applying);
            Animation anim  = AnimationUtils.loadAnimation(getContext(),R.anim.applying_anim);
            anim.setInterpolator(new LinearInterpolator());

            animationView.startAnimation(anim);
        }
        if (enableText != null) {
            enableText.setVisibility(View.GONE);
        }
        // showResult must arrive within 5 seconds to cancel this timeout before it runs.
        handler.postDelayed(timeoutRunnable, 5000);
    }

    public void showResult(Context c,boolean succeed) {
        this.context = c;
        handler.removeCallbacks(timeoutRunnable);
        ThemeComponentUtil.updateShareButtons(shareLayout, true);
        // resume keyboard visibility
        if (succeed) {
            if (editLayout != null) {
                editLayout.setVisibility(View.VISIBLE);
            }
            if (editText != null){
                // Mode 2 gives the field emoji-related private IME options. Mode 1 gives it
                // sticker options tagged with this app's package name. Any other mode leaves the
                // options as they were.
                int mode = ThemeSettings.getApplyMode(c);
                if(mode == 2) {
                    editText.setPrivateImeOptions("simejiglobal_extapk_emoji");
                } else if(mode == 1) {
                    editText.setPrivateImeOptions("simejiglobal_extapk_sticker:" + c.getPackageName());
                }
                editText.setText("");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                showKeyboard(editText);

                // The keyboard is requested twice, and only the second result is checked. If that
                // request also fails, DismissChecker keeps retrying every 500 ms while the dialog
                // is showing.
                if (!showKeyboard(editText)) {
                    handler.postDelayed(new DismissChecker(this), 500);
                }
            }
        } else {
            if (previewImage != null) {
                // On failure there is no edit field; instead the preview image slides in.
                showView(previewImage);
            }
        }
        if (animationView != null)
        {
            // The tween started by showApplying is stopped before the background changes. The cast
            // below requires both result drawables to be AnimationDrawables; any other drawable
            // type throws ClassCastException.
            animationView.clearAnimation();
            if(succeed) {
                animationView.setBackgroundResource(R.drawable.applyover_anim_normal);
            } else {
                animationView.setBackgroundResource(R.drawable.applyover_anim);
            }
            AnimationDrawable animationDrawable = (AnimationDrawable)animationView.getBackground();
            animationDrawable.start();
        }
        if (enableText != null) {
            enableText.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(doneRunnable, 1500);

    }
    @Override
    public void dismiss() {
        super.dismiss();
        // The context is cleared after the window closes, so share clicks that arrive late are
        // ignored.
        context =null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message, including timeoutRunnable,
        // doneRunnable and any DismissChecker still rescheduling itself.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that no child view handles is consumed here, bypassing Dialog's default
        // handling such as cancelling on an outside tap.
        return true;
    }

}
