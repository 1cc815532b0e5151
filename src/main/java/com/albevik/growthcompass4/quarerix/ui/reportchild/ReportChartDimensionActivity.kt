/*
 * Shows the detail screen for one growth-report dimension: a student header, a bar chart comparing
 * the student with class and grade averages, and a clickable list of the dimension's items.
 * handleIntent stores the student info and dimension id, and initView later reads that student
 * info. initView creates the lateinit adapter, which initListener and initData both use, so it
 * must run before them. initData looks up the dimension and its chart data in ReportState.
 * bindReportData then turns each matching chart item into a bar position and, separately, into a
 * list row. Which items count depends on the template's sdMode and on each item's activeType.
 * Tapping a row routes to a detail screen chosen by the row's dataType or by its source item's
 * code.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chart.AxisLabelFormatter
import app.util.AvatarLoader
import app.util.ChartStyles
import quarerix.helper.ReportState

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean
import com.albevik.base.entity.quarerix.DimensionBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ActiveDataAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseBean
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_report_chart_child_dimension.*

/**
 * 成长报告-子页面 [维度详情]
 */
@Route(path = "/quarerix/ReportChartChildDimensionActivity")
class ReportChartDimensionActivity : BaseActivity<IView, BasePresenter<IView>>() {

    // Filled from the launching intent; it stays null when the extra is absent, and every use of
    // it then passes nulls on.
    private var userInfo: ReportUserInfo? = null
    // Key into ReportState for both the dimension definition and its chart data, and forwarded to
    // the detail screens.
    private var dimensionId: String? = null
    // Backing list shared with the adapter; bindReportData appends to it and onItemClick reads
    // rows back through the adapter by position.
    private val activeDataList = mutableListOf<ReportActiveDataBean>()
    private lateinit var adapter: ActiveDataAdapter

    override fun getLayoutId(): Int = R.layout.activity_report_chart_child_dimension

