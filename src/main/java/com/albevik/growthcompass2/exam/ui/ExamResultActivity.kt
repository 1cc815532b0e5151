/*
 * Shows one exam's results for a grade or class, filtered by course and ordered by grade rank.
 * initData loads the user's course table through the presenter, and showCourseTable then builds
 * the grade/class tree, picks a default grade, class and course, and requests the grade's results.
 * showStudentResults caches each grade's list in examResultMap. Later course taps and grade/class
 * choices re-filter that cache or load a grade not yet cached. courseList and
 * filteredExamResultList are edited in place because the adapters were built over those same list
 * objects.
 */
package com.albevik.growthcompass2.exam.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.SerializationUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.adapter.ExamCourseAdapter
import com.albevik.growthcompass2.exam.adapter.ExamResultAdapter
import com.albevik.growthcompass2.exam.bean.ExamCourseBean
import com.albevik.growthcompass2.exam.bean.ExamCourseGradeBean
import com.albevik.growthcompass2.exam.bean.ExamResultBean
import growth.exam.presenter.ExamResultPresenter
import growth.exam.view.ExamDetailView

@Route(path = "/exam/ExamResultActivity")
class ExamResultActivity : BaseActivity<ExamDetailView, ExamResultPresenter>(), ExamDetailView, ChainDialogFragment.OnChainSelectListener {

    private lateinit var examResultAdapter: ExamResultAdapter
    private lateinit var courseAdapter: ExamCourseAdapter
    /**
     * Direction the next rank-order tap applies; reset to true whenever the course or grade/class
     * changes.
     */
    private var isOrderAsc = true

    private var termId: String? = null
    private var termYear: String? = null
    private var examId: String? = null
    private var examName: String? = null
    /**
     * Visibility mode read from the intent. 1 shows every course and class, 2 and 5 let class
     * leaders see every course, and all other values limit courses to the user's course table.
     */
    private var permissionType = 5
    private var examCourseGradeList: MutableList<ExamCourseGradeBean> = mutableListOf()
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    private var courseList: MutableList<ExamCourseBean> = mutableListOf()
    private var courseTableList: MutableList<CourseTableInfo> = mutableListOf()
    /**
     * A null value, as held by the "全部" entry, means no course filter.
     */
    var selectCourseId: String? = null
    private var gradeNumber: Int = 0
    private var gradeId: String? = null
    private var classId: String? = null
    private var student: LinkedClassEntity? = null


    // 数据缓存：key=gradeId, value=该年级的成绩列表
    private val examResultMap = mutableMapOf<String, MutableList<ExamResultBean>>()
    /**
     * Backing list of examResultAdapter; clear and refill it rather than replacing it, or the
     * adapter keeps showing the old list.
     */
    private var filteredExamResultList: MutableList<ExamResultBean> = mutableListOf()

