/*
 * Shows one pie chart per ElectiveReportChartRoot, with its name as a heading. bindView applies
 * the shared ChartStyles look first, then turns off the centre hole, then hands infoList to
 * setPieChartData. setPieChartData builds one slice per info entry, colours and formats the
 * values, and animates the redraw. Slice sizes use the absolute score, so negative scores still
 * take up space, while the labels keep the sign.
 */
package com.albevik.growthcompass4.elective.adapter

import android.graphics.Color
import app.util.ChartColors
import app.util.ChartStyles
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportChartInfo
import com.albevik.growthcompass4.elective.bean.ElectiveReportChartRoot

class ElectiveReportGroupChartAdapter(datas: List<ElectiveReportChartRoot>) : BaseRecyclerViewAdapter<ElectiveReportChartRoot, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_gourp_chart
    }


    /**
     * 饼状图
     */
    fun setPieChartData(chart: PieChart, list: List<ElectiveGroupReportChartInfo>?) {
        val pieEntries = java.util.ArrayList<PieEntry>()
        // Each slice is sized by |DF| and labelled with its sign kept, with the info object
        // attached as entry data. For example, XZMC "A" with DF -3 gives a slice of size 3
        // labelled "A:-3分". A null list gives an empty data set.
        list?.forEach { pieEntries.add(PieEntry(Math.abs(it.DF.toFloat()), it.XZMC + ":" + it.DF + "分",it)) }
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.colors = ChartColors.toColorList()
        val data: ChartData<IPieDataSet> = PieData(pieDataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        chart.animateXY(500, 500)
        // The cast is needed because data is typed as ChartData<IPieDataSet>, while setData here
        // takes PieData. invalidate then forces a redraw with the new data.
        chart.setData(data as PieData)
        chart.invalidate()
    }


    override fun bindView(holder: BaseViewHolder, item: ElectiveReportChartRoot, position: Int) {
        holder.setText(R.id.indexName,item.name)
        val pie = holder.getView(R.id.groupPieChart) as PieChart
        ChartStyles.stylePieChart(pie)
        // This call comes after stylePieChart so that it overrides any hole setting from the
        // shared style and draws a solid pie.
        pie.setDrawHoleEnabled(false)
        setPieChartData(pie,item.infoList)
    }
}
