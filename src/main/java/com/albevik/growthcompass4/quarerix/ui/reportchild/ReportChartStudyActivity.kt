/*
 * Builds a study report screen from ReportState: two bar charts (all courses and the courses with
 * exam data), two wrapping course lists, and a list of active items filtered by the template's
 * sdMode. handleIntent reads the extras, and initView creates the three lateinit adapters over the
 * shared mutable lists. initData and initListener both use those adapters, so they must run after
 * initView. The click handlers index the same lists the adapters display. Each click then routes
 * through ARouter to a detail page chosen by the item's dataType or code.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chart.AxisLabelFormatter
import app.util.ChartStyles
import quarerix.helper.ReportState

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean
import com.albevik.base.entity.quarerix.ReportActiveBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ActiveDataAdapter
import com.albevik.growthcompass4.quarerix.adapter.ReportChildCourseAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseBean
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

/**
 * 学习专题
 */
@Route(path = "/quarerix/ReportChartChildSpecialActivity")
class ReportChartStudyActivity : BaseActivity<IView, com.zenlavex.lib.base.BasePresenter<IView>>(), IView {

    /**
     * Read from the "userInfo" extra and forwarded to every detail page; when it is null the
     * extras are null and gender falls back to 1.
     */
    var userInfo: ReportUserInfo? = null
    /**
     * Key used by ReportState.findChart to pick the chart whose active values are listed, and also
     * forwarded to the dimension and setup detail pages.
     */
    private var dimensionId: String? = null
    private var dimensionName: String? = null
    private var chartInfo: ReportChartInfo? = null

    /**
     * Built in initView over studyCourses, so it must not be touched before initView has run.
     */
    private lateinit var studyAdapter: ReportChildCourseAdapter
    /**
     * Built in initView over examCourses, which holds only the courses that have exam data.
     */
    private lateinit var examAdapter: ReportChildCourseAdapter

    /**
     * Backing list for mAdapter; loadActives only appends to it, and onActiveItemClick resolves
     * positions through mAdapter.
     */
    private var activeDatas = mutableListOf<ReportActiveDataBean>()
    /**
     * Holds every course from the report data in source order, so an index here is both the list
     * position and the study chart's x value.
     */
    private var studyCourses = mutableListOf<ReportChartStudyCourseBean>()
    /**
     * Holds only the courses with a non-empty kValue, in source order; its index is the exam
     * chart's x value and the exam list position.
     */
    private var examCourses = mutableListOf<ReportChartStudyCourseBean>()
    private lateinit var mAdapter: ActiveDataAdapter

    /**
     * The study charts are filled before the actives; the actives come from the first template
     * dimension flagged isStudy.
     */
    override fun initData() {
        val reportTemplate = ReportState.getReportTemplate()
        loadStudyData()
        val dimension = reportTemplate?.chartBean?.dimensionBean?.firstOrNull { it.isStudy }
        // When no dimension is flagged isStudy, actives is null, nothing matches, and the adapter
        // is notified with an empty list.
        loadActives(dimension?.actives)
    }

