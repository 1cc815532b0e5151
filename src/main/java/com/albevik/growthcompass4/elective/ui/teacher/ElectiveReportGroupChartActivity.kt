/*
 * Shows a group report for an elective course as a grouped two-series bar chart plus a list of
 * ring-chart sections. The ids come from the launching intent and go to the presenter, which calls
 * back into showGroupReport. That callback binds the bar chart and regroups the section list.
 * peroidType is shared between the optional period radio toolbar, every reload and the extras sent
 * to the rank page. A short tap on the bar chart, or a click on its container, opens the rank
 * activity with the same filters.
 */
package com.albevik.growthcompass4.elective.ui.teacher

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.AxisLabelFormatter
import app.elective.presenter.ElectiveGroupReportPresenter
import app.elective.view.ElectiveReportView
import app.util.ChartColors
import app.util.ChartStyles
import app.util.TermChecker
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveReportGroupChartAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportChartInfo
import com.albevik.growthcompass4.elective.bean.ElectiveReportChartRoot

class ElectiveReportGroupChartActivity : BaseActivity<ElectiveReportView, ElectiveGroupReportPresenter>(), ElectiveReportView {

    private var classId: String? = null
    private var termId: String? = null
    private var curriculaId: String? = null
    private var peroidGroup: RadioGroup? = null
    private var touchDownTime: Long = 0
    private var chartAdapter: ElectiveReportGroupChartAdapter? = null

    /**
     * Defaults to 2, which the listener sets for peroidWeek and initPeriodToolbar maps to the
     * first radio button; 1 is set for peroidTerm.
     */
    private var peroidType = 2
    /**
     * Only read from the intent and forwarded to the rank page; loadReport does not send it to the
     * presenter.
     */
    private var joinType = 1
    /**
     * Backing list handed to the adapter; bindChartRoots clears and refills this same instance
     * rather than replacing it.
     */
    val chartRootList: MutableList<ElectiveReportChartRoot> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_elective_report_group_chart

    override fun showGroupReport(bean: ElectiveGroupReportBean?) {
        // A null report leaves both the bar chart and the section list as they were.
        bean ?: return
        bindGroupBarChart(bean.groupBarChart)
        bindChartRoots(bean.groupRingdiagram)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.extras?.let {
            classId = it.getString("classId")
            termId = it.getString("termId")
            curriculaId = it.getString("curriculaId")
            // A missing extra falls back to 1, the same as the field default.
            joinType = it.getInt("joinType", 1)
        }
    }

    override fun initData() {
        // The adapter is created before the first load so that bindChartRoots has something to
        // notify; while it is null the notify call is skipped.
        chartAdapter = ElectiveReportGroupChartAdapter(chartRootList)
        findViewById<RecyclerView>(R.id.groupChartRecycler).adapter = chartAdapter
        loadReport()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // peroidGroup is only set when initPeriodToolbar inflated the selector, so without it the
        // safe call installs no listener.
        peroidGroup?.setOnCheckedChangeListener { _, checkedId ->
            peroidType = when (checkedId) {
                R.id.peroidWeek -> 2
                R.id.peroidTerm -> 1
                else -> peroidType
            }
            // Reloads on every check change, even when an unknown id leaves peroidType unchanged.
            loadReport()
        }
        setOnClick(findViewById<LinearLayout>(R.id.groupBarView))
        // A short tap on the chart opens the rank page
        findViewById<BarChart>(R.id.groupBarChart).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Press start time; a release within 1000 ms of it counts as a tap.
                touchDownTime = System.currentTimeMillis()
            } else if (event.action == MotionEvent.ACTION_UP &&
                System.currentTimeMillis() - touchDownTime < 1000
            ) {
                processClick(v)
            }
            // Returning false leaves the event to the chart's own touch handling, so dragging and
            // zooming keep working.
            false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "小组报表"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        initPeriodToolbar()

        val chart = findViewById<BarChart>(R.id.groupBarChart)
        ChartStyles.styleBarChart(chart)
        // Highlighting is off, so a tap changes nothing on the chart itself and only serves to
        // open the rank page.
        chart.isHighlightFullBarEnabled = false
        chart.isHighlightPerTapEnabled = false

