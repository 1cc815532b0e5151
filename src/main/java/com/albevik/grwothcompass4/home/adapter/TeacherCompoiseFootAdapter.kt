/*
 * Draws one radar chart per class report, comparing the class's score in each dimension against
 * grade averages. The axes come from the dimensions list, which updateData replaces before
 * reloading the reports. The grade average entries are one shared list drawn in every row.
 * setGradeAverageEntries does not refresh rows, so rows already bound keep the old averages until
 * the next refresh.
 */
package com.albevik.grwothcompass4.home.adapter

import android.graphics.Color
import android.util.Log

import app.chart.AxisLabelFormatter
import app.util.ChartColors
import app.util.ChartStyles

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.albevik.base.entity.DimensionEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.CompositeClassReportBean
import com.albevik.grwothcompass4.home.bean.ReportByDimensionBean

class TeacherCompoiseFootAdapter(datas: List<CompositeClassReportBean>)
    : BaseRecyclerViewAdapter<CompositeClassReportBean, BaseViewHolder>(datas) {

    var dimensions: MutableList<DimensionEntity> = ArrayList()
    /**
     * Entries are placed on the axes by index, so the nth entry lines up with the nth dimension.
     */
    private var gradeAverageEntries = ArrayList<RadarEntry>()
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacher_compoise_foot
    }

    override fun bindView(holder: BaseViewHolder, bean: CompositeClassReportBean, position: Int) {
        holder.setText(R.id.item_teacher_compoise_foot_name, bean.clazzName)
        //设置雷达图
        val radarChart = holder.getView<RadarChart>(R.id.item_teacher_compoise_foot_radar)
        ChartStyles.styleRadarChart(radarChart)
        //本班维度值

        showRadarChart(radarChart, bean.getGetClassEvaluationReportByDimension())

    }

    private fun showRadarChart(
        radarChart: RadarChart,
        reportDimensionBeans: List<ReportByDimensionBean>
    ) {
        //数据
        val yLables = ArrayList<String>()
        val resultEntries = ArrayList<RadarEntry>()
        // Adds one entry per dimension, in that list's order. A dimension missing from the report
        // is drawn as 0, and the matched bean, or null, is attached as the entry data.
        dimensions.forEach {
            val dimenFind = reportDimensionBeans.firstOrNull { dimen -> dimen.dimensionId == it.id }
            //雷达图数据
            resultEntries.add(RadarEntry(dimenFind?.score?.toFloat()?:0f,dimenFind))
            yLables.add(it.name)
        }
        Log.e("TAG", resultEntries.toString())
        // Labels are collected in the same loop, so axis label n names entry n.
        val formatter = AxisLabelFormatter(yLables)
        val xAxis = radarChart.xAxis
        xAxis.setValueFormatter(formatter)
        //创建数据集
        val radarDataSet = RadarDataSet(resultEntries, "本班值")
        radarDataSet.color = ChartColors.toColorList()[0]
        radarDataSet.fillColor = ChartColors.toColorList()[0]
        radarDataSet.setDrawFilled(true)
        // fillAlpha is out of 255, so 85 fills both shapes at about a third opacity and keeps the
        // overlap visible.
        radarDataSet.fillAlpha = 85
        radarDataSet.lineWidth = 1f
        radarDataSet.isDrawHighlightCircleEnabled = true
        radarDataSet.setDrawHighlightIndicators(false)
        val radarDataSet2 = RadarDataSet(gradeAverageEntries, "年级平均值")
        radarDataSet2.color = ChartColors.toColorList()[1]
        radarDataSet2.fillColor = ChartColors.toColorList()[1]
        radarDataSet2.setDrawFilled(true)
        radarDataSet2.fillAlpha = 85
        radarDataSet2.lineWidth = 1f
        radarDataSet2.isDrawHighlightCircleEnabled = true
        radarDataSet2.setDrawHighlightIndicators(false)

        //数据集合
        val radarDataSets = ArrayList<IRadarDataSet>()
        radarDataSets.add(radarDataSet)
        radarDataSets.add(radarDataSet2)

        //数据集处理
        val radarData = RadarData(radarDataSets)
        radarData.setValueTextSize(8f)
        radarData.setDrawValues(false)
        radarData.setValueTextColor(Color.WHITE)

        //刷新
        radarChart.legend.isEnabled=true
        // Setting new data and invalidating redraws a recycled chart that may still show another
        // class's shapes.
        radarChart.data = radarData
        radarChart.invalidate()
    }

    fun updateData(datas: List<CompositeClassReportBean>,dimensions:List<DimensionEntity>?) {
        // The list is cleared and refilled, not replaced, so a null argument leaves no axes for
        // the class data.
        this.dimensions.clear()
        dimensions?.let { this.dimensions.addAll(it) }
        super.notify(datas)

    }

    fun setGradeAverageEntries(gradeAverageEntries:ArrayList<RadarEntry>) {
        this.gradeAverageEntries=gradeAverageEntries
    }
}