    /**
     * Walks the chart's activeDataBeans in their own order and matches each one to a template
     * active by id; entries with no match are skipped. Each kept entry combines template metadata
     * with the chart's value and score. Filter on activeType: type 1 is kept only when sdMode is
     * 1, type 2 only when sdMode is 2 or 3, and every other type is always kept. For example, with
     * sdMode 2 a type-1 active is dropped and a type-2 active is shown.
     */
    private fun loadActives(actives: List<ReportActiveBean>?) {
        val chart = ReportState.findChart(dimensionId)
        // Template
        val template = ReportState.getReportTemplate()
        val sdMode = template?.chartBean?.sdMode
        val activeBeans = chart?.activeDataBeans
        activeBeans?.forEach { activeData ->
            val active = actives?.firstOrNull { active -> active.id == activeData.id }
            if (active != null) {
                val activeDataBean = ReportActiveDataBean()
                activeDataBean.id = active.id
                activeDataBean.name = active.name
                activeDataBean.courseId = active.courseId
                // The mapped value selects the branch in onActiveItemClick: 0, 2 and 3 each open
                // their own page, and anything else goes to openActiveDetail.
                activeDataBean.dataType = ReportState.mapActiveType(active.activeType, active.code)
                activeDataBean.level = activeData.value
                activeDataBean.score = activeData.score
                // Kept so that openActiveDetail and the setup page can read code and evaluatType
                // later.
                activeDataBean.sourceData = active
                when (active.activeType) {
                    1 -> {
                        if (sdMode == 1) {
                            activeDatas.add(activeDataBean)
                        }
                    }
                    2 -> {
                        if (sdMode == 3 || sdMode == 2) {
                            activeDatas.add(activeDataBean)
                        }
                    }
                    else -> activeDatas.add(activeDataBean)
                }
            }
        }
        mAdapter.notify(activeDatas)
    }

    /**
     * Fills the study and exam series in one pass over the report's courses. The name comes from
     * the template courseInfos matched by id and is blank when no entry matches. A null score
     * becomes a 0 bar. Study x positions are the loop index, while exam x positions are packed.
     * Example: with courses A, B and C where only B and C have kValue, the study x values are 0, 1
     * and 2, and the exam x values are 0 for B and 1 for C.
     */
    private fun loadStudyData() {
        val reportData = ReportState.getReportData()
        val courseDatas = reportData?.courseDatas
        val reportTemplate = ReportState.getReportTemplate()
        val studyBean = reportTemplate?.studyBean
        val courseInfos = studyBean?.courseInfos
        val dataType = studyBean?.dataType

        val xSubjects = mutableListOf<String>()
        val xExamSubjects = mutableListOf<String>()

        val studyXEntries = mutableListOf<BarEntry>()
        val studyXcEntries = mutableListOf<BarEntry>()
        val studyXgEntries = mutableListOf<BarEntry>()

        val examXEntries = mutableListOf<BarEntry>()
        val examXcEntries = mutableListOf<BarEntry>()
        val examXgEntries = mutableListOf<BarEntry>()
        courseDatas?.apply {
            val count = this.size
            for (i in 0 until count) {
                val course = this[i]
                val courseInfo = courseInfos?.firstOrNull { it.id == course.id }
                xSubjects.add(courseInfo?.name ?: "")
                // Stores the resolved name on the course bean itself, so the adapters and the
                // course detail page can show it.
                course.courseName = courseInfo?.name
                studyCourses.add(course)
                studyXEntries.add(BarEntry(i.toFloat(), course.xScore?.toFloat() ?: 0f))
                studyXcEntries.add(BarEntry(i.toFloat(), course.xcavg?.toFloat() ?: 0f))
                studyXgEntries.add(BarEntry(i.toFloat(), course.xgavg?.toFloat() ?: 0f))
                if (!course.kValue.isNullOrEmpty()) {
                    // Uses examCourses.size before the add below as the next packed x position;
                    // moving that add above these lines would shift every exam bar by one.
                    examXEntries.add(BarEntry(examCourses.size.toFloat(), course.kScore?.toFloat() ?: 0f))
                    examXcEntries.add(BarEntry(examCourses.size.toFloat(), course.kcavg?.toFloat() ?: 0f))
                    examXgEntries.add(BarEntry(examCourses.size.toFloat(), course.kgavg?.toFloat() ?: 0f))
                    xExamSubjects.add(courseInfo?.name ?: "")
                    examCourses.add(course)
                }
            }
        }

        studyAdapter.notify(studyCourses)
        val studyBarChart = findViewById<BarChart>(R.id.studyBar)
        // Both charts share the study template's dataType, so they show the same set of series.
        setupBarChart(xSubjects, studyXEntries, studyXcEntries, studyXgEntries, dataType, studyBarChart)


        examAdapter.notify(examCourses)
        val examBarChart = findViewById<BarChart>(R.id.examBar)
        setupBarChart(xExamSubjects, examXEntries, examXcEntries, examXgEntries, dataType, examBarChart)

        // The exam chart is still configured with empty data; only its card is hidden.
        if (examCourses.isEmpty()) {
            findViewById<CardView>(R.id.cardComosite).visibility = View.GONE
        }
    }

