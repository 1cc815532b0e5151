// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a 2D point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // New each call; MPAndroidChart pools them.
        return new MPPointF(x, y);
    }
}
