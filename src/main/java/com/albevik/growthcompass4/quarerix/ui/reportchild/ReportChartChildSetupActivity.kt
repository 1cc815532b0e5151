/*
 * Shows one student's sub-indicator scores for a report dimension as a list, with an optional bar
 * or pie chart. handleIntent reads the student, dimension, mode and chart data from the launching
 * Intent. initView fills the header, builds the list and inflates the chart stub chosen by
 * childMode. initData asks the presenter for cached activity names. showActiveCaches then renames
 * the sData rows, draws or hides the chart and fills the list. Tapping a row either goes through
 * ReportNavigator or submits a request whose response sets the "isReport" flag, which onDestroy
 * removes, and routes to the detail screen.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.chart.AxisLabelFormatter
import app.util.AppDataManager
import app.util.ActiveVacancyManager
import app.util.AvatarLoader
import app.util.ChartColors
import app.util.ChartStyles
import quarerix.helper.ReportNavigator
import quarerix.view.ActiveCacheView
import quarerix.presenter.ActiveCachePresenter
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ReportChildSetupAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

/**
 * @desc: 图表设置
 *   图表------多评价维度（细化指标）
 */
@Route(path = "/quarerix/ReportChartChildSetupActivity")
class ReportChartChildSetupActivity : BaseActivity<ActiveCacheView, ActiveCachePresenter>(), ActiveCacheView {


    /**
     * Source of the header fields and of the termId and studentId sent by loadActiveEntity; it is
     * also forwarded unchanged to the detail screen.
     */
    private var userInfo: ReportUserInfo? = null

