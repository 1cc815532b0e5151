/*
 * Shows a ranked table of class total scores for one evaluation activity, with dropdown filters
 * for week, index, organisation and course. handleIntent reads the ids and permission level,
 * initView binds the adapter to recordList, and initData builds the week and org filters before
 * calling loadSummary, loadCourses and loadRecords on the presenter. The presenter answers through
 * showPenultIndex, showCourseTable and showClassesRecord, which refill the shared filter and
 * record lists. Each filter choice writes its id into the activity's fields and repeats the
 * affected loads, so every request carries the current mix of all filters.
 */
package com.albevik.growthcompass4.report.ui.classes

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import app.util.AppDataManager
import app.util.ActiveEntityCache
import app.util.dateTimeFormat
import app.util.EvaluationUtils
import app.util.OrgGradeFilter
import app.util.ThemeColors
import app.audio.DropMenu
import app.report.chart.presenter.ReportPresenter
import app.report.chart.view.ReportClassesRecordView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportClassesTotalAdapter
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo
import kotlinx.android.synthetic.main.activity_report_classes_total.*

/**
 * 报表-班级总分表
 *
 */

@Route(path = "/report/ReportClassesTotalActivity")
class ReportClassesTotalActivity : BaseActivity<ReportClassesRecordView, ReportPresenter>(), ReportClassesRecordView {
    private var orgPopup: DropMenu<OrgEntity>? = null
    private var coursePopup: DropMenu<CourseTableInfo>? = null
    private var termId: String? = null
    private var termYear: String?=null
    private var activeId: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    private var weekId: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    // Label sent to the detail screen with weekId. It starts as the all-weeks label until a week
    // is picked.
    private var weekName: String? = "全部"
    private var indexId: String? = null
    private var orgId: String? = null
    private var gradeNumber: String? = null
    private var isReport: Boolean = false
    // False means ascending pm, so rank 1 (the highest df) is listed first. Each tap on the order
    // views flips it.
    private var sortDescending: Boolean = false
    // Defaults to 1 when the term entity has no termType, the same fallback initData applies.
    private var termType: Int = 1


    // Assigned in initView. Any record callback that reaches sortRecords before then would throw,
    // because the property is lateinit.
    private lateinit var mAdapter: ReportClassesTotalAdapter
    private var activeEntity: ActiveEntity? = null
    private var linkedClass: LinkedClassEntity? = null
    private var weekPopup: DropMenu<WeekEntity>? = null
    private var indexPopup: DropMenu<PenultIndexInfo>? = null
    // 1, 2, 3 and 5 pick the record filters in showClassesRecord. Any other value, including this
    // default of 4, falls through to evaluation-class filtering.
    private var permissionType: Int = 4
    var indexList = mutableListOf<PenultIndexInfo>()
    private var orgList = mutableListOf<OrgEntity>()
    private var recordList = mutableListOf<ReportClassesRecordInfo>()
    var weekList = mutableListOf<WeekEntity>()
    // Cached course lists keyed by the id the presenter passes back. loadCourses reads them by
    // grade number.
    var courseMap = mutableMapOf<String, List<CourseTableInfo>>()
    var courseList = mutableListOf<CourseTableInfo>()

    // Keeps only the course-table rows whose courseId is in the activity's allCourse. If
    // activeEntity or allCourse is null, nothing is kept and no 全部 entry is added.
    override fun showCourseTable(bjId: String?, courseTables: List<CourseTableInfo>?) {
        courseList.clear()
        // This second list goes into the cache. A later courseList.clear() therefore cannot empty
        // the cached copy.
        val resultCourse = mutableListOf<CourseTableInfo>()

        val courseArray = activeEntity?.allCourse

        courseTables?.forEach {
            if (courseArray != null && courseArray.contains(it.courseId)) {
                courseList.add(it)

                resultCourse.add(it)
            }
        }

        if (courseList.isNotEmpty()) {
            // The leading 全部 entry has no courseId set here, so picking it passes that entity's
            // own courseId value on to the filters.
            val entity = CourseTableInfo()
            entity.courseName = "全部"
            courseList.add(0, entity)
            resultCourse.add(0, entity)
        }

        if (bjId != null) {
            courseMap[bjId] = resultCourse
        }

    }

