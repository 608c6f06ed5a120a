/*
 * Opens URIs with ACTION_VIEW: a market details URI for the keyboard package, or the privacy URL
 * from the string resources. Both go through startView, which adds NEW_TASK so that a non-activity
 * context can start them.
 */
package com.talrabex.android.input.simeji.theme.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

/**
 * Opens the store page of Facemoji and the privacy policy.
 */
public class ThemeStarter {
    public static void startDownload(Context context) {
        startView(context, "market://details?id=" + ThemeSettings.FACEMOJI_PACKAGE);
    }

    public static void startPrivacy(Context context) {
        startView(context, context.getString(R.string.privacy_url));
    }

    private static void startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