    /**
     * Configures one chart. The personal series is always present, and dataType adds further
     * series: 1 adds class, 2 adds grade, 3 adds both, and any other value or null shows only the
     * personal series. When more than one series is shown, the bars are grouped so that each
     * subject occupies exactly one x unit.
     */
    private fun setupBarChart(xSubjects: MutableList<String>, xEntries: MutableList<BarEntry>, xcEntries: MutableList<BarEntry>,
                              xgEntries: MutableList<BarEntry>, dataType: Int?, studyBarChart: BarChart) {
        val xAxis = studyBarChart.xAxis
        // 隐藏 x 轴网格线
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1F
        xAxis.labelCount = xSubjects.size
        // Labels are centred under a group when grouping may apply; a null dataType also counts as
        // not 0 here.
        xAxis.setCenterAxisLabels(dataType != 0)

        // 确保 x 轴标签可见
        xAxis.setDrawLabels(true)
        // 设置 x 轴值格式化器
        xAxis.valueFormatter = AxisLabelFormatter(xSubjects)

        // 如果标签过长，可以考虑倾斜
        if (dataType != 0 && xSubjects.size > 5 || xSubjects.size > 8) {
            xAxis.labelRotationAngle = 45f // 可选：倾斜标签
        }

        val legend = studyBarChart.legend
        legend.position = Legend.LegendPosition.ABOVE_CHART_LEFT
        // 设置图例样式为圆点
        legend.form = Legend.LegendForm.CIRCLE
        // 设置 X 轴标签在底部
        studyBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        studyBarChart.xAxis.setDrawGridLines(false)
        // 设置Y轴样式
        studyBarChart.axisRight.isEnabled = false  // 禁用右侧Y轴
        studyBarChart.axisLeft.isEnabled = false
        studyBarChart.axisLeft.setDrawGridLines(false)

        // 禁用点击时高亮显示
        studyBarChart.setHighlightPerTapEnabled(false)

        val xSet = BarDataSet(xEntries, "个人")
        xSet.color = ContextCompat.getColor(this, R.color.color_gc_student)
        xSet.setDrawValues(false)
        val xcSet = BarDataSet(xcEntries, "班级")
        xcSet.color = ContextCompat.getColor(this, R.color.color_gc_class)
        xcSet.setDrawValues(false)
        val xgSet = BarDataSet(xgEntries, "年级")
        xgSet.color = ContextCompat.getColor(this, R.color.color_gc_grade)
        xgSet.setDrawValues(false)

        // Starts with the personal series only; the when below appends the others and yields the
        // group size.
        val barData = BarData(xSet)
        barData.setValueTextSize(10f)
        //设置柱宽
        barData.barWidth = 0.5f
        // 设置数值格式化
        barData.setValueFormatter(DefaultValueFormatter(2))
        // number of bar series per group
        val group = when (dataType) {
            3 -> {
                barData.addDataSet(xcSet)
                barData.addDataSet(xgSet)
                3
            }
            1 -> {
                barData.addDataSet(xcSet)
                2
            }
            2 -> {
                barData.addDataSet(xgSet)
                2
            }
            else -> 1
        }

        studyBarChart.data = barData
        // 取消背景描述
        studyBarChart.description = null

        // The gap shrinks as the subject count grows. Each bar is (1 - groupSpace) / group wide
        // with no space between bars, so every group is exactly 1 unit wide. Example: 4 subjects
        // and 3 series give groupSpace 0.1 and bar width 0.3, a group width of 0.1 + 0.9 = 1, an x
        // range of 0 to 4, and groupBars then moves subject i into [i, i+1].
        if (group > 1) {
            val groupSpace: Float = when (xSubjects.size) {
                1 -> 0.6f
                2 -> 0.3f
                else -> 0.1f
            }
            val barSpace = (1f - groupSpace) / group - 0.0f
            val startX = 0f
            barData.barWidth = barSpace
            studyBarChart.xAxis.axisMinimum = 0 + startX
            // 条目个数乘以组宽度 再减去前面的位置
            studyBarChart.xAxis.axisMaximum = 0 + barData.getGroupWidth(groupSpace, 0f) * xSubjects.size - startX
            studyBarChart.groupBars(0f, groupSpace, 0f)
        }
        studyBarChart.invalidate()
        // 添加动画
        studyBarChart.animateXY(500, 500)
    }

