/*
 * Float and int helpers for clamping, taking minimums and maximums, and fast rounding by shifting
 * the value by 16384 before truncation.
 */
package app.pdf.util;

public class MathUtils {

    public static float clamp(float a, float min, float max) {
        if (a <= min)
            return min;
        if (a >= max)
            return max;
        return a;
    }

    public static int minInt(int a, int b) {
        return a > b ? b : a;
    }

    public static int maxInt(int a, int b) {
        return a < b ? b : a;
    }

    public static float minFloat(float a, float b) {
        return a > b ? b : a;
    }

    /**
     * The shift turns the cast into a floor for inputs above -16384, so 2.7 gives 2 and -2.3 gives
     * -3.
     */
    public static int roundToInt(float f) {
        return (int) (f + 16384.0) - 16384;
    }

    /**
     * The near-one addend gives a ceiling, so 2.1 gives 3 while 2.0 stays 2.
     */
    public static int ceilToInt(float f) {
        return (int) (f + 16384.999999999996) - 16384;
    }
}
