/*
 * Shows one class's evaluation report as a pie chart of summary scores and a list of chart entries
 * grouped by parent, with filters for period (week or term) and sometimes course. handleIntent
 * fills the ids, then initData either asks the presenter for the course table, whose callback
 * showCourseTable picks the first course and calls reloadData, or calls reloadData directly.
 * reloadData requests data that comes back through showChartSummary and showChartData. Filter
 * changes update periodType or courseId and reload, and taps open detail screens carrying the same
 * ids.
 */
package com.albevik.growthcompass4.report.ui.classes

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.model.EvaluateIndexModel
import app.util.ActiveEntityCache
import app.util.TermChecker
import app.util.EvaluationUtils
import app.util.ChartColors
import app.util.ChartStyles
import app.audio.DropMenu
import app.report.chart.view.ReportChartView
import app.report.chart.presenter.ReportChartPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportClassesChartAdapter
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportChartRoot

import kotlinx.android.synthetic.main.activity_report_classes_chart.*

import kotlin.math.abs

@Route(path = "/report/ReportClassesChartActivity")
class ReportClassesChartActivity : BaseActivity<ReportChartView, ReportChartPresenter>(), ReportChartView {

    private var periodGroup: RadioGroup? = null
    private val courseList = mutableListOf<CourseTableInfo>()
    // 上次点击时间
    private var lastTouchTime: Long = 0
    var activeId: String? = null
    var classId: String? = null
    var className: String? = null
    var termId: String? = null
    var evaluationId: String? = null
    var courseId: String? = null
    /**
     * Copied from the cached active entity in initData, or 0 when there is no entity, and passed
     * unchanged to both presenter loads.
     */
    private var evaluationFormat = 0

    // 周期类型 1=学期 2=周，默认为周
    var periodType = 2
    /**
     * Read from the intent and only forwarded to the personal rank screen.
     */
    var activeType = 0

    /**
     * Defaults to 1 and is used only when loading the course table.
     */
    var permissionType = 1

    private lateinit var chartAdapter: ReportClassesChartAdapter
    private val chartRoots = mutableListOf<ReportChartRoot>()

