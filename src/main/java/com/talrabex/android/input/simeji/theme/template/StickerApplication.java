/*
 * Application entry point that starts Fresco before any activity runs, so the icon views can load
 * from their first use.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts Fresco, which loads the item icons.
 */
public class StickerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