    // Reads the extras by the keys "userInfo" and "dimensionId"; with a null intent both fields
    // keep their previous values.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userInfo = it.getParcelableExtra("userInfo")
            dimensionId = it.getStringExtra("dimensionId")
        }
    }

    override fun initData() {
        // Both lookups use the same id, so a null or unknown id yields nulls. bindReportData then
        // shows no score, no rows and a hidden chart.
        val dimensionBean = ReportState.findDimension(dimensionId)
        val chartData = ReportState.findChart(dimensionId)
        title = dimensionBean?.name
        bindReportData(dimensionBean, chartData)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        // Delegates to onItemClick, which needs adapter positions to line up with activeDataList
        // order.
        adapter.setOnItemClickListener { view, position ->
            onItemClick(view, position)
        }

    }

    override fun processClick(v: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置 ToolBar
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        // 设置图表样式
        val barChart = findViewById<BarChart>(R.id.barChart)
        ChartStyles.styleBarChart(barChart)

        // 显示学生信息
        showStudentInfo()

        // 初始化 RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Vertical list, with DiyDecoration drawing dividers in color_f6 between rows.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, RecyclerView.VERTICAL, R.color.color_f6))
        // The adapter wraps activeDataList itself, so rows appended later in bindReportData reach
        // it through adapter.notify.
        adapter = ActiveDataAdapter(activeDataList)
        recyclerView.adapter = adapter
    }

    /**
     * 设置图表样式
     * @param x X轴标签
     * @param studentData 个人数据
     * @param classAvgData 班级数据
     * @param gradeAvgData 年级数据
     * @param sdMode 图表类型
     * @param hasMinusValue 是否有负数
     */
    private fun setupBarChart(
        x: List<String>, studentData: List<BarEntry>,
        classAvgData: List<BarEntry>, gradeAvgData: List<BarEntry>,
        sdMode: Int?, hasMinusValue: Boolean
    ) {

        val barChart = findViewById<BarChart>(R.id.barChart)
        val xAxis = barChart.xAxis
        // A step of 1 keeps one label per integer x, matching the entries placed at 0, 1, 2 and so
        // on. AxisLabelFormatter maps each x back to its name.
        xAxis.granularity = 1f
        xAxis.labelCount = x.size
        // Labels are centered on bar groups for every mode except 0, including a null mode.
        xAxis.setCenterAxisLabels(sdMode != 0)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = AxisLabelFormatter(x)

        barChart.legend.let {
            it.position = Legend.LegendPosition.BELOW_CHART_CENTER
            // 设置样式
            it.form = Legend.LegendForm.SQUARE
        }

        // Without negative scores the value axis is pinned at 0; otherwise its minimum is left to
        // the chart so bars below zero stay visible.
        if (!hasMinusValue) {
            barChart.axisLeft.axisMinimum = 0.toFloat()
        }
        // no axis in left and right
        barChart.axisLeft.isEnabled = false
        barChart.axisRight.isEnabled = false
        // no grid lines
        barChart.axisLeft.setDrawGridLines(false)
        // Tapping a bar does not highlight it; interaction happens through the list instead.
        barChart.setHighlightPerTapEnabled(false)


        /* 个人 */
        val studentDataSet = BarDataSet(studentData, "个人")
        studentDataSet.color = ContextCompat.getColor(this, R.color.color_gc_student)
        studentDataSet.setDrawValues(false)
        /* 班级 */
        val classDataSet = BarDataSet(classAvgData, "班级")
        classDataSet.color = ContextCompat.getColor(this, R.color.color_gc_class )
        classDataSet.setDrawValues(false)
        /* 年级 */
        val gradeDataSet = BarDataSet(gradeAvgData, "年级")
        gradeDataSet.color = ContextCompat.getColor(this, R.color.color_gc_grade)
        gradeDataSet.setDrawValues(false)


        var groupCounts: Int
        // The student set is always first; the class and grade sets are appended after it, in that
        // order, so each group reads student, class, grade from left to right.
        val datas = BarData(studentDataSet)
        datas.setValueTextSize(10f)
        var barWidth = 0.3f

        datas.barWidth = barWidth
        datas.setValueFormatter(DefaultValueFormatter(2))
        // Modes 1 and 2 add one comparison set, mode 3 adds both, and 0, null or any other value
        // shows the student bars alone.
        groupCounts = when (sdMode) {
            1 -> {
                datas.addDataSet(classDataSet)
                2
            }
            2 -> {
                datas.addDataSet(gradeDataSet)
                2
            }
            3 -> {
                datas.addDataSet(classDataSet)
                datas.addDataSet(gradeDataSet)
                3
            }
            0 -> {
                1
            }
            else -> {
                1
            }
        }
        barChart.data = datas
        barChart.description = null
        // Grouping only runs with comparison sets. barWidth here is really the gap between groups:
        // 0.6 for one label, 0.3 for two, 0.1 for three or more.
        if (groupCounts > 1) {
            barWidth = when (x.size) {
                1 -> 0.6f
                2 -> 0.3f
                else -> {
                    0.1f
                }
            }
            // This is the width of each bar, set on the line below. Example: 3 labels and 3 sets
            // give a gap of 0.1 and bars of (1 − 0.1) / 3 = 0.3.
            val groupSpace = (1 - barWidth) / groupCounts - 0
            barChart.barData.barWidth = groupSpace
            val groupsNumber = x.size
            val startYear = 0
            barChart.xAxis.axisMinimum = 0f
            // The group width is sets × (bar width + 0) + gap, which always comes to 1. In the
            // example, 3 × 0.3 + 0.1 = 1, so the axis ends at the label count (3).
            barChart.xAxis.axisMaximum = startYear + barChart.barData.getGroupWidth(
                    barWidth,
                    0f
            ) * groupsNumber
            // groupBars needs at least two data sets to place bars side by side. It is only
            // reached when groupCounts is greater than 1.
            barChart.groupBars(0f, barWidth, 0f)
        }

        // Forces a redraw with the new data, then animates both axes over 500 ms.
        barChart.invalidate()
        barChart.animateXY(500, 500)
    }

    /**
     * 绑定报告内容 [学期总评|图表|指标列表]
     */
    @SuppressLint("SetTextI18n")
    private fun bindReportData(bean: DimensionBean?, entity: ReportChartDataEntity?) {
        // The overall term comment is shown only when the chart entity exists and has a non-empty
        // value; otherwise the text view keeps its layout text.
        if (!entity?.value.isNullOrEmpty()) {
            tvStudentScore.text = "学期总评:\n ${entity?.value}"
        }

        val template = ReportState.getReportTemplate()
        // sdMode drives which items are kept here, while setupBarChart receives the dimension's
        // dataType as its own mode.
        val sdMode = template?.chartBean?.sdMode

        val dimensionActiveMap = bean?.actives
        val chartActiveDataList = entity?.activeDataBeans

        val nameList = mutableListOf<String>()
        val studentDataList = mutableListOf<BarEntry>()
        val classAvgDataList = mutableListOf<BarEntry>()
        val gradeAvgDataList = mutableListOf<BarEntry>()

        var hasMinusValue = false
        var posionX = 0
        // Only items with an empty zhdId are used, and each is matched to its dimension definition
        // by id; unmatched items are dropped.
        chartActiveDataList?.forEach {
            if (it.zhdId.isNullOrEmpty()) {
                val dimensionActive = dimensionActiveMap?.firstOrNull { active ->
                    active.id == it.id
                }
                // 匹配条目
                dimensionActive?.also { active ->
                    if ((sdMode == 3 && active.activeType == 2) ||
                        (sdMode == 2 && active.activeType == 2) ||
                        (sdMode == 1 && active.activeType == 1)
                    ) {
                        // X轴条目
                        nameList.add(active.name)
                        // The x position advances only for items added to the chart, so entries
                        // stay contiguous and index nameList. Example: keep, skip, keep gives x =
                        // 0 and 1.
                        studentDataList.add(BarEntry(posionX.toFloat(), it.score.toFloat()))
                        classAvgDataList.add(BarEntry(posionX.toFloat(), it.cavg.toFloat()))
                        gradeAvgDataList.add(BarEntry(posionX.toFloat(), it.gavg.toFloat()))
                        // One negative score or average anywhere is enough to stop pinning the
                        // chart's value axis at zero.
                        if (!hasMinusValue && (it.score < 0 || it.cavg < 0 || it.gavg < 0)) {
                            hasMinusValue = true
                        }
                        posionX++
                    }
                    // RecyclerView 条目
                    val reportActiveData = ReportActiveDataBean().apply {
                        id = active.id
                        name = active.name
                        courseId = active.courseId
                        // This mapped dataType is what onItemClick branches on; the raw item stays
                        // in sourceData for its code and evaluatType.
                        dataType = ReportState.mapActiveType(active.activeType, active.code)
                        level = it.value
                        score = it.score
                        // 原数据
                        sourceData = active
                    }

                    // The row filter mirrors the chart filter: type 1 only in mode 1, type 2 only
                    // in modes 2 and 3. Any other type is listed in every mode but never charted;
                    // in mode 2 a type 3 item becomes a row without a bar.
                    when (active.activeType) {
                        1 -> {
                            if (sdMode == 1) {
                                activeDataList.add(reportActiveData)
                            }
                        }
                        2 -> {
                            when (sdMode) {
                                3,
                                2 -> {
                                    activeDataList.add(reportActiveData)
                                }
                            }
                        }
                        else -> {
                            activeDataList.add(reportActiveData)
                        }
                    }
                }
            }
        }
        // Called once after all rows have been appended.
        adapter.notify(activeDataList)

        // 图表无数据则不显示
        if (nameList.isEmpty()) {
            // When no item qualifies for the chart, its whole container is hidden and
            // setupBarChart is skipped.
            chartContainer.visibility = View.GONE
        } else {
            setupBarChart(
                nameList, studentDataList, classAvgDataList, gradeAvgDataList,
                bean?.dataType, hasMinusValue
            )
        }
    }

    private fun showStudentInfo() {
        // Uses userInfo from handleIntent; a missing photo or a null userInfo is passed straight
        // to AvatarLoader.
        AvatarLoader.loadStudentAvatar(
            this,
            userInfo?.studentPhoto,
            ivStudentHead,
            1
        )
        tvStudentName.text = userInfo?.studentName
        tvStudentClass.text = userInfo?.clazzName
    }

    /**
     * 指标明细 点击事件
     */
    private fun onItemClick(view: View, position: Int) {
        // The cast assumes the adapter holds only ReportActiveDataBean items, which is the only type
        // added to activeDataList.
        val itemBean = adapter.getItem(position) as ReportActiveDataBean
        // Type 0 opens the item detail, 2 the setup detail with the score, 3 the course study
        // detail. Any other type dispatches on the source item's code.
        when (itemBean.dataType) {
            0 -> {
                ARouter.getInstance().build("/quarerix/ReportChartChildDimensionDetailActivity")
                        .withString("dimensionId", dimensionId)
                        .withString("activeName", itemBean.name)
                        .withString("activeId", itemBean.id).navigation()
            }
            2 -> {
                // Falls back to 1 when the row has no source item or the item has no evaluatType.
                val format = itemBean.sourceData?.evaluatType ?: 1
                ARouter.getInstance().build("/quarerix/ReportChartChildSetupDetailActivity")
                        .withString("dimensionId", dimensionId)
                        .withString("activeId", itemBean.id).withString("activeName", itemBean.name)
                        .withString("termId", userInfo?.termId)
                        .withDouble("score", itemBean.score)
                        .withParcelable("userInfo", userInfo)
                        .withInt("format", format)
                        .navigation()
            }
            3 -> {
                ARouter.getInstance().build("/quarerix/ReportChartStudyDetailActivity")
                        .withParcelable("courseBean", findCourseById(itemBean.courseId))
                        .withString("classId", userInfo?.classId)
                        .withString("termId", userInfo?.termId)
                        .navigation()
            }
            else -> {
                // Some codes, and any unlisted code, do nothing on tap.
                val activeData = itemBean.sourceData

                when (activeData?.code) {
                    "HealthExamination" -> {
                        //体测任务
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
                    "HomesShooling",
                    "TotalMovement",
                    "ReadTotalAmount",
                    "HomeWork" -> {
                        //家务运动
                    }
                    "MentalHealth" -> {
                        //心理压力

                    }
                    "PhysicalFitness" -> {
                        //体适能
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
                    "WinningAmount" -> {
                        //个人荣誉
                        ARouter.getInstance().build("/honor/HonorListByParentActivity")
                                .withString("termId", userInfo?.termId)
                                .withString("studentId", userInfo?.studentId)
                                .withString("studentName", userInfo?.studentName)
                                .withString("studentPhoto", userInfo?.studentPhoto)
                                .withString("classId", userInfo?.classId)
                                .withBoolean("isReport", true)
                                .navigation()

                    }
                    "CurriculaVariable" -> {
                        //课程动态

                    }
                }
            }
        }
    }

    // Returns the first course whose id equals courseId. The result is null when there is no
    // report data, no course list or no match, and that null is then passed on as courseBean.
    private fun findCourseById(courseId: String?): ReportChartStudyCourseBean? {
        return ReportState.getReportData()?.let {
            it.courseDatas?.find { course ->
                course.id == courseId
            }
        }
    }
}
