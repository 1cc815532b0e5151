/*
 * Holds typed references to the eight views of the custom growth-system screen (two charts, a
 * block view, three images and two texts), so screen code reaches them directly.
 */
package com.albevik.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Growth system with levels: week bars, my score against the grade average, level progress.
 */
public abstract class ActivityCustomSystemInfoBinding extends ViewDataBinding {
    /**
     * The chart fields use the MPAndroidChart types, so callers configure them with that library's
     * data and axis APIs.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final com.albevik.base.widget.ScrollBlockView blockView;
    @NonNull
    public final com.github.mikephil.charting.charts.HorizontalBarChart horizontalBarChart;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView progressBgImage;
    @NonNull
    public final android.widget.ImageView progressImage;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView tipsText;

    /**
     * The view arguments must arrive in field order, and the subclass casts its slots 1 to 8 in
     * that same order. Reordering either side would silently swap same-typed views, such as the
     * three ImageViews in slots 4 to 6.
     */
    public ActivityCustomSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , com.albevik.base.widget.ScrollBlockView blockView
        , com.github.mikephil.charting.charts.HorizontalBarChart horizontalBarChart
        , android.widget.ImageView logoImage
        , android.widget.ImageView progressBgImage
        , android.widget.ImageView progressImage
        , android.widget.TextView progressText
        , android.widget.TextView tipsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.blockView = blockView;
        this.horizontalBarChart = horizontalBarChart;
        this.logoImage = logoImage;
        this.progressBgImage = progressBgImage;
        this.progressImage = progressImage;
        this.progressText = progressText;
        this.tipsText = tipsText;
    }
}
