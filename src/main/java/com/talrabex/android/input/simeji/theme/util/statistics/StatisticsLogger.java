/*
 * Records statistics events as info lines under one tag: either the event number alone, or the
 * number, a space and the value.
 */
package com.talrabex.android.input.simeji.theme.util.statistics;

import android.util.Log;

/**
 * Writes each statistics event to android.util.Log. No statistics server is part of this app.
 */
public class StatisticsLogger {
    private static final String TAG = "StatisticsLogger";

    public static void logEvent(int event) {
        Log.i(TAG, String.valueOf(event));
    }

    public static void logEventValue(int event, String value) {
        Log.i(TAG, event + " " + value);
    }
}
