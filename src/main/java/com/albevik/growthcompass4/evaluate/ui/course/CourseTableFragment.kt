/*
 * Shows a week-by-period course timetable for an evaluation activity and turns taps on its cells
 * into evaluation flows. Arguments from newInstance are read in onCreate. initData looks up the
 * cached ActiveEntity, attaches an adapter over the shared courseInfos list and asks the presenter
 * for the table. The table comes back through showCourseTable, where cells are built, filtered and
 * blanked. The click listener then branches on teacherScan, history, start and end state,
 * evaluatedObject and quota to open a summary fragment, a member evaluation, a report page or a
 * toast, changing the fragment's evaluateInfo on the way. When the options menu is inflated, it
 * opens a bottom dialog of configured buttons that route to index, report or dispatched actions.
 */
package com.albevik.growthcompass4.evaluate.ui.course

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.CourseTableManager
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.action.EvaluateRouter
import app.evaluate.dispatch.ActiveNavigator
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.dispatch.FragmentFactory
import app.evaluate.coursetable.view.CourseTableView
import app.evaluate.coursetable.presenter.CourseTablePresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.ClassHourInfo
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.widget.EvaluateBottomDialog
import com.albevik.base.widget.PageLayoutManager
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.CourseTableAdapter
import kotlin.math.max

/**
 * Serves both as the view handed to CourseTablePresenter and as the fragment hosting the grid; the
 * presenter answers loadCourseTable through showCourseTable.
 */
class CourseTableFragment : BaseFragment<CourseTableView, CourseTablePresenter>(), CourseTableView {
    companion object Factory {
        @JvmStatic
        fun newInstance(
                activeId: String?, termId: String?, courseType: Int, courseRequestId: String?,
                evaluateInfo: EvaluateInfo?, history: Boolean, bList: Boolean = false,
                isTeacherScan: Boolean = false
        ): CourseTableFragment {
            // Bundle keys written here must match the keys read back in onCreate; bList is stored
            // as isCourseTable and history as isHistory.
            return CourseTableFragment().also { fragment ->
                with(Bundle()) {
                    putString("activeId", activeId)
                    putString("termId", termId)
                    putInt("courseType", courseType)
                    putString("courseRequestId", courseRequestId)
                    putParcelable("evaluateInfo", evaluateInfo)
                    putBoolean("isHistory", history)
                    putBoolean("isCourseTable", bList)
                    putBoolean("isTeacherScan", isTeacherScan)
                    fragment.arguments = this
                }
            }
        }
    }


    private var courseRequestId: String? = null
    private var activeId: String? = null
    private var termId: String? = null
    private var history: Boolean = false
    /**
     * When true (isCourseTable) the grid is view-only: cell clicks are ignored, no evaluation is
     * submitted in initData and the empty-cell filtering in showCourseTable is skipped.
     */
    private var courseTable: Boolean = false
    /**
     * Shared request object that click handlers change (week, jc, redundancy, courseId, classId,
     * hourList, collegePeopleList) before handing it to the next screen, so values from an earlier
     * tap stay set unless overwritten.
     */
    private var evaluateInfo: EvaluateInfo? = null
    /**
     * Set from ActiveEntityCache in initData; while null, every evaluatedObject comparison in this
     * class is false.
     */
    private var activeEntity: ActiveEntity? = null
    /**
     * Narrows getAllowedClassIds to evaluateInfo's class and sends taps through the
     * current-student branch of the click listener.
     */
    private var teacherScan: Boolean = false
    private lateinit var weekView: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private var adapter: CourseTableAdapter? = null
    private var courseTableEntity: CourseTableEntity? = null
    /**
     * Kept by getAssistantCourseId once a non-null value has been read.
     */
    private var assistantCourseId: String? = null
    /**
     * Created on the first getBundle call and reused, so it keeps the history value from that
     * moment.
     */
    private var bundle: Bundle? = null
    /**
     * Defaults to 1 when the argument is absent; passed to both the adapter and loadCourseTable.
     */
    private var courseType = 1
    /**
     * Same list instance handed to the adapter; showCourseTable clears and refills it in place
     * instead of replacing it.
     */
    private var courseInfos = mutableListOf<CourseTableInfo>()
    /**
     * Sunday first, so getWeekName(1) gives Monday and getWeekName(7) wraps back to Sunday through
     * i % 7.
     */
    private val weeks = listOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")


