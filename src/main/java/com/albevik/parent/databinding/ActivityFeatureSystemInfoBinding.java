/*
 * Keeps typed references to the feature growth-system screen's bar chart, block view, pie chart
 * and list, each final and assigned once by the constructor.
 */
package com.albevik.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Growth system: week bars and pie of my score against the grade average, and index counts.
 */
public abstract class ActivityFeatureSystemInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final com.albevik.base.widget.ScrollBlockView blockView;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    /**
     * Screen code has to set the RecyclerView's layout manager and adapter, since the binding
     * assigns neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The arguments follow field order and match slots 1 to 4 cast by the subclass.
     */
    public ActivityFeatureSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , com.albevik.base.widget.ScrollBlockView blockView
        , com.github.mikephil.charting.charts.PieChart pieChart
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.blockView = blockView;
        this.pieChart = pieChart;
        this.recyclerView = recyclerView;
    }
}
