/*
 * Shows how many participants reached each advancement level of one activity, as a pie chart and a
 * list, optionally narrowed by a grade/class filter placed in the toolbar. Intent extras supply
 * the query ids, initData decides whether the filter applies and which classId to start from, and
 * loadReportData asks the presenter, which answers through showStarChart. showStarChart refills
 * the list shared with the adapter, feeds the pie and prepends a totals row. Tapping the pie or
 * indexName opens the detail screen with the current ids and the filter label as class name.
 */
package com.albevik.growthcompass4.report.ui.star

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.report.presenter3.ReportChartPresenter
import app.report.view.StarChartView
import app.util.ActiveEntityCache
import app.util.ChartColors
import app.util.ChartStyles
import app.util.OrgGradeFilter
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportStarClassTotalAdapter
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo
import kotlinx.android.synthetic.main.activity_report_star_class_total.*

@Route(path = "/report/ReportStarClassTotalActivity")
class ReportStarClassTotalActivity : BaseActivity<StarChartView, ReportChartPresenter>(), StarChartView, ChainDialogFragment.OnChainSelectListener {

    // Query ids read from the intent; they are passed unchanged to the presenter and forwarded to
    // the detail screen.
    private var termId: String? = null
    private var activeId: String? =null
    private var courseId: String? = null
    private var activeType: Int = 0
    // Set from the current user, the preselected org or a filter choice; if none of these applies
    // it stays null and is sent as null.
    private var classId: String? = null
    //头部选项Org
    private var filterTextView: TextView? = null
    // Assigned in initView; showStarChart notifies this same instance.
    private lateinit var adapter: ReportStarClassTotalAdapter
    private var activeEntity: ActiveEntity? = null
    // Time of the last ACTION_DOWN on the pie, compared on ACTION_UP in handlePieTouch.
    private var touchDownTime: Long = 0
    // Defaults to 4 when the extra is missing; updateOrgFilter adds "all" entries only for 1 and
    // otherwise preselects the first child org.
    private var permissionType = 4
    // Filled in place by OrgGradeFilter and then handed to the chain dialog.
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    // The adapter holds this exact list, so it is cleared and refilled rather than reassigned.
    private var charInfoList: MutableList<ReportStarCharInfo> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_star_class_total
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            activeId = it.getStringExtra("activeId")
            courseId = it.getStringExtra("courseId")
            activeType = it.getIntExtra("activeType", 0)
            permissionType = it.getIntExtra("permissionType", 4)
        }
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // For evaluatedObject 2 or a parent user the filter is hidden, a fixed title is shown and
        // the class comes from the presenter's current user.
        if (activeEntity?.evaluatedObject == 2 || ThemeColors.getInstance().isParentUser) {
            filterTextView?.visibility  = View.GONE
            title = "总报表"
            val currentUser = mPresenter.currentUser
            classId = currentUser?.classId
        } else {
            updateOrgFilter()
        }
        // Runs in both branches, after classId has been chosen.
        loadReportData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { navigateBack(it) }
        setOnClick(filterTextView)
        setOnClick(indexName)
        setOnClick(starPie)
        // The touch listener sits beside the click listener so a quick press on the chart also
        // navigates.
        starPie.setOnTouchListener { view, event ->
            handlePieTouch(view, event)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = ""
        mToolbar.addView(createFilterView())
        filterTextView?.text = "全部年级"
        ChartStyles.stylePieChart(starPie)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, LinearLayoutManager.VERTICAL, R.color.bg_main))
            // The also block stores the adapter in the activity field, because inside run the name
            // adapter refers to the RecyclerView property.
            adapter = ReportStarClassTotalAdapter(charInfoList).also { this@ReportStarClassTotalActivity.adapter = it }
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            filterTextView -> {
                // && binds tighter than ||, so the toast shows when there are no orgs, or exactly
                // one org with no children or only one child; one grade with two classes opens the
                // dialog.
                if (orgList.isEmpty() || orgList.size == 1 && (orgList[0].chidOrgList.isNullOrEmpty() || orgList[0].chidOrgList.size == 1)) {
                    ToastUtils.showShort("无可筛选年级!")
                } else {
                    val chainSelectDialog = ChainDialogFragment.newInstanceWithConfirm(orgList, 2, true)
                    chainSelectDialog.setSelectListener(this@ReportStarClassTotalActivity)
                    chainSelectDialog.show(supportFragmentManager, null)
                }
            }
            // Both views lead to the detail screen; the visible filter label is passed as
            // className.
            indexName, starPie -> {
                ARouter.getInstance().build("/report/ReportStarClassTotalDetailActivity")
                    .withString("termId", termId)
                    .withString("activeId", activeId)
                    .withString("courseId", courseId)
                    .withInt("activeType", activeType)
                    .withString("classId", classId)
                    .withString("className", filterTextView?.text.toString())
                    .navigation()
            }
            else -> {
            }
        }
    }

    override fun onChainSelected(list: ArrayList<OrgEntity>?) {
        // The last element of the selected chain is the deepest pick; under permissionType 1 the
        // "<grade>全部" child carries the grade's own id and "全部年级" carries a null id.
        list?.last()?.let {
            classId = it.id
            filterTextView?.text = it.name
            loadReportData()
        }
    }

    // Rebuilds both the pie entries and the list rows from the presenter's result.
    override fun showStarChart(datas: List<ReportStarCharInfo>?) {
        charInfoList.clear()
        datas?.let {
            val entries = mutableListOf<PieEntry>()
            var totalPeopleCount = 0
            it.forEach {
                // Sums jjrs over all levels for the totals row.
                totalPeopleCount += it.jjrs
                var unit = "人"
                activeEntity?.let {
                    // The unit is 班 when evaluatedObject is 3, otherwise 人.
                    unit = if (it.evaluatedObject == 3) "班" else "人"
                }
                // Slice size is bl, the label is "jjmc:jjrs" plus the unit, and the row object is
                // attached as entry data.
                val pieEntry = PieEntry(it.bl.toFloat(), "${it.jjmc}:${it.jjrs}$unit", it)
                //达成比例饼状图
                entries.add(pieEntry)
                charInfoList.add(it)
            }
            showPieData(entries)

            // Built after the pie, so it never becomes a slice; levels with jjrs 5 and 3 give a
            // first row with jjrs 8.
            val totalPeopleInfo = ReportStarCharInfo().apply {
                jjtb = ""
                jjrs = totalPeopleCount
                this.jjmc = activeEntity?.run {
                    if (evaluatedObject == 3) "参与总班数" else "参与总人数"
                } ?: "参与总人数"
            }
            charInfoList.add(0, totalPeopleInfo)
        }
        // Called even when datas is null, which leaves the list empty.
        adapter.notify(charInfoList)
    }

    // A press released within 1000 ms of ACTION_DOWN counts as a tap and goes through
    // processClick; returning false leaves the event to the chart.
    private fun handlePieTouch(view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP) {

            if (System.currentTimeMillis() - touchDownTime < 1000) {
                processClick(view)
            }
        }
        return false
    }

    // Colors come from ChartColors and PercentFormatter adds a percent sign to each value; the
    // animation is started, then the data is assigned and the chart redrawn.
    private fun showPieData(list: MutableList<PieEntry>?) {
        val pieDataSet = PieDataSet(list, "")
        pieDataSet.colors = ChartColors.toColorList()
        val pieData = PieData(pieDataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        starPie.animateXY(1000, 1000)
        starPie.data = pieData
        starPie.invalidate()
    }

    // OrgGradeFilter fills orgList; the lines below then shape it for the chain dialog.
    private fun updateOrgFilter() {
        OrgGradeFilter.fillGradeOrgs(permissionType, activeEntity, orgList, activeId)
        // Each grade gets a leading child "<grade>全部" with the grade's id, and the list gets a
        // leading "全部年级" with a null id, matching the initial label.
        if (permissionType == 1) {
            if (orgList.isNotEmpty()) {
                orgList.forEach {
                    it.chidOrgList.add(0, OrgEntity().apply {
                        name = "${it.name}全部"
                        this.chidOrgList = mutableListOf()
                        this.id = it.id
                        this.parentId = it.id
                    })
                }
                orgList.add(0, OrgEntity().apply {
                    name = "全部年级"
                    this.chidOrgList = mutableListOf()
                    this.id = null
                })
            }
        } else if (orgList.isNotEmpty()){
            orgList.firstOrNull()?.chidOrgList?.let {
                if (it.isNotEmpty()) {
                    val orgEntity = it.first()
                    classId = orgEntity.id
                    filterTextView?.text = orgEntity.name
                }

            }
        }

    }

    fun navigateBack(view: View) {
        onBackPressed()
    }

    // Creates the view once; later calls return the same instance. Toolbar.LayoutParams(-2, -1)
    // means wrap-content width and match-parent height.
    private fun createFilterView(): TextView {
        if (filterTextView == null) {
            filterTextView = TextView(this).also {
                it.gravity = Gravity.RIGHT
                it.setTextColor(Color.WHITE)
                it.setSingleLine()
                it.gravity = Gravity.CENTER
                it.setCompoundDrawables(
                    null, null,
                    ResHelper.getDrawable(this, R.drawable.icon_bott_drag), null
                )
                it.compoundDrawablePadding = 6
                it.ellipsize = TextUtils.TruncateAt.END
                it.layoutParams = Toolbar.LayoutParams(-2, -1).also {
                    it.gravity = Gravity.CENTER
                }
            }
        }
        return filterTextView as TextView
    }

    // The result arrives through showStarChart.
    private fun loadReportData() {
        mPresenter.loadCharInfo(classId, activeId, termId, courseId, activeType)
    }
}