    /**
     * The position indexes examCourses, which is the exam adapter's own list, so the two orders
     * match.
     */
    private fun onExamItemClick(context: ReportChartStudyActivity, view: View, position: Int) {
        val courseBean = context.examCourses[position]
        openCourseDetail(courseBean)
    }

    /**
     * The position indexes studyCourses, which is the study adapter's list.
     */
    private fun onStudyItemClick(context: ReportChartStudyActivity, view: View, position: Int) {
        val courseBean = context.studyCourses[position]
        openCourseDetail(courseBean)
    }

    /**
     * Routes on the dataType set in loadActives: 0 opens the dimension detail, 2 opens the setup
     * detail with the score and evaluatType (default 1), and 3 opens the course detail for the
     * active's courseId.
     */
    private fun onActiveItemClick(context: ReportChartStudyActivity, view: View, position: Int) {
        val item = context.mAdapter.getItem(position) as ReportActiveDataBean
        when (item.dataType) {
            0 -> {
                ARouter.getInstance()
                    .build("/quarerix/ReportChartChildDimensionDetailActivity")
                    .withString("dimensionId", dimensionId)
                    .withString("activeName", item.name)
                    .withString("activeId", item.id)
                    .navigation()
            }
            2 -> {
                ARouter.getInstance()
                    .build("/quarerix/ReportChartChildSetupDetailActivity")
                    .withString("dimensionId", dimensionId)
                    .withString("activeId", item.id)
                    .withString("activeName", item.name)
                    .withString("termId", userInfo?.termId)
                    .withDouble("score", item.score)
                    .withParcelable("userInfo", userInfo)
                    .withInt("format", item.sourceData?.evaluatType ?: 1)
                    .navigation()
            }
            3 -> {
                // Looks the course up in the report data by id; when nothing matches, a null
                // courseBean is passed.
                val courseBean = context.findCourseById(item.courseId)
                ARouter.getInstance()
                    .build("/quarerix/ReportChartStudyDetailActivity")
                    .withParcelable("courseBean", courseBean)
                    .withString("classId", context.userInfo?.classId)
                    .withString("termId", context.userInfo?.termId)
                    .navigation()
            }
            else -> {
                // A null sourceData is still passed on, and openActiveDetail then matches no
                // branch.
                if (item.sourceData == null || item.sourceData is ReportActiveBean) {
                    context.openActiveDetail(item.sourceData)
                }
            }
        }
    }

    /**
     * Dispatches on the active's code. The three handled codes open the physique, examination or
     * honor page with the student's details. The listed report codes deliberately do nothing, and
     * so does a null source or any other code.
     */
    private fun openActiveDetail(sourceData: ReportActiveBean?) {
        when (sourceData?.code) {
            "体质" -> {
                ARouter.getInstance().build("/quarerix/PhysiqueActivity")
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("classId", userInfo?.classId)
                    .withString("clazzName", userInfo?.clazzName)
                    .withString("termId", userInfo?.termId)
                    .withInt("gender", userInfo?.gender ?: 1)
                    .navigation()
            }
            "体检" -> {
                ARouter.getInstance().build("/quarerix/PhysiqueExaminationActivity")
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("classId", userInfo?.classId)
                    .withString("clazzName", userInfo?.clazzName)
                    .withString("termId", userInfo?.termId)
                    .withInt("gender", userInfo?.gender ?: 1)
                    .navigation()
            }
            "WinningAmount" -> {
                ARouter.getInstance().build("/honor/HonorListByParentActivity")
                    .withString("termId", userInfo?.termId)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("classId", userInfo?.classId)
                    .withBoolean("isReport", true)
                    .navigation()
            }
            "CurriculaVariable", "HomesShooling", "HomeWork", "TotalMovement", "心理健康", "ReadTotalAmount" -> {
                // no detail page for these codes
            }
        }
    }

