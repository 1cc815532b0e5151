// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a bar chart with horizontal bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The x values run down the chart, the y values (bar lengths) to the right. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mRenderPaint.setColor(set.getColor(i));
                // pixelX/pixelY measure along the width/height: swapped for horizontal bars
                float top = r.top + (pixelX(e.getX() - half) - r.left) / r.width() * r.height();
                float bottom = r.top + (pixelX(e.getX() + half) - r.left) / r.width() * r.height();
                float left = r.left + (r.bottom - pixelY(Math.min(0f, e.getY()))) / r.height() * r.width();
                float right = r.left + (r.bottom - pixelY(Math.max(0f, e.getY()))) / r.height() * r.width();
                canvas.drawRect(left, top, right, bottom, mRenderPaint);
            }
        }
    }
}