    /**
     * Each info becomes one slice sized by the absolute score, so a score of -5 draws the same
     * slice as 5 while sumScore adds -5. The label reads "name:score分" and the info is kept as the
     * entry's data. A null list gives an empty data set and a centre text of 0.0.
     */
    private fun showPieChart(chart: PieChart, infos: List<ReportChartInfo>?) {
        var sumScore = 0.0
        val entries = ArrayList<PieEntry>()
        infos?.forEach {
            sumScore += it.score
            entries.add(
                PieEntry(
                    abs(it.score.toFloat()),
                    "${if (TextUtils.isEmpty(it.name)) "" else it.name}:${it.score}分",
                    it
                )
            )
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.colors = ChartColors.toColorList()
        val data = PieData(pieDataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        chart.animateXY(1000, 1000)
        chart.data = data
        chart.invalidate()
        // The centre text shows the signed total, not the sum of the slice sizes.
        chart.centerText = buildTotalScoreText(sumScore)
    }

    /**
     * The spans end two characters before the end, so they cover the number and the newline but
     * not the trailing "总分". For sumScore 87.5 the text is "87.5\n总分" (7 chars) and the colour and
     * 1.2x size apply to chars 0..5. A whole total still prints as a Double, e.g. "90.0".
     */
    private fun buildTotalScoreText(sumScore: Double): SpannableString {
        val totalText = "$sumScore\n总分"
        val ss = SpannableString(totalText)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_14d089)), 0, totalText.length - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(RelativeSizeSpan(1.2f), 0, totalText.length - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return ss
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_classes_chart
    }

    /**
     * The keys "evaltionId" and "peroidType" are spelled this way here and in the outgoing routes,
     * so callers must use the same spelling. Missing extras leave periodType 2 (week), activeType
     * 0 and permissionType 1.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            activeId = getStringExtra("activeId")
            classId = getStringExtra("classId")
            className = getStringExtra("className")
            termId = getStringExtra("termId")
            evaluationId = getStringExtra("evaltionId")
            courseId = getStringExtra("courseId")
            periodType = getIntExtra("peroidType", 2)
            activeType = getIntExtra("activeType", 0)
            permissionType = getIntExtra("permissionType", 1)
        }
    }

    override fun initData() {
        val entity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // For a term other than the current one, periodType is forced to 1 (term) whatever the
        // intent said, and the index prefetch is started.
        if (!TermChecker.isCurrentTerm(termId)) {
            // 非当前学期：按学期统计
            periodType = 1
            EvaluateIndexModel().prefetchEvaIndexes(activeId, mPresenter.orgId)
        }
        evaluationFormat = if (entity == null) 0 else entity.evalutionFormat
        // The course picker appears only when the entity is not of course-table type and no
        // courseId arrived. Loading then waits for showCourseTable, which calls reloadData itself.
        if (EvaluationUtils.isNotCourseTableType(entity) && TextUtils.isEmpty(courseId)) {
            dropView.visibility = View.VISIBLE
            // A single tab matches the setTabText(0, ...) calls used for the course name.
            dropView.tabCount = 1
            mPresenter.loadCourseTable(classId, termId, entity?.allCourse, permissionType)
        } else reloadData()
    }

    /**
     * Both requests use the current filters. This runs on every filter change, so each response
     * replaces what is shown.
     */
    private fun reloadData() {
        mPresenter.loadEvaluateTrend(evaluationId, classId, courseId, termId, periodType, evaluationFormat)
        mPresenter.loadEvaluateChart(evaluationId, classId, courseId, termId, periodType, evaluationFormat)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        periodGroup = findViewById(R.id.peroidGroup)
        // A checked id matching neither button leaves periodType as it was but still reloads.
        periodGroup?.setOnCheckedChangeListener { _, checkedId ->
            // 周期类型, 1=学期 2=周,默认为周
            if (checkedId == R.id.peroidWeek) periodType = 2 else if (checkedId == R.id.peroidTerm) {
                periodType = 1
            }
            reloadData()
        }
        dropView.setOnTabClickListener { view, _ -> showCourseFilter(view) }
        setOnClick(classesPieView)
        // Measures the time from ACTION_DOWN to ACTION_UP and treats anything under 1000 ms as a
        // tap that opens the rank screen. ACTION_MOVE is ignored, so a swipe that ends within a
        // second also counts.
        classesPieChart.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN//在这里记录用户按下的时间
                -> {
                    //在这里记录用户按下的时间
                    lastTouchTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP//在这里记录用户松开时的时间, //并比较按下和松开的时间间隔。
                -> {
                    //在这里记录用户松开时的时间
                    val currentReleaseTime = System.currentTimeMillis()
                    if (currentReleaseTime - lastTouchTime < 1000L) {
                        //在这里直接调用OnClick就可以执行点击事件了
                        processClick(view)
                    }
                }
            }
            //记得返回false，照常分发就不会屏蔽事件传递
            false
        }
        // Relies on initView having already created chartAdapter; accessing the lateinit property
        // earlier throws.
        chartAdapter.listener = object : ReportClassesChartAdapter.OnInfoSelectedListener {
            override fun onInfoSelected(info: ReportChartInfo) {
                ARouter.getInstance()
                    .build("/report/ReportClassePersonalCountOrTimeActivity")
                    .withString("activeId", activeId)
                    .withString("classId", classId)
                    .withString("className", className)
                    .withString("termId", termId)
                    .withString("evaltionId", evaluationId)
                    .withString("courseId", courseId)
                    .withString("indexId", info.id)
                    .withString("indexName", info.name)
                    .withInt("peroidType", periodType)
                    .navigation()
            }
        }
    }

    /**
     * Built on the first open of the course filter and reused afterwards.
     */
    private var courseFilterPopup: DropMenu<CourseTableInfo>? = null

