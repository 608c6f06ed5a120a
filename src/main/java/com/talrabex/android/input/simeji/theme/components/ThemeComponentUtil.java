/*
 * Helpers for the share row in the dialogs. Every child of the share layout gets the same
 * listener, and the row can be hidden. share() sends a text naming this app's package either to
 * one app or through the system chooser. getShareName maps a package to a short label by a linear
 * scan of SHARE_NAMES.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;

/**
 * The share row of the dialogs, and sharing this pack's store page.
 */
public class ThemeComponentUtil {
    /**
     * Pairs of package name and label; two packages may share one label, and the first match wins.
     */
    private static final String[][] SHARE_NAMES = {
            {"com.facebook.katana", "facebook"},
            {"com.facebook.orca", "messenger"},
            {"com.twitter.android", "twitter"},
            {"com.whatsapp", "whatsapp"},
            {"com.snapchat.android", "snapchat"},
            {"com.instagram.android", "instagram"},
            {"kik.android", "kik"},
            {"com.skype.raider", "skype"},
            {"com.skype.polaris", "skype"}};

    public static void bindShareButtons(ViewGroup shareLayout, View.OnClickListener listener) {
        // Only direct children of the layout get the listener, not views nested inside them.
        for (int i = 0; i < shareLayout.getChildCount(); i++) {
            shareLayout.getChildAt(i).setOnClickListener(listener);
        }
    }

    public static void updateShareButtons(ViewGroup shareLayout, boolean show) {
        shareLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the share text to the app pkg, or through the system chooser when pkg is null.
     */
    public static void share(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getPackageName()));
        if (pkg == null) {
            // The chooser intent wraps the send intent, so the NEW_TASK flag below goes on the
            // chooser; that flag lets a non-activity context start it.
            intent = Intent.createChooser(intent, null);
        } else {
            intent.setPackage(pkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getShareName(String pkg) {
        for (String[] shareName : SHARE_NAMES) {
            if (shareName[0].equals(pkg)) {
                return shareName[1];
            }
        }
        // Any package not in the table, null included, gets the label "more".
        return "more";
    }
}
