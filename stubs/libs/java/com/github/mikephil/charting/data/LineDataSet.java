// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): one line of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    private float mCircleRadius = 4f;
    private int mCircleColor = -1;
    private int mValueTextColor = android.graphics.Color.BLACK;
    private float mValueTextSize = 17f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public int getCircleColor() {
        // Color.WHITE equals -1, so setting it yields the data set colour here, unlike the
        // library, which draws white circles.
        return mCircleColor == -1 ? getColor() : mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