        val manager = LinearLayoutManager(this)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.groupChartRecycler).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            layoutManager = manager
        }
    }

    override fun processClick(v: View?) {
        val intent = Intent(this, ElectiveReportGroupRankActivity::class.java)
        intent.putExtra("classId", classId)
        intent.putExtra("termId", termId)
        intent.putExtra("curriculaId", curriculaId)
        intent.putExtra("peroidType", peroidType)
        intent.putExtra("joinType", joinType)
        startActivity(intent)
    }

    fun initPeriodToolbar() {
        // Only the current term gets the period selector; for other terms peroidType stays at 2.
        if (!TermChecker.isCurrentTerm(termId)) {
            return
        }
        val topView = LayoutInflater.from(this)
            .inflate(R.layout.layout_peroid, mToolbar, false)
        peroidGroup = topView.findViewById(R.id.peroidGroup)
        val params = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.RIGHT
        topView.layoutParams = params
        // Next, the radio button matching peroidType is checked: index 0 for 2, index 1 for
        // anything else.
        mToolbar.addView(topView)
        (peroidGroup?.getChildAt(if (peroidType == 2) 0 else 1) as RadioButton).isChecked = true
    }

    fun loadReport() {
        mPresenter.loadGroupReport(curriculaId, termId, classId, peroidType)
    }

    fun bindGroupBarChart(
        groupBarChartList: List<ElectiveGroupReportChartInfo>?
    ) {
        if (groupBarChartList == null) {
            return
        }
        // Number of groups, used for the label count and the axis width.
        val vlistCount = groupBarChartList.size
        val names = arrayListOf<String>()
        val dfVals = arrayListOf<BarEntry>()
        val pjfVals = arrayListOf<BarEntry>()
        // Each info yields two entries at the same x index (df and pjf) carrying the info as entry
        // data; a null xzmc becomes an empty label.
        groupBarChartList.forEachIndexed { index, it ->
            dfVals.add(BarEntry(index.toFloat(), it.df.toFloat(), it))
            pjfVals.add(BarEntry(index.toFloat(), it.pjf.toFloat(), it))
            names.add(it.xzmc.orEmpty())
        }

        val chart = findViewById<BarChart>(R.id.groupBarChart)
        // Reuses the existing data sets: index 0 is the score series and index 1 the average
        // series, in the order the else branch created them.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val dfDataSet = chart.data.getDataSetByIndex(0) as BarDataSet
            val pjfDataSet = chart.data.getDataSetByIndex(1) as BarDataSet
            dfDataSet.values = dfVals
            pjfDataSet.values = pjfVals
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val dfDataSet = BarDataSet(dfVals, "得分")
            dfDataSet.color = ChartColors.toColorList()[0].toInt()
            val pjfDataSet = BarDataSet(pjfVals, "平均分")
            pjfDataSet.color = ChartColors.toColorList()[1].toInt()
            dfDataSet.setDrawValues(false)
            pjfDataSet.setDrawValues(false)
            val barData = BarData(dfDataSet, pjfDataSet)
            barData.setValueTextSize(10f)
            // setupBarGroups later overrides this width with 0.45.
            barData.barWidth = 0.6f
            // Two decimal places, although value drawing is turned off for both sets.
            barData.setValueFormatter(DefaultValueFormatter(2))
            chart.data = barData
        }
        setupXAxis(vlistCount, names)
        setupBarGroups(vlistCount)
        chart.invalidate()
    }

    fun bindChartRoots(groupRingList: List<ElectiveGroupReportChartInfo>?) {
        // Cleared even when the list is null, so the adapter then shows no sections.
        chartRootList.clear()
        groupRingList?.let {
            // groupBy keeps first-seen key order, so sections appear in the order their first item
            // arrives.
            it.groupBy {
                "${it.zbId}:${it.zbmc}"
            }.forEach { (key, value) ->
                chartRootList.add(ElectiveReportChartRoot().apply {
                    // Splits the key back apart, e.g. "7:Reading" gives id "7" and name "Reading".
                    val ids = key.split(":")
                    id = ids[0]
                    name = ids[1]
                    infoList = value
                })
            }
        }
        chartAdapter?.notify(chartRootList)
    }

    fun setupXAxis(xAxisCount: Int, xAxisName: List<String>) {
        val groupBarChart = findViewById<BarChart>(R.id.groupBarChart)
        val xAxis = groupBarChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        // One label per group.
        xAxis.labelCount = xAxisCount
        // Centering puts each label in the middle of its group span rather than on its left edge.
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = AxisLabelFormatter(xAxisName)

        val leg = groupBarChart.legend
        leg.position = Legend.LegendPosition.ABOVE_CHART_LEFT
        leg.form = Legend.LegendForm.CIRCLE
        groupBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        groupBarChart.xAxis.setDrawGridLines(false)
        groupBarChart.axisRight.isEnabled = false
        groupBarChart.axisLeft.setDrawGridLines(false)
    }

    fun setupBarGroups(xAxisCount: Int) {
        val groupSpace = 0.1f
        val barSpace = 0.0f
        // (1 - 0.1) / 2 - 0 = 0.45, so the two bars take 0.9 and the gap 0.1, making each group
        // exactly 1.0 wide.
        val barWidth = (1f - groupSpace) / 2 - barSpace
        val groupBarChart = findViewById<BarChart>(R.id.groupBarChart)
        groupBarChart.barData.barWidth = barWidth
        groupBarChart.xAxis.axisMinimum = 0f
        // getGroupWidth gives 2 × (0.45 + 0) + 0.1 = 1.0, so five groups give an axis maximum of
        // 5.
        val groupWidth = groupBarChart.barData.getGroupWidth(groupSpace, barSpace)
        groupBarChart.xAxis.axisMaximum = 0 + groupWidth * xAxisCount
        groupBarChart.xAxis.spaceMin = 0f
        groupBarChart.xAxis.spaceMax = groupBarChart.barData.getGroupWidth(groupSpace, barSpace) * xAxisCount
        // Re-spaces the entries into groups starting at x = 0, using the bar width set above; it
        // needs the two data sets created in bindGroupBarChart.
        groupBarChart.groupBars(0f, groupSpace, barSpace)
        // Replays the vertical animation on every bind, including period reloads.
        groupBarChart.animateY(500)
    }
}