    private fun showCourseFilter(v: View) {
        // Nothing to pick until showCourseTable has delivered at least one course.
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (courseFilterPopup == null) {
            courseFilterPopup = DropMenu<CourseTableInfo>(this).apply {
                this.setItems(courseList)
                // Picking a course updates the tab text and courseId, then reloads the chart and
                // trend.
                this.setOnItemClickListener { _, position ->
                    val courseInfo = courseList[position]
                    dropView.setTabText(0, courseInfo.courseName)
                    courseId = courseInfo.courseId
                    reloadData()
                }
            }
        }
        courseFilterPopup?.showAnchored(v)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className ?: "报表")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ChartStyles.stylePieChart(classesPieChart)
        // The hole has to be drawn for the total-score centre text to be visible.
        classesPieChart.setDrawHoleEnabled(true)
        val layManager = LinearLayoutManager(classesChartRecycler.context).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        classesChartRecycler.run {
            setHasFixedSize(true)
            // Nested scrolling is off so the list scrolls with its parent rather than on its own.
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            layoutManager = layManager
        }
        // The adapter shares the chartRoots list, which showChartData refills before notifying it.
        chartAdapter = ReportClassesChartAdapter(chartRoots)
        classesChartRecycler.adapter = chartAdapter
    }

    /**
     * The clicked view is ignored; the rank screen always receives the current periodType and
     * courseId.
     */
    override fun processClick(v: View?) {
        ARouter.getInstance()
            .build("/report/ReportClassesPersonalRankActivity")
            .withString("activeId", activeId)
            .withString("classId", classId)
            .withString("className", className)
            .withString("termId", termId)
            .withString("evaltionId", evaluationId)
            .withString("courseId", courseId)
            .withInt("peroidType", periodType)
            .withInt("activeType", activeType)
            .navigation()
    }

    /**
     * Replaces the course list and selects the first course. It reloads even when the list is
     * empty, in which case courseId keeps its earlier value, possibly null.
     */
    override fun showCourseTable(courses: List<CourseTableInfo>?) {
        Log.e("TAG+++++>>>", Gson().toJson(courses))
        courseList.clear()
        courses?.let {
            courseList.addAll(it)
        }
        if (!courseList.isEmpty()) {
            val courseInfo = courseList[0]
            courseId = courseInfo.courseId
            dropView.setTabText(0, courseInfo.courseName)
        }
        reloadData()
    }

    override fun showChartSummary(chartSummary: List<ReportChartInfo>?) {
        val classesPieChart = classesPieChart
        showPieChart(classesPieChart, chartSummary)
    }

    /**
     * Groups entries by parentId, and a null parentId forms its own group. mutableMapOf keeps
     * insertion order, so groups appear in the order their parentId first occurs. For parents A,
     * B, A the result is root A with two infos, then root B with one.
     */
    override fun showChartData(chartData: List<ReportChartInfo>?) {
        chartRoots.clear()

        // (parentId) : list <ReportChartInfo>
        val groupMap = mutableMapOf<String?, MutableList<ReportChartInfo>>()
        // ( parentId ): parentName
        val pidNameMap = mutableMapOf<String?, String?>()
        // group by parentID
        chartData?.forEach {
            val pid = it.parentId
            if (groupMap.containsKey(pid)) {
                val list = groupMap[pid]
                list?.add(it)
                groupMap[pid] = list!!
            } else {
                groupMap[pid] = mutableListOf<ReportChartInfo>().apply { add(it) }
            }
            // A group's name is the first non-empty parentName seen for that parentId; a group
            // that never gets one is named "".
            if (!pidNameMap.containsKey(pid) && !TextUtils.isEmpty(it.parentName)) pidNameMap[pid] = it.parentName
        }
        groupMap.entries.forEach {
            chartRoots.add(ReportChartRoot().apply {
                id = it.key
                name = pidNameMap[it.key] ?: ""
                if (TextUtils.isEmpty(name)) name = ""
                infoList = it.value
            })
        }

        chartAdapter.notify(chartRoots)
    }
}
