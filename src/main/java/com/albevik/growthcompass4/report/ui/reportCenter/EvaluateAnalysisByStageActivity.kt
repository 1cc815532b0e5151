/*
 * Shows, per class, how many people are left unevaluated and whether evaluation is finished for
 * one stage of an evaluation activity, with filters for grade, stage, activity type, completion
 * state and (optionally) course. Launch extras fill the stage, course, grade and role lists;
 * initView picks the first stage and first activity type, and initData picks the first permitted
 * grade before asking the presenter for data. When courses are shown, the school course list is
 * loaded first and showStageCourses issues the data request, so the first request already has a
 * course. Server results land in allBeans, and refreshDisplayBeans narrows them into displayBeans,
 * the list the adapter shows.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.DropMenu
import app.report.analysis.view.StageAnalysisView
import app.report.presenter2.StageAnalysisPresenter
import app.util.DateHelper
import app.util.ThemeColors
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvaluateAnalysisByStageAdapter
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean

/**
 * @desc:分阶段评价分析Activity
 */
@Route(path = "/report/EvaluateAnalysisByStageActivity")
class EvaluateAnalysisByStageActivity : BaseActivity<StageAnalysisView, StageAnalysisPresenter>(), StageAnalysisView {
    /**
     * Built in initView over displayBeans, so the adapter and the refresh and sort methods all
     * work on the same list object.
     */
    private lateinit var mAdapter: EvaluateAnalysisByStageAdapter
    private var gradePicker: OptionsPickerView<OrgEntity>? = null
    private var stagePopup: DropMenu<ActiveStageEntity>? = null
    private var coursePopup: DropMenu<CourseEntity>? = null
    private var activeTypePopup: DropMenu<String>? = null
    private var finishStatusPopup: DropMenu<String>? = null
    private var filterView: TextView? = null

    /** 当前选择年级Id */
    private var orgId: String? = null

    /** 当前选中年级-年级 */
    private var gradeNumber: Int = 0

    /** 当前选中阶段Id */
    private var stageId: String? = null

    /** 当前选中课程Id */
    private var courseId: String? = null

    /**
     * Grades the user may pick, filled once by loadGradeOrgs; the grade picker indexes into it by
     * position.
     */
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    /**
     * Courses named in the launch extras that the school list also knows, with a "全部" entry
     * inserted at index 0.
     */
    private var courseList: MutableList<CourseEntity> = mutableListOf()
    /**
     * Every row from the last server response, kept so course and completion filters can be
     * reapplied without a new request.
     */
    private var allBeans: MutableList<EvaluateAnalysisByStageBean> = mutableListOf()
    /**
     * Rows currently shown, rebuilt from allBeans by refreshDisplayBeans and reordered in place by
     * the sort methods.
     */
    private var displayBeans: MutableList<EvaluateAnalysisByStageBean> = mutableListOf()
    /**
     * Start and end of the selected stage, both taken from the same ActiveStageEntity and sent
     * with every request.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private val stageList = mutableListOf<ActiveStageEntity>()
    private val courseIds = mutableListOf<String>()
    private val gradeNums = mutableListOf<String>()
    private val userEObjectList = mutableListOf<UserEObjectEntity>()
    private var activeId: String? = null
    private var activeName: String? = null
    private var hasCourse: Boolean = false
    /**
     * Activity types allowed for this activity, combined like flags (1 自评, 2 互评, 4 主评), so 7
     * allows all three.
     */
    private var activeType: Int = 7

    override fun getLayoutId(): Int = R.layout.activity_evaluate_analysis_by_stage

