/*
 * Static helpers that apply a fixed look to MPAndroidChart bar, line, pie and radar charts. Each
 * method changes only the chart passed in, along with that chart's axis and legend objects, and
 * keeps no state between calls. stylePieChart reads a colour through AppContextHolder, so that
 * holder must return a context by the time it is called.
 */
package app.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.albevik.base.R;

/**
 * 提供常用图表样式的配置
 */
public class ChartStyles {

    /**
     * Bar style: value labels are drawn above the bars, only the left Y axis is shown and it
     * starts at zero, and the legend sits at the bottom left with no colour marker.
     */
    public static void styleBarChart(BarChart barChart) {
        // This text is shown in place of the chart while it has no data.
        barChart.setNoDataText("无数据");
        // 设置柱状图的阴影
        barChart.setDrawBarShadow(false);
        // 设置柱状图的值是否显示在柱状图上还是柱状图中
        barChart.setDrawValueAboveBar(true);
        // Turns off the description label that the library otherwise draws in a corner of the
        // chart.
        barChart.getDescription().setEnabled(false);
        // 设置最大的可视值数量
        barChart.setMaxVisibleValueCount(60);
        // 当pinch zoom 为 false 时，x轴和y轴可能分别缩放
        // 当pinch zoom 为 true 时，x轴和y轴缩一块放
        barChart.setPinchZoom(false);
        // 不绘制网格背景
        barChart.setDrawGridBackground(false);
        // 设置X轴
        XAxis xAxis = barChart.getXAxis();
        // 设置是否显示
        xAxis.setEnabled(true);
        // 设置是否显示轴线
        xAxis.setDrawAxisLine(true);

        // 设置左边的Y轴
        YAxis leftYAxis = barChart.getAxisLeft();
        // 设置标签数量
        leftYAxis.setLabelCount(8, false);
        // 设置Y轴标签位置
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置Y轴顶部的空间
        leftYAxis.setSpaceTop(15f);
        // 设置Y轴最小值
        leftYAxis.setAxisMinimum(0);

        // 设置右边的Y轴
        YAxis rightYAxis = barChart.getAxisRight();
        // 设置是否显示
        rightYAxis.setEnabled(false);
        // The right axis is disabled above, so these settings take effect only if it is enabled
        // again. They match the left axis: no grid lines, 8 labels and 15 percent of extra space
        // at the top.
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setLabelCount(8, false);
        rightYAxis.setSpaceTop(15f);
        // 设置Y轴最小值
        rightYAxis.setAxisMinimum(0f);

        // With form NONE, legend entries show no colour shape, so the form size set below leaves
        // no visible marker.
        Legend l = barChart.getLegend();
        // 设置比例块 放置的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 设置比例块 放置的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 设置比例块排列的方向
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 不绘制在图表内部
        l.setDrawInside(false);
        // 图例的形状
        l.setForm(Legend.LegendForm.NONE);
        // 设置图例形状的大小
        l.setFormSize(9f);
        // 设置字体的大小
        l.setTextSize(11f);
        // x轴方向图例之间的间隔
        l.setXEntrySpace(4f);
    }


    /**
     * Line style: the chart can be dragged and scaled, the X axis sits at the bottom with a step
     * of 1, only the left Y axis is shown, and all axis text is a light grey.
     */
    public static void styleLineChart(LineChart lineChart) {
        lineChart.setNoDataText("无数据");
        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.setDescription(null);
        // 是否在折线图上添加边框
        lineChart.setDrawBorders(false);
        // Borders are turned off above, so this width and colour apply only if
        // setDrawBorders(true) is called later.
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(Color.parseColor("#b3b3b3"));
        // 设置是否可以触摸
        lineChart.setTouchEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);
        // 是否可以拖拽该图表
        lineChart.setDragEnabled(true);
        // 是否可以缩放
        lineChart.setScaleEnabled(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Draws the vertical grid as dashes 10 long with gaps 10 long, starting at phase 0.
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGranularityEnabled(true);
        // Granularity 1 keeps the label step from going below 1 when the user zooms in, so
        // index-based x values show as 0, 1, 2 and never as 0, 0.5, 1.
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.parseColor("#b3b3b3"));
        // With the right axis disabled, the left axis alone carries the value labels.
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setEnabled(true);
        //左侧Y轴网格虚线
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        // Keeps the Y labels at whole-number steps, for the same reason as the X axis granularity
        // above.
        axisLeft.setGranularity(1f);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setTextColor(Color.parseColor("#b3b3b3"));
        // Adds space below the lowest value, measured as a percent of the axis range.
        axisLeft.setSpaceBottom(10f);
    }

    /**
     * 设置饼图的样式
     */
    public static void stylePieChart(PieChart pieChart) {

        // Slice values are shown as a share of the total. For example, entries 1 and 3 display as
        // 25 and 75 percent.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // Extra margins around the pie, given as left, top, right and bottom.
        pieChart.setExtraOffsets(5, 10, 5, 5);

        // This friction applies to fling rotation, which is disabled below, so it matters only if
        // rotation is turned back on.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setNoDataText("无数据");
        pieChart.setNoDataTextColor(Color.LTGRAY);

        // With the hole turned off, the hole radius set below has no visible effect.
        pieChart.setDrawHoleEnabled(false);

        pieChart.setHoleRadius(60f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the pieChart by touch
        pieChart.setRotationEnabled(false);
        // Tapping a slice does not highlight it.
        pieChart.setHighlightPerTapEnabled(false);

        // 设置图例
        Legend l = pieChart.getLegend();
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormToTextSpace(6f);
        // The legend may take up to 80 percent of the chart size, and its text wraps once it runs
        // out of room.
        l.setMaxSizePercent(0.8f);
        l.setWordWrapEnabled(true);
        l.setTextSize(12f);
        // The legend text colour comes from an app resource, so a context is required at this
        // point.
        l.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_98));


        // 设置扇区标签
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);
        // Entry labels are switched off, so the white colour and 12 size set just before apply
        // only if they are switched back on.
        pieChart.setDrawEntryLabels(false);
    }


    /**
     * 设置雷达图的样式
     */
    public static void styleRadarChart(RadarChart radarChart) {
        // Radar style: a light grey web with thicker outer lines, hidden Y labels, an axis fixed
        // at zero and no legend.
        radarChart.getDescription().setEnabled(false);

        radarChart.setWebColor(Color.LTGRAY);
        radarChart.setWebLineWidth(1.5f);
        radarChart.setWebColorInner(Color.LTGRAY);
        radarChart.setWebLineWidthInner(1f);
        // The web lines are drawn at alpha 100 out of 255.
        radarChart.setWebAlpha(100);
        radarChart.getXAxis().setTextSize(10f);


        // 设置y轴的属性
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setDrawLabels(false);
        // The labels are hidden, but the count still controls how the axis range is split into
        // steps.
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(10f);
        // Fixes the Y axis minimum at zero.
        yAxis.setStartAtZero(true);

        // 设置图例的属性
        Legend l = radarChart.getLegend();
        // The legend is hidden completely for radar charts.
        l.setEnabled(false);
    }
}
