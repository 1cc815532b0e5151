/*
 * Shows a ranking list for one class, filtered by a period (whole term, one listed week or a
 * custom date range), by a member type toggled in the toolbar, and by an activity. initView builds
 * the views, initData fills the week list from shared term data, initListener wires the filters,
 * and loadData asks the presenter for activities and the ranking, which come back through
 * showTotalFormActives and showTotalForms. Each filter writes beginTime, endTime, memberType,
 * courseId or activeId, and loadTotalForms sends all of them to the presenter. Date edits are
 * debounced through a Handler, and tapping a row opens a detail screen with the current filters
 * and both lists.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateHelper
import app.util.ThemeColors
import app.util.ViewAnimUtils
import app.audio.DropMenu
import app.report.total.presenter.TotalFormPresenter
import app.report.total.view.TotalFormView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import app.status.layout.PageStatusManager
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.TotalFormListAdapter
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean

class TotalFormListFragment : BaseFragment<TotalFormView, TotalFormPresenter>(), TotalFormView {

    /**
     * Filled in onCreate from the arguments that newInstance writes, under the same two keys.
     */
    private var classId: String? = null

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var dropView: DropTabView
    private lateinit var dateContainer: LinearLayout
    private lateinit var tvStartDate:TextView
    private lateinit var tvEndDate:TextView
    private var className: String? = null
    private lateinit var adapter: TotalFormListAdapter
    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val datas = mutableListOf<TotalFormBean>()
    private val actives = mutableListOf<TotalFormActiveBean>()
    private var statusLayoutManager: PageStatusManager? = null
    private var periodGroup: RadioGroup? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var weekPopup: DropMenu<WeekEntity>? = null
    private val weeks = mutableListOf<WeekEntity>()
    private var activePopup: DropMenu<TotalFormActiveBean>? = null
    private var termEntity: TermEntity? = null
    private var activeId: String? = null
    private var courseId: String? = null
    /**
     * Set to 1 for the week radio button and 4 for the term one, then sent to the presenter and
     * the detail screen.
     */
    private var memberType = 1
    private var timePicker: TimePickerView? = null

    companion object {
        @JvmStatic
        fun newInstance(classId: String?, className: String?): TotalFormListFragment {
            val fragment = TotalFormListFragment()
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putString("className", className)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_total_form_list

    override fun initView() {
        toolbar = findView(R.id.toolbar) as Toolbar
        // Kotlin's toString on a null String gives the text "null", so a missing name shows as
        // that word.
        toolbar.title = className.toString()
        toolbar.setNavigationIcon(R.drawable.icon_nav_back)
        toolbar.setBackgroundColor(ThemeColors.getInstance().themeColor)
        mActivity.setSupportActionBar(toolbar)
        dateContainer = findView(R.id.dateContainer) as LinearLayout
        tvStartDate = findView(R.id.tvStartDate) as TextView
        tvEndDate = findView(R.id.tvEndDate) as TextView
        // Kept hidden until the custom-period entry is picked in the week popup, which expands it.
        dateContainer.visibility = View.INVISIBLE
        addPeriodView()
        recyclerView = findView(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = TotalFormListAdapter(datas)
        recyclerView.adapter = adapter
        dropView = findView(R.id.dropView) as DropTabView
        // Both tabs start as "全部" ("all"), matching the initial term-wide dates and the empty
        // activeId.
        dropView.setTabs(2, arrayOf("全部", "全部"))
        statusLayoutManager = PageStatusManager.StatusLayoutBuilder(mActivity)
                .setContentView(recyclerView)
                .setEmptyView(createEmptyView())
                .build()
        statusLayoutManager?.setOnRetryClickListener(this)
    }

    private fun addPeriodView() {
        val inflater = LayoutInflater.from(mActivity)
        // The toolbar is passed only so the layout inflates with its params; the view is attached
        // by hand below with right-aligned params.
        val view: View = inflater.inflate(R.layout.layout_peroid, toolbar, false)
        periodGroup = view?.findViewById(R.id.peroidGroup)
        val lp: Toolbar.LayoutParams = Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.RIGHT
        view.layoutParams = lp
        toolbar.addView(view)
        (periodGroup?.getChildAt(0) as RadioButton).text = "个人榜"
        (periodGroup?.getChildAt(0) as RadioButton).isChecked = true
        (periodGroup?.getChildAt(1) as RadioButton).text = "小组榜"
    }

    override fun initData() {
        termEntity = Commons.getInstance().termEntity
        // The default range is the whole term, and it is also put in the date fields so a custom
        // period starts from it.
        beginTime = DateHelper.toDashDate(termEntity?.beginTime)
        endTime = DateHelper.toDashDate(termEntity?.endTime)
        tvStartDate.text = beginTime
        tvEndDate.text = endTime
        val list = Commons.getInstance().getWeeks()
        // The comparator sorts by weekNumber from highest to lowest, and only weeks where inWeek
        // or isAfter holds are kept.
        list?.sortedWith(TotalFormWeekComparator())?.forEach {
            if (it.inWeek() || it.isAfter()) {
                weeks.add(it)
            }
        }
        // Two extra entries are prepended only when at least one week was kept: weeks [12, 11]
        // become [term (weekNumber -1), custom, 12, 11], so index 0 is always the whole-term
        // entry.
        if (weeks.isNotEmpty()) {
            val weekEntity = WeekEntity()
            weekEntity.weekNumber = WeekEntity.CUSTOM_PEROID
            weeks.add(0, weekEntity)
            val all = WeekEntity()
            all.weekNumber = -1
            all.beginTime = termEntity?.beginTime
            all.endTime = termEntity?.endTime
            weeks.add(0, all)
        }
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener {
            mActivity.onBackPressed()
        }
        // Changing member type reloads at once with the current dates and course.
        periodGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.peroidWeek -> {
                    memberType = 1
                }
                R.id.peroidTerm -> {
                    memberType = 4
                }
            }
            loadTotalForms()
        }
        dropView.setOnTabClickListener { view, index ->
            when (index) {
                0 -> {
                    showWeekPopup(view)
                }
                1 -> {
                    showActivePopup(view)
                }
            }
        }
        setOnClick(tvStartDate)
        setOnClick(tvEndDate)
        // activeId is sent under two keys, and the detail screen also gets both lists as they are
        // now.
        adapter.setOnItemClickListener { view, position ->
            val intent = Intent(mActivity, TotalFormDetailActivity::class.java)
            intent.putExtra("filterActiveId",activeId)
            intent.putExtra("classId",classId)
            intent.putExtra("className",className)
            intent.putExtra("activeId",activeId)
            intent.putExtra("courseId",courseId)
            intent.putExtra("memberType",memberType)
            intent.putExtra("beginTime",beginTime)
            intent.putExtra("endTime",endTime)
            // These casts hold because mutableListOf is backed by an ArrayList on the JVM.
            intent.putParcelableArrayListExtra("actives", actives as ArrayList<TotalFormActiveBean>)
            intent.putParcelableArrayListExtra("datas", datas as ArrayList<TotalFormBean>)
            startActivity(intent)
        }
    }

    /**
     * Message id shared by resetRefreshTimer and the handler below; with refreshDelay it sets the
     * debounce window.
     */
    private val refreshWhat = 0x703
    private val refreshDelay = 1000L
    private var handler =  object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == refreshWhat) {
                refreshData()
            }
        }
    }

    private fun refreshData() {

        loadTotalForms()
    }
    private fun showDatePicker(view: View) {
        // The callback writes beginTime or endTime depending on which field opened the picker,
        // then schedules a debounced reload; setType shows only year, month and day.
        timePicker = TimePickerBuilder(mActivity) { date, v ->
            when {
                view == tvStartDate ->{
                    beginTime = DateHelper.formatDate(date)
                    tvStartDate.text = beginTime
                }
                view == tvEndDate ->{
                    endTime = DateHelper.formatDate(date)
                    tvEndDate.text = endTime
                }
            }
            resetRefreshTimer()
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        timePicker?.show()
    }

    /**
     * 显示周PopupWindow
     */
    private fun showWeekPopup(view: View) {
        if (weekPopup == null) {
            weekPopup = DropMenu<WeekEntity>(mActivity)
            weekPopup?.setItems(weeks)
            weekPopup?.setOnItemClickListener { view, position ->
                val item = weeks[position]
                // The label is "自定义周期" for the custom entry, "全部" for index 0 and "第N周" for a real
                // week.
                dropView.setTabText(0, if (item.weekNumber == WeekEntity.CUSTOM_PEROID) {
                    "自定义周期"
                } else {
                    if (position == 0) {
                        "全部"
                    } else
                        "第" + item.weekNumber + "周 "
                })
                if (item.weekNumber == WeekEntity.CUSTOM_PEROID) {
                    // A custom period starts from whatever the date fields show, which is either
                    // the last picked dates or the term range.
                    beginTime = tvStartDate.text.toString()
                    endTime = tvEndDate.text.toString()
                    ViewAnimUtils.expand(dateContainer)
                    resetRefreshTimer()
                } else {
                    // A fixed week or the whole term reloads at once instead of through the timer.
                    beginTime = DateHelper.toDashDate(item.beginTime)
                    endTime = DateHelper.toDashDate(item.endTime)
                    ViewAnimUtils.collapse(dateContainer)
                    loadTotalForms()
                }
            }
        }
        weekPopup?.showAnchored(view)
    }

    /**
     * Dropping any pending message before posting means a burst of edits gives one reload: picking
     * a start and then an end within 1000 ms reloads once, one second after the second pick.
     */
    private fun resetRefreshTimer() {
        handler.removeMessages(refreshWhat)
        handler.sendEmptyMessageDelayed(refreshWhat, refreshDelay)
    }


    /**
     * 显示活动下拉列表
     */
    private fun showActivePopup(view: View) {
        if (activePopup == null) {
            activePopup = DropMenu<TotalFormActiveBean>(mActivity)
            activePopup?.setItems(actives)
            activePopup?.setOnItemClickListener { view, position ->
                val item = actives[position]
                val courseType = item.courseType
                // courseType 1 clears the course filter, and any other type sends "default".
                courseId = if (courseType == 1) null else "default"
                dropView.setTabText(1, item.activeName)
                // This only stores the activity id for the adapter and the detail screen; no
                // loadTotalForms call is made here.
                activeId = item.hdId
                adapter.activityCode = activeId
            }
        }
        activePopup?.showAnchored(view)
    }

    override fun showTotalFormActives(actives: List<TotalFormActiveBean>?) {
        this.actives.clear()
        actives?.forEach { this.actives.add(it) }
        // An "all" entry with hdlx 0 is put first, but only when the presenter returned at least
        // one activity.
        if (this.actives.isNotEmpty()) {
            val all = TotalFormActiveBean()
            all.activeName = "全部"
            all.hdlx = 0
            this.actives.add(0, all)
        }
    }

    override fun showTotalForms(totalForms: List<TotalFormBean>?, memberType: Int) {
        datas.clear()
        totalForms?.let {
            datas.addAll(it)
        }
        // The adapter gets the memberType that the presenter passes back, not the field of the
        // same name.
        adapter.refreshWithMode(datas, memberType)
        adapter.activityCode = activeId
        // An empty or null result switches to the empty view; otherwise the list is shown.
        if (datas.isEmpty())
            statusLayoutManager?.showEmpty()
        else statusLayoutManager?.showContent()
    }

    /**
     * The first load uses the defaults: term range, memberType 1, and null courseId and activeId.
     */
    override fun loadData() {
        mPresenter.loadActiveForms()
        loadTotalForms()
    }

    /**
     * 获取排行列表
     */
    private fun loadTotalForms() {
        mPresenter.loadTotalForms(classId, courseId, memberType, beginTime, endTime)
    }

    private fun createEmptyView(): View {
        val view = layoutInflater.inflate(R.layout.view_empty_record, null)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            classId = arguments?.getString("classId")
            className = arguments?.getString("className")
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            tvStartDate -> showDatePicker(tvStartDate)
            tvEndDate -> showDatePicker(tvEndDate)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
