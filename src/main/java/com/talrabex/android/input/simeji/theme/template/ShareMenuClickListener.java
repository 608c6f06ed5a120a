/*
 * Handles taps in ShareDialog's share menu. Known button ids map to a package name. The
 * key_package_type setting routes the name either to PackageLauncher or to
 * ThemeComponentUtil.share. Two statistics events are then logged and the dialog dismisses. Unlike
 * ShareDialogClickListener, this one takes its context from the dialog itself and has no branch
 * that dismisses without sharing.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;
import android.view.View;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.ThemeComponentUtil;
import com.talrabex.android.input.simeji.theme.share.PackageLauncher;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;
import com.talrabex.android.input.simeji.theme.util.statistics.StatisticsLogger;

class ShareMenuClickListener implements View.OnClickListener {
    final ShareDialog owner;

    ShareMenuClickListener(ShareDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view)
    {
        String s = null;
        Context context = this.owner.getContext();
        switch (view.getId())
        {
            case R.id.share_fb:
                s = "com.facebook.katana";
                break;
            case R.id.share_messenger:
                s = "com.facebook.orca";
                break;
            case R.id.share_twitter:
                s = "com.twitter.android";
                break;
            case R.id.share_whatsapp:
                s = "com.whatsapp";
                break;
            case R.id.share_snapchat:
                s = "com.snapchat.android";

                break;
            case R.id.share_ins:
                s = "com.instagram.android";
                break;
            case R.id.share_kik:
                s = "kik.android";
                break;
            case R.id.share_skype_raider:
                s = "com.skype.raider";
                break;
            case R.id.share_skype_polaris:
                s = "com.skype.polaris";
                break;
            default:
                // Any unlisted id, including a system-share button, leaves s null and still shares
                // through the fallback path.
                break;
        }
        if(ThemeSettings.getInt(context, "key_package_type") == 0) {
            if(s == null) {
                s = "PACKAGE_MORE";
            }
            PackageLauncher.launch(context,s);
        } else {
            ThemeComponentUtil.share(context,s);
        }

        // Under package type 0, s has already become "PACKAGE_MORE", so that is the value logged.
        // An empty string is logged only when the type is non-zero and no package matched.
        StatisticsLogger.logEventValue(200009, s == null ? "" : s);
        StatisticsLogger.logEventValue(200006, ThemeComponentUtil.getShareName(s));
        this.owner.dismiss();
    }
}
