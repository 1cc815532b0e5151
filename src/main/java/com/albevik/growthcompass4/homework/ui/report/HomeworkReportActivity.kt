/*
 * Builds a teacher's homework report in steps. The presenter loads the teacher's course table for
 * the current term, and showCourseTable groups its entries into courses, each with its classes.
 * Every change of course, class or period calls loadReports, which asks the presenter for the
 * report of the selected pair. The result comes back through showHomeworkReports into the shared
 * reports list. Courses and classes are kept as "name:id" strings, and the id is cut out only when
 * the request is built.
 */
package com.albevik.growthcompass4.homework.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.report.HomeworkReportPresenter
import app.homework.report.HomeworkReportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableEntity
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.CourseAdapter
import com.albevik.growthcompass4.homework.adapter.HomeworkReportAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean

/**
 * Homework report of a teacher: pick one of the teacher's courses and one of its classes, then
 * each student's finished and unfinished counts for this week or this term.
 */
@Route(path = "/homework/HomeworkReportActivity")
class HomeworkReportActivity : BaseActivity<HomeworkReportView, HomeworkReportPresenter>(), HomeworkReportView {

    private var teacherId: String? = null
    private var termId: String? = null
    // 1: this week, 2: this term (HomeworkRequest.RQLX)
    private var reportType = 1
    /**
     * A LinkedHashMap keeps courses in the order they first appear in the schedule, so position 0
     * is the first course seen.
     */
    private val courseClassMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    /**
     * These are the lists handed to the adapters, so they are cleared and refilled in place rather
     * than replaced.
     */
    private val courses: MutableList<String> = ArrayList()
    private val classes: MutableList<String> = ArrayList()
    private val reports: MutableList<HomeworkReportBean> = ArrayList()
    private lateinit var courseAdapter: CourseAdapter
    private lateinit var classAdapter: CourseAdapter
    private lateinit var reportAdapter: HomeworkReportAdapter

    override fun getLayoutId(): Int = R.layout.activity_homework_report

    override fun handleIntent(intent: Intent?) {
        teacherId = intent?.getStringExtra("teacherId")
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "作业报表"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // The toolbar is given as parent only so layout params can be built. The view then gets
        // right-gravity Toolbar params and is added, which puts the period switch at the toolbar's
        // right end.
        val period = LayoutInflater.from(this).inflate(R.layout.layout_peroid, mToolbar, false)
        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.RIGHT
        period.layoutParams = params
        mToolbar.addView(period)

        courseAdapter = CourseAdapter(courses)
        classAdapter = CourseAdapter(classes)
        reportAdapter = HomeworkReportAdapter(reports)
        list(R.id.recyclerSubject, courseAdapter, RecyclerView.HORIZONTAL)
        list(R.id.recyclerClasses, classAdapter, RecyclerView.HORIZONTAL)
        list(R.id.recyclerView, reportAdapter, RecyclerView.VERTICAL)
    }

    private fun list(id: Int, adapter: RecyclerView.Adapter<*>, orientation: Int) {
        val recyclerView = findViewById<RecyclerView>(id)
        recyclerView.layoutManager = LinearLayoutManager(this, orientation, false)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        termId = Commons.instance.termId
        // termId is stored first because every later report request reuses it.
        mPresenter.loadCourseTable(1, teacherId, termId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        courseAdapter.setOnItemClickListener { _, position -> selectCourse(position) }
        classAdapter.setOnItemClickListener { _, position ->
            classAdapter.setSelectedPosition(position)
            loadReports()
        }
        findViewById<RadioGroup>(R.id.peroidGroup).setOnCheckedChangeListener { _, checkedId ->
            reportType = if (checkedId == R.id.peroidTerm) 2 else 1
            loadReports()
        }
    }

    /** Courses keyed "courseName:courseId", classes "className:classId", as the added screen builds them. */
    override fun showCourseTable(courseTableBean: CourseTableEntity) {
        courseClassMap.clear()
        courseTableBean.classScheduleList?.forEach {
            // Repeated entries collapse: getOrPut groups by course key, and the contains check
            // skips a class already listed. For example, three entries for 语文:101 in 1班:c7 give
            // one key holding one class.
            val values = courseClassMap.getOrPut(it.courseName + ":" + it.courseId) { ArrayList() }
            val value = it.className + ":" + it.classId
            if (!values.contains(value)) values.add(value)
        }
        courses.clear()
        courses.addAll(courseClassMap.keys)
        courseAdapter.notify(courses)
        // With no courses, nothing is selected and no report is requested.
        if (courses.isNotEmpty()) selectCourse(0)
    }

    private fun selectCourse(position: Int) {
        courseAdapter.setSelectedPosition(position)
        classes.clear()
        courseClassMap[courses[position]]?.let { classes.addAll(it) }
        classAdapter.notify(classes)
        // The first class is selected by default; -1 is used when the course has no classes.
        classAdapter.setSelectedPosition(if (classes.isEmpty()) -1 else 0)
        loadReports()
    }

    private fun loadReports() {
        // Returns without a request when either adapter yields no selected item. The ids are the
        // text after the first colon, so 语文:101 sends 101.
        val course = courseAdapter.getSelectedItem() ?: return
        val clazz = classAdapter.getSelectedItem() ?: return
        mPresenter.loadHomeworkReports(termId, clazz.substringAfter(":"), course.substringAfter(":"), reportType)
    }

    override fun showHomeworkReports(reportList: List<HomeworkReportBean>?) {
        // A null result empties the table instead of keeping the previous class's rows.
        reports.clear()
        reportList?.let { reports.addAll(it) }
        reportAdapter.notify(reports)
    }
}
