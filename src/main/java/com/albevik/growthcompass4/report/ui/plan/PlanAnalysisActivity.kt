/*
 * Shows per-class analysis rows filtered by grade, plan and week. The presenter fetches the data
 * and calls back into showPlanList and showAnalysisReport. The filters form a chain: choosing a
 * grade reloads its plans, the plan callback settles planId and the week range, and only then is
 * the report requested. orgId, planId, beginTime and endTime are the shared filter state that
 * loadAnalysisData reads, so every picker updates them before it asks for data. The grade picker
 * and both drop menus are built on first use and then reused.
 */
package com.albevik.growthcompass4.report.ui.plan

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.DateHelper
import app.util.ChartColors
import app.util.ThemeColors
import app.audio.DropMenu
import app.report.analysis.AnalysisPlanView
import app.report.analysis.AnalysisPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.PlanAnalysisDatasAdapter
import com.albevik.growthcompass4.report.bean.AnalysisPlanInfo
import com.albevik.growthcompass4.report.bean.PlanAnalysisBean

import kotlinx.android.synthetic.main.activity_plan_analysis.*

@Route(path = "/report/PlanAnalysisActivity")
class PlanAnalysisActivity : BaseActivity<AnalysisPlanView, AnalysisPresenter>(), AnalysisPlanView {

    /** 筛选器 */
    private var orgPicker: OptionsPickerView<OrgEntity>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_analysis
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    /** 数据列表 */
    private lateinit var mAdapter: PlanAnalysisDatasAdapter
    // The adapter receives this same instance in initView, so the list is cleared and refilled
    // rather than replaced.
    private val analysisList = ArrayList<PlanAnalysisBean>()
    private var orgId: String? = null
    private var filterView: TextView? = null
    private var title: String? = null
    private val planList = ArrayList<AnalysisPlanInfo>()
    private val weekList = ArrayList<WeekEntity>()
    private val orgList = ArrayList<OrgEntity>()
    private var beginTime: String? = null
    private var endTime: String? = null
    private var planId: String? = null
    private var planPopup: DropMenu<AnalysisPlanInfo>? = null
    private var weekPopup: DropMenu<WeekEntity>? = null

