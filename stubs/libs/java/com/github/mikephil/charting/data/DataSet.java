// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a labelled list of entries with colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values != null ? values : new ArrayList<>();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public float getYMin() {
        // The bound is recomputed on each call, so setY changes show at once, and an empty set
        // gives 0. The library returns cached bounds that stay at plus or minus Float.MAX_VALUE
        // when empty.
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, e.getY());
        }
        return mValues.isEmpty() ? 0f : min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getY());
        }
        return mValues.isEmpty() ? 0f : max;
    }
}