    override fun onSubmitSuccess() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_table
    }

    override fun initData() {
        // A null result here leaves activeEntity null, which turns off the evaluatedObject
        // branches, the quota submit and the options menu.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        adapter = CourseTableAdapter(courseInfos, courseType)
        recyclerView.adapter = adapter
        // The result is delivered to showCourseTable, which fills courseInfos; until then the
        // adapter shows an empty list.
        mPresenter.loadCourseTable(courseType, courseRequestId, termId)
        // Submits only outside view-only mode and when EvaluateQuota allows; the object type is
        // derived from the activity's hdxx, evationId, courseId and classId.
        if (!courseTable && EvaluateQuota.isAllowed(evaluateInfo, activeEntity)) {
            // Falls back to 1 when activeEntity or its evaluatedObject is null; the global Commons
            // termId is sent below, not the fragment's termId argument.
            val evalutionFormat = activeEntity?.evaluatedObject ?: 1
            val hdxx = evaluateInfo?.hdxx
            mPresenter.submitEvaluation(
                    evalutionFormat, evaluateInfo, Commons.getInstance().termId,
                    EvaluationUtils.getFirstObjectType(
                            activeEntity,
                            hdxx,
                            evaluateInfo?.evationId,
                            evaluateInfo?.courseId,
                            evaluateInfo?.classId
                    )
            )
        }
    }

    override fun loadData() {

    }

    override fun initListener() {
        // Each tap resolves the tapped cell and walks the checks in order; the first matching
        // branch returns, so the order of the checks below decides the outcome.
        adapter?.setOnItemClickListener { _, position ->
            if (courseTable) return@setOnItemClickListener
            val item = adapter?.getItem(position)
            // Blank cells do nothing, including cells that showCourseTable blanked by nulling
            // courseId.
            if (TextUtils.isEmpty(item?.courseId)) return@setOnItemClickListener
            // Teacher-scan branch: not started shows a toast; ended or history lets non-parent
            // users open the report through launchEvaluate; otherwise the tapped cell is copied
            // into evaluateInfo and evaluation starts for the current student.
            if (teacherScan) {
                if (!EvaluationUtils.isChildStarted(
                            activeEntity,
                            evaluateInfo?.evationId
                    )
                ) {
                    ToastUtils.showShort("活动未开始!")
                    return@setOnItemClickListener
                }
                if (history || EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
                    if (ThemeColors.getInstance().isParentUser) {
                        ToastUtils.showShort("活动已结束!!")
                        return@setOnItemClickListener
                    }
                    launchEvaluate(item)
                    return@setOnItemClickListener
                }
                // Takes the tapped cell's courseId directly; week and num fall back to 0 when the
                // item is null.
                fillHourList(item?.courseId, evaluateInfo)
                evaluateInfo?.weekNumber = item?.week ?: 0
                evaluateInfo?.jc = item?.num ?: 0
                evaluateInfo?.redundancy = item?.courseId
                evaluateInfo?.courseId = item?.courseId
                ActiveNavigator
                        .evaluateForCurrentStudent(
                                mActivity, evaluateInfo?.evationId, activeEntity,
                                evaluateInfo
                        )
                // Closes this screen through the activity's back handling right after starting the
                // evaluation.
                mActivity.onBackPressed()
                return@setOnItemClickListener
            }
            // evaluatedObject 2 skips every start and end check and goes straight to teacher
            // selection for the cell.
            if (activeEntity?.evaluatedObject == 2) {
                evaluateTeacher(item)
                return@setOnItemClickListener
            }
            // For evaluatedObject 3 this block handles the not-started and finished states; an
            // activity in progress falls through to the next block.
            if (activeEntity?.evaluatedObject == 3) {
                if (!EvaluationUtils.isChildStarted(
                            activeEntity,
                            evaluateInfo?.evationId
                    )
                ) {
                    ToastUtils.showShort("活动未开始!")
                    return@setOnItemClickListener
                }
                if (history || EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
                    if (ThemeColors.getInstance().isParentUser) {
                        ToastUtils.showShort("活动已结束!!")
                        return@setOnItemClickListener
                    }
                    launchEvaluate(item)
                    return@setOnItemClickListener
                }
            }

            // evaluatedObject 3 in progress: when EvaluateQuota allows, the tap goes through
            // handleClassClick's remaining-quota check, otherwise straight to evaluateCourse.
            if (activeEntity?.evaluatedObject == 3) {
                if (!EvaluationUtils.isChildStarted(
                            activeEntity,
                            evaluateInfo?.evationId
                    )
                ) {
                    ToastUtils.showShort("活动未开始!")
                    return@setOnItemClickListener
                }
                if (!history && !EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
                    if (EvaluateQuota.isAllowed(evaluateInfo, activeEntity)) {
                        handleClassClick(item)
                        return@setOnItemClickListener
                    }
                    evaluateCourse(item)
                    return@setOnItemClickListener
                }
                launchEvaluate(item)
                return@setOnItemClickListener
            }

            // Every other evaluatedObject value, including a null activeEntity, evaluates the
            // course directly.
            evaluateCourse(item)
        }
    }

    override fun processClick(v: View?) {

    }

    override fun showCourseTable(courseTableEntity: CourseTableEntity?) {
        // Stored even when null, so fillHourList always works from the latest table delivered.
        this.courseTableEntity = courseTableEntity
        if (courseTableEntity == null) return
        // The layout manager is sized from the entity's jc and week values and replaced on each
        // call.
        val pageLayoutManager = PageLayoutManager(
                courseTableEntity.jc,
                courseTableEntity.week
        )
        recyclerView.layoutManager = pageLayoutManager
        courseInfos.clear()
        // Without classScheduleList the grid stays empty; otherwise CourseTableManager builds
        // cells limited to the allowed classes, also given evaluateInfo's classId and the ids from
        // getEvaluatedClassIds.
        if (null != courseTableEntity.classScheduleList) {
            val classIds = getAllowedClassIds()
            courseInfos.addAll(
                    CourseTableManager.getInstance().buildTable(
                            courseTableEntity, classIds,
                            evaluateInfo?.classId, getEvaluatedClassIds()
                    )
            )
        }
        // At least five day columns: maxWeekNumber 3 gives 5 headers (Monday to Friday), 7 gives
        // Monday through Sunday.
        val week = max(5, courseTableEntity.maxWeekNumber)
        addWeekHeaders(week)
        // Filtering runs only outside view-only mode and when evaluatedObject is neither 2 nor 3;
        // a blanked cell has classId, className, courseId and courseName nulled and kklx set to 0,
        // which the click listener treats as empty.
        if (!courseTable && activeEntity?.evaluatedObject != 2 && activeEntity?.evaluatedObject != 3) {
            var isEmpty = true
            for (course in courseInfos) {
                // For a teacher login in the parent package, a cell is blanked if it belongs to a
                // class other than the presenter's current user's, or to a course other than the
                // assistant course when one is cached.
                if (isTeacherLogin()) {
                    if (!TextUtils.isEmpty(course.classId) && course.classId != mPresenter.getCurrentUser()?.classId) {
                        course.classId = null
                        course.className = null
                        course.courseId = null
                        course.courseName = null
                        course.kklx = 0
                    }
                    if (getAssistantCourseId() != null && course.courseId != getAssistantCourseId()) {
                        course.classId = null
                        course.className = null
                        course.courseId = null
                        course.courseName = null
                        course.kklx = 0
                    }
                }
                // A class id without a class name also blanks the cell.
                if (!TextUtils.isEmpty(course.classId) && TextUtils.isEmpty(course.className)) {
                    course.classId = null
                    course.className = null
                    course.courseId = null
                    course.courseName = null
                    course.kklx = 0
                }
                // Cells whose class grade and course are not matched by any user evaluation object
                // (see isCourseValid) are blanked.
                if (!TextUtils.isEmpty(course.classId) && !TextUtils.isEmpty(course.courseId) && !isCourseValid(
                                course
                        )
                ) {
                    course.classId = null
                    course.className = null
                    course.courseId = null
                    course.courseName = null
                    course.kklx = 0
                }
                // Checked after the blanking, so isEmpty stays true only when no cell keeps both a
                // classId and a courseId.
                if (!TextUtils.isEmpty(course.classId) && !TextUtils.isEmpty(course.courseId)) {
                    isEmpty = false
                }
            }
            if (isEmpty) {
                ToastUtils.showShort("无任课课程参与活动!")
            }
        }
        // Reached whether or not filtering ran, so the adapter sees the rebuilt list in every
        // non-null case.
        adapter?.notify(courseInfos)
    }

    /**
     * Reads the cached assistant course only for a parent-package user whose Commons userBean has
     * userType 2; a null read is tried again on the next call, and a non-null one is kept for the
     * fragment's life.
     */
    fun getAssistantCourseId(): String? {
        //家长端判断是否是助教

        if (ThemeColors.getInstance()
                        .isParentPackage && Commons.getInstance().userBean?.userType == 2 && assistantCourseId == null
        ) {
            assistantCourseId = AppDataManager.getInstance().getCachedValue("assistant_course") as String?
        }
        return assistantCourseId
    }

    /**
     * Used for an evaluatedObject 3 tap in progress: with remaining quota the course is evaluated;
     * without it parent users and evaluatedObject 3 get a toast, and any other case opens the
     * report.
     */
    private fun handleClassClick(item: CourseTableInfo?) {
        if (!EvaluateQuota
                        .hasRemainingQuota(evaluateInfo, activeEntity)
        ) {
            if (ThemeColors.getInstance().isParentUser) {
                ToastUtils.showShort("您的班级已经被进行过评价!")
                return
            }
            if (activeEntity?.evaluatedObject == 3) {
                ToastUtils.showShort("此班级已被评价!")
                return
            }
            launchEvaluate(item)
            return
        }
        evaluateCourse(item)
    }

    /**
     * Opens a report page through ReportRouter, defaulting evalutionFormat to 1 and hdxx to 4; the
     * course comes from the tapped cell, while class, stage and activity ids come from
     * evaluateInfo, with classId passed twice.
     */
    private fun launchEvaluate(item: CourseTableInfo?) {
        ReportRouter.openPage(
                context,
                activeEntity?.evalutionFormat ?: 1,
                3,
                termId,
                activeId,
                evaluateInfo?.evationId,
                item?.courseId,
                evaluateInfo?.classId,
                evaluateInfo?.className,
                evaluateInfo?.hdxx ?: 4,
                evaluateInfo?.stageId,
                evaluateInfo?.classId
        )
    }

    /**
     * A cell is valid when some user evaluation object lists the class's grade in its
     * comma-separated gradeNumbers and also contains the course; a class with no org entity counts
     * as grade 0, and no objects means false.
     */
    fun isCourseValid(classTableInfo: CourseTableInfo): Boolean {
        val orgEntityById = Commons.getInstance().getOrgEntityById(classTableInfo.classId)
        val gradeNumber = orgEntityById?.gradeNumber ?: 0
        val objectEntitys = getUserEObjects()
        if (objectEntitys != null) {
            for (objectEntity in objectEntitys) {
                val gradeNumbers = objectEntity.gradeNumbers
                // Exact token match after splitting: gradeNumbers "1,2,3" with a grade-2 class
                // passes, while grade 1 does not match "11".
                if (gradeNumbers.split(",").contains(gradeNumber.toString())) {
                    if (objectEntity.isContains(classTableInfo.courseId)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Fills the teacher list from the tapped cell and opens the summary fragment; evaluateInfo!!
     * throws if the evaluateInfo argument was absent.
     */
    private fun evaluateTeacher(item: CourseTableInfo?) {
        evaluateInfo?.collegePeopleList = buildTeachers(item)
        FragmentFactory.getInstance().createSummaryFragment(
                mActivity,
                activeId,
                activeEntity,
                evaluateInfo!!,
                getBundle()
        )
    }

    /**
     * Pairs teacherIds and teacherNames by index; the ids drive the loop, so extra names are
     * ignored, and a null item or null ids give an empty list.
     */
    private fun buildTeachers(item: CourseTableInfo?): MutableList<CollegePeople> {
        val teachers = mutableListOf<CollegePeople>()
        val teacherIds = item?.teacherIds
        val teacherNames = item?.teacherNames
        if (teacherIds != null) {
            for (index in teacherIds.indices) {
                val teacher = CollegePeople()
                teacher.collegePeopleId = teacherIds[index]
                // A names list shorter than the ids throws on get; the catch lets that teacher
                // keep no name and the loop continue, while a null names list simply assigns null.
                try {
                    teacher.peopleName = teacherNames?.get(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                teachers.add(teacher)
            }
        }
        return teachers
    }

    /**
     * Copies the cell's week, num and courseId (also into redundancy) into evaluateInfo and
     * computes hours; for self-evaluated courses it also copies the class and sets gradeId to the
     * class org entity's parentId. A null item does nothing.
     */
    private fun evaluateCourse(item: CourseTableInfo?) {
        if (item != null) {
            evaluateInfo?.weekNumber = item.week
            evaluateInfo?.jc = item.num
            evaluateInfo?.redundancy = item.courseId
            evaluateInfo?.courseId = item.courseId
            // Only changes hourList when courseTableType is 3.
            fillHourList(item.courseId, evaluateInfo)
            if (EvaluationUtils.isSelfEvaluatedCourse(activeEntity)) {
                evaluateInfo?.classId = item.classId

                evaluateInfo?.className = item.className
                var orgEntityById =
                        Commons.getInstance().getOrgEntityById(item.classId)
                evaluateInfo?.gradeId = orgEntityById?.parentId
            }
            // evaluatedObject 3 opens the summary fragment; otherwise the teacher summary is tried
            // first, and the member evaluation opens only when that returns false.
            if (activeEntity?.evaluatedObject == 3) {
                FragmentFactory.getInstance().createSummaryFragment(
                        mActivity,
                        activeId,
                        activeEntity,
                        evaluateInfo!!,
                        getBundle()
                )
            } else {
                if (!tryEvaluateTeacher(evaluateInfo, item)) {
                    EvaluateRouter.openMemberEvaluate(
                            mActivity,
                            activeEntity,
                            evaluateInfo,
                            activeId,
                            history
                    )
                }
            }
        }
    }

    /**
     * Returns true and opens the summary only when evaluatedObject and courseTableType are both 2
     * and info.hdxx is 4; the equality with 4 can only hold for a non-null info, which lets the
     * body use info without a safe call.
     */
    private fun tryEvaluateTeacher(info: EvaluateInfo?, item: CourseTableInfo?): Boolean {
        if (activeEntity?.evaluatedObject == 2) {
            if (activeEntity?.courseTableType == 2) {
                if (info?.hdxx == 4) {
                    val list = mutableListOf<CollegePeople>()
                    if (item != null) {
                        val teacherIds = item.teacherIds
                        if (teacherIds != null) {
                            for (index in teacherIds.indices) {
                                var teacher = CollegePeople()
                                teacher.collegePeopleId = teacherIds[index]
                                teacher.peopleName = item.teacherNames?.get(index)
                                list.add(teacher)
                            }
                        }
                    }
                    info.collegePeopleList = list

                    FragmentFactory.getInstance().createSummaryFragment(
                            mActivity,
                            activeId,
                            activeEntity,
                            info,
                            getBundle()
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reached from any options menu item; history or a finished child activity only shows a toast.
     */
    private fun showEvaluateDialog() {
        if (history || EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
            ToastUtils.showShort("活动已结束!")
            return
        }
        var mDialog = EvaluateBottomDialog(mActivity)
        mDialog.setEntities(getEvaluateButtons())
        // Routing is by buttonType: 3 opens an index screen chosen by entity.index, 9 opens a
        // report, and anything else goes to ButtonRequestCodes; the dialog is dismissed after
        // every tap, including unknown index values.
        mDialog.setItemClickListener { entity, _ ->
            when (entity.buttonType){
                3 -> {
                    when(entity.index){
                        0 -> {
                            // The extra keys, including the spelling evaltionId, must match what
                            // the target screen reads; courseId is taken from redundancy, which
                            // evaluateCourse set to the tapped course.
                            ARouter.getInstance().build("/index/IndexActivity")
                                    .withString("activeId", activeId).withString(
                                            "evaltionId", evaluateInfo?.evationId
                                    ).withString(
                                            "teacherId", evaluateInfo?.pjr
                                    ).withString("classId", evaluateInfo?.classId)
                                    .withString("gradeId", evaluateInfo?.gradeId)
                                    .withString("courseId", evaluateInfo?.redundancy)
                                    .withInt("activeType", 4)
                                    .navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/index/CustomIndexManagerActivity")
                                    .withString("evaltionId", evaluateInfo?.evationId)
                                    .withString(
                                            "teacherId", evaluateInfo?.pjr
                                    )
                                    .withString("courseId", evaluateInfo?.redundancy)
                                    .withParcelableArrayList(
                                            "eObjects",
                                            EvaluationUtils.filterUserObjectsOf(
                                                    activeEntity,
                                                    4,
                                                    evaluateInfo?.evationId,
                                                    null,
                                                    evaluateInfo?.classId
                                            ) as java.util.ArrayList<out Parcelable>
                                    ).navigation()
                        }
                    }
                }
                9 -> {
                    // When report type six is present, the star class report opens with hdxx
                    // defaulting to 0; otherwise the classes total report uses the global Commons
                    // termId.
                    if (EvaluationUtils.hasReportTypeSix(activeEntity?.evalutionReportList)) {
                        ReportRouter.openStarClassReport(
                                termId, activeId, evaluateInfo?.evationId,
                                evaluateInfo?.classId, evaluateInfo?.className,
                                evaluateInfo?.redundancy, evaluateInfo?.hdxx ?: 0, evaluateInfo?.stageId
                        )
                    } else {
                        ReportRouter.openClassesTotal(
                                mActivity, Commons.getInstance().termId,
                                activeId, evaluateInfo?.evationId, null, 4
                        )
                    }
                }
                else -> {
                    // Skipped when evaluateInfo is null; evalutionFormat!! throws if activeEntity
                    // or its evalutionFormat is null.
                    evaluateInfo?.let { info ->
                        ButtonRequestCodes.dispatchButtonAction(
                                mActivity, entity, activeEntity?.evalutionFormat!!,
                                info.evationId, info.pjr,
                                info.redundancy, info.hdxx, activeId, info.evaluatedObject,
                                info.classId, info.gradeId, info.stageId
                        )
                    }
                }
            }
            mDialog.dismiss()
        }
        mDialog.show()

    }

    private fun getEvaluateButtons(): List<ButtonEntity> {
        activeEntity?.evaltionButtonList
        val buttons = mutableListOf<ButtonEntity>()
        // Fixed type arguments 3 and 3 plus the activity's hdxx, group participation type and
        // format select the buttons; a null result leaves an empty list, so the dialog always
        // receives a list.
        val filtered = ButtonRequestCodes.filterButtons(
                activeEntity?.evaltionButtonList,
                3,
                evaluateInfo?.hdxx,
                activeEntity?.groupParticipationType,
                activeEntity?.evalutionFormat,
                3
        )
        if (filtered != null) {
            buttons.addAll(filtered)
        }
        return buttons
    }

    /**
     * Lazily builds one bundle holding only isHistory; later changes to history are not reflected.
     */
    private fun getBundle(): Bundle? {
        if (bundle == null) {
            bundle = Bundle()
            bundle!!.putBoolean("isHistory", history)
        }
        return bundle
    }

    /**
     * index must be non-negative; % 7 maps 7 to Sunday and 8 to Monday.
     */
    private fun getWeekName(index: Int): String {
        return weeks[index % 7]
    }

    /**
     * Only for courseTableType 3: counts, per grade, the schedule entries of the given course
     * among allowed classes; kklx 2 adds to singularLesson, 3 to evenLesson, anything else to
     * both. Example: two grade-3 entries with kklx 2 and 0 give one ClassHourInfo with
     * singularLesson 2 and evenLesson 1.
     */
    private fun fillHourList(courseId: String?, info: EvaluateInfo?) {
        if (activeEntity?.courseTableType != 3) return
        var list = mutableListOf<ClassHourInfo>()
        val gradeMap = mutableMapOf<Int, ClassHourInfo>()
        if (courseTableEntity?.classScheduleList != null) {
            courseTableEntity!!.classScheduleList!!.forEach {
                // Recomputed for each entry; an empty allowed list skips every entry and leaves
                // hourList empty.
                val allowedClassIds = getAllowedClassIds()
                if (null != allowedClassIds && !allowedClassIds.contains(it.classId)) {
                    return@forEach
                }
                if (it.courseId != courseId) {
                    return@forEach
                }
                val organizeEntity = Commons.getInstance().getOrgEntityById(it.classId)
                val gradeNumber = organizeEntity?.gradeNumber ?: 0
                // Entries whose class has no org entity are grouped under grade 0.
                var hour = gradeMap[gradeNumber]
                if (hour == null) {
                    hour = ClassHourInfo()
                    hour.gradeNum = gradeNumber
                }
                when (it.kklx) {
                    2 -> hour.singularLesson += 1
                    3 -> hour.evenLesson += 1
                    else -> {
                        hour.singularLesson += 1
                        hour.evenLesson += 1
                    }
                }
                gradeMap[gradeNumber] = hour
            }
        }
        for (value in gradeMap.entries) {
            list.add(value.value)
        }
        // Replaces any previous hourList; mutableMapOf keeps insertion order, so grades appear in
        // the order first met in the schedule.
        info?.hourList = list

    }

    /**
     * Copies the ids returned by findAllCourse for this activity into a new list, empty when that
     * returns null; passed as the last argument to buildTable.
     */
    private fun getEvaluatedClassIds(): MutableList<String> {
        val classIds = mutableListOf<String>()
        val courses =
                EvaluationUtils.findAllCourse(activeEntity, evaluateInfo?.evationId)
        if (courses != null) {
            for (course in courses) {
                classIds.add(course)
            }
        }
        return classIds
    }

    /**
     * Uses the presenter's current user, while getAssistantCourseId checks the Commons userBean;
     * both require userType 2 in the parent package.
     */
    fun isTeacherLogin(): Boolean {
        return ThemeColors.getInstance()
                .isParentPackage && mPresenter.getCurrentUser()?.userType == 2
    }

    /**
     * Class ids of the activity from findClassList; in teacher-scan mode only evaluateInfo's
     * classId is kept, so the result is empty if it is not listed. Never null.
     */
    private fun getAllowedClassIds(): MutableList<String> {
        val classIds = mutableListOf<String>()
        val classes =
                EvaluationUtils.findClassList(activeEntity, evaluateInfo?.evationId)
        if (classes != null) {
            for (aClass in classes) {
                if (!teacherScan) {
                    classIds.add(aClass)
                } else {
                    if (aClass == evaluateInfo?.classId) {
                        classIds.add(aClass)
                    }
                }
            }
        }
        return classIds
    }

    /**
     * The top-level activity is matched first, then the child with the same id; null when neither
     * matches.
     */
    fun getUserEObjects(): List<UserEObjectEntity>? {
        if (activeEntity?.id == evaluateInfo?.evationId) {
            return activeEntity?.userEObjectList
        }
        if (activeEntity?.evaChildList != null) {
            for (c in activeEntity!!.evaChildList!!) {
                if (c.id == evaluateInfo?.evationId) {
                    return c.userEObjectList
                }
            }
        }
        return null
    }

    /**
     * Adds one equal-weight header per day 1..week with a 1-pixel separator between neighbours and
     * none after the last, so week 5 gives 5 headers and 4 separators; children are appended
     * without clearing weekView.
     */
    private fun addWeekHeaders(week: Int) {
        for (i in 1..week) {
            val textView = TextView(mActivity)
            var params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            params.weight = 1f
            textView.layoutParams = params
            textView.text = getWeekName(i)
            textView.gravity = Gravity.CENTER
            weekView.addView(textView, params)
            if (i != week) {
                var view = View(mActivity)
                view.setBackgroundColor(resources.getColor(R.color.color_f7))
                params = LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                view.layoutParams = params
                weekView.addView(view, params)
            }
        }
    }

    /**
     * Binds the lateinit views that initData and showCourseTable use; reading them before this
     * throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        weekView = findView(R.id.courseWeekIndex)
        recyclerView = findView(R.id.courseRecycler)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the newInstance arguments with the same defaults; without arguments every
        // field keeps its initial value.
        arguments?.let {
            activeId = it.getString("activeId")
            history = it.getBoolean("isHistory", false)
            courseTable = it.getBoolean("isCourseTable", false)
            courseType = it.getInt("courseType", 1)
            termId = it.getString("termId")
            courseRequestId = it.getString("courseRequestId")
            evaluateInfo = it.getParcelable("evaluateInfo")
            teacherScan = it.getBoolean("isTeacherScan", false)
        }
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu appears only for evaluatedObject 2 or 3 with courseTableType 2 and hdxx 4, and
        // only once activeEntity is loaded; while it is null no menu is inflated.
        if (activeEntity?.evaluatedObject == 2 || activeEntity?.evaluatedObject == 3) {
            if (activeEntity?.courseTableType == 2) {
                if (evaluateInfo?.hdxx == 4) {
                    inflater.inflate(R.menu.menu_more, menu)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item opens the dialog; menu_more is the only menu this fragment inflates.
        showEvaluateDialog()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
