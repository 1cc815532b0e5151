/*
 * A null-safe check for a null or zero-length sequence; whitespace counts as content, so " " is
 * not empty.
 */
package com.zenlavex.lib.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
