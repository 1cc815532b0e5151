/*
 * Shows each plan's on-time, late and unfinished shares both as percentage text and as a
 * ring-style pie chart. bindView computes the text itself. configurePieChart then styles the
 * recycled chart, and bindPieChart gives it three entries in the same order as colors. Chart
 * values, entry labels and the legend are all turned off, so the numbers appear only in the text
 * views.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Color
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.grwothreport.R

class PlanDataAdapter protected constructor(): BaseRecyclerViewAdapter<PlanBean, BaseViewHolder>(null) {

    /**
     * Matched to the pie entries by position: finished, late, then not finished.
     */
    private var colors:List<Int> = listOf(Color.parseColor("#2ecc71"), Color.parseColor("#f1c40f"), Color.parseColor("#e74c3c"))
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_plan
    }

    private fun bindPieChart(bean: PlanBean, chart:PieChart){
        val list = mutableListOf<PieEntry>()
        list.add(PieEntry(bean.finished.toFloat(),"按时完成",bean))
        list.add(PieEntry(bean.lagFinished.toFloat(),"延时完成",bean))
        list.add(PieEntry(bean.notFinish.toFloat(),"未完成",bean))
        val dataSet = PieDataSet(list, "")
        dataSet.setColors(colors)
        val data: PieData = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)
        // The animation replays every time a row is bound, including when rows are recycled during
        // scrolling.
        chart.animateXY(500,500)
        chart.setData(data)
        chart.invalidate()
    }
    override fun bindView(holder: BaseViewHolder, bean: PlanBean, position: Int) {
        holder.setText(R.id.tvPlanName,bean.hdmc)
        // coerceAtLeast(1) keeps an all-zero plan from dividing by zero, so it shows 0% three
        // times. Shares are truncated, so counts of 1, 1 and 1 give 33% each, summing to 99%.
        val sum = (bean.finished + bean.lagFinished + bean.notFinish).coerceAtLeast(1)
        holder.setText(R.id.tvOnTimeCount,"${bean.finished * 100 / sum}%")
        holder.setText(R.id.tvDelayCount,"${bean.lagFinished * 100 / sum}%")
        holder.setText(R.id.tvUnfinish,"${bean.notFinish * 100 / sum}%")
        val pieChart = holder.getView(R.id.ringChart) as PieChart
        // Styling runs on every bind because the chart view may come from a recycled row.
        configurePieChart(pieChart)
        bindPieChart(bean,pieChart)
    }

    private fun configurePieChart(chart: PieChart) {
        chart.isUsePercentValues = true
        chart.description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.noDataText = "无数据"
        chart.setNoDataTextColor(Color.LTGRAY)
        chart.setDrawHoleEnabled(true)
        chart.setHoleRadius(60f)
        chart.setDrawCenterText(false)
        chart.rotationAngle = 0f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = false

        val l = chart.legend
        l.isEnabled = false
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(12f)
        chart.setDrawEntryLabels(false)
    }


}