    /**
     * Each list extra is appended rather than assigned, so a missing extra leaves the matching
     * list empty instead of null.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            val stageIntentList: ArrayList<ActiveStageEntity>? = it.getParcelableArrayListExtra("stageList")
            stageIntentList?.let { list -> stageList.addAll(list) }
            val courseIntentIds: ArrayList<String>? = it.getStringArrayListExtra("courseIds")
            courseIntentIds?.let { list -> courseIds.addAll(list) }
            val gradeNumIntent: ArrayList<String>? = it.getStringArrayListExtra("gradeNums")
            gradeNumIntent?.let { list -> gradeNums.addAll(list) }
            val userEObjectIntent: ArrayList<UserEObjectEntity>? = it.getParcelableArrayListExtra("userEObjectList")
            userEObjectIntent?.let { list -> userEObjectList.addAll(list) }
            activeId = it.getStringExtra("activeId")
            activeName = it.getStringExtra("activeName")
            hasCourse = it.getBooleanExtra("hasCourse", false)
            activeType = it.getIntExtra("activeType", 7)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = activeName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(ThemeColors.getInstance().getThemeColor())
        val recycler: RecyclerView = findViewById(R.id.recyclerView)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DiyDecoration(this, LinearLayoutManager.VERTICAL, R.color.lineColor))
        mAdapter = EvaluateAnalysisByStageAdapter(displayBeans).apply {
            setShowCourse(hasCourse)
            setEmptyView(createEmptyView())
        }
        recycler.adapter = mAdapter

        val dropTabView = findViewById<DropTabView>(R.id.dropView)
        dropTabView.minEms = 4
        // With no stages, stageId and both times stay null, and the stage tab is still built from
        // a null stage.
        val firstStage = stageList.firstOrNull()
        stageId = firstStage?.id
        startTime = firstStage?.getKSSJ()
        endTime = firstStage?.getJSSJ()
        // Must run before activeTypes.first() because activeTypes is lateinit; reading it earlier
        // would throw.
        initActiveTypeOptions()

        // The first allowed type is preselected; for activeType 5 the list is ["主评","自评"], so the
        // tab shows 主评 and selectedActiveType becomes 4.
        val firstActiveType = activeTypes.first()
        selectedActiveType = getActivityCode(firstActiveType)
        // Tab order depends on hasCourse: with courses the course tab comes first and every other
        // tab shifts right by one, which the click listener and each popup's setTabText index must
        // match.
        if (hasCourse) {
            findViewById<AppCompatTextView>(R.id.tvCourseName).visibility = View.VISIBLE
            dropTabView.textSize = 12
            dropTabView.padding = 12
            dropTabView.setTabs(4, arrayOf("全部", formatStageTime(firstStage), firstActiveType, "未完成"))
        } else {
            findViewById<AppCompatTextView>(R.id.tvCourseName).visibility = View.GONE
            dropTabView.setTabs(3, arrayOf(formatStageTime(firstStage), firstActiveType, "未完成"))

        }
        // The grade filter is added to the toolbar hidden; loadGradeOrgs makes it visible only
        // when a permitted grade exists and the view already exists.
        addFilterView()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        filterView?.let(this@EvaluateAnalysisByStageActivity::setOnClick)
        setOnClick(findViewById(R.id.orderClassName))
        setOnClick(findViewById(R.id.tvCourseName))
        val dropTabView = findViewById<DropTabView>(R.id.dropView)
        // Indices follow the tab order set in initView, so the same index opens a different popup
        // depending on hasCourse.
        dropTabView.setOnTabClickListener { view, index ->
            if (hasCourse) {
                when (index) {
                    0 -> showCoursePopup(view)
                    1 -> showStagePopup(view)
                    2 -> showActiveTypePopup(view)
                    3 -> showFinishStatusPopup(view)
                }
            } else {
                when (index) {
                    0 -> showStagePopup(view)
                    1 -> showActiveTypePopup(view)
                    2 -> showFinishStatusPopup(view)
                    3 -> showFinishStatusPopup(view)
                }
            }
        }
    }

    /**
     * The grade is picked first so gradeNumber is known before courses are filtered by role and
     * before any request.
     */
    override fun initData() {
        loadGradeOrgs()
        if (hasCourse){
            /**加载年级课程数据 */
            mPresenter.loadSchoolCourses()
        }else{
            // Without courses the request goes out at once; with courses it waits for
            // showStageCourses.
            requestData()
        }
    }

    override fun processClick(v: View?) {
        // Matching is by view identity against the filter view and the two header views.
        when (v) {
            filterView -> showGradePicker()
            findViewById<AppCompatTextView>(R.id.orderClassName) -> sortByClass()
            findViewById<AppCompatTextView>(R.id.tvCourseName) -> sortByCourse()
        }
    }