    // The title extra may be absent; initView then uses a default title.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (null != intent) {
            title = intent.getStringExtra("titleStr")
        }
    }

    // Order matters: loadPlanList reads orgId, so initOrgFilter must run first. Weeks are loaded
    // from the current date first so a range exists even if no plan supplies one.
    override fun initData() {
        //当前周
        loadWeeks(DateHelper.getNowDateTimeString(), DateHelper.getNowDateTimeString())
        initOrgFilter()
        loadPlanList()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        filterView?.let {
            setOnClick(it)
        }
        // Tab 0 opens the plan menu and tab 1 opens the week menu, matching the two tabs created
        // in initView.
        dropView.setOnTabClickListener { v, position ->
            when(position){
                0->{
                    showPlanPopup(v)
                }
                1->{
                    showWeekPopup(v)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title ?: "家校共育")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PlanAnalysisDatasAdapter(analysisList)
        recyclerView.addItemDecoration(DiyDecoration(this, 1, R.color.lineColor))
        mAdapter.setEmptyView(createEmptyView())
        recyclerView.adapter = mAdapter
        dropView?.setMinEms(6)
        // The plan tab starts blank until showPlanList writes the chosen plan's name.
        dropView?.setTabs(2, arrayOf("", "全部"))
        addFilterView()
    }

    override fun processClick(v: View?) {
        if (v == filterView) {
            showOrgPicker()
        }
    }

    /**
     * 添加过滤View
     */
    private fun addFilterView() {
        // The view is inflated against the toolbar without attaching, so layout params are set by
        // hand before addView. It stays invisible until initOrgFilter finds at least one org.
        val textView = LayoutInflater.from(this).inflate(R.layout.layout_text_filter, mToolbar, false)
        filterView = textView.findViewById(R.id.tvFilter)
        val layoutParams = Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.RIGHT
        textView.layoutParams = layoutParams
        mToolbar.addView(textView)
        filterView?.visibility = View.INVISIBLE
    }

    /**
     * 初始化组织筛选
     */
    private fun initOrgFilter() {
        // Each org is copied into a new OrgEntity holding only id, name and gradeNumber.
        Commons.getInstance().getOrgEntities().forEach {
            val orgEntity = OrgEntity()
            orgEntity.id = it.id
            orgEntity.name = it.name
            orgEntity.gradeNumber = it.gradeNumber
            orgList.add(orgEntity)
        }
        // The first org becomes the default grade. With no orgs, orgId stays null and the filter
        // stays hidden.
        orgList.firstOrNull()?.let {
            filterView?.visibility = View.VISIBLE
            orgId = it.id
            filterView?.text = it.name
        }
    }
    /**
     * 获取周数据范围
     */
    private fun loadWeeks(beginTime: String, endTime: String) {
        // The parameters shadow the fields of the same names, so the fields are assigned through
        // this below.
        weekList.clear()
        Commons.getInstance().getWeeks()?.forEach {
            // A week is kept either when it passes all three isAfter checks against the given
            // range, or when inWeek() is true regardless of the range.
            if ((!it.isAfter(beginTime) && it.isAfter(endTime) && it.isAfter()) || it.inWeek()) {
                val weekEntity = WeekEntity()
                weekEntity.beginTime = it.beginTime
                weekEntity.endTime = it.endTime
                weekEntity.id = it.id
                weekEntity.weekNumber = it.weekNumber
                weekEntity.termId = it.termId
                weekEntity.isShowTime = true
                weekList.add(weekEntity)
            }
        }
        if (weekList.size > 1) {
            // The comparator sorts descending, so weeks numbered 3, 7, 5 become 7, 5, 3, and the
            // highest week number ends up first.
            weekList.sortWith(WeekNumberComparator())
        }
        // If no week matched, beginTime, endTime and the week tab keep their previous values.
        val weekEntity = weekList.firstOrNull()
        weekEntity?.let {
            this.beginTime = it.beginTime
            this.endTime = it.endTime
            dropView.setTabText(1, it.getPickerViewText())
        }
    }

    /**
     * 加载解析数据
     */
    private fun loadAnalysisData() {
        mPresenter.loadAnalysisReport(orgId, planId, beginTime, endTime)
    }

    /**
     * 加载方案数据
     */
    private fun loadPlanList() {
        mPresenter.loadPlanList(orgId)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), false)
    }

    private fun setStatusBarAlphaColor() {
        // The 95 alpha variant is applied while the picker is open; the dismiss listener restores
        // the plain theme color.
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), 95, false)
    }

    /**
     * 选择年级
     */
    private fun showOrgPicker() {
        if (orgList.isEmpty()) return
        // The picker is built once over orgList, and the callback indexes orgList by options1.
        if (null == orgPicker) {
            orgPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                val orgEntity = orgList[options1]
                orgId = orgEntity.id
                filterView?.text = orgEntity.name
                // Reloading plans ends in showPlanList, which requests the report, so
                // loadAnalysisData is not called here.
                loadPlanList()
            }.setTitleText("选择年级")
                    .setContentTextSize(20).build()

            orgPicker?.setPicker(orgList)
            orgPicker?.setOnDismissListener {
                setStatusBarColor()
            }
        }
        orgPicker?.show()
        setStatusBarAlphaColor()
    }

    /**
     * 显示方案筛选
     */
    private fun showPlanPopup(view: View) {
        if (planList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The listener reads planList at click time. setItems refreshes the menu before every
        // show, so a reused popup reflects the latest plan list.
        if (null == planPopup) {
            planPopup = DropMenu<AnalysisPlanInfo>(this)
            planPopup?.setOnItemClickListener { view, position ->
                val item = planList[position]
                dropView.setTabText(0, item.planName)
                planId = item.id
                // A plan with an empty id falls back to the current-date week range, the same one
                // initData uses.
                if (item.id.isNullOrEmpty()){
                    loadWeeks(DateHelper.getNowDateTimeString(), DateHelper.getNowDateTimeString())
                }else{
                    loadWeeks(item.startDate,item.endDate)
                }
                // The report is requested with the week range loadWeeks has just set.
                loadAnalysisData()
            }
        }
        planPopup?.setItems(planList)
        planPopup?.showAnchored(view)
    }
    /**
     * 显示周筛选
     */
    private fun showWeekPopup(view: View) {
        if (weekList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (null == weekPopup) {
            weekPopup = DropMenu<WeekEntity>(this)
            weekPopup?.setOnItemClickListener { view, position ->
                val item = weekList[position]
                dropView.setTabText(1, item.getPickerViewText())
                beginTime = item.beginTime
                endTime = item.endTime
                loadAnalysisData()
            }
        }
        weekPopup?.setItems(weekList)
        weekPopup?.showAnchored(view)
    }

    // planList is cleared and refilled from the presenter's result; a null list leaves it empty.
    override fun showPlanList(list: List<AnalysisPlanInfo>?) {
        planList.clear()
        list?.forEach {
            planList.add(it)
        }
        // The user's plan is kept if it is still in the new list. After a grade change, a planId
        // missing from that grade's plans selects the first plan and reloads weeks from its dates.
        val item = planList.find {
            it.id == planId
        }
        if (null == item) {
            val firstItem = planList.firstOrNull()
            planId = firstItem?.id
            // For an empty list, planId becomes null and the tab is blanked, but the week range
            // stays unchanged.
            dropView.setTabText(0, firstItem?.planName ?: "")
            firstItem?.let {
                loadWeeks(it.startDate, it.endDate)
            }
        }
        // The report is requested whether or not the plan selection changed.
        loadAnalysisData()
    }

    override fun showAnalysisReport(list: List<PlanAnalysisBean>?) {
        analysisList.clear()
        list?.forEach {
            // className comes from looking up the org by bjid; a failed lookup leaves it null.
            val topClassInfo = Commons.getInstance().getOrgEntityById(it.bjid)
            it.className = topClassInfo?.name
            analysisList.add(it)
        }
        mAdapter.notify(analysisList)
    }

    private class WeekNumberComparator : Comparator<WeekEntity> {

        override fun compare(o1: WeekEntity?, o2: WeekEntity?): Int {
            // The arguments are swapped to sort descending. Through compareValues, a null
            // weekNumber counts as smallest, so such weeks sort last.
            return compareValues(o2?.weekNumber, o1?.weekNumber)
        }

    }
}