    /**
     * Rebuilds the course tabs for the current gradeNumber and classId from the exam's
     * course/grade pairs, filtered by permissionType, and selects the first tab.
     */
    private fun initCourseList() {
        courseList.clear()
        examCourseGradeList.forEach {
            if (it.gradeNumber == gradeNumber) {
                val bean = ExamCourseBean().apply {
                    this.courseId = it.courseId
                    this.courseName = it.courseName
                }
                if (permissionType == 1) {//该年级的科目全部可查看
                    courseList.add(bean)
                } else if (permissionType == 2 || permissionType == 5) {//班级负责人可查看全部科目，否则按课表筛选
                    if (student?.isLeader(classId)==true)
                        courseList.add(bean)
                    else {
                        // With no class selected, a course-table entry for this course in any
                        // class is enough to show the tab.
                        val find = courseTableList.find { it -> it.courseId == bean.courseId && (classId.isNullOrEmpty() || it.classId == classId)  }
                        if (find != null) {
                            courseList.add(bean)
                        }
                    }
                } else {
                    val find = courseTableList.find { it -> it.courseId == bean.courseId && (classId.isNullOrEmpty() || it.classId == classId) }
                    if (find != null) {
                        courseList.add(bean)
                    }
                }
            }
        }

        // Only full-permission users and class leaders get the "全部" tab, and it always goes first.
        if (permissionType == 1 || student?.isLeader(classId) == true) {
            courseList.add(0, ExamCourseBean().apply { this.courseName = "全部" })
        }
        // If "全部" was inserted, the selection becomes its null courseId, so results start
        // unfiltered by course; otherwise the first real course is selected.
        selectCourseId = courseList.firstOrNull()?.courseId
        courseAdapter.notify(courseList)
    }
    /**
     * Presenter callback after loadCourseTable; the table must be in place before initGradeList,
     * because course filtering reads it.
     */
    override fun showCourseTable(courseTableList: List<CourseTableInfo>?) {
        courseTableList?.let {
            this.courseTableList.addAll(it)
        }
        initGradeList()
    }
    /**
     * Fills orgList with the grades (sorted by gradeNumber) that have courses in this exam,
     * selects the first grade by default, and then requests its results.
     */
    private fun initGradeList() {
        val unpackOrgListFirst = Commons.getInstance().orgEntities.orEmpty().sortedWith(compareBy { it.gradeNumber })
        unpackOrgListFirst.forEach {
            if (permissionType == 1) {
                val find = examCourseGradeList.find { grade -> grade.gradeNumber == it.gradeNumber }
                if (find != null) {
                    // Works on a deep copy, so setting chidOrgList below leaves the shared org
                    // entity's own child list field unchanged.
                    val org     = SerializationUtils.deepCopy(it)
                    val children = it.childCloneList
                    // Synthetic class entry with a null id; choosing it in the dialog clears
                    // classId, so the whole grade is shown.
                    val all     = OrgEntity().apply {
                        this.id           = null
                        this.name         = "全部"
                        this.parentId     = org.parentId
                        this.gradeNumber  = org.gradeNumber
                        this.chidOrgList  = mutableListOf()
                    }
                    children.add(0, all) // 在班级列表首位插入「全部」
                    org.chidOrgList = children
                    orgList.add(org)
                }
            } else {
                // Without full permission, a grade is skipped when the exam has no course for it,
                // and a grade keeps only the classes where the user lectures or leads.
                if (hasGradeCourses(it.gradeNumber).not()) return@forEach
                val orgList = mutableListOf<OrgEntity>()
                it.chidOrgList?.forEach { clazz->
                    if (student?.isLecturerOrLeader(clazz.id) == true){
                        orgList.add(clazz)
                    }
                }
                if (orgList.isNotEmpty()) {
                    val clone = SerializationUtils.deepCopy(it)
                    clone.chidOrgList = orgList
                    this.orgList.add(clone)
                }
            }

        }
        // With no grade left, course setup is skipped, but loadExamResult still runs, with a null
        // gradeId and gradeNumber 0.
        if (orgList.isNotEmpty()) {
            val grade = orgList[0]
            gradeId     = grade.id
            gradeNumber = grade.gradeNumber
            // 默认选中列表第一个年级
            findViewById<TextView>(R.id.tvGrade).apply {
                text = grade.name
            }
            // Runs at most once: break on an empty class list or after choosing the first class.
            while (permissionType != 1){
                val clazzs = grade.chidOrgList // 默认选中该年级第一个班级
                if (clazzs.isNullOrEmpty()) break
                val clazz = clazzs.first()
                classId = clazz.id
                findViewById<TextView>(R.id.tvGrade).apply {
                    text = clazz.name
                }
                break
            }
            initCourseList()
        }
        // Runs whether or not a default grade was found.
        loadExamResult()
    }
    private fun hasGradeCourses(gradeNumber: Int): Boolean {
        return examCourseGradeList.any { it.gradeNumber == gradeNumber }
    }

    private fun loadExamResult() {
        mPresenter.loadExamResults(termId, termYear, examId, gradeId, gradeNumber)
    }

    /**
     * Presenter callback for one grade's results. Only the first list received for a gradeId is
     * cached, and later ones are only filtered for display.
     */
    override fun showStudentResults(gradeId: String?, results: List<ExamResultBean>?) {
        filteredExamResultList.clear()
        results?.let { list ->
            gradeId?.let { id ->
                if (id !in examResultMap) {
                    examResultMap[id] = list as MutableList<ExamResultBean>
                }
            }
            filterResultByCondition(selectCourseId, list)
        }
        examResultAdapter.notify(filteredExamResultList)
    }

    /**
     * Rebuilds filteredExamResultList from one grade's rows. Rows outside classId are dropped.
     * With a course selected, each student's row is replaced by that course's detail row, and a
     * student whose details lack the course is dropped. A student with no details keeps the
     * summary row.
     */
    private fun filterResultByCondition(courseId: String?, results: List<ExamResultBean>?) {
        results?.let { list ->
            filteredExamResultList.clear()
            list.forEach { student ->
                if (!TextUtils.isEmpty(classId) && student.classId != classId) return@forEach
                val result = if (!TextUtils.isEmpty(courseId)) {
                    val details = student.details
                    if (!details.isNullOrEmpty()) findCourseResult(courseId, details) else student
                } else {
                    student
                }
                result?.let { res ->
                    res.clazzName = student.clazzName
                    res.studentName = student.studentName
                    filteredExamResultList.add(res)
                }
            }
            // Ranks sort as numbers, so "10" comes after "9". Rows with "暂无成绩" or rank "-" map to
            // 10000, so ranks 3, 1, "-" give 1, 3, then "-".
            if (filteredExamResultList.size > 1) {
                filteredExamResultList.sortWith(compareBy<ExamResultBean> {
                    if (it.scoreResult == "暂无成绩" || it.gradeRank == "-") 10000 else it.gradeRank!!.toInt()
                })
            }
        }
    }

