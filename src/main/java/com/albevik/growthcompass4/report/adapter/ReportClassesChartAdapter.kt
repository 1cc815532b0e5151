/*
 * Renders one pie chart per ReportChartRoot, titled with its name. bindView styles the chart,
 * shortens long infoList lists through groupMinorItems and passes the result to setupPieChart.
 * setupPieChart builds one slice per ReportChartInfo and keeps that object as the slice's data. A
 * tapped slice is cast back to ReportChartInfo and passed to the OnInfoSelectedListener, and this
 * includes the merged 其他 slice.
 */
package com.albevik.growthcompass4.report.adapter

import android.graphics.Color
import app.util.ChartColors
import app.util.ChartStyles
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportChartRoot

class ReportClassesChartAdapter(datas: List<ReportChartRoot>) :
    BaseRecyclerViewAdapter<ReportChartRoot, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_gourp_chart
    }
    /**
     * Read when a slice is tapped, not when a chart is bound, so a listener set later still
     * reaches charts that are already bound.
     */
    var listener: OnInfoSelectedListener? = null
    fun setOnInfoSelectedListener(listener: OnInfoSelectedListener?) {
        this.listener = listener
    }

    private fun setupPieChart(chart: PieChart, list: List<ReportChartInfo>?) {
        // Each slice's value is count, its label is the name, a colon, the count and 人, and its
        // data is the info itself for the selection callback.
        val entries = ArrayList<PieEntry>()
        list?.forEach { info ->
            entries.add(PieEntry(info.count.toFloat(),info.name+":"+info.count+"人",info))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = ChartColors.toColorList()
        val data = PieData(dataSet)
        // Slice colours come from ChartColors, and values are drawn as white size-11 text through
        // PercentFormatter.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Each bind animates both axes over 1000 ms, then invalidate redraws the chart with the
        // new data.
        chart.animateXY(1000, 1000)
        chart.data = data
        chart.invalidate()
    }
    override fun bindView(holder: BaseViewHolder, item: ReportChartRoot, position: Int) {
        holder.setText(R.id.indexName,item.name)
        val pieChart = holder.getView(R.id.groupPieChart) as PieChart
        ChartStyles.stylePieChart(pieChart)
        pieChart.isDrawHoleEnabled = false
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true
        setupPieChart(pieChart,groupMinorItems(item.infoList))
        // A fresh listener replaces the one left by any earlier bind of this recycled view.
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    val info = it.data as ReportChartInfo
                    listener?.onInfoSelected(info)
                }
            }

            override fun onNothingSelected() {

            }
        })
    }
    /**
     * 少于 5 项时原样返回；否则按数量降序排列，前 6 项保留，其余合并至“其他”中
     */
    private fun groupMinorItems(list: MutableList<ReportChartInfo>?): MutableList<ReportChartInfo>? {
        // A null list returns null because its size counts as 0. From 5 items on, the passed list
        // is sorted in place, so item.infoList itself is reordered.
        if ((list?.size ?: 0) < 5) return list
        val newList = ArrayList<ReportChartInfo>()
        list?.run {
            if (size > 1) {
                // 排序
                sortByDescending { it.count }
            }
        }
        // 其他项
        val otherInfo = ReportChartInfo().apply {
            name = "其他"
        }
        // 下标大于 5 的项归入其他中
        list?.forEachIndexed { index, info ->
            if (index > 5) {
                // 合并到其他项中
                otherInfo.count= (otherInfo.count + info.count)
                // Indexes 0 to 5 fill newList with six items. Index 6 appends otherInfo as the
                // seventh, and every later index finds size 7 and reassigns slot 6 to the same
                // object. For counts 9,8,7,6,5,4,3,2,1 the result is 9 down to 4 plus 其他 with 3, 2
                // and 1 added to its count. Exactly 5 or 6 items come back sorted with no 其他.
                if (newList.size > 6) {
                    newList[6] = otherInfo
                } else {
                    newList.add(otherInfo)
                }
            } else {
                newList.add(info)
            }
        }
        return newList
    }

    interface OnInfoSelectedListener {
        fun onInfoSelected(info: ReportChartInfo)
    }
}