    // True only for permission level 4 when the filled list is as long as the global org list. For
    // example, 6 global orgs and 6 filled orgs lets initOrgFilter prepend 全部.
    private fun isAllOrgSelected(): Boolean {
        return permissionType == 4
                && orgList.size == Commons.getInstance().orgEntities?.size
    }

    // Must run after activeEntity and evaluationId are known, because fillGradeOrgs uses both to
    // fill orgList.
    private fun initOrgFilter() {
        // 机构过滤
        OrgGradeFilter.fillGradeOrgs(permissionType, activeEntity, orgList, evaluationId)
        // 全部
        if (permissionType == 1 || isAllOrgSelected()) {
            orgList.add(0, OrgEntity().apply {
                this.chidOrgList = mutableListOf()
                name = "全部"
            })
        }
        // The first entry becomes the default org filter and tab label. That is the 全部 item
        // whenever one was prepended.
        if (orgList.isNotEmpty()) {
            val orgEntity = orgList.first()
            this.orgId = orgEntity.id
            tabView.setTabText(2, orgEntity.name)
        }

    }

    // A week is kept when TimeUtils.compareTime returns 0 or more for either its begin time or its
    // end time. Weeks are added in the order getWeeks returns them.
    private fun initWeeks() {
        val weeks = Commons.getInstance().getWeeks()
        weeks?.forEach {
            Log.e("TAG", "${it.weekNumber}===>${it.beginTime}--${it.endTime}")
            if (TimeUtils.compareTime(it.beginTime, dateTimeFormat) > -1) {
                weekList.add(it)
            } else if (TimeUtils.compareTime(it.endTime, dateTimeFormat) > -1) {
                weekList.add(it)
            }
        }

        if (weekList.size > 1) {
            // Puts the highest weekNumber first, using WeekNumberDescComparator.
            weekList.sortWith(WeekNumberDescComparator())
        }
        if (weekList.isNotEmpty()) {
            // The sentinel with weekNumber -1 is put at index 0 only after sorting, so the
            // descending sort cannot move it.
            val weekEntity = WeekEntity()
            weekEntity.weekNumber = -1
            weekList.add(0, weekEntity)
        }
    }


    // Does nothing for course-table activities, which have no course tab. A cached, non-empty list
    // is reused without a request, and the course tab label is reset to 全部.
    private fun loadCourses(gradeNumber: String) {
        if (EvaluationUtils.isNotCourseTableType(activeEntity)) {
             // 已缓存该年级课程时直接使用
             if (courseMap.containsKey(gradeNumber) && !courseMap[gradeNumber].isNullOrEmpty()) {
                 courseList.clear()
                courseMap[gradeNumber]?.let { courseList.addAll(it) }
                tabView.setTabText(3, "全部")
                 return
            }
            // The result comes back through showCourseTable, which refills courseList and the
            // cache.
            mPresenter.loadCourseTable(gradeNumber,termId,activeEntity?.allCourse,EvaluationUtils.isSpecialCourseEvaluation(activeEntity))
        }
    }
    // Sends every current filter at once. Each popup selection therefore only changes its own
    // field and then calls this.
    private fun loadRecords() {
        mPresenter.loadGroupReport(
            orgId,
            weekId,
            beginTime,
            endTime,
            indexId,
            evaluationId,
            termId,
            termYear,
            termType,
            courseId

        )
    }

    private fun loadSummary() {
        // Passes the fixed value 7 and the current org and course. The index list returns through
        // showPenultIndex.
        mPresenter.loadPenultIndex(activeEntity, orgId, 7, courseId, isReport)
    }


