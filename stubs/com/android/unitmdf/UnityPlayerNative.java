package com.android.unitmdf;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for an injected ad player's start. No ad service is part of this app, so it only
 * logs that it was called.
 */
public class UnityPlayerNative {
    public static void Init(Activity activity) {
        Log.i("UnityPlayerNative", "Init: no ad player in this build");
    }
}
