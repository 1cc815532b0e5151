/*
 * Sends messages to Logcat at error or info level under the fixed tag "LogUtils", joining the
 * arguments into one string.
 */
package com.zenlavex.lib.utils;

import android.util.Log;

/**
 * Logcat output under one tag; the arguments are joined with spaces.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    /**
     * Each element goes through StringBuilder.append, so ("id", 5, null) gives "id 5 null". A null
     * array gives "null", and an empty one gives "".
     */
    private static String join(Object... contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }
}
