/*
 * Shows one plan to a parent with a month-by-month check-in calendar, and submits check-ins for
 * the chosen day. initData asks the presenter for the plan. showPlanDetail then builds
 * attendanceMap keyed by month, fills attendances for currentMonth and asks for that month's
 * records, which showAttendance merges into the day entries. The same attendances list object is
 * handed to the date adapter at construction and on every notify, so showMonth refills it in
 * place. A check-in passes resolveCheckInDate, then either submits at once or goes through
 * FinishPlanActivity and onActivityResult to submitFinish; the presenter confirms through
 * showResult, which updates the day states.
 */
package com.albevik.growthcompass4.plan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DateHelper
import app.util.TodoObservable
import app.attendance.calendar.AttendanceCalendar
import app.attendance.calendar.DateFormats
import plan.view.PlanAttendanceView
import growth.plan.presenter.PlanAttendancePresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlanParentDateAdapter
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanAttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanFinishedBean
import com.albevik.growthcompass4.plan.bean.PlanInfo

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 家长计划 页面
 */
@Route(path = "/plan/PlanTeacherDetailActivity")
class PlanParentDetailActivity : BaseActivity<PlanAttendanceView, PlanAttendancePresenter>(), PlanAttendanceView {
    /**
     * Stays null until showPlanDetail runs; while null, mode checks are false and inputList counts
     * as empty.
     */
    private var planInfo: PlanInfo? = null
    var planId: String? = null
    var jflbId: String? = null
    var planName: String? = null
    private var user: UserBean? = null
    private var term: TermEntity? = null
    /**
     * Month-string keys in DateFormats.monthFormat; the keys present also bound how far shiftMonth
     * can move.
     */
    private var attendanceMap: Map<String, List<AttendanceBean>>? = null
    private var dateAdapter: PlanParentDateAdapter? = null
    var currentMonth: String = DateFormats.monthFormat.format(Date())
    /**
     * Holds a month string in monthFormat, like currentMonth, and is only passed to loadPlanInfo.
     */
    private var today = DateFormats.monthFormat.format(Date())
    /**
     * Day entries of the displayed month; when nothing is selected, the last entry is the default
     * check-in day.
     */
    var attendances: MutableList<AttendanceBean> = mutableListOf()
    /**
     * Ties the FinishPlanActivity launch in processClick to the branch in onActivityResult.
     */
    private val finishRequestCode = 0x314

    /**
     * A null plan leaves the views untouched; the time range turns both dates from dateTimeFormat
     * into dateFormat and joins them with "~".
     */
    private fun showPlanInfo(planInfo: PlanInfo?){
        if (planInfo!=null){
            findViewById<TextView>(R.id.planName).text = planInfo.planName
            findViewById<TextView>(R.id.planContent).text = planInfo.planContent
            findViewById<TextView>(R.id.planTeacher).text = planInfo.createUserName
            findViewById<TextView>(R.id.planTime).text = "${TimeUtils.String2String(planInfo.startDate,DateFormats.dateTimeFormat,DateFormats.dateFormat)}~" +
                    "${TimeUtils.String2String(planInfo.endDate,DateFormats.dateTimeFormat,DateFormats.dateFormat)}"
        }
    }

