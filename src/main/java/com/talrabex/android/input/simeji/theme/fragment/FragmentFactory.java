/*
 * Returns a new home ThemeFragment each time it is called.
 */
package com.talrabex.android.input.simeji.theme.fragment;

import android.app.Activity;

/**
 * Creates the home fragment.
 */
public class FragmentFactory {
    public static ThemeFragment create(Activity activity) {
        return new ThemeFragment();
    }
}
