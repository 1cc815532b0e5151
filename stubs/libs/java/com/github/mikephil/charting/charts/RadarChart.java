// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a radar (spider web) chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends PieRadarChartBase<RadarData> {
    private YAxis mYAxis = new YAxis();
    private XAxisRendererRadarChart mXAxisRenderer = new XAxisRendererRadarChart();
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** Degrees between two axes of the web. */
    public float getSliceAngle() {
        // With no data or no entries this returns 360. The library divides 360 by the largest
        // set's entry count with no such guard.
        IRadarDataSet set = mData == null ? null : mData.getMaxEntryCountSet();
        return set == null || set.getEntryCount() == 0 ? 360f : 360f / set.getEntryCount();
    }

    /** Pixels per value unit. */
    public float getFactor() {
        return getRadius() / getYRange();
    }

    public float getYRange() {
        return mYAxis.getAxisMaximum() - mYAxis.getAxisMinimum();
    }

    @Override
    protected void calcMinMax() {
        // The minimum is capped at 0. With the default 10% spaces, values 20 to 80 give an axis of
        // -8 to 88 here, where the library passes 20 and gets 14 to 86.
        mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        IRadarDataSet max = mData.getMaxEntryCountSet();
        if (max == null || max.getEntryCount() == 0) {
            return;
        }
        MPPointF c = getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0f, 0f);
        float slice = getSliceAngle();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(mWebColor);
        mRenderPaint.setAlpha(mWebAlpha);
        mRenderPaint.setStrokeWidth(mWebLineWidth);
        // Only the spokes are drawn. The library also draws concentric inner web lines in the
        // inner colour and width.
        for (int i = 0; i < max.getEntryCount(); i++) {
            Utils.getPosition(c, getRadius(), slice * i + getRotationAngle(), p);
            canvas.drawLine(c.x, c.y, p.x, p.y, mRenderPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float dist = (set.getEntryForIndex(i).getValue() - mYAxis.getAxisMinimum()) * getFactor();
                Utils.getPosition(c, dist, slice * i + getRotationAngle(), p);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            if (set instanceof RadarDataSet && ((RadarDataSet) set).isDrawFilledEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(((RadarDataSet) set).getFillColor());
                mRenderPaint.setAlpha(((RadarDataSet) set).getFillAlpha());
                canvas.drawPath(path, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set instanceof RadarDataSet ? ((RadarDataSet) set).getLineWidth() : mInnerWebLineWidth);
            canvas.drawPath(path, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setAlpha(255);
    }
}