    /**
     * Searches the report's courseDatas rather than studyCourses and returns the first match, or
     * null when the data or a matching id is absent.
     */
    private fun findCourseById(id: String?): ReportChartStudyCourseBean? {
        val courseId = id
        val reportData = ReportState.getReportData()
        return reportData?.courseDatas?.firstOrNull { it.id == courseId }

    }

    /**
     * Shared by the study and exam list clicks; it sends the same extras as the dataType 3 active
     * branch.
     */
    private fun openCourseDetail(courseBean: ReportChartStudyCourseBean?) {
        ARouter.getInstance().build("/quarerix/ReportChartStudyDetailActivity")
            .withParcelable("courseBean", courseBean)
            .withString("classId", userInfo?.classId)
            .withString("termId", userInfo?.termId)
            .navigation()
    }

    private fun onNavigationClick(context: ReportChartStudyActivity, view: View) {
        context.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_special
    }

    /**
     * Runs the base handling first, then copies the four extras into fields; a null intent leaves
     * them all null.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            userInfo = getParcelableExtra("userInfo")
            dimensionId = getStringExtra("dimensionId")
            dimensionName = getStringExtra("dimensionName")
            chartInfo = getParcelableExtra("chartInfo")
        }
    }

    override fun processClick(v: View?) {

    }

    /**
     * Registers the handlers on the three adapters, so it needs initView to have assigned them
     * first.
     */
    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view: View -> this.onNavigationClick(this,view) }
        studyAdapter.setOnItemClickListener { view: View, position: Int -> this.onStudyItemClick(this,view, position) }
        examAdapter.setOnItemClickListener { view: View, position: Int -> this.onExamItemClick(this,view, position) }
        mAdapter.setOnItemClickListener { view: View, position: Int -> this.onActiveItemClick(this,view, position) }
    }

    /**
     * Styles both charts, then gives each course list a row-wrapping, left-aligned flex layout.
     * The adapters are created over the field lists, which stay empty until initData fills them
     * and calls notify.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(dimensionName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val studyBar = findViewById<BarChart>(R.id.studyBar)
        ChartStyles.styleBarChart(studyBar)
        val examBar = findViewById<BarChart>(R.id.examBar)
        ChartStyles.styleBarChart(examBar)
        val studyRecycler = findViewById<RecyclerView>(R.id.studyRecycler)
        val studyLayoutManager = FlexboxLayoutManager(studyRecycler.context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW // 水平方向排列，可换行
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START // 左对齐
        }
        studyRecycler.layoutManager = studyLayoutManager
        studyAdapter = ReportChildCourseAdapter(studyCourses)
        // The study list gets showXValue true and the exam list gets false; this is the only
        // difference between the two adapters.
        studyAdapter.showXValue = true
        studyRecycler.adapter = studyAdapter

        val examRecycler = findViewById<RecyclerView>(R.id.examRecycler)
        val examLayoutManager = FlexboxLayoutManager(examRecycler.context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW // 水平方向排列，可换行
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START // 左对齐
        }
        examRecycler.layoutManager = examLayoutManager
        examAdapter = ReportChildCourseAdapter(examCourses)
        examAdapter.showXValue = false
        examRecycler.adapter = examAdapter

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, 2, R.color.color_f6))
        mAdapter = ActiveDataAdapter(activeDatas)
        recyclerView.adapter = mAdapter
    }

}