    // A null list leaves indexList empty, so the index popup shows a toast. A non-null list, even
    // an empty one, gets a leading 全部 entry.
    override fun showPenultIndex(indexList: List<PenultIndexInfo>?) {
        this.indexList.clear()
        indexList?.apply {
            this@ReportClassesTotalActivity.indexList.addAll(this)
            val entity = PenultIndexInfo()
            entity.name = "全部"
            this@ReportClassesTotalActivity.indexList.add(0, entity)
        }
    }

    // Keeps only the rows this user may see, ranks them by df and then shows them in the current
    // pm direction.
    override fun showClassesRecord(list: List<ReportClassesRecordInfo>?) {

        recordList.clear()
        list?.forEach {


            // The parent check runs before any permissionType branch. A parent sees only the row
            // whose bjId equals the user's classId.
            if (ThemeColors.getInstance().isParentUser()) {
                val currentClassId = mPresenter.getUser()?.classId

                if (currentClassId == it.bjId) {
                    recordList.add(it)
                }
            } else if (permissionType == 1) { //校长
                recordList.add(it)
            } else if (permissionType == 5) {//级长班主任
                linkedClass?.let { item ->
                    if (item.isLecturerOrLeader(it.bjId)) {
                        recordList.add(it)
                    }
                }
            } else if (permissionType == 2) {//班主任
                linkedClass?.let { item ->
                    if (item.isLeader(it.bjId)) {
                        recordList.add(it)
                    }
                }
            } else if (permissionType == 3) {//副班主任
                linkedClass?.let { item ->
                    if (item.isLecturer(it.bjId)) {
                        recordList.add(it)
                    }
                }
            } else {
                //评价班级过滤
                val evaClassList = activeEntity?.evaClassList
               val  isExist = activeEntity?.let { item ->
                    evaClassList != null && evaClassList.contains(it.bjId)
                } == true
                if (evaClassList.isNullOrEmpty() || isExist) {
                    recordList.add(it)
                }
            }
        }
        // Sorts by df from high to low. Rows with a null df go last, because compareValues treats
        // null as smallest.
        if (recordList.size > 1) {
            recordList.sortWith(DfDescComparator())
        }
        // pm is the 1-based rank after the df sort. For df 90, 85 and 70 the ranks are 1, 2 and 3.
        // Equal scores get consecutive ranks in their sorted order.
        recordList.forEachIndexed { index, reportClassesRecordInfo ->
            reportClassesRecordInfo.pm = index + 1
        }
        sortRecords(sortDescending)
    }

    // Only reorders by the stored pm and sets the arrow icon. The list is replaced by a new sorted
    // copy, and that copy is what the adapter receives.
    private fun sortRecords(isDescending: Boolean) {
        if (isDescending) {
            orderScore.setCompoundDrawables(
                null,
                null,
                ResHelper.getDrawable(
                    this@ReportClassesTotalActivity,
                    R.drawable.icon_sort_top
                ),
                null
            )
            // Descending pm puts the lowest-ranked row first.
            recordList = recordList.sortedWith(PmDescComparator()).toMutableList()
        } else {
            recordList = recordList.sortedWith(PmAscComparator()).toMutableList()
            orderScore.setCompoundDrawables(
                null,
                null,
                ResHelper.getDrawable(
                    this@ReportClassesTotalActivity,
                    R.drawable.icon_sort_bott
                ),
                null
            )
        }

        // The item click handler indexes recordList by position, so the adapter must get this same
        // list in this same order.
        mAdapter.notify(recordList)

    }

