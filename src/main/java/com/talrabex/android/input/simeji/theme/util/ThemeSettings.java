/*
 * Static helpers over the default shared preferences and over system state: per-item enabled flags
 * keyed by item key, the apply mode from resources, and whether the FACEMOJI_PACKAGE keyboard is
 * installed or is the current input method. ContentAdapter writes the enabled flag on each apply,
 * and the selection tests show that clearing the flag deselects the key.
 */
package com.talrabex.android.input.simeji.theme.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

/**
 * Settings of this pack, and the state of the Facemoji keyboard.
 */
public class ThemeSettings {
    public static final String FACEMOJI_PACKAGE = "com.simejikeyboard";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 0 for a theme, 1 for a sticker pack, 2 for emoji.
     */
    public static int getApplyMode(Context context) {
        return context.getResources().getInteger(R.integer.apply_mode);
    }

    public static int getInt(Context context, String key) {
        // Missing keys read as 0.
        return getPreferences(context).getInt(key, 0);
    }

    public static boolean isEnabled(Context context, String key) {
        // Missing keys read as false, so a key that was never applied is not enabled.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setEnabled(Context context, String key, boolean enabled) {
        // apply() writes to disk asynchronously but updates the in-memory value at once, so a
        // later isEnabled sees the new value.
        getPreferences(context).edit().putBoolean(key, enabled).apply();
    }

    public static boolean isFacemojiInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEMOJI_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when Facemoji is the current input method.
     */
    public static boolean isFacemojiSelected(Context context) {
        String inputMethod = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // The default input method id has the form package/service, so the prefix check with the
        // slash matches only services of exactly that package. A package whose name merely starts
        // with the same letters fails the check, and a null setting gives false.
        return inputMethod != null && inputMethod.startsWith(FACEMOJI_PACKAGE + "/");
    }
}
