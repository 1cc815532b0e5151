/*
 * Draws one child chart, either a pie or a bar chart, from a list of ReportChartChildInfo passed
 * in the arguments. onCreate must run first: it reads the mode and the list, then initView
 * inflates the matching ViewStub and loadChart finds, styles and fills the chart inside it. Mode 1
 * gives a ring chart of equal slices labelled with idOrMC and score. Mode 2 gives a grouped bar
 * chart comparing each item's score with its classAVG. Any other mode inflates and draws nothing.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import app.chart.AxisLabelFormatter
import app.util.ChartStyles
import app.util.ChartColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.grwothreport.R

/**
 * 成长星级-分析页-子图表（饼状图/柱状图）
 */
class ReportChartChildDimensionFragment : BaseFragment<IView,BasePresenter<IView>>() {

    /**
     * The initial 3 survives only when there are no arguments; getInt without a default gives 0
     * for a missing key, and neither value draws a chart.
     */
    private var childMode=3 //2: 柱状图  1: 饼状图
    /**
     * Filled once in onCreate and read by initView.
     */
    private var childInfos= mutableListOf<ReportChartChildInfo>()

    /**
     * Only the chart matching childMode is ever assigned, inside loadChart; the other lateinit
     * field stays unset and must not be touched.
     */
    private lateinit var pieChart: PieChart
    private lateinit var barChart: BarChart


    companion object{
        const val PARAMS_CHART_CHILD_MODE = "childMode"  //子类型-饼图/柱状图
        const val PARAMS_CHART_CHILD_LIST = "list"   //子项数据
    }

    override fun initListener() {
    }

    override fun initView() {
        if(childMode==2){
            // The stub is inflated before loadChart so that findView can locate the chart it
            // contains.
            findView<ViewStub>(R.id.vsBar).inflate()
        }else if(childMode==1){
            findView<ViewStub>(R.id.vsRing).inflate()
        }
        loadChart(childInfos)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_chart_child_normal
    }

    private fun loadChart(list: MutableList<ReportChartChildInfo>?){
        //柱状图
        if(childMode==2){
            barChart=findView(R.id.barChart)
            ChartStyles.styleBarChart(barChart)
            // Turns off tap highlighting on the bars.
            barChart.setHighlightPerTapEnabled(false)
            updateBarChart(list,barChart)
        }
        //饼状图
        else if(childMode==1){
            pieChart=findView(R.id.pieChart)
            ChartStyles.stylePieChart(pieChart)
            // The hole turns the pie into a ring.
            pieChart.isDrawHoleEnabled=true
            updateChartRing(list)
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            childMode=it.getInt(PARAMS_CHART_CHILD_MODE)
            val list = it.getParcelableArrayList<ReportChartChildInfo>(PARAMS_CHART_CHILD_LIST)
            if(list!=null){
                childInfos.addAll(list)
            }
        }
    }

    override fun loadData() {
    }

    /**
     * 更新饼状图数据
     */
    private fun updateChartRing(list: MutableList<ReportChartChildInfo>?) {
        val pieEntries= mutableListOf<PieEntry>()
        list?.forEach {
            // Every slice has the value 5, so slices are equal in size whatever the score; the
            // score shows only in the label, and the info object is attached as entry data.
            pieEntries.add(PieEntry(5F,"${it.idOrMC}:${it.score}",it))
        }
        val dataSet = PieDataSet(pieEntries, "")

        // MPAndroidChart picks colours by index modulo list size, so the colours repeat when there
        // are more items than colours.
        val colorList:List<Int> =ChartColors.toColorList()

        dataSet.colors = colorList
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        pieChart.data = data
        pieChart.invalidate() // 更新图表
        pieChart.animateXY(500, 500)
    }

