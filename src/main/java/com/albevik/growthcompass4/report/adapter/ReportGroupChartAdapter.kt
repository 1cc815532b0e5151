/*
 * Binds one pie chart per group row. Each row applies the shared chart styling, turns off the
 * centre hole, then fills the chart from the row's member score list. Slices are sized by each
 * member's absolute score, while labels keep the signed score.
 */
package com.albevik.growthcompass4.report.adapter

import android.graphics.Color

import app.util.ChartColors
import app.util.ChartStyles

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportChartRoot

import kotlin.math.abs

class ReportGroupChartAdapter(datas: MutableList<ReportChartRoot>) : BaseRecyclerViewAdapter<ReportChartRoot, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_gourp_chart
    }

    /**
     * A null list adds no entries, so the chart is given data with no slices.
     */
    fun fillPieChart(chart: PieChart, list: MutableList<ReportChartInfo>?) {
        val entries = ArrayList<PieEntry>()
        list?.forEach {
            // Slice sizes must be non-negative, so a score of -5 gives a slice of size 5 labelled
            // "name:-5分". The original item is attached as the entry's data.
            entries.add(PieEntry(abs(it.score.toFloat()), "${it.memberName}:${it.score}分", it))
        }

        val dataSet = PieDataSet(entries, "")
        // Slice colours come from the shared chart colour list.
        dataSet.colors = ChartColors.toColorList()
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Data is set after the animation call and then invalidate forces a redraw, so the
        // recycled chart does not keep the previous row's slices on screen.
        chart.animateXY(1000, 1000)
        chart.data = data
        chart.invalidate()
    }

    override fun bindView(holder: BaseViewHolder, item: ReportChartRoot, position: Int) {
        item.let {
            holder.setText(R.id.indexName, it.name)
            val memberPieChart = holder.getView<PieChart>(R.id.groupPieChart)
            ChartStyles.stylePieChart(memberPieChart)
            // Set after the shared styling so it overrides whatever hole setting that styling
            // applies.
            memberPieChart.isDrawHoleEnabled = false
            fillPieChart(memberPieChart, it.infoList)
        }
    }
}
