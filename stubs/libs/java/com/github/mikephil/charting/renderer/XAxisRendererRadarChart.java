// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): draws the labels around a radar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class XAxisRendererRadarChart {
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }
}
