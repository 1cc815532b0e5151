/*
 * Reads the screen width and height in pixels from the display metrics of the context held by
 * Utils, so Utils.init must run first.
 */
package com.zenlavex.lib.utils;

import android.util.DisplayMetrics;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        // The metrics are fetched on every call, so the result follows the current configuration.
        return metrics().widthPixels;
    }

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }
}
