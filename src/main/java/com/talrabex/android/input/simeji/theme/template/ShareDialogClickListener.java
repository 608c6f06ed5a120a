/*
 * Handles taps on ApplyingDialog's share buttons and its animation area. A known share button id
 * picks a target package name, and share_sys picks none. The stored key_package_type setting then
 * decides whether the name goes to PackageLauncher or to ThemeComponentUtil.share. Either way,
 * statistics event 200006 is logged and the dialog dismisses. Any other id just dismisses.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;
import android.view.View;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.ThemeComponentUtil;
import com.talrabex.android.input.simeji.theme.share.PackageLauncher;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;
import com.talrabex.android.input.simeji.theme.util.statistics.StatisticsLogger;

class ShareDialogClickListener implements View.OnClickListener {
    final ApplyingDialog owner;

    ShareDialogClickListener(ApplyingDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Context context = this.owner.context;
        // A null context means no result has been shown yet or the dialog was already dismissed.
        // The tap is then dropped, and the dialog stays open.
        if (context == null) {
            return;
        }
        String s = null;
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
            case R.id.share_sys:
                // share_sys leaves s null, which selects the general fallback below.
                break;
            default:
                // Unlisted ids, such as the animation area bound in initViews, close the dialog
                // without sharing or logging.
                this.owner.dismiss();
                return;
        }
        // With package type 0, a null name becomes "PACKAGE_MORE" before launching. Any other type
        // passes the name to share as is, which can be null for share_sys.
        if(ThemeSettings.getInt(context, "key_package_type") == 0) {
            if(s == null) {
                s = "PACKAGE_MORE";
            }
            PackageLauncher.launch(context,s);
        } else {
            ThemeComponentUtil.share(context,s);
        }
        // The logged value is the display name that getShareName derives from the final package
        // string.
        StatisticsLogger.logEventValue(200006, ThemeComponentUtil.getShareName(s));
        this.owner.dismiss();
    }
}
