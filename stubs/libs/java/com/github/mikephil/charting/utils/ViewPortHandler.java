// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the drawing area of a chart.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        contentRect.set(left, top, width - right, height - bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
