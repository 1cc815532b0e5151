/*
 * Decides whether text is a signed decimal with no exponent; null, "" and a lone "." all fail.
 */
package app.util;

/**
 * Checks on numbers typed as text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Whether the text is a decimal number, with an optional sign ("-1", "2.5", "3."). */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }
}
