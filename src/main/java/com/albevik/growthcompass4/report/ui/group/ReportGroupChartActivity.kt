/*
 * Shows one class's group report in two parts: a grouped bar chart of each member's score against
 * the average, and a list of per-item charts. handleIntent stores the extras. initData binds the
 * list adapter, and loadData makes two presenter requests. The presenter answers through
 * showBarChart and showPieChart, each of which redraws only its own part. Changing the period
 * radio button updates periodType and repeats both requests. A short tap on the chart opens the
 * rank page with the same extras.
 */
package com.albevik.growthcompass4.report.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.chart.AxisLabelFormatter
import app.util.ChartColors
import app.util.ChartStyles
import report.view.BarPieChartView
import report.presenter.ReportChartPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportGroupChartAdapter
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportChartRoot

import kotlinx.android.synthetic.main.activity_report_group_chart.*

@Route(path = "/report/ReportGroupChartActivity")
class ReportGroupChartActivity : BaseActivity<BarPieChartView, ReportChartPresenter>(),
    BarPieChartView {

    private var classId: String? = null
    private var className: String? = null
    private var termId: String? = null
    private var evaluationId: String? = null
    private var activeId: String? = null
    private var courseId: String? = null
    // Defaults to 0 here, but handleIntent sets it to 1 when the extra is missing. It is only
    // passed to loadEvaluatedChart.
    private var evaluateType: Int = 0
    private var radioGroup: RadioGroup? = null
    // Holds the time of the last ACTION_DOWN on the chart, so the ACTION_UP handler can measure
    // how long the press lasted.
    private var touchDownTime: Long = 0L
    private var adapter: ReportGroupChartAdapter? = null

    // The radio buttons set 2 for week and 1 for term. The value goes with every load and is
    // forwarded to the rank page.
    private var periodType = 2
    // The adapter holds this same list instance, so showPieChart clears and refills it in place
    // before notifying.
    val chartRootList: MutableList<ReportChartRoot> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_group_chart
    }

    // The key strings must match what callers put in the intent, such as "evaltionId" and
    // "peroidType". The rank page is launched with the same spellings.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = intent.getStringExtra("classId")
            className = intent.getStringExtra("className")
            termId = intent.getStringExtra("termId")
            activeId = intent.getStringExtra("activeId")
            evaluationId = intent.getStringExtra("evaltionId")
            courseId = intent.getStringExtra("courseId")
            periodType = intent.getIntExtra("peroidType", 2)
            evaluateType = intent.getIntExtra("evaluatType", 1)
        }
    }

    override fun initData() {
        // The adapter must exist before loadData runs, or showPieChart's adapter?.notify would
        // reach nothing.
        adapter = ReportGroupChartAdapter(chartRootList)
        groupChartRecycler.adapter = adapter
        loadData()
    }

    // These two requests are independent, and their results arrive through separate callbacks.
    private fun loadData() {
        mPresenter.loadChart(
            evaluationId, activeId, classId, courseId, termId,
            periodType
        )
        mPresenter.loadEvaluatedChart(
            evaluationId, activeId, classId, courseId, termId,
            periodType, evaluateType
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { v -> onBackPressed() }
        radioGroup = findViewById(R.id.peroidGroup)
        // A checked id that matches neither button leaves periodType unchanged but still reloads.
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.peroidWeek -> {
                    periodType = 2
                }

                R.id.peroidTerm -> {
                    periodType = 1
                }
            }
            loadData()
        }
        setOnClick(groupBarView)
        // a short tap on the chart opens the rank page
        groupBarChart.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                touchDownTime = System.currentTimeMillis()
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                // A press released within 1000 ms counts as a tap. For example, DOWN at t and UP
                // at t+400 opens the rank page, while UP at t+1500 does not.
                if (System.currentTimeMillis() - touchDownTime < 1000) {
                    processClick(view)
                }
            }
            // Returning false leaves the event unconsumed, so the chart still receives its own
            // touch handling.
            false
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        groupBarChart.run {
            ChartStyles.styleBarChart(this)
            // Tap highlighting is switched off so that taps only feed the timing check above.
            setHighlightFullBarEnabled(false)
            isHighlightPerTapEnabled = false
        }
        var manager = LinearLayoutManager(this)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        groupChartRecycler.setHasFixedSize(true)
        groupChartRecycler.isNestedScrollingEnabled = false
        groupChartRecycler.isFocusableInTouchMode = false
        groupChartRecycler.layoutManager = manager
    }

    // Labels come from the list by x index. Centred labels fall in the middle of each group once
    // groupBars has placed the bars, and a granularity of 1 keeps to one label per member.
    private fun setupXAxis(count: Int, list: MutableList<String>) {
        groupBarChart.xAxis.run {
            val axisLabelFormatter = AxisLabelFormatter(list)
            this.setDrawGridLines(false)
            this.granularity = 1f
            this.labelCount = count
            this.setCenterAxisLabels(true)
            this.setDrawLabels(true)
            this.valueFormatter = axisLabelFormatter
        }

        groupBarChart.legend
            .apply {
                position = Legend.LegendPosition.ABOVE_CHART_LEFT
                form = Legend.LegendForm.CIRCLE
            }
        groupBarChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
        }
        groupBarChart.axisRight.isEnabled = false
        groupBarChart.axisLeft.apply {
            setDrawGridLines(false)
        }

    }

    // MPAndroidChart computes group width as dataSetCount * (barWidth + barSpace) + groupSpace,
    // which here is 2 * (0.45 + 0) + 0.1 = 1.0. With 5 members the axis therefore runs from 0 to
    // 5. This needs groupBarChart.data to be set already, so it runs after showBarChart assigns
    // the data.
    private fun setupBarGroups(count: Int) {

        val barSpace = 0f
        val barWidth = 0.9f / 2
        val gropSpace = 0.1f

        // This replaces the 0.6 bar width that showBarChart sets on new data.
        groupBarChart.barData.barWidth = barWidth - barSpace
        groupBarChart.xAxis.axisMinimum = 0f

        var groupSpace = groupBarChart.barData.getGroupWidth(gropSpace, barSpace)
        groupBarChart.xAxis.axisMaximum = 0 + groupSpace * count


        groupBarChart.xAxis.spaceMin = 0f
        groupBarChart.xAxis.spaceMax = groupBarChart.barData.getGroupWidth(gropSpace, barSpace) * count


        // Starting at x 0, each group i is shifted to span i to i+1. This needs at least two data
        // sets, and showBarChart always supplies two.
        groupBarChart.groupBars(0f, gropSpace, barSpace)
        groupBarChart.animateY(500)
    }


    // A null list leaves the chart untouched. Each member becomes entry x = index, once with score
    // and once with average, and the info object is attached to the entry. The first call creates
    // the two data sets; later calls swap their values in place.
    override fun showBarChart(list: List<ReportChartInfo>?) {
        list?.let {
            val luFenCounts = it.size
            val xList = mutableListOf<String>()
            val yList = mutableListOf<BarEntry>()
            val y2List = mutableListOf<BarEntry>()
            list.forEachIndexed { index, info ->
                yList.add(BarEntry(index.toFloat(), info.score.toFloat(), info))
                y2List.add(BarEntry(index.toFloat(), info.average.toFloat(), info))
                // A null member name gives an empty label, which keeps labels aligned with
                // indices.
                xList.add(info.memberName ?: "")
            }
            // New data sets are built only when the chart has no data yet, or has data with no
            // sets.
            if (groupBarChart.data == null || (groupBarChart.data as BarData).dataSetCount <= 0) {
                val l1Pie = BarDataSet(yList, "得分")
                l1Pie.color = ChartColors.toColorList()[0]
                val l2Pie = BarDataSet(y2List, "平均分")
                l2Pie.color = ChartColors.toColorList()[1]
                l1Pie.setDrawValues(false)
                l2Pie.setDrawValues(false)
                val newData = BarData(l1Pie, l2Pie)
                newData.setValueTextSize(10f)
                newData.barWidth = 0.6f
                // Two decimal places would apply if values were drawn, but drawing is off for both
                // sets.
                newData.setValueFormatter(DefaultValueFormatter(2))
                groupBarChart.data = newData
            } else {
                // This relies on the order set at creation, with score at index 0 and average at
                // index 1.
                val l1Pie = (groupBarChart.data as BarData).getDataSetByIndex(0) as BarDataSet
                val l2Pie = (groupBarChart.data as BarData).getDataSetByIndex(1) as BarDataSet
                l1Pie.values = yList
                l2Pie.values = y2List
                (groupBarChart.data as BarData).notifyDataChanged()
                groupBarChart.notifyDataSetChanged()
            }
            setupXAxis(luFenCounts, xList)
            setupBarGroups(luFenCounts)
            groupBarChart.invalidate()
        }
    }

    // The list is cleared first, so a null result leaves an empty list. Infos sharing the same id
    // and name are grouped under one ReportChartRoot. Because mutableMapOf keeps insertion order,
    // groups appear in order of first occurrence. For example, infos (3,A), (4,B), (3,A) give two
    // roots: 3/A with two infos, then 4/B with one.
    override fun showPieChart(list: List<ReportChartInfo>?) {
        chartRootList.clear()
        list?.let {
            var mapInfo = mutableMapOf<String, MutableList<ReportChartInfo>>()
            list.forEach { info ->
                var key = info.id + ":" + info.name
                if (mapInfo.containsKey(key)) {
                    var childList = mapInfo[key]
                    childList?.add(info)
                    mapInfo[key] = childList!!
                } else {
                    mapInfo[key] = mutableListOf(info)
                }
            }
            var mapKeys = mapInfo.entries.iterator()
            while (mapKeys.hasNext()) {
                var entry = mapKeys.next()
                var chartRoot = ReportChartRoot()
                // The key is split back into id and name to fill the root.
                var keys = entry.key.split(":")
                chartRoot.id = keys[0]
                chartRoot.name = keys[1]
                chartRoot.infoList = entry.value
                chartRootList.add(chartRoot)
            }
        }
        adapter?.notify(chartRootList)
    }

    // Forwards the current period choice rather than the one from the intent. evaluateType is not
    // passed on.
    override fun processClick(view: View?) {
        ARouter.getInstance().build("/report/ReportGroupRankActivity")
            .withString("classId", classId)
            .withString("className", className)
            .withString("termId", termId)
            .withString("evaltionId", evaluationId)
            .withString("activeId", activeId)
            .withString("courseId", courseId)
            .withInt("peroidType", periodType)
            .navigation()
    }
}