    /**
     * Linear scan that returns the first detail whose courseId matches, or null if none does.
     */
    private fun findCourseResult(
        courseId: String?,
        courseResults: List<ExamResultBean>?
    ): ExamResultBean? {
        courseResults?.forEach {
            if (courseId == it.courseId) return it
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exam_result
    }

    /**
     * An absent permissionType falls back to 5, and an absent course/grade list leaves
     * examCourseGradeList empty.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            examId = it.getStringExtra("examId")
            examName = it.getStringExtra("examName")
            permissionType = it.getIntExtra("permissionType", 5)
            termId = it.getStringExtra("termId")
            termYear = it.getStringExtra("termYear")
            val list = it.getParcelableArrayListExtra<ExamCourseGradeBean>("ExamCourseGradeList")
            if (list != null) {
                examCourseGradeList.addAll(list)
            }
        }
    }

    override fun initData() {
        // student must be set before the course table returns, since initGradeList and
        // initCourseList check its lecturer and leader roles.
        student = Commons.getInstance().linkedClass
        mPresenter.loadCourseTable(termId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<FrameLayout>(R.id.flGrade))
        setOnClick(findViewById<TextView>(R.id.tvGrade))
        setOnClick(findViewById<FrameLayout>(R.id.gradeOrder))
        setOnClick(findViewById<TextView>(R.id.tvGradeOrder))
        // Re-filters the cached rows of the current grade without a network call, restarting the
        // rank order at ascending.
        courseAdapter.setOnItemClickListener { view, position ->
            isOrderAsc = true
            courseAdapter.setSelectPosition(position)
            selectCourseId =
                courseAdapter.getItem(position)!!.courseId
            // If this grade is not cached yet, a null list is passed, which leaves
            // filteredExamResultList as it was.
            filterResultByCondition(selectCourseId, examResultMap[gradeId])
            examResultAdapter.notify(filteredExamResultList)
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            findViewById<FrameLayout>(R.id.flGrade),
            findViewById<TextView>(R.id.tvGrade) -> showGradeDialog()
            findViewById<FrameLayout>(R.id.gradeOrder),
            findViewById<TextView>(R.id.tvGradeOrder) -> {
                // isOrderAsc starts true, so the first tap re-applies the default ascending order,
                // and the second tap gives descending.
                if (isOrderAsc) {
                    if (filteredExamResultList.size > 1) {
                        filteredExamResultList.sortWith(compareBy<ExamResultBean> {
                            if (it.scoreResult == "暂无成绩" || it.gradeRank == "-") 10000 else it.gradeRank!!.toInt()
                        })
                    }
                } else {
                    if (filteredExamResultList.size > 1) {
                        // The descending sort compares gradeRank numerically, like the ascending
                        // sort, and rows without a numeric rank go last.
                        filteredExamResultList.sortWith(compareByDescending<ExamResultBean> {
                            if (it.scoreResult == "暂无成绩") null else it.gradeRank?.toIntOrNull()
                        })
                    }
                }
                // Flips the order for the next tap.
                isOrderAsc = !isOrderAsc
                examResultAdapter.notify(filteredExamResultList)
            }
        }
    }

    private fun showGradeDialog() {
        // With no grades built, the dialog is not shown at all.
        if (orgList.size == 0) return
        ChainDialogFragment.newInstance(orgList, 2)
            .setSelectListener(this)
            .show(supportFragmentManager, null)
    }

    /**
     * Assigns the lateinit adapters; reading either before this throws
     * UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(examName)

        val courseRecycler = findViewById<RecyclerView>(R.id.courseRecycler)
        val layoutManager = FlexboxLayoutManager(courseRecycler.context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        courseRecycler.layoutManager = layoutManager
        courseAdapter = ExamCourseAdapter(courseList)
        courseRecycler.adapter = courseAdapter

        val recyclerView = findViewById<RecyclerView>(R.id.examResultRecycler)
        val llManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = llManager
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, 1, R.color.bg_main))
        examResultAdapter = ExamResultAdapter(filteredExamResultList)
        recyclerView.adapter = examResultAdapter
    }

    /**
     * Dialog callback with the chosen chain of entries: the first is taken as the grade and the
     * last as the class. Equal ids mean only a grade was picked.
     */
    override fun onChainSelected(chainItems: ArrayList<OrgEntity>?) {
        isOrderAsc = true
        val selectedGrade = chainItems?.first()
        val selectedClazz = chainItems?.last()
        val isGrade = selectedGrade?.id == selectedClazz?.id
        if (isGrade) {
            // Choosing "全部" also ends up with a null classId, because that entry's id is null.
            classId     = null
            gradeNumber = selectedGrade?.gradeNumber ?: 0
        } else {
            classId     = selectedClazz?.id
            gradeNumber = selectedClazz?.gradeNumber?: 0
        }
        // Course tabs are rebuilt for the new grade and class before filtering, so the filter uses
        // the new selectCourseId.
        initCourseList()
        gradeId = selectedGrade?.id
        findViewById<TextView>(R.id.tvGrade).apply {
            text = selectedClazz?.name
        }

        // A cached grade is re-filtered locally; an uncached one is fetched, and
        // showStudentResults fills the list when it arrives.
        gradeId?.let { id ->
            if (examResultMap.containsKey(id)) {
                filteredExamResultList.clear()
                examResultMap[id]?.let { cachedResults ->
                    filterResultByCondition(selectCourseId, cachedResults)
                    examResultAdapter.notify(filteredExamResultList)
                }
            } else {
                loadExamResult()
            }
        }
    }
}