    override fun getLayoutId(): Int = R.layout.activity_report_classes_total

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            termId = getStringExtra("termId")
            activeId = getStringExtra("activeId")
            evaluationId = getStringExtra("evaluationId")
            courseId = getStringExtra("courseId")
            permissionType = getIntExtra("permissionType", 4)
            // Reads the isReport flag left in the shared cache, if one is present. The item click
            // clears it before opening the detail screen.
            AppDataManager.getInstance().getCachedValue("isReport")?.let {
                isReport = it as Boolean
            }

        }

    }

    override fun initData() {
        linkedClass = Commons.getInstance().linkedClass
        // activeId comes from handleIntent, so intent handling has to run before this method.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)

        // Course-table activities get three tabs (week, index, org) and no course tab, since
        // loadCourses never fills one for them.
        if (activeEntity.run { EvaluationUtils.isNotCourseTableType(this) }) {
            tabView.visibility = View.VISIBLE
            tabView.setTabs(4, arrayOf("全部", "全部", "全部", "全部"))
        } else {
            tabView.setTabs(3, arrayOf("全部", "全部", "全部"))
        }

        // For evaluation format 3, the index tab is hidden.
        if (activeEntity?.evalutionFormat == 3) {//部门评价
            tabView.setTabVisibility( 1, View.GONE)
        }

        val termEntity = Commons.getInstance().getTermEntity(termId)
        beginTime = termEntity?.beginTime
        endTime = termEntity?.endTime
        termYear = termEntity?.termYear
        // The term's begin and end times are the date range until a week is chosen.
        termType = termEntity?.termType?:1

        initWeeks()
        // Parents do not get the org tab. The filter becomes the parent org of their class.
        if (ThemeColors.getInstance().isParentUser()) {
            tabView.setTabVisibility(2, View.GONE)
            val currentClassId = mPresenter.getUser()?.classId

            orgId = Commons.getInstance().getOrgEntityById(currentClassId)?.parentId

            // If the class org is not found, toString on the null value gives the text "null".
            gradeNumber = Commons.getInstance().getOrgEntityById(currentClassId)?.gradeNumber.toString()
        } else {
            initOrgFilter()
        }
        // All three loads run after the default week, org and term values are set, so the first
        // requests use those defaults.
        loadSummary()
        // Passes "0" as the grade number, before any org has been chosen.
        loadCourses("0")
        loadRecords()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClick(orderView)
        setOnClick(orderScore)
        // Tab positions map to the week, index, org and course filters, matching the order of the
        // tab labels.
        tabView.setOnTabClickListener { v, index ->
            when (index) {
                0 -> showWeekPopup(v)
                1 -> showIndexPopup(v)
                2 -> showOrgPopup(v)
                3 -> showCoursePopup(v)
            }
        }
        mAdapter.setOnItemClickListener { _, position ->
            AppDataManager.getInstance().removeCached("isReport")
            val entity = recordList[position]
            ARouter.getInstance().build("/report/ReportClassesTotalDetailActivity")
                .withString("termId", termId)
                .withString("activeId", activeId)
                .withString("evaluationId", evaluationId)
                .withString("courseId",courseId)
                .withString("indexId", this.indexId)
                .withString("classId", entity.bjId)
                .withString("className", entity.bjmc)
                .withString("weekId", weekId)
                .withString("weekName", if (TextUtils.isEmpty(weekId)) "" else weekName)
                .navigation()
        }
    }

    // The popup is built once, but its items are reset on every open, because an org change
    // reloads courseList.
    private fun showCoursePopup(view: View) {
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (coursePopup == null) {
            coursePopup = DropMenu(this)
            coursePopup?.setOnItemClickListener { _, position ->
                courseList[position].apply {
                    tabView.setTabText(3, courseName)
                    // Only the summary and records are reloaded. The course list itself does not
                    // depend on the course filter.
                    this@ReportClassesTotalActivity.courseId = this.courseId
                    loadSummary()
                    loadRecords()
                }
            }
        }
        coursePopup?.setItems(courseList)
        coursePopup?.showAnchored(view)
    }

    private fun showWeekPopup(view: View) {
        if (weekList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // Items are set only when the popup is first built. weekList is filled once in initData
        // and is not rebuilt here.
        if (weekPopup == null) {
            weekPopup = DropMenu(this)
            weekPopup?.setItems(weekList)
            weekPopup?.apply {
                setOnItemClickListener { _, position ->
                    weekList[position].apply {
                        tabView.setTabText(0, weekList[position].itemText)
                        this@ReportClassesTotalActivity.weekId = id
                        // A chosen week replaces the term date range with that week's own begin
                        // and end times.
                        this@ReportClassesTotalActivity.beginTime = beginTime
                        this@ReportClassesTotalActivity.endTime = endTime
                        weekName = weekList[position].itemText
                        loadRecords()
                    }
                }
            }
        }
        weekPopup?.showAnchored(view)
    }

    // Items are reset on every open, because showPenultIndex rebuilds indexList after each summary
    // load.
    private fun showIndexPopup(view: View) {
        if (indexList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (indexPopup == null) {
            indexPopup = DropMenu(this)
            indexPopup?.apply {
                setOnItemClickListener { _, position ->
                    indexList[position].apply {
                        tabView.setTabText(1, name)
                        indexId = id
                        // Only the records are reloaded, because loadSummary does not take the
                        // index filter.
                        loadRecords()
                    }
                }
            }
        }
        indexPopup?.setItems(indexList)
        indexPopup?.showAnchored(view)

    }


    // The popup and its items are built on the first open only, so orgList changes after that are
    // not shown.
    private fun showOrgPopup(view: View) {
        if (orgList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (orgPopup == null) {
            if (orgList.isNotEmpty()) {
                if (permissionType == 1) {//校长
                    val org = OrgEntity()
                    org.name = "全部"
                    orgList.add(0, org)
                }
            }
            orgPopup = DropMenu<OrgEntity>(this)
            orgPopup?.setItems(orgList)
            orgPopup?.setOnItemClickListener { _, position ->
                orgList[position].apply {
                    tabView.setTabText(2, name)
                    orgId = id
                    this@ReportClassesTotalActivity.gradeNumber = gradeNumber.toString()
                    // An org change reloads the courses for its grade first, then the summary and
                    // records that depend on the org.
                    loadCourses(gradeNumber.toString())
                    loadSummary()
                    loadRecords()
                }
            }
        }
        orgPopup?.showAnchored(view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("班级总分表")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        classesTotalRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, LinearLayoutManager.VERTICAL, R.color.bg_main))
            // The adapter starts from the same recordList object that the record callback refills.
            adapter = ReportClassesTotalAdapter(recordList).also { mAdapter = it }
        }
    }

    override fun processClick(v: View) {
        when (v) {
            // Flipping the direction only reorders the rows already loaded. No new request is
            // sent.
            orderView, orderScore -> {
                sortDescending = !sortDescending
                sortRecords(sortDescending)
            }
        }
    }

    // Orders by df from high to low. It is used only to assign pm ranks.
    class DfDescComparator : Comparator<ReportClassesRecordInfo> {
        override fun compare(o1: ReportClassesRecordInfo, o2: ReportClassesRecordInfo): Int {
            return compareValues(o2.df, o1.df)
        }
    }

    // Puts the highest week number first. It is used once in initWeeks.
    class WeekNumberDescComparator : Comparator<WeekEntity> {
        override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
            return compareValues(o2.weekNumber, o1.weekNumber)
        }

    }

    // Ascending rank puts rank 1 first. This is the default view order.
    class PmAscComparator : Comparator<ReportClassesRecordInfo> {
        override fun compare(o1: ReportClassesRecordInfo, o2: ReportClassesRecordInfo): Int {
            return compareValues(o1.pm, o2.pm)
        }
    }

    // Descending rank puts the last rank first.
    class PmDescComparator : Comparator<ReportClassesRecordInfo> {
        override fun compare(o1: ReportClassesRecordInfo, o2: ReportClassesRecordInfo): Int {
            return compareValues(o2.pm, o1.pm)
        }
    }

}
