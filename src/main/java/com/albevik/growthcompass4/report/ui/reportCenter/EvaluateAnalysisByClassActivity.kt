/*
 * Shows a per-class evaluation analysis screen that fills in through presenter callbacks. initData
 * collects the current and later weeks, sets the term date range and asks the presenter for the
 * active evaluation entity. showActiveCourses hands that entity to applyActiveEntity, which builds
 * the grade list and a per-grade course map, selects the first matching grade and calls
 * loadAnalysis. showEvaluateRoot turns the returned report into one row per class, course and
 * teacher, then filterAnalysisByCourse applies the course choice. The grade picker, course menu,
 * time-type menu and the week and month pickers change the shared fields orgId, gradeNumber,
 * courseId, beginTime and endTime, and then either reload or refilter.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import app.util.DateHelper
import app.util.ThemeColors
import app.audio.DropMenu
import app.report.analysis.view.EvaluateRootView
import app.report.presenter2.EvaluateAnalysisPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvaluateAnalysisByClassAdapter
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import kotlinx.android.synthetic.main.activity_evaluate_analysis_by_class.*
import java.util.Date

/*
 * 课堂评价分析(班级)
 */
@Route(path = "/report/EvaluateAnalysisByClassActivity")
class EvaluateAnalysisByClassActivity : BaseActivity<EvaluateRootView, EvaluateAnalysisPresenter>(), EvaluateRootView {
    /**
     * Read from the launching intent in handleIntent and used as the toolbar title in initView,
     * with a default title when absent.
     */
    private var titleName: String? = null

    /**
     * Built in initView around filteredList, so initView must run before any call to
     * filterAnalysisByCourse.
     */
    private lateinit var mAdapter: EvaluateAnalysisByClassAdapter
    /**
     * Text view that addFilterView puts in the toolbar; it stays invisible until applyActiveEntity
     * finds the first matching grade.
     */
    private var filterView: TextView? = null
    private var courseMenu: DropMenu<CourseEntity>? = null
    private var timeTypeMenu: DropMenu<String>? = null
    /**
     * Holds a position in timeTypes: 0 is the whole term, 1 is by week and 2 is by month;
     * onTimeClick opens a picker only for 1 or 2.
     */
    private var timeType: Int = 0
    private var activeId: String? = null
    /**
     * orgId and gradeNumber change together, set either from the first grade found or from the
     * grade picker.
     */
    private var orgId: String? = null
    private var gradeNumber: Int = 0
    /**
     * Null or empty means no course filter; the leading 全部 course entry is built without setting
     * courseId.
     */
    private var courseId: String? = null
    /**
     * beginTime and endTime are set only by setTermDateRange, setWeekRange or setCustomDateRange,
     * and loadAnalysis sends both.
     */
    private var beginTime: String? = null
    private var endTime: String? = null

    private var term: TermEntity? = null
    private var weekPicker: OptionsPickerView<WeekEntity>? = null
    private var datePicker: TimePickerView? = null
    private var orgPicker: OptionsPickerView<OrgEntity>? = null

    /**
     * Maps each grade's org id to its course list; LinkedHashMap keeps the grades in the order
     * applyActiveEntity found them.
     */
    private val courseMap: MutableMap<String, MutableList<CourseEntity>> = LinkedHashMap()
    /**
     * Holds the courses of the selected grade only, copied from courseMap whenever the grade
     * changes; it backs the course menu and the course-name lookup in showEvaluateRoot.
     */
    private val courseList: MutableList<CourseEntity> = ArrayList()
    private val orgList: MutableList<OrgEntity> = ArrayList()
    /**
     * Holds every row for the selected grade, while filteredList holds only the rows of the chosen
     * course.
     */
    private val analysisList: MutableList<EvaluateAnalysisByClassBean> = ArrayList()
    private val filteredList: MutableList<EvaluateAnalysisByClassBean> = ArrayList()