    override fun processClick(v: View?) {
    }
    private fun updateBarChart(items: MutableList<ReportChartChildInfo>?, mBarChart: BarChart) {

        // A null or empty list leaves the bar chart without data.
        if (items.isNullOrEmpty()) return

        val valCount = items.size
        var barSpace = 0.0F
        var groupSpace = 0.1F

        // Fewer groups get wider gaps, so one or two groups don't stretch across the whole axis.
        if(valCount==1){
            groupSpace = 0.6F
        }
        else if(valCount==2){
            groupSpace = 0.3F
        }
        else {
            groupSpace = 0.1F
        }

        // Each group holds two bars, the personal score and the class average, and the bar width
        // is derived from groupSpace so each group is one unit wide: with 0.1 spacing, (1 - 0.1) /
        // 2 - 0 = 0.45, and the group width is 2 × 0.45 + 0.1 = 1.0.
        val gameCount = 2

        // 每组两根柱子，柱宽由组间距推算
        val barWidth = (1 - groupSpace) / gameCount - barSpace

        val xList=mutableListOf<String>()

        val valuesList1= mutableListOf<BarEntry>()
        val valuesList2= mutableListOf<BarEntry>()
        // Entries start at x = index, but groupBars moves them later, so only their order matters.
        items.forEachIndexed { index, bean ->
            val xValue = index.toFloat()
            val yValue1 = bean.score.toFloat()
            val yValue2 = bean.classAVG.toFloat()

            valuesList1.add(BarEntry(xValue, yValue1))
            valuesList2.add(BarEntry(xValue, yValue2))

            xList.add(bean.idOrMC)
        }

        var dataSet1:BarDataSet? =null
        var dataSet2:BarDataSet? =null
        val xAxis = mBarChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.granularity=1F

        // 设置x轴标签数量为自定义的数量
        xAxis.setLabelCount(valCount)
        // Centred labels line up with the middle of each bar group after grouping.
        xAxis.setCenterAxisLabels(true);//值是否居中
        xAxis.setDrawLabels(true) //是否绘制标签
        // Labels are the idOrMC values, in item order.
        xAxis.valueFormatter = AxisLabelFormatter(xList)

        mBarChart.legend.apply {
            position=Legend.LegendPosition.ABOVE_CHART_LEFT
            form = Legend.LegendForm.CIRCLE
        }
        val x = mBarChart.xAxis
        x!!.position = XAxis.XAxisPosition.BOTTOM
        x!!.setDrawGridLines(false)
        mBarChart.axisRight.isEnabled = false
        mBarChart.axisLeft.setDrawGridLines(false)
        // Reuses the existing data sets and assumes there are two, at index 0 and 1, in the order
        // built below.
        if (mBarChart.data != null && mBarChart.data.dataSetCount > 0) {
            dataSet1 = mBarChart.data.getDataSetByIndex(0) as BarDataSet
            dataSet2 = mBarChart.data.getDataSetByIndex(1) as BarDataSet
            dataSet1.values = valuesList1
            dataSet2.values = valuesList2
            mBarChart.data.notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            // First draw: the personal score set comes first and uses colour 0, and the class
            // average set uses colour 1.
            dataSet1 = BarDataSet(valuesList1, "个人得分")
            dataSet1.color = ChartColors.toColorList()[0]//此处可以是颜色数组
            dataSet2 = BarDataSet(valuesList2, "班级均值")
            dataSet2.color = ChartColors.toColorList()[1]//此处可以是颜色数组
            dataSet1.setDrawValues(false)
            dataSet2.setDrawValues(false)

            val dataSets = arrayOf<IBarDataSet>(dataSet1, dataSet2)
            val data = BarData(*dataSets)
            data.setValueTextSize(10F)
            // This width is replaced by the computed barWidth further down.
            data.barWidth = 0.3f;
            data.setValueFormatter(DefaultValueFormatter(2))
            mBarChart.data = data

        }
        mBarChart.description = null


        // Must be set before groupBars, which uses the bar width to place the bars.
        mBarChart.barData.barWidth = barWidth

        mBarChart.xAxis.axisMinimum = 0F
        // The group width is 1.0 in every branch (two items: 2 × 0.35 + 0.3), so the axis runs
        // from 0 to valCount.
        mBarChart.xAxis.axisMaximum = 0 + mBarChart.barData.getGroupWidth(groupSpace, barSpace) *valCount
        // Starting at 0, group i spans i to i + 1, which matches the axis range and the centred
        // labels.
        mBarChart.groupBars(0F, groupSpace, barSpace)
        mBarChart.invalidate()
        mBarChart.animateXY(2000, 2000)
    }
}