    /**
     * Moves only to a month that has its own key in attendanceMap; otherwise it returns false and
     * changes nothing. Calendar.add rolls the year, so step -1 from January gives December of the
     * previous year.
     */
    private fun shiftMonth(step: Int): Boolean {
        val date = DateFormats.monthFormat.parse(currentMonth)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, step)
        val nextMonth = DateFormats.monthFormat.format(calendar.time)
        // A null map makes containsKey yield null, which is not true, so the move is refused.
        if (attendanceMap?.containsKey(nextMonth) == true) {
            currentMonth = nextMonth
            findViewById<TextView>(R.id.calendarMonth).text = currentMonth
            showMonth(currentMonth)
            return true
        }
        return false
    }

    /**
     * Resolves the date again, so a day that became invalid in the meantime is still caught; when
     * it is null, the toast has already been shown and nothing is sent.
     */
    private fun submitFinish(singleTag: String?, inputTag: String?, content: String?, attachments: List<Attachment>?) {
        val finishDate = resolveCheckInDate() ?: return
        val finished = PlanFinishedBean().apply {
            activeId = planId
            classId = user?.classId
            gradeId = Commons.instance.getOrgEntityById(user?.classId)?.parentId
            // Tag content is sent only when the plan defines input fields.
            if (!planInfo?.inputList.isNullOrEmpty()) this.content = joinContent(singleTag, inputTag)
            createUserId = user?.userId
            this.finishDate = finishDate
            remark = content
            schoolId = user?.orgId
            studentId = user?.jzglxx
            // Attachments are sent as a JSON array only when there is at least one.
            if (!attachments.isNullOrEmpty()) this.attachment = Gson().toJson(attachments)
            termId = term?.id
            // Falls back to 1 when the plan or its mode is missing.
            weekType = planInfo?.mode ?: 1
            // The qualified this reads the activity's field; inside apply, an unqualified name
            // would first resolve against the bean.
            jflbId = this@PlanParentDetailActivity.jflbId
        }
        // currentMonth goes along so that showResult can refresh the month the check-in was made
        // from.
        mPresenter.checkIn(currentMonth,finished)
    }

    /**
     * ("A","B") gives "A,B", ("A",null) gives "A,", (null,"B") gives "B", and two empty values
     * give "".
     */
    private fun joinContent(single: String?, input: String?): String {
        return buildString {
            if (!TextUtils.isEmpty(single)) {
                append(single)
                append(",")
            }
            if (!TextUtils.isEmpty(input)) {
                append(input)
            }
        }
    }

    /**
     * Returns the day to check in, or null after a toast explains why not. State 0 is treated as
     * not yet checked in, and any other state as done.
     */
    private fun resolveCheckInDate(): String? {
        val selectedItem = dateAdapter?.getSelectedItem()
        if (selectedItem == null) {
            if (attendances.isEmpty()) {
                ToastUtils.showShort("无可打卡日期!")
                return null
            }
            val targetDate = attendances[attendances.size - 1]
            if (targetDate.state == 0) {
                return targetDate.time
            }
            ToastUtils.showShort("当前日期已经完成打卡")
            return null
        } else {
            // In mode 2, counts the checked-in days that share the selected day's whichWeek. With
            // count 3, a week that already has 3 such days is refused. A missing count is taken as
            // 0.
            if (planInfo?.mode == 2 && attendances.filter { it.whichWeek == selectedItem.whichWeek && it.state != 0 }.size >= (planInfo?.count?:0)) {
                ToastUtils.showShort("当前周已完成打卡计划!")
                return null
            }
            if (selectedItem.state != 0) {
                ToastUtils.showShort("选中日期已经完成打卡")
                return null
            }
            return selectedItem.time
        }
    }

    /**
     * The order matters: loadAttendance takes its date range from attendances, so showMonth has to
     * fill the list first.
     */
    override fun showPlanDetail(planInfo: PlanInfo?) {
        this.planInfo = planInfo
        showPlanInfo(planInfo)
        findViewById<MediaRecyclerView>(R.id.mediaView).setAttachments(planInfo?.attachments)
        // 构造日历
        attendanceMap = AttendanceCalendar.buildAttendanceMap(this.planInfo, null)
        showMonth(currentMonth)
        loadAttendance()
    }

    /**
     * The range runs from the first to the last day of the displayed month; both ends are null
     * when the list is empty.
     */
    private fun loadAttendance() {
        val start = attendances.firstOrNull()?.time
        val end = attendances.lastOrNull()?.time
        mPresenter.loadAttendance(
            user?.orgId,
            term?.id,
            planId,
            user?.jzglxx,
            currentMonth,
            start,
            end
        )
    }

    /**
     * A month with no key leaves the list empty, and the adapter then shows no days.
     */
    fun showMonth(month: String) {
        attendances.clear()
        attendanceMap?.get(month)?.let { attendances.addAll(it) }
        dateAdapter?.notify(attendances)
    }

    /**
     * Each displayed day takes the first record whose ywcrq, converted by DateHelper.toDashDate,
     * equals its time. Days with no match keep their earlier values.
     */
    override fun showAttendance(attendance: List<PlanAttendanceBean>?) {
        attendances.forEach { day ->
            attendance?.firstOrNull { DateHelper.toDashDate(it.ywcrq) == day.time }?.let {
                day.onTime = it.wcrq
                day.state = it.wczt
                day.isLike = it.isLike
            }
        }
        dateAdapter?.notify(attendances)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_parent_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            planId = getStringExtra("planId")
            planName = getStringExtra("planName")
            jflbId = getStringExtra("jflbId")
        }
    }

    /**
     * The adapter gets the attendances list before any data arrives; it is filled later by
     * showMonth.
     */
    override fun initData() {
        user = Commons.instance.userBean
        term = Commons.instance.termEntity
        dateAdapter = PlanParentDateAdapter(attendances)
        findViewById<RecyclerView>(R.id.dateRecycler).adapter = dateAdapter
        mPresenter.loadPlanInfo(user?.orgId,term?.id,planId,user?.jzglxx,today)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<ImageView>(R.id.img_up))
        setOnClick(findViewById<ImageView>(R.id.img_next))
        setOnClick(findViewById<TextView>(R.id.viewResult))
        setOnClick(findViewById<TextView>(R.id.checkComplate))
        // Only the last day of the real current month gets the "打卡完成" label. Any earlier day, and
        // even the last day of a past month, gets "补卡". Date() is read again on every click.
        dateAdapter?.setOnItemClickListener { _, position ->
            if (position + 1 == attendances.size) {
                if (currentMonth == DateFormats.monthFormat.format(Date())) {
                    findViewById<TextView>(R.id.checkComplate).text = "打卡完成"
                } else {
                    findViewById<TextView>(R.id.checkComplate).text = "补卡"
                }
            } else {
                findViewById<TextView>(R.id.checkComplate).text = "补卡"
            }
            dateAdapter?.setSelectedPosition(position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = planName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // The media view observes this activity's lifecycle.
        lifecycle.addObserver(findViewById<MediaRecyclerView>(R.id.mediaView))
        findViewById<TextView>(R.id.calendarMonth).text = currentMonth
        // Seven columns, so each grid row holds one week.
        findViewById<RecyclerView>(R.id.dateRecycler).layoutManager = GridLayoutManager(this, 7).apply {
            isSmoothScrollbarEnabled = false
            isAutoMeasureEnabled = true
        }
        findViewById<RecyclerView>(R.id.dateRecycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.dateRecycler).isNestedScrollingEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a missing data Intent are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == finishRequestCode && data != null) {
            submitFinish(
                data.getStringExtra("singleTag"),
                data.getStringExtra("inputTag"),
                data.getStringExtra("content"),
                data.getParcelableArrayListExtra("attachments")
            )
        }
    }

    /**
     * Matches the clicked view against fresh findViewById lookups of the four registered views.
     */
    override fun processClick(v: View?) {
        when (v) {
            // After a successful month change, records are requested for the new month.
            findViewById<ImageView>(R.id.img_up) -> {if (!shiftMonth(-1)) {ToastUtils.showShort("已是计划开始月份!")} else loadAttendance()}
            findViewById<ImageView>(R.id.img_next) -> {if (!shiftMonth(1)) {ToastUtils.showShort("已是计划截止月份!")} else loadAttendance()}
            findViewById<TextView>(R.id.viewResult) -> {
                ARouter.getInstance().build("/plan/PlanRecordActivity")
                    .withString("activeId", planId)
                    .withString("activeName", planName)
                    .withString("orgId", user?.classId)
                    .withBoolean("onlyMine",planInfo?.gkzs == 2)
                    .withParcelable("planInfo",planInfo)
                    .navigation()
            }
            findViewById<TextView>(R.id.checkComplate) -> {
                // Validates the date before any form opens; the value is dropped here because
                // submitFinish resolves it again.
                resolveCheckInDate() ?: return
                // Plans without input fields submit at once, with no tags, remark or attachments.
                if (planInfo?.inputList.isNullOrEmpty()) {
                   submitFinish(null,null,null,null)
                } else {
                    ARouter.getInstance().build("/plan/FinishPlanActivity")
                        .withParcelableArrayList("inputList",planInfo?.inputList as ArrayList<out Parcelable>?)
                        .withString("planName",planInfo?.planName)
                        .navigation(this@PlanParentDetailActivity, finishRequestCode)
                }
            }
        }
    }

    /**
     * The day's state becomes 1 when the day checked in is today's date, otherwise 2 (a make-up).
     */
    override fun showResult(month: String, finishDate: String) {
        TodoObservable.markTodoDone(planId)
        // Weekly plans update the matching day in every month's list, so a day held under more
        // than one month key changes in each. Only the returned month is redrawn.
        if (planInfo?.mode == 2) {
            // 周计划
            attendanceMap?.forEach { 
                it.value.forEach { day ->
                    if (day.time == finishDate) {
                        day.state = if (day.time == DateFormats.dateFormat.format(Date())) 1 else 2
                    }
                }
                if (it.key == month) {
                    showMonth(month)
                }
            }
        } else {
            // Other modes update only the list for the returned month and then redraw it.
            attendanceMap?.let { map ->
                map[month]?.forEach { day ->
                    if (day.time == finishDate) {
                        day.state = if (day.time == DateFormats.dateFormat.format(Date())) 1 else 2
                    }
                }
                showMonth(month)
            }
        }
    }
}
