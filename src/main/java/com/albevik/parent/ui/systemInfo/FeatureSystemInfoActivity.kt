/*
 * Shows one system's score details: a weekly grouped bar chart comparing the student's score with
 * the grade average, a pie chart of the overall score against the average, and a two-column grid
 * of index counts. initParams fills the bean and name fields from intent extras. initView styles
 * both charts and creates the adapter over the shared indexCounts list. initData then builds both
 * charts and fills that list, so it needs initView to have run first, because mAdapter is
 * lateinit.
 */
package com.albevik.parent.ui.systemInfo

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.chart.AxisLabelFormatter

import app.util.ChartColors
import app.util.ChartScrollBinder
import app.util.ChartStyles
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.google.gson.Gson
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.IndexCountBean
import com.albevik.base.entity.SystemScoreBean
import com.albevik.base.entity.TreeScoreBean
import com.albevik.base.entity.WeekEntity
import com.albevik.parent.R
import com.albevik.parent.adapter.SystemIndexCountAdapter
import com.albevik.parent.databinding.ActivityFeatureSystemInfoBinding
import com.albevik.parent.ui.systemInfo.viewmodel.SystemViewModel

import org.json.JSONObject

@Route(path = "/parent/FeatureSystemInfoActivity")
class FeatureSystemInfoActivity :BaseVMActivity<ActivityFeatureSystemInfoBinding, SystemViewModel>(){

    /**
     * Supplies the weekly score JSON (jfJsom, keyed "W<weekNumber>"), the overall score and the
     * index list; when it is null, every chart value falls back to 0.
     */
    private var treeScore: TreeScoreBean? = null
    /**
     * Serialized with Gson in initData so its fields can be read by the same "W<weekNumber>" keys
     * as the student's weekly scores.
     */
    private var avgBean: SystemScoreBean? = null
    private var systemName: String? = null
    private var systemId: String? = null
    /**
     * The same list instance is handed to the adapter, so appending here and then notifying
     * refreshes the grid.
     */
    private val indexCounts:MutableList<IndexCountBean> = mutableListOf()
    private lateinit var mAdapter: SystemIndexCountAdapter

    /**
     * Builds one group per week, holding two bars (student, then average) at x index i, with the
     * x-axis labelled from each week's itemText.
     */
    private fun bindBarChart(weekEntities: List<WeekEntity>,scoreObj:JSONObject?, averScoreObj:JSONObject?) {
        // 编辑图表
        val xLabel: MutableList<String> = ArrayList()
        // 计算缩放比例
        var itemCount = weekEntities.size
        val groupWidth: Float
        // The value is passed to groupBars as the group space, so fewer weeks leave more room
        // between groups.
        groupWidth = when (itemCount) {
            1 -> 0.6f
            2 -> 0.3f
            else -> 0.1f
        }
        // Sizes the bars so that two bars plus two bar spaces plus the group space fill exactly
        // 1.0; e.g. with 3 or more weeks (1-0.1)/2-0.05=0.4, and 2*(0.4+0.05)+0.1=1.0; with 1
        // week, 0.15 and 2*(0.2)+0.6=1.0.
        val barWidth = (1 - groupWidth) / 2 - 0.05f

        // 维度数据集
        val dimensionDataSets: MutableList<BarEntry> = ArrayList()
        val averageDataSets: MutableList<BarEntry> = ArrayList()

        weekEntities.forEachIndexed { index, weekEntity ->
            dimensionDataSets.add(
                BarEntry(index.toFloat(), scoreObj?.optDouble("W${weekEntity.weekNumber}")?.toFloat()?:0f)
            )
            averageDataSets.add(
                BarEntry(index.toFloat(), averScoreObj?.optDouble("W${weekEntity.weekNumber}")?.toFloat()?:0f)
            )
            // Labels are added in the same order as the entries, so label i belongs to group i.
            xLabel.add(weekEntity.itemText)
        }

        Log.e("bindBarDatas",Gson().toJson(xLabel))
        val chartXAxis: XAxis = binding.barChart.xAxis
        chartXAxis.setDrawGridLines(false)
        chartXAxis.granularity = 1f
        chartXAxis.labelCount = itemCount
        // Centering the labels places each label under its group rather than at the group's left
        // edge.
        chartXAxis.setCenterAxisLabels(true)
        chartXAxis.setDrawLabels(true)
        chartXAxis.valueFormatter = AxisLabelFormatter(xLabel)
        binding.barChart.legend.form = Legend.LegendForm.CIRCLE
        binding.barChart.legend.position = Legend.LegendPosition.BELOW_CHART_CENTER
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisLeft.setDrawGridLines(false)

        // 创建一个数据集,并给它一个类型
        val barDataSet1 = BarDataSet(dimensionDataSets, "我的得分")
        barDataSet1.color = Color.parseColor("#FF7ED3F4")
        val barDataSet2 = BarDataSet(averageDataSets, "年级平均分")
        barDataSet2.color = Color.parseColor("#FFEE6666")
        barDataSet1.setDrawValues(false)
        barDataSet2.setDrawValues(false)
        // 添加以上两个数据集
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(barDataSet1)
        dataSets.add(barDataSet2)
        // 创建一个数据集的数据对象
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.barWidth = 0.3f
        data.setValueFormatter(DefaultValueFormatter(2))
        binding.barChart.data = data
        // 设置描述内容
        binding.barChart.description = null
        val barSpace = 0.05f
        binding.barChart.barData.barWidth = barWidth
        binding.barChart.xAxis.axisMinimum = 0f
        // Each group is 1.0 wide with these sizes, so the axis spans 0 to itemCount; e.g. 5 weeks
        // gives 5.
        val gg = (binding.barChart.barData.getGroupWidth(groupWidth, barSpace) * itemCount
                + 0)
        binding.barChart.xAxis.axisMaximum = gg
        // This must run after the data and bar width are set; it moves the entries so that group i
        // fills [i, i+1) starting at x=0.
        binding.barChart.groupBars(0f, groupWidth, barSpace)
        binding.barChart.invalidate()
        binding.barChart.animateXY(500, 500)

        binding.barChart.setScaleEnabled(false)
        // The ratio of weeks to six; e.g. 12 weeks gives 2. It is passed to ChartScrollBinder
        // together with blockView, and pinch scaling is turned off just above.
        val multiple = weekEntities.size / 6f
        ChartScrollBinder(binding.barChart,binding.blockView,multiple)
    }

