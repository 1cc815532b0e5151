// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): geometry helpers.
package com.github.mikephil.charting.utils;

public final class Utils {

    private Utils() {
    }

    /** The point at distance dist and angle (degrees, clockwise from east) from center. */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF outputPoint) {
        outputPoint.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        outputPoint.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }
}
