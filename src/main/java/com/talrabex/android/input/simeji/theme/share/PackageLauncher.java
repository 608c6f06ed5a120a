/*
 * Launches an installed app through its launcher intent, not through a share intent. When the
 * package manager has no launch intent for pkg, the text share chooser from ThemeComponentUtil
 * opens instead.
 */
package com.talrabex.android.input.simeji.theme.share;

import android.content.Context;
import android.content.Intent;

import com.talrabex.android.input.simeji.theme.components.ThemeComponentUtil;

/**
 * Opens a share target app. "PACKAGE_MORE" names no app, so it falls back to the share chooser,
 * as does an app that is not installed.
 */
public class PackageLauncher {
    public static void launch(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            ThemeComponentUtil.share(context, null);
            return;
        }
        // NEW_TASK lets the launch work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
