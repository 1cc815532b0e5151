/*
 * Shows a class's attendance report for either the current week or the whole term, and lets the
 * user re-sort the student rows. initData reads the linked teacher class and waits for the term
 * entity; inside that callback it sets the term and week bounds and asks the presenter for the
 * week's report. The presenter answers through showReport, which refills attendanceReports, the
 * list the adapter displays. A toolbar radio switch refetches with week or term bounds, and three
 * header taps sort that same list in place before notifying the adapter.
 */
package com.albevik.growthcompass4.attendance.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateHelper
import app.util.TermChecker
import attendance.presenter.ReportPresenter
import attendance.view.AttendanceReportView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.adapter.StudentAttendanceReportAdapter
import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import java.util.Collections
import kotlin.comparisons.compareValues

@Route(path = "/attendance/AttendanceReportActivity")
class AttendanceReportActivity : BaseActivity<AttendanceReportView,ReportPresenter>(),AttendanceReportView {
    private  var periodGroup: RadioGroup?=null
    private var termBeginTime: String?=null
    private var termEndTime: String?=null
    private var weekStartTime: String?=null
    private var weekEndTime: String?=null
    private var teacherClassId: String?=null
    private var termYear: String?=null
    private var termId: String?=null
    private lateinit var adapter:StudentAttendanceReportAdapter
    // 2: current week, 1: whole term
    private var periodType=2
    /**
     * Passed to the adapter at construction, so refreshing and sorting change this one list in
     * place rather than replacing it.
     */
    private val attendanceReports= mutableListOf<AttendanceReportBean>()
    override fun getLayoutId(): Int = R.layout.activity_attendance_report

    override fun initData() {
       teacherClassId=Commons.getInstance().linkedClass?.teacherClass
        Commons.getInstance().getTermEntity { term ->
            termBeginTime = term.beginTime
            termEndTime = term.endTime
            termYear = term.termYear
            termId = term.id
            weekStartTime = DateHelper.formatWeekStart()
            weekEndTime = DateHelper.formatWeekEnd()
                // The first fetch always uses the week bounds, which matches the initial
                // periodType of 2.
                fetchReport(weekStartTime, weekEndTime)
        }
        // termId is assigned only inside the term callback above, so the switch is shown only if
        // that callback has already run by the time this line executes.
        initPeriodSwitch()
    }
    private fun initPeriodSwitch() {
        // Outside the current term the switch is never added, so periodGroup stays null and no
        // period listener is attached.
        if (!TermChecker.isCurrentTerm(termId)) return

        val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_peroid, mToolbar, false)
        periodGroup = view.findViewById(R.id.peroidGroup)
        val params = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.RIGHT
        view.layoutParams = params
        mToolbar.addView(view)
        // periodType 2 (week) checks child 0 and any other value checks child 1, so the initial
        // selection matches the week data fetched first.
        val child = periodGroup!!.getChildAt(if (periodType!=2)1 else 0) as RadioButton
        child.isChecked = true
    }

    override fun initListener() {
        setOnClick(findViewById<TextView>(R.id.tv_order1))
        setOnClick(findViewById<TextView>(R.id.tv_order2))
        setOnClick(findViewById<TextView>(R.id.tv_order3))
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // The safe call means the period listener exists only if initPeriodSwitch created
        // periodGroup before this method ran.
        periodGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.peroidWeek -> {

                    periodType=2
                    fetchReport(weekStartTime, weekEndTime)
                }
                R.id.peroidTerm -> {

                    periodType=1
                    fetchReport(termBeginTime, termEndTime)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "考勤报表"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)


        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager= LinearLayoutManager(recyclerView.context)
        adapter = StudentAttendanceReportAdapter(attendanceReports)
        recyclerView.adapter = adapter
    }

    override fun processClick(v: View?) {

        // Each header view is looked up again here and compared by identity with the tapped view.
        if (v== findViewById<TextView>(R.id.tv_order1)){
           // Lists with fewer than two rows are left unsorted, but the adapter is still notified.
           if (attendanceReports.size>1){
               Collections.sort(attendanceReports,InSchoolCountDescComparator())
           }
            adapter.notify(attendanceReports)
        }else if (v== findViewById<TextView>(R.id.tv_order2)){
            if (attendanceReports.size>1){
                Collections.sort(attendanceReports,InSchoolCountAscComparator())
            }
            adapter.notify(attendanceReports)
        }else if (v== findViewById<TextView>(R.id.tv_order3)){
            if (attendanceReports.size>1){
                Collections.sort(attendanceReports,LeaveSchoolCountDescComparator())
            }
            adapter.notify(attendanceReports)
        }
    }


    /**
     * Only the date range changes between week and term fetches. Class, term year and term id are
     * passed through unchanged.
     */
    private fun fetchReport(beginTime: String?, endTime: String?) {
        mPresenter.loadReport(teacherClassId, termYear, termId, beginTime, endTime)
    }

    override fun showReport(root: AttendanceReportRoot?) {
        attendanceReports.clear()
       // If root or its students is null or empty, the list stays cleared and the adapter shows no
       // rows.
       root?.students?.let {
           if (it.isNotEmpty()){
               attendanceReports.addAll(it)
           }
       }
        // A missing root sends a total of 0 days to the adapter.
        adapter.updateWithTotal(attendanceReports,root?.totalDays?:0)
    }
    class InSchoolCountDescComparator : Comparator<AttendanceReportBean> {
        override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
            // Swapping the arguments reverses the order. For counts 3 and 5, compareValues(5, 3)
            // is positive, so the row with 5 sorts first.
            return compareValues(o2.inSchoolCount, o1.inSchoolCount)
        }
    }
    class InSchoolCountAscComparator : Comparator<AttendanceReportBean> {
        override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
            return compareValues(o1.inSchoolCount, o2.inSchoolCount)
        }
    }
    class LeaveSchoolCountDescComparator : Comparator<AttendanceReportBean> {
        override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
            // Sorts by leave count with the highest first, using the same argument swap as the
            // in-school descending comparator.
            return compareValues(o2.leaveSchoolCount, o1.leaveSchoolCount)
        }
    }

}
