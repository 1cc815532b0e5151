/*
 * Keeps the application context taken from whatever context init receives, so passing an Activity
 * does not keep that Activity. getContext throws IllegalStateException until init has run; the
 * other utils that need a context call it.
 */
package com.zenlavex.lib.utils;

import android.content.Context;

/**
 * Holds the application context for the other utils; init it once from the Application.
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return sContext;
    }
}
