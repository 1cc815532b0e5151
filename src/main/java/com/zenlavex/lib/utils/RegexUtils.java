/*
 * Checks that the whole input is 11 digits beginning with 1. A null input gives false instead of
 * an exception.
 */
package com.zenlavex.lib.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * A mainland mobile number: 1 followed by 10 digits.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