    private var dimensionId: String? = null
    private var dimensionName: String? = null
    /**
     * Carries the sData rows and the grade; showActiveCaches renames its sData items in place.
     */
    private var chartInfo: ReportChartInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_setup
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            userInfo = intent.getParcelableExtra("userInfo")
            dimensionId = intent.getStringExtra("dimensionId")
            dimensionName = intent.getStringExtra("dimensionName")
            // reportType defaults to 1 and childMode to 3 when absent; only modes 1 (pie) and 2
            // (bar) get a chart, and mode 3 hides the chart card.
            reportType = intent.getIntExtra("reportType", 1)
            childMode = intent.getIntExtra("childMode", 3)
            chartInfo = intent.getParcelableExtra("chartInfo")
        }
    }

    override fun initData() {
        mPresenter.loadActiveCaches()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Uses the adapter assigned in initView, so initView must run before this or the lateinit
        // access throws.
        adapter.setOnItemClickListener { view, position ->
            val info = adapter.getItem(position) as ReportChartChildInfo
            // A true result means ReportNavigator handled the id itself, so no request is
            // submitted.
            if (ReportNavigator.navigate(info.idOrMC, userInfo)) {
                return@setOnItemClickListener
            }
            loadActiveEntity(info.idOrMC, info.name)
        }
    }

    private lateinit var adapter: ReportChildSetupAdapter
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(dimensionName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        loadStudentInfo()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // 添加带分割线的间距
            addItemDecoration(DiyDecoration(context, 1, R.color.bg_main))
            // The adapter receives the same childInfos list that showActiveCaches later appends
            // to.
            adapter = ReportChildSetupAdapter(childInfos).also {
                this@ReportChartChildSetupActivity.adapter = it
            }
        }
        // The stub is inflated here because showChart looks up barChart or pieChart by id, and
        // those views exist only after inflation; other modes inflate nothing.
        when (childMode) {
            //柱状图
            2 -> {
                findView<ViewStub>(R.id.vsBar).inflate()
                findViewById<BarChart>(R.id.barChart).apply {
                    ChartStyles.styleBarChart(this)
                    setHighlightPerTapEnabled(false)
                }
            }
            //饼图
            1 -> {
                findView<ViewStub>(R.id.vsRing).inflate()
                findViewById<PieChart>(R.id.pieChart).apply {
                    ChartStyles.stylePieChart(this)
                    isDrawHoleEnabled = true
                }
            }
        }
    }

    private fun loadActiveEntity(
        id: String?,
        name: String?,
    ) {
        // The listener runs with the response object once submitVacancy (activity id, term id,
        // student id, 2) completes.
        ActiveVacancyManager.getInstance().bindActivity(this)
            .setListener {
                Log.e("tag", Gson().toJson(it))

                // The flag set before navigating stays until this screen's onDestroy removes it.
                AppDataManager.getInstance().putCached("isReport", true)
                // 是否设置了课程
                val isCourseMode = !it.allCourse.isNullOrEmpty()
                ARouter.getInstance().build("/quarerix/ReportChartChildSetupDetailActivity")
                    .withParcelable("userInfo", userInfo)
                    .withString("activeId", id).withString("activeName", name)
                    .withInt("format", it.evalutionFormat)
                    .withBoolean("hasCourse", isCourseMode)
                    .navigation()
            }.submitVacancy(
                id,
                userInfo?.termId,
                userInfo?.studentId,
                2
            )
    }


    private fun loadStudentInfo() {
        AvatarLoader.loadStudentAvatar(this, userInfo?.studentPhoto, findViewById(R.id.ivStudentHead), 1)
        findViewById<TextView>(R.id.tvStudentName).text = userInfo?.studentName
        findViewById<TextView>(R.id.tvStudentClass).text = userInfo?.clazzName
    }

    var reportType = 1
    var childMode = 3
    private var childInfos: MutableList<ReportChartChildInfo> = arrayListOf()

    /**
     * Dispatches on the same childMode values used for stub inflation, so it only touches a chart
     * view that initView created.
     */
    private fun showChart(chartBean: List<ReportChartChildInfo>?) {
        when (childMode) {
            2 -> {
                findViewById<BarChart>(R.id.barChart).let {
                    showBarChart(chartBean, it)
                }
            }
            1 -> {
                showPieChart(chartBean)
            }
        }
    }

    /**
     * Each row becomes one slice, with its score as the value, its name as the label and the row
     * itself as the entry data; a null list yields an empty data set.
     */
    private fun showPieChart(chartBeans: List<ReportChartChildInfo>?) {
        val entries = mutableListOf<PieEntry>()
        chartBeans?.forEach {
            entries.add(
                PieEntry(
                    it.score.toFloat(), it.name.toString(), it
                )
            )
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = ChartColors.toColorList()
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        findViewById<PieChart>(R.id.pieChart).apply {
            setData(data)
            invalidate()
            animateXY(2000, 2000)
        }
    }

    /**
     * Bars sit at the row index, and labels are added in the same order. For example, rows A=80
     * and B=60 give entries (0,80) and (1,60) with labels [A, B]. A null or empty list returns
     * early and leaves the chart as it was.
     */
    private fun showBarChart(
        chartBeans: List<ReportChartChildInfo>?, chart: BarChart,
    ) {
        if (chartBeans.isNullOrEmpty()) {
            return
        }
        val xLabel = mutableListOf<String>()
        val mainEntries = mutableListOf<BarEntry>()

        chartBeans.forEachIndexed { index, value ->
            mainEntries.add(BarEntry(index.toFloat(), value.score.toFloat()))
            xLabel.add(value.name)
        }

        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawLabels(true)
            // Requests one axis label per bar so every row name can be shown.
            setLabelCount(mainEntries.size)
            mAxisMinimum = 0f
            valueFormatter = AxisLabelFormatter(xLabel)
        }

        //图例
        chart.legend.apply {
            position = Legend.LegendPosition.ABOVE_CHART_LEFT
            form = Legend.LegendForm.CIRCLE
        }
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawGridLines(false)
        chart.axisRight.setEnabled(false)
        chart.axisLeft.setDrawGridLines(false)

        // On a later call the existing first data set is reused: its values are replaced and both
        // data and chart are notified. Otherwise a new set is built with the first palette color,
        // no value text and a bar width of 0.5.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val barDataSet = chart.data.getDataSetByIndex(0) as BarDataSet
            barDataSet.values = mainEntries
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val barDataSet = BarDataSet(mainEntries, "个人得分")
            barDataSet.color = ChartColors.toColorList()[0]
            barDataSet.setDrawValues(false)

            val barData = BarData(barDataSet)
            barData.setValueTextSize(10f)
            barData.barWidth = 0.5f
            chart.data = barData
        }
        chart.setDescription(null)
        chart.invalidate()
        chart.animateXY(1000, 1000)
    }

    /**
     * Clears the "isReport" flag that loadActiveEntity's response handler stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppDataManager.getInstance().removeCached("isReport")

    }

    /**
     * Each sData row takes the name of the first cache entry whose codeOrId equals its idOrMC.
     * Rows with no match, or a null data list, keep their current names.
     */
    override fun showActiveCaches(data: List<ActiveCacheEntity>?) {
        chartInfo?.sData?.forEach { data1 ->
            data?.firstOrNull { data1.idOrMC ==it.codeOrId }?.let { ai->
                data1.name = ai.name
            }
        }
        // A missing chartInfo or grade shows the label followed by an empty string.
        val studentScore = chartInfo?.grade ?: ""
        findViewById<TextView>(R.id.tvStudentScore).text = "学期总评:\n $studentScore"
        if (childMode == 3) {
            findViewById<CardView>(R.id.chartContainer).visibility = View.GONE
        } else {
            showChart(chartInfo?.sData)
        }
        // Rows are appended to childInfos rather than replacing it, and only when sData is
        // non-empty.
        chartInfo?.sData?.takeIf { it.isNotEmpty() }?.let {
            childInfos.addAll(chartInfo?.sData!!)
            adapter.notify(childInfos)
        }
    }
}
