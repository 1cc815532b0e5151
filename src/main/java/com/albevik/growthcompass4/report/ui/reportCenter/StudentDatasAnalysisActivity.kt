/*
 * Shows a paged list of per-student analysis rows, filtered by organization, growth system and
 * rank frequency. initData picks a starting organization, asks the presenter for the system and
 * rank-frequency options, and sends the first request; results come back through the
 * GrowthStudentView callbacks below. Each filter change resets pageIndex to 1 and calls
 * requestData, so the next result replaces the list, while pull-up asks for the page after
 * loadedPage and appends. The filter fields are shared state that every request sends as they
 * stand.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.ChartColors
import app.util.ThemeColors
import app.audio.DropMenu
import app.report.analysis.view.GrowthStudentView
import app.report.presenter2.ReportPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.StudentAnalysisDatasAdapter
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean
import kotlinx.android.synthetic.main.activity_student_datas_analysis.*

//学生数据分析
@Route(path = "/report/StudentDatasAnalysisActivity")
class StudentDatasAnalysisActivity : BaseActivity<GrowthStudentView, ReportPresenter>(),
    GrowthStudentView {
    // Right-aligned toolbar text that shows the selected organization's name; tapping it opens the
    // organization picker.
    private var filterView: TextView? = null

    private lateinit var mAdapter: StudentAnalysisDatasAdapter

    // 系统Popup
    private var systemPopup: DropMenu<GrowthSystemEntity>? = null

    // 频次Popup
    private var rankPopup: DropMenu<RankFrequencyEntity>? = null

    // Stays null until a system is picked from the drop menu; the prepended "全部" entry sets no id.
    private var systemId: String? = null

    private var orgId: String? = null

    // startTime and endTime are copied from the picked rank-frequency item's kssj and jssj.
    private var startTime: String? = null

    private var endTime: String? = null

    private var rankId: String? = null

    private var term: TermEntity? = null

    private var orgPicker: OptionsPickerView<OrgEntity>? = null

    private var datas = mutableListOf<StudentAnalysisBySystemBean>()

    private var orgList = mutableListOf<OrgEntity>()

    private var systemList = mutableListOf<GrowthSystemEntity>()

    private val rankList = mutableListOf<RankFrequencyEntity>()

    // pageIndex is the page being requested; loadedPage is the last page whose result arrived as a
    // non-null list. Example: pages 1 and 2 load, page 3 returns null, so loadedPage stays 2 and
    // the next pull-up asks for page 3 again instead of 4.
    private var pageIndex = 1
    private var loadedPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_student_datas_analysis
    }

    // loadOrgs runs before requestData, so the first request already carries an orgId when any
    // organization exists.
    override fun initData() {
        term = Commons.getInstance().termEntity
        loadOrgs()
        mPresenter.loadGrowthSystem()
        mPresenter.loadRankFrequency()
        requestData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        filterView?.let { setOnClick(it) }
        // Pull-up loads the page after the last one that arrived, with the current filters
        // unchanged.
        refreshLayout?.setOnPullUpRefreshListener {
            pageIndex = loadedPage + 1
            requestData()
        }
        // Pull-down reloads from page 1, and showStudentAnalysis then clears the old rows.
        refreshLayout?.setOnRefreshListener {
            pageIndex = 1
            requestData()
        }
        // Tab 0 filters by growth system and tab 1 by rank frequency; other positions do nothing.
        dropView?.setOnTabClickListener { v: View, tabPosition: Int ->
            when (tabPosition) {
                0 -> showSystemPopup(v)
                1 -> showRankPopup(v)
            }
        }
    }

    override fun initView(saveInstanceState: Bundle?) {
        setTitle("学生数据分析")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        refreshLayout.let {
            ChartColors.applySwipeColors(it)
            mPresenter.refreshLayout = it
        }
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            // The adapter is built on the same datas list that showStudentAnalysis clears and
            // fills before calling notify.
            mAdapter = StudentAnalysisDatasAdapter(datas)
            mAdapter.selectable = false
            it.addItemDecoration(DiyDecoration(this, 1, R.color.lineColor))
            mAdapter.setEmptyView(createEmptyView())
            it.adapter = mAdapter
        }
        dropView?.setMinEms(6)
        // Both tabs start as "全部", matching the entries placed at index 0 of systemList and
        // rankList.
        dropView?.setTabs(2, arrayOf("全部", "全部"))
        addFilterView()
    }

    private fun createEmptyView() : View {
        return layoutInflater.inflate(R.layout.view_empty_record,null)
    }

    private fun addFilterView() {
        with(LayoutInflater.from(this).inflate(R.layout.layout_text_filter, mToolbar, false)) {
            filterView = findViewById<TextView>(R.id.tvFilter)
            val layoutParams =
                Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.RIGHT
            this.layoutParams = layoutParams
            mToolbar.addView(this)
        }
        // Stays hidden until loadOrgs finds an organization to show.
        filterView?.visibility = View.INVISIBLE
    }

    // Copies only id and name of each organization into orgList. orgId takes the first id that is
    // not empty: for ids "" then "a", the second item sets both orgId and the label.
    private fun loadOrgs() {
        val list = Commons.getInstance().getOrgEntities()
        for (item in list) {
            if (orgId.isNullOrEmpty()) {
                orgId = item.id
                filterView?.text = item.name
                filterView?.visibility = View.VISIBLE
            }
            val newItem = OrgEntity()
            newItem.id = item.id
            newItem.name = item.name
            orgList.add(newItem)
        }
    }

    // Only the organization filter text is handled here.
    override fun processClick(v: View?) {
        when (v) {
            filterView -> {
                showOrgPicker()
            }
            else -> {}
        }
    }

    // Called when the picker closes, to restore the plain theme-colored status bar.
    private fun setBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    // Used while the organization picker is open.
    private fun setTranslucentBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun requestData() {
        mPresenter.loadStudentAnalysis(2, systemId, orgId, startTime, endTime, rankId, pageIndex)
    }

    // The popup is built on the first tap only; choosing an item copies its time range and id into
    // the filters and reloads from page 1.
    private fun showRankPopup(view: View) {
        if (rankList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (rankPopup == null) {
            rankPopup = DropMenu(this)
            rankPopup?.setItems(rankList)
            rankPopup?.setOnItemClickListener { v, position ->
                val item = rankList[position]
                dropView?.setTabText(1, item.itemText)
                startTime = item.kssj
                endTime = item.jssj
                rankId = item.id
                pageIndex = 1
                requestData()
            }
        }
        rankPopup?.showAnchored(view)
    }

    // Returns without any message when there are no organizations, unlike the two drop menus. The
    // picker is built once, and only the first-column index is used.
    private fun showOrgPicker() {
        if (orgList.isEmpty()) {
            return
        }
        if (orgPicker == null) {
            orgPicker = OptionsPickerBuilder(this) { options1, option2, _, _ ->
                val entity = orgList[options1]
                filterView?.text = entity.name
                orgId = entity.id
                pageIndex = 1
                requestData()
            }.setTitleText("选择年级")
                .setContentTextSize(20).build()
            orgPicker?.setPicker(orgList)
            orgPicker?.setOnDismissListener { setBarColor() }
        }
        orgPicker?.show()
        setTranslucentBarColor()
    }

    private fun showSystemPopup(view: View) {
        if (systemList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (systemPopup == null) {
            systemPopup = DropMenu(this)
            systemPopup?.setItems(systemList)
            systemPopup?.setOnItemClickListener { v, position ->
                val item = systemList[position]
                dropView?.setTabText(0, item.name)
                systemId = item.id
                pageIndex = 1
                requestData()
            }
        }
        systemPopup?.showAnchored(view)
    }

    // For page 1 the old rows are dropped first. Rows without a class name get the name of the
    // child organization of the current orgId whose id equals the row's classId; if none matches,
    // the name stays null.
    override fun showStudentAnalysis(list: List<StudentAnalysisBySystemBean>?) {
        if (pageIndex == 1) {
            datas.clear()
        }
        if (list != null) loadedPage = pageIndex
        val orgEntityById = Commons.getInstance().getOrgEntityById(orgId)
        val list2 = orgEntityById?.chidOrgList
        list?.let { it ->
            for (value in it) {
                if (value.className.isNullOrEmpty()) {
                    value.className = list2?.firstOrNull { x -> value.classId == x.id }?.name
                }
                datas.add(value)
            }
        }
        mAdapter.notify(datas)
    }

    // The placeholder named "全部" is inserted at index 0 after the loaded systems, so position 0 in
    // the drop menu always means the unfiltered choice.
    override fun showGrowthSystemList(list: List<GrowthSystemEntity>?) {
        list?.let {
            systemList.addAll(it)
        }
        val entity = GrowthSystemEntity()
        entity.name = "全部"
        systemList.add(0, entity)
    }

    // Items are sorted by descending periodNum and marked with setIsTime(true), then a placeholder
    // with periodNum 0 goes in front. Example: periods 1, 3, 2 give the order placeholder, 3, 2,
    // 1.
    override fun showRankFrequency(list: List<RankFrequencyEntity>?) {
        list?.sortedWith(PeriodNumComparator())?.forEach {
            it.setIsTime(true)
            rankList.add(it)
        }
        val entity = RankFrequencyEntity()
        entity.periodNum= 0
        rankList.add(0, entity)
    }

    // Orders by periodNum from high to low, because the arguments are passed to compareValues in
    // reverse.
    class PeriodNumComparator : Comparator<RankFrequencyEntity> {
        override fun compare(p0: RankFrequencyEntity, p1: RankFrequencyEntity): Int {
            return compareValues(p1.periodNum, p0.periodNum)
        }
    }

}
