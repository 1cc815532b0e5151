/*
 * Shows per-class evaluation progress for one evaluation activity, filtered by activity, time
 * range, evaluation type and organization. initData reads the term and weeks from Commons, sets
 * the term range and asks the presenter for activities. showActiveList then sets the first
 * activity's types and selects it (or its first child), which picks an org and starts the first
 * load. Every filter change writes the shared fields (activeId, orgId, gradeNumber, beginTime,
 * endTime, activeType) and calls loadProgress; results come back through showAnalysisByClass into
 * classBeans. Menus and pickers are built on first use and then reused.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.DropMenu
import app.util.DateHelper
import app.util.ThemeColors
import app.report.presenter2.ProgressAnalysisPresenter
import app.report.analysis.view.ClassAnalysisByClassView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvaluateAnalysisByProgressAdapter
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.albevik.growthcompass4.report.widget.ChildActiveDialog
import java.util.Date

@Route(path = "/report/EvaluateAnalysisByProgressActivity")
class EvaluateAnalysisByProgressActivity :
    BaseActivity<ClassAnalysisByClassView, ProgressAnalysisPresenter>(),
    ClassAnalysisByClassView {

    private var titleStr: String? = null
    private lateinit var mAdapter: EvaluateAnalysisByProgressAdapter
    private var filterView: TextView? = null

    private var activeMenu: DropMenu<ActiveEntity>? = null
    private var timeTypeMenu: DropMenu<String>? = null
    /**
     * Position in timeTypes: 0 means the whole term, 1 a week, 2 a month. onTimeClick uses it to
     * pick which picker opens, so with 0 tapping the time label does nothing.
     */
    private var timeTypeIndex: Int = 0
    /**
     * The selected org; when this is null, updateOrgs takes the first org whose grade matches.
     */
    private var orgId: String? = null
    private var gradeNumber: Int = 0
    private var activeId: String? = null
    /**
     * Range strings sent with each load, written only by setTermRange, setWeekRange and
     * setDateRange.
     */
    private var beginTime: String? = null
    private var endTime: String? = null
    private var term: TermEntity? = null
    private var weekPicker: OptionsPickerView<WeekEntity>? = null
    private var datePicker: TimePickerView? = null
    private var orgPicker: OptionsPickerView<OrgEntity>?= null
    /**
     * Type labels the current activity allows, rebuilt by setActiveTypes; toActiveType maps a
     * label back to its bit value.
     */
    private var activeTypes: List<String> = emptyList()
    private var activeTypeMenu: DropMenu<String>? = null

    private val activeEntities= mutableListOf<ActiveEntity>()
    private val orgList = mutableListOf<OrgEntity>()
    private val classBeans = mutableListOf<EvaluateAnalysisByClassBean>()

    private val timeTypes = mutableListOf("全部", "按周", "按月")

    /**
     * Only weeks that are after or contain today, sorted by week number in initData.
     */
    private val weeks = mutableListOf<WeekEntity>()
    /**
     * Bit value sent with each load; keeps 4 until setActiveTypes first runs.
     */
    private var activeType: Int = 4

    override fun getLayoutId(): Int = R.layout.activity_evaluate_analysis_by_progress

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            titleStr = it.getStringExtra("titleStr")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // titleStr comes from the intent extra read in handleIntent; a default title is used when
        // it is missing.
        title = titleStr ?: "活动评价分析"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<LinearLayout>(R.id.ll)
            .setBackgroundColor(ThemeColors.getInstance().themeColor)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@EvaluateAnalysisByProgressActivity)
            addItemDecoration(
                DiyDecoration(
                    this@EvaluateAnalysisByProgressActivity,
                    1,
                    R.color.lineColor
                )
            )
            // The adapter holds the classBeans list itself, so showAnalysisByClass refills that
            // same list before notifying.
            mAdapter = EvaluateAnalysisByProgressAdapter(classBeans)
            mAdapter.setEmptyView(createEmptyView())
            setAdapter(mAdapter)
        }
        findViewById<DropTabView>(R.id.dropView).apply {
            setMinEms(4)
            // Tabs are activity, time mode and evaluation type; the third starts blank until
            // setActiveTypes writes the first allowed type.
            setTabs(3, arrayOf("全部活动", "全部", ""))
        }
        // The org filter is added to the toolbar but stays invisible until updateOrgs selects an
        // org.
        addFilterView()
    }

    private fun setStatusBar() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    /**
     * Status bar variant used while a picker is open; each picker's dismiss listener calls
     * setStatusBar to restore it.
     */
    private fun setPickerBar() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    private fun addFilterView() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_text_filter, mToolbar, false)
        filterView = view.findViewById(R.id.tvFilter)
        val params: ActionBar.LayoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.RIGHT
        view.layoutParams = params
        mToolbar.addView(view)
        // INVISIBLE rather than GONE keeps the filter's space in the toolbar.
        filterView?.visibility = View.INVISIBLE
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        filterView?.let { setOnClick(it) }
        // Tab index 0 opens the activity menu, 1 the time mode menu, 2 the evaluation type menu.
        findViewById<DropTabView>(R.id.dropView).setOnTabClickListener { v, i ->
            when (i) {
                0 -> {
                    showActiveMenu(v)
                }
                1 -> {
                    showTimeTypeMenu(v)
                }
                2 -> {
                    showActiveTypeMenu(v)
                }
            }
        }
        setOnClick(findViewById<TextView>(R.id.tvTime))
    }

    override fun processClick(v: View?) {
        // The clicked view is matched against the filter view and the time label.
        when (v) {
            filterView -> {
                showOrgPicker()
            }
            findViewById<TextView>(R.id.tvTime) -> {
                onTimeClick()
            }
        }
    }

    override fun initData() {
        term = Commons.getInstance().getTermEntity()
        // Past weeks are dropped; only later weeks and the current week can be picked.
        Commons.getInstance().getWeeks().orEmpty().forEach {
            if (it.isAfter || it.inWeek()) weeks.add(it)
        }
        if (weeks.size > 1) {
            weeks.sortWith(WeekNumberComparator())
        }
        // Needs term to be set first, since setTermRange reads it.
        setTermRange()
        // The active list arrives asynchronously in showActiveList, which triggers the first load.
        mPresenter.loadActiveEntities()
    }

    private fun showTimeTypeMenu(v: View) {
        if (timeTypes.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (timeTypeMenu == null) {
            timeTypeMenu = DropMenu<String>(this).apply {
                setItems(timeTypes)
                setOnItemClickListener { _, position ->
                    val timeType = timeTypes[position]
                    findViewById<DropTabView>(R.id.dropView).setTabText(1, timeType)
                    timeTypeIndex = position
                    when(position){
                        0 ->{
                            setTermRange()
                        }
                        1 ->{
                            // weeks is sorted ascending, so the last entry is the highest week
                            // number, e.g. weeks 3, 4, 5 give week 5.
                            setWeekRange(weeks.lastOrNull())
                        }
                        2->{
                            // Month mode starts at the current month.
                            setDateRange(Date())
                        }
                    }
                    loadProgress()
                }
            }
        }
        timeTypeMenu?.showAnchored(v)
    }

    private fun showActiveMenu(v: View) {
        if (activeEntities.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activeMenu == null) {
            // Built once over activeEntities; later selections read the same list by position.
            activeMenu = DropMenu<ActiveEntity>(this).apply {
                setItems(activeEntities)
                setOnItemClickListener { _, position ->
                    val activeEntity = activeEntities[position]
                    findViewById<DropTabView>(R.id.dropView).setTabText(0, activeEntity.name)
                    // An activity with children does not change activeId here; children without
                    // grades inherit the parent's, and the choice is left to the child dialog.
                    if(activeEntity.isChildActive == 1){
                        val childList = activeEntity.evaChildList
                        if(!childList.isNullOrEmpty()){
                            for (item in childList) {
                                if (item.gradeNumber.isNullOrEmpty()) {
                                    item.gradeNumber = activeEntity.gradeNumber
                                }
                            }
                            setActiveTypes(activeEntity.activeType)
                            showChildActiveDialog(childList)
                            return@setOnItemClickListener
                        }
                    }
                    activeId = activeEntity.id
                    setSubTitle(null)
                    // Org list and selection follow the activity's grades before the request is
                    // sent.
                    updateOrgs(activeEntity.gradeNumber)
                    // Also resets activeType to the first type the activity allows.
                    setActiveTypes(activeEntity.activeType)
                    loadProgress()
                }
            }
        }
        activeMenu?.showAnchored(v)
    }

    private fun showActiveTypeMenu(v: View) {
        if (activeTypes.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activeTypeMenu == null) {
            activeTypeMenu = DropMenu<String>(this).apply {
                setOnItemClickListener { _, position ->
                    val actiType = activeTypes[position]
                    findViewById<DropTabView>(R.id.dropView).setTabText(2, actiType)
                    activeType = toActiveType(actiType)
                    loadProgress()
                }
            }
        }
        // Items are set on every show because activeTypes changes whenever another activity is
        // picked.
        activeTypeMenu?.setItems(activeTypes)
        activeTypeMenu?.showAnchored(v)
    }

    /**
     * Same selection rules as the activity menu, but a parent with children selects its first
     * child instead of opening the dialog. With no activities, activeId is null, every org is
     * listed and a load is still sent.
     */
    private fun selectFirstActive() {
        val mainActive = activeEntities.firstOrNull()
        findViewById<DropTabView>(R.id.dropView).setTabText(0, mainActive?.name)
        if(mainActive?.isChildActive == 1){
            val childList = mainActive.evaChildList
            if(!childList.isNullOrEmpty()){
                for (item in childList) {
                    if (item.gradeNumber.isNullOrEmpty()) {
                        item.gradeNumber = mainActive.gradeNumber
                    }
                }
                val childActive = childList.firstOrNull() ?: return
                activeId = childActive.id
                setSubTitle(childActive.name)
                updateOrgs(childActive.gradeNumber)
                loadProgress()
                return
            }
        }
        activeId = mainActive?.id
        setSubTitle(null)
        updateOrgs(mainActive?.gradeNumber)
        loadProgress()
    }

    private fun selectFirstActiveType() {
        val firstActive = activeEntities.firstOrNull()
        // With no activity, 0 falls to the else branch and all three types are offered.
        setActiveTypes(firstActive?.activeType?:0)
    }

    // Active type is a bit set: 1 self, 2 peer, 4 main evaluation.
    private fun setActiveTypes(actviType: Int){
        // The first label becomes the default; for example 5 gives main and self, so activeType
        // becomes 4 and tab 2 shows the main label.
        val typeNames = when (actviType) {
            1 ->
                mutableListOf("自评")
            2 ->
                mutableListOf("互评")
            3 ->
                mutableListOf("互评", "自评")
            4 ->
                mutableListOf("主评")
            5 ->
                mutableListOf("主评", "自评")
            6 -> {
                mutableListOf("主评", "互评")
            }
            7 -> mutableListOf("主评", "互评", "自评")
            else -> {
                mutableListOf("主评", "互评", "自评")
                }
        }
        activeTypes = typeNames
        activeType = toActiveType(typeNames.first())
        findViewById<DropTabView>(R.id.dropView).setTabText(2,typeNames.first())
    }

    private fun toActiveType(type:String):Int{
        // Each label maps to a single bit; an unknown label maps to 7, all bits.
        return when(type){
            "主评"->{
                4
            }
            "互评"->{
                2
            }
            "自评"->{
                1
            }
            else->{
                7
            }
        }
    }


    /**
     * Rebuilds orgList with copies of the orgs whose grade is in grades, and keeps orgId only if
     * its grade is allowed. Example: grades ["2","3"] with a grade 1 org selected clears it, then
     * the first grade 2 or 3 org becomes selected and shown in the filter. Null grades list every
     * org and keep the selection.
     */
    private fun updateOrgs(grades: List<String>?) {
        orgList.clear()
        val orgEntites = Commons.getInstance().getOrgEntities()
        val orgEntity = Commons.getInstance().getOrgEntityById(orgId)
        // When no org entity is found, grade 0 is compared, which clears the selection unless "0"
        // is in grades.
        val currentOrgGrade = orgEntity?.gradeNumber?:0
        if(grades != null && !grades.contains(currentOrgGrade.toString())){
            orgId = null
            gradeNumber = 0
        }
        orgEntites.forEach {
            if(grades.isNullOrEmpty() || grades.contains(it.gradeNumber.toString())){
                if(orgId.isNullOrEmpty()){
                    orgId = it.id
                    gradeNumber = it.gradeNumber
                    filterView?.visibility = View.VISIBLE
                    filterView?.text = it.name
                }
                val org = OrgEntity().apply {
                    id = it.id
                    name = it.name
                    gradeNumber = it.gradeNumber
                }
                orgList.add(org)
            }
        }
    }

    override fun showActiveList(list: List<ActiveEntity>?) {
        list?.forEach {
            val activeEntity = ActiveEntity().apply {
                id = it.id
                name = it.name
                gradeNumber = it.gradeNumber
                isChildActive = it.isChildActive
                activeType = it.activeType
                // Child activities are kept only for activities marked with isChildActive 1.
                if(it.isChildActive == 1){
                    evaChildList = it.evaChildList
                }
            }
            activeEntities.add(activeEntity)
        }
        // The first active's type is set before selectFirstActive starts the first load, so that
        // request uses a type the active allows.
        selectFirstActiveType()
        selectFirstActive()
    }

    private fun showChildActiveDialog(activeList:MutableList<ActiveChildEntity>){
        ChildActiveDialog(this).apply {
            // Selecting a child makes its id the activity sent with loads and its grades drive the
            // org list.
            setSelectAction {item->
                Log.e("ERROR", Gson().toJson(item?.gradeNumber))
                activeId = item?.id
                setSubTitle(item?.name)
                updateOrgs(item?.gradeNumber)
                loadProgress()
            }
            show()
            setData(activeList)
        }
    }

    private fun loadProgress() {
        // Sends every current filter; the result arrives in showAnalysisByClass.
        mPresenter.loadProgressAnalysis(this.orgId,gradeNumber,this.activeId,beginTime,endTime,activeType)
    }

    override fun showAnalysisByClass(
        tips: String?,
        list: List<EvaluateAnalysisByClassBean>?
    ) {
        classBeans.clear()
        findViewById<AppCompatTextView>(R.id.tvTips).text = tips
        // Class names missing from the result are looked up by classId among the selected org's
        // child orgs, and stay null when no id matches.
        val orgEntity = Commons.getInstance().getOrgEntityById(orgId)
        val orgList = orgEntity?.chidOrgList
        list?.forEach {
            if(it.className.isNullOrEmpty()){
                it.className = orgList?.firstOrNull {org->
                    org.id == it.classId
                }?.name
            }
            classBeans.add(it)
        }
        mAdapter.notify(classBeans)
    }


    private fun onTimeClick(){
        // Only week and month modes have a picker; term mode ignores taps.
        when(timeTypeIndex){
            1->{
                showWeekPicker()
            }
            2->{
                showDatePicker()
            }
        }
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            // The picked date widens to its whole month before loading.
            val builder = TimePickerBuilder(this) { date, _ ->
                date?.let {
                    setDateRange(it)
                }
                loadProgress()
            }.setType(booleanArrayOf(true, true, false, false, false, false))
            datePicker = builder.build().apply {
                setOnDismissListener {
                    setStatusBar()
                }
            }
        }
        datePicker?.show()
        datePicker!!.show()
    }

    private fun showWeekPicker() {
        if (weeks.isNullOrEmpty()) {
            return
        }
        if (weekPicker == null) {
            val builder = OptionsPickerBuilder(this
            ) { options1, option2, _, _ ->
                setWeekRange(weeks[options1])
                loadProgress()
            }.setContentTextSize(20)
            weekPicker = builder.build<WeekEntity>().apply {
                setPicker(weeks)
                setOnDismissListener {
                    setStatusBar()
                }
            }
        }
        weekPicker?.show()
        setPickerBar()
    }

    private fun showOrgPicker() {
        if (orgList.isNullOrEmpty()) {
            return
        }
        if (orgPicker == null) {
            val builder = OptionsPickerBuilder(this
            ) { options1, option2, _, _ ->
                val org = orgList[options1]
                filterView?.text = org.name
                orgId = org.id
                gradeNumber = org.gradeNumber
                loadProgress()
            }.setTitleText("选择年级").setContentTextSize(20)
            orgPicker = builder.build<OrgEntity>().apply {
                setPicker(orgList)
                setOnDismissListener {
                    setStatusBar()
                }
            }
        }
        orgPicker?.show()
        setPickerBar()
    }



    private fun setDateRange(date: Date?) {
        date?.let {
            // Example: any day in a month gives its first day at 00:00:00 through its last day at
            // 23:59:59.
            beginTime = "${DateHelper.formatFirstDayOfMonth(it)} 00:00:00"
            endTime = "${DateHelper.formatLastDayOfMonth(it)} 23:59:59"
            findViewById<TextView>(R.id.tvTime).text = DateHelper.formatChineseMonth(it)
        }
    }

    private fun setTermRange() {
        // Null term leaves both ends null.
        beginTime = term?.beginTime
        endTime = term?.endTime
        findViewById<TextView>(R.id.tvTime).text = "${DateHelper.toDashDate(beginTime)}~${DateHelper.toDashDate(endTime)}"
    }

    private fun setWeekRange(weekEntity: WeekEntity?) {
        weekEntity?.let {
            beginTime = it.beginTime
            endTime = it.endTime
            // The label shows the week number followed by its dash-formatted begin and end dates.
            findViewById<TextView>(R.id.tvTime).text = "第${it.weekNumber}周(${DateHelper.toDashDate(beginTime)}~${DateHelper.toDashDate(endTime)})"
        }
    }

}