    /**
     * A position in this list is stored as timeType.
     */
    private val timeTypes: List<String> = mutableListOf("全部", "按周", "按月")
    private val weekList: MutableList<WeekEntity> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_evaluate_analysis_by_class

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            titleName = it.getStringExtra("titleName")
        }
    }

    override fun initData() {
        term = Commons.getInstance().termEntity
        // Keeps only weeks that are current or later, so the by-week default, which is the last
        // entry, has the highest week number once sorted.
        Commons.getInstance().getWeeks()?.forEach { week ->
            if (week.isAfter || week.inWeek()) {
                weekList.add(week)
            }
        }
        if (weekList.size > 1) {
            weekList.sortWith(WeekNumberComparator())
        }
        // The default range is the whole term, which matches the 全部 label on the second tab.
        setTermDateRange()

        // Grades, courses and the first analysis request all wait on the presenter calling
        // showActiveCourses.
        mPresenter.loadActiveEntity()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // The listener is registered only if addFilterView has already created filterView.
        filterView?.let { setOnClick(it) }
        // Tab 0 filters by course and tab 1 picks the time type, matching the two labels set in
        // initView.
        dropView.setOnTabClickListener { v, tabIndex ->
            when (tabIndex) {
                0 -> showCourseFilter(v)
                1 -> showTimeTypeMenu(v)
            }
        }
        setOnClick(tvTime)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = titleName ?: "课堂评价分析"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ll.setBackgroundColor(ThemeColors.getInstance().themeColor)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EvaluateAnalysisByClassActivity)
            addItemDecoration(DiyDecoration(this@EvaluateAnalysisByClassActivity, 1, R.color.lineColor))
            mAdapter = EvaluateAnalysisByClassAdapter(filteredList).apply {
                setEmptyView(createEmptyView())
            }
            adapter = mAdapter
        }
        dropView.setMinEms(6)
        // Both tabs start as 全部: course first, time type second.
        dropView.setTabs(2, arrayOf("全部", "全部"))
        addFilterView()
    }

    override fun processClick(view: View?) {
        when (view) {
            filterView -> showOrgPicker()
            tvTime -> onTimeClick()
        }
    }

    private fun showCourseFilter(anchor: View) {
        // courseList stays empty until applyActiveEntity has filled it for a grade.
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The menu is created once and reused, and its items are set again on each open so that a
        // grade change shows that grade's courses.
        if (courseMenu == null) {
            courseMenu = DropMenu<CourseEntity>(this).apply {
                setOnItemClickListener { _, position ->
                    val item = courseList[position]
                    dropView.setTabText(0, item.courseName)
                    courseId = item.courseId
                    // A course change only refilters locally, because analysisList already holds
                    // every course of the grade.
                    filterAnalysisByCourse()
                }
            }
        }
        courseMenu?.setItems(courseList)
        courseMenu?.showAnchored(anchor)
    }

    override fun showActiveCourses(activeEntity: ActiveEntity?, courseList: List<SchoolCourseEntity>?) {
        // A null entity leaves grades, courses and analysis unloaded.
        activeEntity?.let {
            applyActiveEntity(it, courseList)
        }
    }

    private fun applyActiveEntity(activeEntity: ActiveEntity, courseList: List<SchoolCourseEntity>?) {
        activeId = activeEntity.id
        for (orgEntity in Commons.getInstance().getOrgEntities()) {
            // Keeps only the orgs whose grade number appears as text inside the active entity's
            // gradeNumber.
            if (activeEntity.gradeNumber.contains(orgEntity.gradeNumber.toString())) {
                // The first matching grade becomes the selection and makes the toolbar filter
                // visible.
                if (this.orgId.isNullOrEmpty()) {
                    this.orgId = orgEntity.id
                    this.gradeNumber = orgEntity.gradeNumber
                    filterView?.visibility = View.VISIBLE
                    filterView?.text = orgEntity.name
                }
                OrgEntity().apply {
                    id = orgEntity.id
                    name = orgEntity.name
                    gradeNumber = orgEntity.gradeNumber
                    chidOrgList = orgEntity.chidOrgList
                }.also { orgList.add(it) }
            }
        }
        // For each kept grade, every course id of the active entity is matched against the first
        // school course whose id equals it and whose gradeStr contains the grade number; ids with
        // no match are skipped.
        for (orgEntity in orgList) {
            val tempList = mutableListOf<CourseEntity>()
            activeEntity.getAllCourse()?.forEach { courseId ->
                courseList?.firstOrNull { it.gradeStr.contains(orgEntity.gradeNumber.toString()) && it.id == courseId }?.let {
                    tempList.add(CourseEntity().apply {
                        this.courseId = it.id
                        this.courseName = it.name
                    })
                }
            }
            // 全部 goes at index 0, so position 0 of the course menu clears the course filter.
            tempList.add(0, CourseEntity().apply { this.courseName = "全部" })
            this.courseMap[orgEntity.id] = tempList
        }
        this.courseList.clear()
        // If no grade matched, orgId stays null, courseList stays empty and loadAnalysis still
        // runs.
        courseMap[this.orgId]?.let { this.courseList.addAll(it) }

        loadAnalysis()
    }

    override fun showEvaluateRoot(evaluateAnalysisRoot: EvaluateAnalysisRoot?) {
        // Rows are rebuilt from scratch on every response.
        analysisList.clear()
        evaluateAnalysisRoot?.let {
            tvTips.text = it.getJGSJ()
            val classReports = it.classAnalysisReport
            val teachers = it.teacherEntities
            val timetableInfos = it.timetableInfoReport

            // Only the child classes of the selected grade produce rows.
            val classEntity = orgList.firstOrNull { org -> org.id == orgId }
            classEntity?.chidOrgList?.forEach { clazz ->
                val report = classReports.firstOrNull { report -> report.classId == clazz.id }
                val timetableInfo = timetableInfos.firstOrNull { info -> info.getBJId() == clazz.id }
                timetableInfo?.timetable?.forEach { timetable ->
                    val exists = analysisList.firstOrNull {
                        it.courseId == timetable.getKCId() && it.teacherId == timetable.getJSId() && it.classId == clazz.id
                    }
                    if (exists == null) {
                        analysisList.add(EvaluateAnalysisByClassBean().apply {
                            classId = clazz.id
                            className = clazz.name
                            // Course fields are filled only when the course is in the selected
                            // grade's courseList; otherwise the row never matches a chosen course.
                            courseList.firstOrNull { course -> course.courseId == timetable.getKCId() }?.run {
                                this@apply.courseId = courseId
                                this@apply.courseName = courseName
                            }
                            teacherId = timetable.getJSId()
                            teacherName = teachers?.firstOrNull { teacher -> teacher.id == timetable.getJSId() }?.name ?: "-"
                            // Starts from the class's getBJNum value, which a matching report row
                            // then overwrites. For example, a class with getBJNum 40 and no report
                            // row shows notEvaCount 40.
                            notEvaCount = timetableInfo.getBJNum()

                            classReports.firstOrNull { report ->
                                report.classId == clazz.id && report.courseId == timetable.getKCId() && report.teacherId == teacherId
                            }?.run {
                                this@apply.evaCount = evaCount
                                this@apply.notEvaCount = notEvaCount
                                this@apply.totalCount = totalCount
                            }
                        })
                    }
                }
            }
        }
        // Reapplies the current course choice to the fresh rows.
        filterAnalysisByCourse()
    }

    private fun filterAnalysisByCourse() {
        // With no course chosen the adapter gets analysisList directly; otherwise filteredList is
        // rebuilt. For example, with courseId c1 and rows for c1, c2 and c1, it holds two rows.
        if (courseId.isNullOrEmpty()) {
            mAdapter.notify(analysisList)
        } else {
            filteredList.clear()
            analysisList.forEach {
                if (it.courseId == courseId) {
                    filteredList.add(it)
                }
            }
            mAdapter.notify(filteredList)
        }
    }

    private fun loadAnalysis() {
        // Sends all six current fields; the result comes back through showEvaluateRoot.
        mPresenter.loadAnalysisData(activeId, gradeNumber, orgId, courseId, beginTime, endTime)
    }

    private fun showOrgPicker() {
        // No picker opens before applyActiveEntity has filled orgList.
        if (orgList.isEmpty()) return
        if (orgPicker == null) {
            // Built once; the picker keeps the orgList it was given, and each selection swaps
            // courseList to the chosen grade's courses before reloading.
            orgPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                val org = orgList[options1]
                filterView?.text = org.name
                orgId = org.id
                gradeNumber = org.gradeNumber
                courseList.clear()
                courseMap[orgId]?.let { courseList.addAll(it) }
                loadAnalysis()
            }.run {
                setTitleText("选择年级")
                setContentTextSize(20)
                build<OrgEntity>()
            }
            orgPicker?.setPicker(orgList)
            orgPicker?.setOnDismissListener { setStatusBarColor() }
        }
        orgPicker?.show()
        // Tints the status bar while the picker is up; the dismiss listener restores the plain
        // theme color.
        setStatusBarColorAlt()
    }

    private fun onTimeClick() {
        // timeType 0, the whole term, opens no picker.
        when (timeType) {
            1 -> showWeekPicker()
            2 -> showDatePicker()
        }
    }

    private fun showTimeTypeMenu(anchor: View) {
        if (timeTypes.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (timeTypeMenu == null) {
            timeTypeMenu = DropMenu<String>(this).apply {
                setItems(timeTypes)
                setOnItemClickListener { _, position ->
                    val item = timeTypes[position]
                    dropView.setTabText(1, item)
                    timeType = position
                    // Each choice resets the range to a default: the whole term, the last week in
                    // weekList or the current month.
                    when (position) {
                        0 -> setTermDateRange()
                        1 -> setWeekRange(weekList.lastOrNull())
                        2 -> setCustomDateRange(Date())
                    }
                    loadAnalysis()
                }
            }
        }
        timeTypeMenu?.showAnchored(anchor)
    }

    private fun showWeekPicker() {
        // No picker opens when no current or later week exists.
        if (weekList.isEmpty()) return
        if (weekPicker == null) {
            weekPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                setWeekRange(weekList[options1])
                loadAnalysis()
            }.run {
                setContentTextSize(20)
                build<WeekEntity>()
            }
            weekPicker?.setPicker(weekList)
            weekPicker?.setOnDismissListener { setStatusBarColor() }
        }
        weekPicker?.show()
        setStatusBarColorAlt()
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = TimePickerBuilder(this) { data, _ ->
                data?.let { setCustomDateRange(it) }
                loadAnalysis()
            }.run {
                setType(booleanArrayOf(true, true, false, false, false, false))
                build()
            }
            datePicker?.setOnDismissListener { setStatusBarColor() }
        }
        datePicker?.show()
        datePicker!!.show()
    }

    private fun setCustomDateRange(date: Date) {
        // Any date in a month gives a range from its first day at 00:00:00 to its last day at
        // 23:59:59, and the label shows the month.
        beginTime = DateHelper.formatFirstDayOfMonth(date) + " 00:00:00"
        endTime = DateHelper.formatLastDayOfMonth(date) + " 23:59:59"
        tvTime.text = DateHelper.formatChineseMonth(date)
    }

    private fun setTermDateRange() {
        // Copies the term bounds from the term cached in initData.
        beginTime = term?.beginTime
        endTime = term?.endTime
        tvTime.text = DateHelper.toDashDate(beginTime) + "~" + DateHelper.toDashDate(endTime)
    }

    private fun setWeekRange(week: WeekEntity?) {
        week?.let {
            beginTime = it.beginTime
            endTime = it.endTime
            // For example, weekNumber 5 is labelled 第5周 followed by its dashed begin and end dates
            // in brackets.
            tvTime.text = "第" + it.weekNumber + "周" + "(" + DateHelper.toDashDate(beginTime) + "~" + DateHelper.toDashDate(endTime) + ")"
        }
    }

    private fun createEmptyView(): View {
        // Inflated without a parent and shown by the adapter when it has no rows.
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun setStatusBarColorAlt() {
        // Same tint as setStatusBarColor plus the value 95, used while a picker is showing.
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun addFilterView() {
        // Inflated against the toolbar for layout params only, then added by hand and aligned to
        // the right through Toolbar.LayoutParams.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_text_filter, mToolbar, false)
        filterView = view.findViewById(R.id.tvFilter)
        view.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.RIGHT
        }
        mToolbar.addView(view)
        // INVISIBLE rather than GONE keeps the view's space in the toolbar until a grade is
        // chosen.
        filterView?.visibility = View.INVISIBLE
    }

    /**
     * Orders WeekEntity items by ascending weekNumber; any other type fails the cast with
     * ClassCastException.
     */
    private class WeekNumberComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val id1 = (o1 as WeekEntity).weekNumber
            val id2 = (o2 as WeekEntity).weekNumber
            return compareValues(id1, id2)
        }
    }
}
