/*
 * Displays completion records for one plan, either for a single attendance day or for a single
 * week, as a pie chart and a list split into three tabs by completion status. initData picks the
 * mode from the plan and sets startDate and endDate. loadData then asks the presenter for records,
 * and the presenter answers through showCompletions, showSelectedIds and onNoData. showCompletions
 * regroups the records into completionsByStatus and lets onTabChanged feed the selected bucket to
 * the adapter. Navigation arrows, a date popup and a week picker change the date range and reload.
 * The action button sends praise on the first tab or reminders on the third tab.
 */
package com.albevik.growthcompass4.plan.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.attendance.calendar.AttendanceCalendar
import app.attendance.calendar.DateFormats
import app.util.ChartColors
import app.util.ChartStyles
import app.util.DateHelper
import app.util.ThemeColors

import app.status.layout.PageStatusManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlanTeacherDetailAdapter
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.widget.DatePopupWindow

import growth.plan.presenter.PlanCompletionPresenter

import plan.view.PlanCompletionView

import kotlinx.android.synthetic.main.activity_plan_teacher_detail.*

import java.util.Calendar
import java.util.Date

/**
 * Implements PlanCompletionView so the presenter can push results back, and routes every
 * registered click through processClick.
 */
@Route(path = "/plan/PlanParentDetailActivity")
class PlanTeacherDetailActivity : BaseActivity<PlanCompletionView, PlanCompletionPresenter>(),
    PlanCompletionView {

    var planInfo: PlanInfo? = null
    var userBean: UserBean? = null
    private var termEntity: TermEntity? = null
    private var linkedClass: LinkedClassEntity? = null
    var detailAdapter: PlanTeacherDetailAdapter? = null
    private var statusLayout: PageStatusManager? = null

    /**
     * Attendance days grouped by month string in DateFormats month format; it is filled only in
     * day mode.
     */
    private var monthAttendance: Map<String, List<AttendanceBean>>? = null
    /**
     * Totals computed once by computeTotals and passed to the statistics screen; they are not
     * recalculated when the date changes.
     */
    private var totalCount = 0
    private var weekTotalCount = 0
    /**
     * In day mode selectedDate, startDate and endDate always hold the same day; in week mode only
     * startDate and endDate are set, from the chosen week.
     */
    var selectedDate: String? = null
    var startDate: String? = null
    var endDate: String? = null

    private var weekPicker: OptionsPickerView<WeekEntity>? = null
    var datePopup: DatePopupWindow? = null

    /**
     * The adapter is built over this same list instance, and onTabChanged later swaps the
     * adapter's data to one status bucket.
     */
    val completionList: MutableList<PlanCompletionBean> = ArrayList()
    // Keyed by completion status: 1 on time, 2 delayed, 3 not completed
    val completionsByStatus: MutableMap<Int, MutableList<PlanCompletionBean>> = LinkedHashMap()
    val attendanceList: MutableList<AttendanceBean> = ArrayList()
    /**
     * Eligible weeks, sorted by descending week number, so index 0 is the highest-numbered week
     * and picker indices map straight into it.
     */
    private val weekList: MutableList<WeekEntity> = ArrayList()

    /**
     * termType and mode fall back to 1, and the count is sent only for week-mode plans, otherwise
     * 1; the request spans startDate through endDate.
     */
    private fun loadData() {
        mPresenter.loadCompletions(
            userBean?.orgId, userBean?.schoolCode, termEntity?.id, termEntity?.termYear,
            termEntity?.termType ?: 1, planInfo?.id, linkedClass?.teacherClass, selectedDate,
            planInfo?.mode ?: 1, startDate, endDate,
            if (planInfo?.mode == 2 && planInfo != null) planInfo!!.count else 1
        )
    }

    /**
     * Converts the week's bounds to dash dates before requesting, so a week picked in the picker
     * reloads that exact range.
     */
    private fun applyWeek(week: WeekEntity) {
        startDate = DateHelper.toDashDate(week.beginTime)
        endDate = DateHelper.toDashDate(week.endTime)
        loadData()
    }

    /**
     * A null result leaves the current chart and list untouched; buckets are rebuilt before the
     * list is replaced so the tab refresh reads fresh groups.
     */
    override fun showCompletions(datas: List<PlanCompletionBean>?) {
        if (datas != null) {
            updateCompletionChart(datas)
            completionList.clear()
            completionList.addAll(datas)
            onTabChanged(tabLayout.selectedTabPosition)
        }
    }

    /**
     * Marks on-time records whose student id was accepted with the current user and jshd = 1, so
     * collectStudentIds skips them on the next praise.
     */
    override fun showSelectedIds(selectedIds: List<String>) {
        completionsByStatus[1]?.let { list ->
            list.forEach { item ->
                if (selectedIds.contains(item.xsId)) {
                    item.jsId = userBean?.userId
                    item.jshd = 1
                }
            }
            completionsByStatus[1] = list
            // Re-notifies the adapter with whichever tab is showing, since the edited items belong
            // to bucket 1 but another tab may be visible.
            completionsByStatus[tabLayout.selectedTabPosition + 1]?.let { detailAdapter?.notify(it) }
        }
    }


    /**
     * The three buckets are recreated on every call so counts from a previous range do not carry
     * over.
     */
    private fun updateCompletionChart(data: List<PlanCompletionBean>) {
        completionsByStatus[1] = ArrayList()
        completionsByStatus[2] = ArrayList()
        completionsByStatus[3] = ArrayList()
        data.forEach { item ->
            val status = item.wczt
            if (completionsByStatus.containsKey(status)) {
                completionsByStatus[status]?.apply { add(item) }?.also { completionsByStatus[status] = it }
            } else {
                // A status outside 1 to 3 gets its own bucket appended after key 3; it adds an
                // extra pie slice labelled with the else label but no tab.
                completionsByStatus[status] = ArrayList<PlanCompletionBean>().apply { add(item) }
            }
        }
        // Tab position p shows bucket p + 1, so the tab titles carry the counts of statuses 1, 2
        // and 3 in that order.
        tabLayout.getTabAt(0)?.text = "按时完成(${completionsByStatus[1]?.size})"
        tabLayout.getTabAt(1)?.text = "延时完成(${completionsByStatus[2]?.size})"
        tabLayout.getTabAt(2)?.text = "未完成(${completionsByStatus[3]?.size})"
        val entries = ArrayList<PieEntry>()
        completionsByStatus.forEach { (key, value) ->
            val size = value.size
            val label = when (key) {
                1 -> "按时完成"
                2 -> "延时完成"
                else -> "未完成"
            }
            // Integer division truncates, for example 3 of 7 records gives 300 / 7 = 42, so the
            // labelled percentages may add up to less than 100.
            val percent = if (data.isEmpty()) 0 else size * 100 / data.size
            val entry = PieEntry(size.toFloat(), "$label$percent%")
            entries.add(entry)
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(ChartColors.toColorList())
        val pieData = PieData(pieDataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        planPie.animateXY(1000, 1000)
        planPie.data = pieData
        planPie.invalidate()
    }

    override fun getLayoutId(): Int = R.layout.activity_plan_teacher_detail

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // planInfo comes only from the "planInfo" extra; every later step tolerates it being null.
        intent?.let { this.planInfo = it.getParcelableExtra("planInfo") }
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
        termEntity = Commons.getInstance().getTermEntity()
        linkedClass = Commons.getInstance().getLinkedClass()
        val plan = planInfo
        // Week mode builds the week list and loads the first entry, which after sorting is the
        // highest-numbered eligible week; with no eligible week nothing is loaded.
        if (plan != null && plan.mode == 2) {
            buildWeekList()
            val week = weekList.firstOrNull()
            week?.let {
                tvWeek.text = "${"第" + it.weekNumber + "周"}(${DateHelper.toDotDate(it.beginTime)}~${DateHelper.toDotDate(
                    it.endTime)})"
                applyWeek(it)
            }
        } else {
            if (plan != null) {
                monthAttendance = AttendanceCalendar.getMonthAttendance(plan)
            }
            val currentMonth = DateFormats.getMonthFormat().format(Date())
            // selectLast = true first selects the month's last attendance day; the next line
            // replaces it with today when today is in the list.
            loadMonth(currentMonth, true)
            attendanceList.firstOrNull { it.time == DateHelper.getNowDateString() }?.let { selectedDate = it.time }
            startDate = selectedDate
            endDate = selectedDate
            calendarDay.text = selectedDate
            loadData()
        }
        // Runs after the branch, so in week mode weekList is already filled and computeTotals only
        // multiplies its size.
        computeTotals()
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // setOnClick sends these views to processClick, where each view is matched by identity.
        setOnClick(tvWeek)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabChanged(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        setOnClick(calendarDay)
        setOnClick(img_up)
        setOnClick(viewDetail)
        setOnClick(img_next)
        setOnClick(btnOption)
    }

    override fun initView(bundle: Bundle?) {
        title = planInfo?.planName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        ChartStyles.stylePieChart(planPie)

        tabLayout.addTab(tabLayout.newTab().setText("按时完成"))
        tabLayout.addTab(tabLayout.newTab().setText("延时完成"))
        tabLayout.addTab(tabLayout.newTab().setText("未完成"))
        ThemeColors.getInstance().tintTabLayout(tabLayout)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, 1, R.color.color_f2))
        // The adapter receives completionList itself, not a copy, before any data has arrived.
        detailAdapter = PlanTeacherDetailAdapter(completionList)
        planInfo?.let { detailAdapter?.displayMode = it.mode }
        recyclerView.adapter = detailAdapter
        // A missing plan, or any mode other than 2, is treated as day mode and shows the month
        // navigation bar.
        if (planInfo == null || planInfo!!.mode != 2) {
            llWeek.visibility = View.GONE
            llMonth.visibility = View.VISIBLE
        } else {
            llWeek.visibility = View.VISIBLE
            llMonth.visibility = View.GONE
        }
        // Wraps the list so that onTabChanged can swap between the records and the plain empty
        // view built below.
        statusLayout = PageStatusManager.StatusLayoutBuilder(this)
            .setContentLayout(recyclerView)
            .setEmptyLayout(createEmptyView())
            .build()
        statusLayout?.attach(this)
        updateRemindButton()
        ThemeColors.getInstance().applyTextColor(btnOption, Color.WHITE)
    }

    private fun createEmptyView(): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            textSize = 12f
            setBackgroundColor(Color.WHITE)
            text = "无数据"
        }
    }

    /**
     * Tab position p maps to status p + 1. An empty bucket hides the action button. Tab 0 offers
     * praise, tab 2 offers reminders only on the last day of the loaded month list, and tab 1
     * offers no action.
     */
    private fun onTabChanged(position: Int) {
        detailAdapter?.tabIndex = position
        completionsByStatus[position + 1]?.let { detailAdapter?.notify(it) }
        if (detailAdapter?.getDatas().isNullOrEmpty()) {
            statusLayout?.showEmptyLayout()
            btnOption.visibility = View.GONE
        } else {
            statusLayout?.showContentLayout()
            when (position) {
                0 -> {
                    btnOption.visibility = View.VISIBLE
                    btnOption.text = "一键点赞"
                    btnOption.setCompoundDrawables(ResHelper.getDrawable(this, R.drawable.ic_praise), null, null, null)
                }
                2 -> {
                    // Reminders are only offered on the latest attendance day
                    if (selectedDate == attendanceList.lastOrNull()?.time) {
                        btnOption.visibility = View.VISIBLE
                    } else {
                        btnOption.visibility = View.GONE
                    }
                    btnOption.text = "一键提醒"
                    btnOption.setCompoundDrawables(ResHelper.getDrawable(this, R.drawable.ic_remind), null, null, null)
                }
                else -> btnOption.visibility = View.GONE
            }
        }
        updateRemindButton()
    }

    private fun updateRemindButton() {
        // The button is greyed only on the reminder tab, and only after today's reminder flag is
        // set; every other case gets the theme background.
        if (tabLayout.selectedTabPosition == 2 && isRemindedToday()) {
            ThemeColors.getInstance()
                .applyRoundedBackground(btnOption, resources.getColor(R.color.gray), 6f)
        } else {
            ThemeColors.getInstance().applyThemeBackground(btnOption, 6f)
        }
    }

    private fun isRemindedToday(): Boolean {
        // The flag is stored under today's date string, so a flag from an earlier day does not
        // count.
        return SPUtils.getInstance("plan_remind").getBoolean(DateHelper.getNowDateString(), false)
    }

    private fun markRemindedToday() {
        val sp = SPUtils.getInstance("plan_remind")
        // Clearing first keeps a single key in the store, today's, so old days never pile up.
        sp.clear()
        sp.put(DateHelper.getNowDateString(), true)
    }

    /**
     * Turns term weeks into plan-bounded weeks and appends them to weekList without clearing it;
     * each path through initData leads to exactly one call.
     */
    private fun buildWeekList() {
        val weeks = Commons.getInstance().getWeeks()
        weeks?.sortedWith(object : Comparator<WeekEntity> {
            override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
                return compareValues(o1.weekNumber, o2.weekNumber)
            }
        })
        val startDate = planInfo?.startDate
        val endDate = planInfo?.endDate
        val list = ArrayList<WeekEntity>()
        weeks?.forEach { week ->
            if (week.inWeek(startDate) && week.inWeek(endDate)) {
                val entity = WeekEntity()
                entity.beginTime = startDate
                entity.endTime = endDate
                entity.id = week.id
                entity.weekNumber = week.weekNumber
                entity.termId = week.termId
                entity.isShowTime = true
                list.add(entity)
                return@forEach
            }
            if (isInPlanRange(week.beginTime) && isInPlanRange(week.endTime)) {
                val entity = WeekEntity()
                entity.beginTime = week.beginTime
                entity.endTime = week.endTime
                entity.id = week.id
                entity.weekNumber = week.weekNumber
                entity.termId = week.termId
                entity.isShowTime = true
                list.add(entity)
            }  else if (!isInPlanRange(week.beginTime) && isInPlanRange(week.endTime)) {
                val entity = WeekEntity()
                entity.beginTime = startDate
                entity.endTime = week.endTime
                entity.id = week.id
                entity.weekNumber = week.weekNumber
                entity.termId = week.termId
                entity.isShowTime = true
                list.add(entity)
            }  else if (isInPlanRange(week.beginTime) && !isInPlanRange(week.endTime)) {
                val entity = WeekEntity()
                entity.beginTime = week.beginTime
                entity.endTime = endDate
                entity.id = week.id
                entity.weekNumber = week.weekNumber
                entity.termId = week.termId
                entity.isShowTime = true
                list.add(entity)
            }
        }
        if (list.size > 1) {
            list.sortWith(object : Comparator<WeekEntity> {
                override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
                    return compareValues(o2.weekNumber, o1.weekNumber)
                }
            })
        }
        for (entity in list) {
            // Only entries for which isAfter or inWeek() holds enter weekList, and they keep the
            // descending order.
            if (entity.isAfter || entity.inWeek()) {
                weekList.add(entity)
            }
        }
    }

    /**
     * The check is inclusive at both ends. Both compareTime results must be above -1, read here as
     * the time not before the plan start and the plan end not before the time. An empty time or a
     * missing plan returns false.
     */
    private fun isInPlanRange(time: String?): Boolean {
        if (TextUtils.isEmpty(time) || planInfo == null) return false
        return TimeUtils.compareTime(
            time,
            planInfo!!.startDate,
            DateHelper.dateTimeFormat
        ) > -1 && TimeUtils.compareTime(
            planInfo!!.endDate,
            time,
            DateHelper.dateTimeFormat
        ) > -1
    }

    /**
     * In mode 1 the total is the full weeks except one, multiplied by count, plus the flagged days
     * up to today. For example, with 4 weeks, count 2, frequency "1010100" and today = 3, the
     * total is 3 * 2 = 6 plus the flagged days 1 and 3, giving 8, and weekTotalCount is 2.
     */
    private fun computeTotals() {
        if (planInfo?.mode == 1) {
            buildWeekList()
            totalCount = (weekList.size - 1) * (planInfo?.count ?: 1)
            val today = AttendanceCalendar.getDayOfWeek(Date())
            // Each character of the frequency flags one day; count the flagged days up to today
            planInfo?.frequency?.toCharArray()?.let { flags ->
                var day = 0
                for (flag in flags) {
                    day++
                    if (day <= today && (flag.toString() == "1")) {
                        totalCount++
                        weekTotalCount++
                    }
                }
            }
        } else {
            // Other modes multiply the number of weeks by count, for example 5 weeks with count 2
            // gives 10; in day mode weekList was never filled, so the total is 0.
            totalCount = weekList.size * (planInfo?.count ?: 1)
            weekTotalCount = planInfo?.count ?: 1
        }
    }

    private fun loadMonth(month: String, selectLast: Boolean) {
        attendanceList.clear()
        // A month with no entry falls back to the map's last key, so the caller may receive days
        // from a different month than it asked for.
        val list: List<AttendanceBean>? = monthAttendance?.get(month)
            ?: monthAttendance?.keys?.lastOrNull()?.let { monthAttendance?.get(it) }
        // When no list is found, attendanceList stays empty and selectedDate keeps its old value.
        list?.let {
            attendanceList.addAll(it)
            selectedDate = if (selectLast) {
                attendanceList.last().time
            } else {
                attendanceList.first().time
            }
        }
    }

    /**
     * Returns false after moving within the loaded month, and true when the step would leave it,
     * which tells processClick to change month. For example, with 5 days and index 4, a step of +1
     * gives 5, which is out of range, so it returns true. An unknown selectedDate has index -1, so
     * a step of +1 lands on the first day.
     */
    private fun shiftDate(delta: Int): Boolean {
        val index = attendanceList.indexOfFirst { it.time == selectedDate }
        val newIndex = index + delta
        if (newIndex in 0 until attendanceList.size) {
            val date = attendanceList[newIndex].time
            selectedDate = date
            startDate = date
            endDate = date
            calendarDay.text = selectedDate
            // Stepping day by day is debounced, while month changes and popup picks load at once.
            scheduleRefresh()
            return false
        }
        return true
    }

    private fun shiftMonth(delta: Int) {
        if (selectedDate.isNullOrEmpty()) {
            return
        }
        val parsed = DateFormats.getDateFormat().parse(selectedDate)
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        calendar.add(Calendar.MONTH, delta)
        val month = DateFormats.getMonthFormat().format(calendar.time)
        if (monthAttendance?.containsKey(month) == true) {
            // Moving back selects the previous month's last day and moving forward selects the
            // next month's first day, so the arrows walk the days continuously; months absent from
            // the map are ignored.
            loadMonth(month, delta < 0)
            calendarDay.text = selectedDate
            startDate = selectedDate
            endDate = selectedDate
            // Dropping the popup makes showDatePopup build it again on the next open, with the
            // newly loaded days.
            datePopup = null
            loadData()
        }
    }

    private fun showDatePopup() {
        if (datePopup == null) {
            // Created once and reused; the click position indexes attendanceList directly, so the
            // popup and the list must list the same days.
            datePopup = DatePopupWindow(this)
                .setDates(attendanceList)
                .setOnItemClickListener { _, position ->
                    val date = attendanceList[position].time
                    selectedDate = date
                    startDate = date
                    endDate = date
                    calendarDay.text = selectedDate
                    // The button stays hidden until the reply arrives and showCompletions runs
                    // onTabChanged, which decides whether to show it again.
                    btnOption.visibility = View.GONE
                    loadData()
                }
        }
        datePopup?.selectDate(selectedDate)
        datePopup?.showBelow(mBaseLayout, calendarDay)
    }

    @SuppressLint("SetTextI18n")
    private fun showWeekPicker() {
        // With a single week or none there is nothing to choose, so the picker is not opened.
        if (weekList.size <= 1) {
            ToastUtils.showShort("没有更多周次!")
            return
        }
        if (weekPicker == null) {
            // options1 indexes weekList directly because the picker was given that same list.
            weekPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                val week = weekList[options1]
                tvWeek.text = "${"第" + week.weekNumber + "周"}(${DateHelper.toDotDate(week.beginTime)}~${DateHelper.toDotDate(week.endTime)})"
                applyWeek(week)
                weekPicker?.dismiss()
                // Restores the status bar dimmed by setStatusBarAlpha when the picker opened.
                setStatusBarDefault()
            }
                .setTitleText("选择周次")
                .setContentTextSize(20)
                .build()
            weekPicker?.setPicker(weekList)
        }
        weekPicker?.show()
        setStatusBarAlpha()
    }

    private fun setStatusBarDefault() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun setStatusBarAlpha() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    override fun processClick(view: View?) {
        when (view) {
            img_up -> {
                // If the previous day lies outside the loaded month, the step crosses into the
                // earlier month instead.
                if (shiftDate(-1)) {
                    shiftMonth(-1)
                }
            }
            img_next -> {
                if (shiftDate(1)) {
                    shiftMonth(1)
                }
            }
            calendarDay -> showDatePopup()
            viewDetail -> ARouter.getInstance().build("/plan/PlanStatisticsActivity")
                .withString("activeName", planInfo?.planName)
                .withString("activeId", planInfo?.id)
                .withInt("totalCount", totalCount)
                .withInt("weekTotalCount", weekTotalCount)
                .navigation()
            // Sends the selected tab together with the student ids gathered from whatever the
            // adapter currently shows.
            btnOption -> onOptionClick(tabLayout.selectedTabPosition, collectStudentIds(tabLayout.selectedTabPosition))
            tvWeek -> showWeekPicker()
        }
    }

    /**
     * On the reminder tab every student id is returned; on other tabs students already marked with
     * jshd = 1 are left out, and null ids are dropped by mapNotNull.
     */
    private fun collectStudentIds(position: Int): List<String> {
        return detailAdapter?.getDatas()?.mapNotNull {
            if (position != 2) {
                if (it.jshd != 1) it.xsId else null
            } else {
                it.xsId
            }
        } ?: emptyList()
    }

    /**
     * Presenter callback that stores today's reminder flag and greys the button, so onOptionClick
     * refuses a second reminder today.
     */
    override fun onNoData() {
        markRemindedToday()
        updateRemindButton()
    }

    private fun onOptionClick(position: Int, data: List<String>?) {
        when (position) {
            0 -> {
                if (data.isNullOrEmpty()) {
                    ToastUtils.showShort("无可点赞学生!")
                } else {
                    // Praise covers the current range, a single day in day mode or the week bounds
                    // in week mode.
                    mPresenter.createActivity(
                        userBean?.orgId,
                        termEntity?.id,
                        userBean?.userId,
                        planInfo?.id,
                        planInfo?.planName,
                        data,
                        startDate,
                        endDate
                    )
                }
            }
            2 -> {
                // The daily flag is checked before the student list, so after a reminder the user
                // sees the "already reminded" message even when no students remain.
                if (isRemindedToday()) {
                    ToastUtils.showShort("今日已提醒!")
                } else {
                    if (data.isNullOrEmpty()) {
                        ToastUtils.showShort("无可提醒学生!")
                    } else {
                        mPresenter.addStudentsToActivity(
                            userBean?.orgId,
                            termEntity?.id,
                            userBean?.userId,
                            planInfo?.id,
                            planInfo?.planName,
                            data
                        )
                    }
                }
            }
        }
    }

    /**
     * Message code shared by scheduleRefresh and refreshHandler, so that removeMessages cancels
     * only pending reloads.
     */
    val refreshWhat = 1

    // Delays reloading so that quick steps through the dates trigger only one request
    private val refreshHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == refreshWhat) {
                loadData()
            }
        }
    }

    /**
     * Removes any pending reload before posting a new one 500 ms later. For example, three arrow
     * taps within 500 ms cancel the first two posts and load only the last date.
     */
    private fun scheduleRefresh() {
        refreshHandler.removeMessages(refreshWhat)
        val message = refreshHandler.obtainMessage()
        message.what = refreshWhat
        refreshHandler.sendMessageDelayed(message, 500)
    }
}
