/*
 * Lets StickerApplication start under Robolectric by putting SoLoader into test mode before the
 * parent's onCreate runs.
 */
package com.talrabex.android.input.simeji.theme.template;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts: SoLoader has no native library folder under Robolectric.
 */
public class TestStickerApplication extends StickerApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