    /**
     * 初始化饼状图
     */
    fun bindPieChart(myScore: Double, mAverageScore: Double) {
        //饼状图
        val listPieChart: MutableList<PieEntry?> = java.util.ArrayList()
        // There are only two slices, so each slice's share is its score relative to the sum of the
        // two scores.
        listPieChart.add(PieEntry(myScore.toFloat(), "我的得分"))
        listPieChart.add(PieEntry(mAverageScore.toFloat(), "年级平均分"))

        val dataSet = PieDataSet(listPieChart, "")
        dataSet.colors = ChartColors.toColorList()

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setDrawValues(false)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        binding.pieChart.setDrawHoleEnabled(true)
        // The hole radius is a percentage of the pie radius, here 60.
        binding.pieChart.holeRadius = 10 * 6f
        binding.pieChart.setHighlightPerTapEnabled(true)
        binding.pieChart.legend.form = Legend.LegendForm.DEFAULT
        binding.pieChart.legend.position = Legend.LegendPosition.BELOW_CHART_CENTER

        binding.pieChart.data = data

        binding.pieChart.invalidate()
        binding.pieChart.animateXY(500, 500)
        binding.pieChart.setCenterTextColor(
            ContextCompat.getColor(
                this@FeatureSystemInfoActivity,
                R.color.textColorDark
            )
        )
        binding.pieChart.centerText = buildCenterText(myScore)
        binding.pieChart.rotationAngle = -90f
    }

    private fun buildCenterText(score: Double): SpannableString {
        // For a score of 85.5 this builds "85.5\n我的得分". Subtracting the four label characters
        // makes both spans cover "85.5\n", so only the number is drawn black and twice the size.
        val scoreText = "$score\n我的得分"
        val ss = SpannableString(scoreText)
        val scSpan = ForegroundColorSpan(resources.getColor(R.color.black))
        val sizeSpan = RelativeSizeSpan(2.0f)
        ss.setSpan(scSpan, 0, scoreText.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(sizeSpan, 0, scoreText.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return ss
    }

    /**
     * 周次排序比较
     */
     class WeekComparator(): Comparator<WeekEntity> {
        override fun compare(o: WeekEntity, o1: WeekEntity): Int {
            return compareValues(o.weekNumber, o1.weekNumber)
        }
    }

    override fun initVariableId(): Int =-1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feature_system_info
    }

    override fun initData() {
        val weeks = mutableListOf<WeekEntity>()
        // A null week list leaves weeks empty, and the bar chart is then skipped.
        var weekEntities = Commons.getInstance().getWeeks()?.sortedWith(WeekComparator())
        if(weekEntities!=null){
            for(item in weekEntities){
                // Keeps only weeks flagged isAfter or for which inWeek() holds, in sorted order.
                if(item.isAfter||item.inWeek()){
                    weeks.add(item)
                }
            }
        }
        // An invalid jfJsom string makes JSONObject throw a JSONException here.
        val scoreObj =  treeScore?.jfJsom?.let { JSONObject(it) }
        val averScoreObj =  if(avgBean!=null){
            JSONObject(Gson().toJson(avgBean))
        }else{
            null
        }
        // With no weeks the bar chart is never bound, so it keeps only the styling from initView.
        if(weeks.isNotEmpty()){
            bindBarChart(weeks,scoreObj,averScoreObj)
        }

        // A missing student score or average becomes 0.0 in the pie chart.
        bindPieChart(treeScore?.score?:0.0,avgBean?.jf?:0.0)

        // Appends without clearing first, so calling this again would duplicate the grid items.
        treeScore?.bean?.list?.let {
            indexCounts.addAll(it)
            mAdapter.notify(indexCounts)
        }
    }

    override fun initParams() {
        intent?.apply {
            // These extra keys must match the ones the launching screen puts into the intent; an
            // absent extra leaves its field null.
            treeScore = getParcelableExtra("treeScoreBean")
            avgBean = getParcelableExtra("avgBean")
            systemName = getStringExtra("systemName")
            systemId = getStringExtra("systemId")

        }
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().getThemeColor())
        title = systemName
        ChartStyles.styleBarChart(binding.barChart)
        binding.barChart.setHighlightPerTapEnabled(false)
        ChartStyles.stylePieChart(binding.pieChart)
        // Two columns per row, and the adapter reads directly from indexCounts.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context,2)
        mAdapter = SystemIndexCountAdapter(indexCounts)
        binding.recyclerView.adapter = mAdapter

    }

    override fun processClick(view: View?) {

    }

    override fun initListener() {

    }
}