    /** 生成空视图 */
    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    /** 向Toolbar添加筛选视图 */
    private fun addFilterView() {
        val filterContainer = LayoutInflater.from(this).inflate(R.layout.layout_text_filter, mToolbar, false)
        filterView = filterContainer.findViewById(R.id.tvFilter)
        val layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.RIGHT }
        filterContainer.layoutParams = layoutParams
        mToolbar.addView(filterContainer)
        filterView?.visibility = View.INVISIBLE
    }

    /** 从本地数据加载用户可操作年级 */
    private fun loadGradeOrgs() {
        // Keeps only local orgs whose grade number, as a string, is in the gradeNums extra; with
        // gradeNums ["7","8"] and orgs of grades 6, 7 and 8, orgList holds grades 7 and 8, and
        // grade 7 is selected.
        val localOrgs = Commons.getInstance().getOrgEntities()
        for (org in localOrgs) {
            if (gradeNums.contains(org.gradeNumber.toString())) {
                val displayOrg = OrgEntity().apply {
                    id = org.id
                    name = org.name
                    gradeNumber = org.gradeNumber
                }
                // Only the first matching org becomes the selected grade, and the filter text
                // shows its name.
                if (orgId.isNullOrEmpty()) {
                    orgId = org.id
                    gradeNumber = org.gradeNumber
                    filterView?.visibility=View.VISIBLE
                    filterView?.text=org.name
                }
                orgList.add(displayOrg)
            }

        }
    }

    /**
     * 加载年级课程
     **/
    override fun showStageCourses(data: List<SchoolCourseEntity>?) {
        // Walks courseIds in launch order, so courseList follows that order, and ids absent from
        // the school list are dropped.
        courseIds.forEach { courseId ->
            data?.find { it.id==courseId }?.let { schoolCourse ->
                val schoolCourseEntity = CourseEntity().apply {
                    this.courseId = schoolCourse.id
                    this.courseName = schoolCourse.name
                    this.gradeNumbers = schoolCourse.gradeStr
                }
                courseList.add(schoolCourseEntity)
            }
        }
        // The "全部" entry gets no courseId. filterCourses keeps entries with a null or empty
        // courseId, so the entry stays first. When it is selected, refreshDisplayBeans shows every
        // course.
        courseList.add(0, CourseEntity().apply {
            courseName = "全部"
        })
        filterCourses()
        // Selects the first permitted entry as the current course before the first request.
        filteredCourses.firstOrNull()?.let {
            courseId=it.courseId
            findViewById<DropTabView>(R.id.dropView)?.setTabText(0, it.courseName)
            
        }
        requestData()
    }

    /** 请求分阶段评价分析数据 */
    private fun requestData() {
        // The same parameter set is sent for every filter change; course and completion changes,
        // however, only refilter locally and do not call this.
        mPresenter.loadStageAnalysis(
            orgId,
            gradeNumber,
            activeId,
            courseId,
            selectedActiveType,
            selectedFinishState,
            startTime,
            endTime,
            stageId,
            hasCourse
        )

    }


    /** 展示分阶段评价分析数据 */
    override fun showAnalysisByStage(tips: String?, data: List<EvaluateAnalysisByStageBean>?) {
        allBeans.clear()
        findViewById<AppCompatTextView>(R.id.tvTips).text = tips
        // Class names missing from the response are filled from the selected grade's child orgs,
        // matched by classId.
        val classList = Commons.getInstance().getOrgEntityById(orgId)?.chidOrgList
        data?.let { list ->
            for (item in list) {
                if (item.className.isNullOrEmpty()) {
                    item.className = classList?.firstOrNull { it.id == item.classId }?.name
                }
                // With courses, each class row is expanded into one row per course that has an id
                // and that the user holds a role for in the current grade. For example, 3 classes
                // and 2 permitted courses give 6 rows.
                if (hasCourse) {
                    courseList.filter {
                        !it.courseId.isNullOrEmpty() && hasRoleForCourse(it.courseId)
                    }.forEach { course ->
                        val bean = EvaluateAnalysisByStageBean().apply {
                            classId = item.classId
                            className = item.className
                            courseId = course.courseId
                            courseName = course.courseName
                            evaCount = item.evaCount
                            // The unevaluated count and completion flag come from the detail whose
                            // getXKID matches the course; without a match they keep the bean's
                            // defaults.
                            item.detailed.find { detail -> detail.getXKID() == course.courseId }?.let {
                                notEvaCount = it.getWPS()
                                isFinished = it.getSFWC()
                            }
                        }
                        allBeans.add(bean)
                    }
                    // Skips the single-row path below so each class is not added a second time
                    // without a course.
                    continue
                }
                val bean = EvaluateAnalysisByStageBean().apply {
                    this.classId = item.classId
                    this.className = item.className
                    this.evaCount = item.evaCount
                    // Without courses only the first detail entry is read.
                    item.detailed.firstOrNull()?.let{
                        notEvaCount = it.getWPS()
                        isFinished = it.getSFWC()
                    }
                }
                allBeans.add(bean)
            }
        }

        // Applies the current course and completion filters to the fresh rows and updates the
        // adapter.
        refreshDisplayBeans()
    }

    /** 按班级排序 */
    private fun sortByClass() {
        // Sorting acts only on the visible list, so the next refreshDisplayBeans rebuilds it in
        // server order and the sort is lost.
        if (displayBeans.size > 1) {
            displayBeans.sortWith(ClassIdComparator())
        }
        mAdapter.notify(displayBeans)
    }

    /** 按课程排序 */
    private fun sortByCourse() {
        if (displayBeans.size > 1) {
            displayBeans.sortWith(CourseNameComparator())
        }
        mAdapter.notify(displayBeans)
    }

    /** 按班级Id排序 */
    private class ClassIdComparator : Comparator<EvaluateAnalysisByStageBean> {
        override fun compare(o1: EvaluateAnalysisByStageBean, o2: EvaluateAnalysisByStageBean): Int {
            // compareValues orders null classIds before non-null ones instead of throwing.
            return compareValues(o1.classId, o2.classId)
        }
    }

    /** 按课程名称排序 */
    private class CourseNameComparator : Comparator<EvaluateAnalysisByStageBean> {
        override fun compare(o1: EvaluateAnalysisByStageBean, o2: EvaluateAnalysisByStageBean): Int {
            return compareValues(o1.courseName, o2.courseName)
        }
    }

    /** 恢复状态栏颜色 */
    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), false)
    }

    /** 设置状态栏颜色 */
    private fun setStatusBarColorWithAlpha() {
        // Applied while the grade picker is open, with alpha 95; the picker's dismiss listener
        // restores the plain color.
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), 95, false)
    }

    /** 展示年级选择弹窗 */
    private fun showGradePicker() {
        // Without permitted grades the filter is never shown, so nothing opens.
        if (orgList.isEmpty()) return
        if (gradePicker == null) {
            // Built once over orgList, and the selected position indexes orgList directly.
            gradePicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                val org = orgList[options1]
                filterView?.text = org.name
                orgId = org.id
                gradeNumber = org.gradeNumber
                // Course permissions depend on gradeNumber, so the permitted course list is
                // recomputed before the new request.
                filterCourses()
                requestData()
            }.setTitleText("选择年级")
                .setContentTextSize(20)
                .build<OrgEntity>()
            gradePicker!!.setPicker(orgList)
            gradePicker!!.setOnDismissListener {
                setStatusBarColor()
            }
        }
        gradePicker!!.show()
        setStatusBarColorWithAlpha()
    }

    /** 展示阶段选择弹窗 */
    private fun showStagePopup(anchor: View) {
        if (stageList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // Built once; stageList does not change after launch, so its items are set only here.
        if (stagePopup == null) {
            stagePopup = DropMenu<ActiveStageEntity>(this).apply {
                setItems(stageList)
                setOnItemClickListener { _, index ->
                    val stage=stageList[index]
                    val text=formatStageTime(stage)
                    if (hasCourse){
                        // The stage tab is index 1 when the course tab is present and index 0
                        // otherwise.
                        findViewById<DropTabView>(R.id.dropView).setTabText(1, text)
                    }else{
                        findViewById<DropTabView>(R.id.dropView).setTabText(0, text)
                    }
                    stageId=stage.id
                    startTime=stage.getKSSJ()
                    endTime=stage.getJSSJ()
                    requestData()
                }
            }
        }
        stagePopup?.showAnchored(anchor)
    }

    /** 格式化阶段时间 */
    private fun formatStageTime(it: ActiveStageEntity?): String {
        // Renders the stage as a start date and an end date joined by 至 and a line break, which
        // fits the date range across two lines on the tab.
        return "${DateHelper.toDashDate(it?.getKSSJ())}至\n" +
                DateHelper.toDashDate(it?.getJSSJ())
    }

    /**
     * Subset of courseList the user may pick for the current grade, recomputed by filterCourses
     * whenever the grade changes.
     */
    private var filteredCourses: MutableList<CourseEntity> = mutableListOf()

    /** 展示课程选择弹窗 */
    private fun showCoursePopup(anchor: View) {
        if (filteredCourses.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (coursePopup == null) {
            coursePopup = DropMenu<CourseEntity>(this).apply {
                setOnItemClickListener { _, index ->
                    val course=filteredCourses[index]
                    findViewById<DropTabView>(R.id.dropView).setTabText(0, course.courseName)
                    // The qualified assignment sets the activity's courseId, not a property of the
                    // popup.
                    this@EvaluateAnalysisByStageActivity.courseId=course.courseId
                    // All courses are already in allBeans, so a course change only refilters
                    // locally.
                    refreshDisplayBeans()
                }
            }
        }
        // Items are reset on every show because filteredCourses changes with the grade.
        coursePopup?.setItems(filteredCourses)
        coursePopup?.showAnchored(anchor)
    }

    private lateinit var activeTypes: List<String>
    private var finishStatusList = mutableListOf("未完成", "已完成")
    private var selectedActiveType: Int = 1
    /**
     * Completion codes used both in requests and in the local filter. 2 matches the initial "未完成"
     * tab and 1 matches "已完成".
     */
    private var selectedFinishState: Int = 2

    /** 展示活动类型选择弹窗 */
    private fun showActiveTypePopup(anchor: View) {
        if (activeTypes.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activeTypePopup == null) {
            activeTypePopup = DropMenu<String>(this).apply {
                setItems(activeTypes)
                setOnItemClickListener { _, index ->
                    val type=activeTypes[index]
                    if (hasCourse){
                        findViewById<DropTabView>(R.id.dropView).setTabText(2, type)
                    }else{
                        findViewById<DropTabView>(R.id.dropView).setTabText(1, type)
                    }
                    selectedActiveType=getActivityCode(type)
                    requestData()
                }
            }
        }
        activeTypePopup?.showAnchored(anchor)
    }

    /** 展示完成状态选择弹窗 */
    private fun showFinishStatusPopup(anchor: View) {
        if (finishStatusList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (finishStatusPopup == null) {
            finishStatusPopup = DropMenu<String>(this).apply {
                setItems(finishStatusList)
                setOnItemClickListener { _, index ->
                    val type=finishStatusList[index]
                    if (hasCourse){
                        findViewById<DropTabView>(R.id.dropView).setTabText(3, type)
                    }else{
                        findViewById<DropTabView>(R.id.dropView).setTabText(2, type)
                    }
                    // Position 0 ("未完成") maps to 2 and position 1 ("已完成") maps to 1.
                    // refreshDisplayBeans keeps rows whose isFinished equals this code.
                    selectedFinishState=if (index != 0) 1 else 2
                    refreshDisplayBeans()
                }
            }
        }
        finishStatusPopup?.showAnchored(anchor)
    }

    /** 获取活动类型代码 */
    private fun getActivityCode(activityType: String): Int {
        // Maps a single type name to its flag value, and any other text to 7, the value for all
        // types.
        return when (activityType) {
            "自评" -> 1
            "互评" -> 2
            "主评" -> 4
            else -> 7
        }
    }

    /** 初始化活动类型选项 */
    private fun initActiveTypeOptions() {
        // Expands the flag value into the type names it contains, so 6 gives 主评 and 互评; values
        // outside 1 to 7 fall back to all three.
        activeTypes = when (activeType) {
            1 -> mutableListOf("自评")
            2 -> mutableListOf("互评")
            3 -> mutableListOf("互评", "自评")
            4 -> mutableListOf("主评")
            5 -> mutableListOf("主评", "自评")
            6 -> mutableListOf("主评", "互评")
            7 -> mutableListOf("主评", "互评", "自评")
            else -> mutableListOf("主评", "互评", "自评")
        }
    }

    /** 筛选课程 */
    private fun filterCourses() {
        filteredCourses.clear()
        courseList.forEach { course ->
            if (course.courseId.isNullOrEmpty()||hasRoleForCourse(course.courseId)) {
                filteredCourses.add(course)
            }
        }
    }

    /** 是否具有角色 */
    private fun hasRoleForCourse(roleId: String?): Boolean {
        // Only entries whose comma-separated grade list contains the current grade count. For
        // example, an entry with grades "7,8" and roleCourseId "c1" makes "c1" permitted at grade
        // 8 but not at grade 9.
        userEObjectList.forEach {
            if (it.getGradeNumbers().split(",").contains(gradeNumber.toString())) {
                it.roleOrCourse.forEach { djOrCourse ->
                    if (djOrCourse.roleCourseId == roleId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /** 刷新展示数据 */
    private fun refreshDisplayBeans() {
        // Rebuilds the visible list in allBeans order. An empty or null courseId, as with "全部" or
        // without courses, skips the course check, and completion is always checked.
        displayBeans.clear()
        allBeans.forEach { bean ->
            // 在有课程的情况下，只显示选中的课程
            if (!courseId.isNullOrEmpty() && bean.courseId != courseId) return@forEach
            // 只显示选中的完成状态
            if (bean.isFinished == selectedFinishState) {
                displayBeans.add(bean)
            }
        }
        mAdapter.notify(displayBeans)
    }
}
