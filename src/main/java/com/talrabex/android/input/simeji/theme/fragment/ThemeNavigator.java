/*
 * Starts MainActivity from any context. NEW_TASK allows a non-activity context, and CLEAR_TOP
 * closes activities above an existing MainActivity instead of stacking a new one.
 */
package com.talrabex.android.input.simeji.theme.fragment;

import android.content.Context;
import android.content.Intent;

import com.talrabex.android.input.simeji.theme.template.MainActivity;

/**
 * Opens the theme screens.
 */
public class ThemeNavigator {
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
