// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the data sets of a chart and their value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax;
    protected float mYMin;
    private IValueFormatter mValueFormatter;
    private float mValueTextSize = 10f;
    private int mValueTextColor = Color.BLACK;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
        notifyDataChanged();
    }

    /** Recomputes the value range after the entries changed. */
    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                mYMax = Math.max(mYMax, set.getYMax());
                mYMin = Math.min(mYMin, set.getYMin());
            }
        }
        // If no set has entries, both bounds become 0 here. The library leaves the maximum at
        // -Float.MAX_VALUE and the minimum at Float.MAX_VALUE.
        if (mYMax < mYMin) {
            mYMax = 0f;
            mYMin = 0f;
        }
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : mDataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        // The value is kept on this object only. The library's setValueFormatter, setValueTextSize
        // and setValueTextColor pass it to every data set held.
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setDrawValues(enabled);
            }
        }
    }
}
