/*
 * Runs the screen where a teacher marks students arriving at or leaving school. initView builds
 * two tabs and a four-column grid backed by StudentAttendanceAdapter, and initListener links the
 * tabs to the adapter's mode and cell clicks to its selection. Because the adapter is lateinit and
 * created in initView, initListener needs initView to have run first. initData asks the presenter
 * for the class list, which comes back through showStudents. The submit button appears only while
 * students are selected, and a successful submit comes back through showResult, which marks those
 * students as recorded.
 */
package com.albevik.growthcompass4.attendance.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DateHelper
import app.util.ThemeColors
import attendance.presenter.AttendancePresenter
import attendance.view.AttendanceStudentView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.adapter.StudentAttendanceAdapter
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentInfo

@Route(path = "/attendance/AttendanceActivity")
class AttendanceActivity : BaseActivity<AttendanceStudentView, AttendancePresenter>(), AttendanceStudentView {

    /**
     * May be null when no class is linked; it is then passed to the presenter unchanged.
     */
    private var teacherClass: String? = null
    private var currentTerm: TermEntity? = null
    private lateinit var attendanceAdapter: StudentAttendanceAdapter
    /**
     * showStudents and showResult edit this list and pass it to the adapter's notify, which sorts
     * it in place.
     */
    private val students: MutableList<AttendanceStudentBean> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_students
    }

    override fun initData() {
        currentTerm = Commons.instance.termEntity
        teacherClass = Commons.instance.linkedClass?.teacherClass
        // The list is loaded with the term handed to this callback, and currentTerm is set to
        // that term so submitAttendance uses it even if no term was cached when this ran.
        Commons.instance.getTermEntity { entity: TermEntity ->
            currentTerm = entity
            mPresenter.loadStudentList(
                    teacherClass,
                    DateHelper.getNowDateTimeString(),
                    entity.termYear,
                    entity.id
            )
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }
        setOnClick(findViewById<Button>(R.id.btn_attendance))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Tab 0 selects arriving and any other tab selects leaving; setMode clears the
                // selection, so the button is refreshed right after.
                attendanceAdapter.setMode(if (position == 0) StudentAttendanceAdapter.MODE_IN_SCHOOL else StudentAttendanceAdapter.MODE_LEAVE_SCHOOL)
                updateAttendButton()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Clicks on a student already recorded for the selected tab do nothing; any other click
        // toggles that student.
        attendanceAdapter.setOnItemClickListener { view: View?, position: Int ->
            val bean = attendanceAdapter.getItem(position)
            //判断是否需要点击
            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0 && bean.isInSchool == 1) {
                //已经入校的，不需要点击考勤了
            } else if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1 && bean.isLeaveSchool == 1) {
                //已经离校的，不需要再点击考勤了
            } else {
                attendanceAdapter.toggleSelection(view!!, position)
                updateAttendButton()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "学生考勤"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<TabLayout>(R.id.tabLayout)
                .addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("已入校"))
        findViewById<TabLayout>(R.id.tabLayout)
                .addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("已离校"))

        ThemeColors.getInstance().tintTabLayout(findViewById<TabLayout>(R.id.tabLayout))

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Four students per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        attendanceAdapter = StudentAttendanceAdapter(students)
        recyclerView.adapter = attendanceAdapter

        ThemeColors.getInstance().applyThemeBackground(findViewById<Button>(R.id.btn_attendance), 6f)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the report screen for any item, without checking which item was chosen.
        ARouter.getInstance().build("/attendance/AttendanceReportActivity").navigation()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        submitAttendance()
    }

    //上传考勤信息
    private fun submitAttendance() {
        // Builds one record per selected id, all with the same timestamp, setting inSchool or
        // leaveSchool from the selected tab.
        val submitList: MutableList<AttendanceStudentInfo> = ArrayList()
        val selectedIds = attendanceAdapter.getSelectedIds()
        val nowDate = DateHelper.getNowDateTimeString()
        for (id in selectedIds) {
            val info = AttendanceStudentInfo()
            info.studentId = (id)
            info.recordDate = (nowDate)
            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                info.inSchool = 1
            } else {
                info.leaveSchool = 1
            }
            submitList.add(info)
        }

        // With nothing selected, the user gets a toast and no request is sent.
        if (submitList.isEmpty()) {
            ToastUtils.showShort("未选择考勤学生!")
            return
        }
        // The mode and id list are passed along, and they come back in showResult to mark the
        // right students under the right flag.
        mPresenter.submitAttendance(
                teacherClass,
                currentTerm?.id,
                1,
                currentTerm?.termYear,
                submitList,
                attendanceAdapter.getMode(),
                selectedIds
        )
    }

    //更新一键出入校状态和显示
    private fun updateAttendButton() {
        // Shows the button with an enter animation once the first student is picked and hides it
        // with an exit animation when none are left.
        val selectedIds = attendanceAdapter.getSelectedIds()
        val size = selectedIds.size
        if (size > 0) {
            // Checking isShown keeps the enter animation from replaying on every extra selection.
            if (!findViewById<Button>(R.id.btn_attendance).isShown) {
                findViewById<Button>(R.id.btn_attendance).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_scale_bottom_enter)
                findViewById<Button>(R.id.btn_attendance).visibility = View.VISIBLE
            }
        } else {
            if (findViewById<Button>(R.id.btn_attendance).isShown) {
                findViewById<Button>(R.id.btn_attendance).animation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_fade_scale_bottom_exit)
                findViewById<Button>(R.id.btn_attendance).visibility = View.GONE
            }
        }
        //更新按鈕數量与文字描述
        if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
            // For example, three students picked on the arriving tab give the label "一键入校3人".
            findViewById<Button>(R.id.btn_attendance).text = "一键入校" + size + "人"
        } else {
            findViewById<Button>(R.id.btn_attendance).text = "一键离校" + size + "人"
        }
    }

    override fun showResult(type: Int, datas: List<String>?) {

        //更新考勤成功的学生信息
        for (student in students) {
            // A null result marks nobody, but the list is still redrawn and the selection still
            // cleared.
            val selected = datas != null && datas.contains(student.studentId)
            if (selected) {
                if (type == StudentAttendanceAdapter.MODE_IN_SCHOOL) {
                    student.isInSchool = 1
                } else {
                    student.isLeaveSchool = 1
                }
            }
        }
        // The re-sort in notify moves students who were just recorded behind those still waiting.
        attendanceAdapter.notify(students)
        // Cleared after the redraw so the button below shows no selection and hides.
        attendanceAdapter.getSelectedIds().clear()
        updateAttendButton()
    }

    override fun showStudents(datas: List<AttendanceStudentBean>?) {
        // Replaces the whole list; null data leaves an empty grid.
        students.clear()
        datas?.let { students.addAll(it) }
        attendanceAdapter.notify(students)
    }
}
