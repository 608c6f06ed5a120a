/*
 * Process-wide cache of the asset data.json text, handed to ContentAdapter as its DataSource.
 * getInstance keeps only the application context, so the singleton holds no activity. load reads
 * the asset once and reuses the string until clear() drops it. All three methods are synchronized,
 * on the class or on the one instance.
 */
package com.talrabex.android.input.simeji.theme.core.manager;

import android.content.Context;

import com.talrabex.android.input.simeji.theme.components.ContentAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Holds the text of assets/data.json for the whole process, read once until clear().
 */
public class ThemeManagerHolder implements ContentAdapter.DataSource {
    private static ThemeManagerHolder instance;

    private final Context context;
    private String data;

    private ThemeManagerHolder(Context context) {
        this.context = context;
    }

    public static synchronized ThemeManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeManagerHolder(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public synchronized String load() throws IOException {
        if (data == null) {
            InputStream in = context.getAssets().open("data.json");
            try {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // asset makes next() throw NoSuchElementException.
                data = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } finally {
                in.close();
            }
        }
        return data;
    }

    public synchronized void clear() {
        data = null;
    }
}
