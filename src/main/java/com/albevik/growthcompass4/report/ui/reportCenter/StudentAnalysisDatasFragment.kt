/*
 * Shows a growth system's student-analysis rows, filtered by organization and period, with paging.
 * initData keeps the current and later weeks and picks the first organization as the default
 * filter. loadData fetches the periods, and showRankFrequency picks the highest-numbered period as
 * the default before it sends the first request. Each later request comes from a filter popup or a
 * refresh gesture through requestData. Every request sends the shared fields orgId, startTime,
 * endTime, periodId and pageNum. showStudentAnalysis then either replaces or appends rows in
 * dataList, depending on pageNum.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ChartColors
import app.audio.DropMenu
import app.report.analysis.view.StudentAnalysisView
import app.report.presenter2.StudentAnalysisPresenter

import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.StudentAnalysisDatasAdapter
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean

/**
 * @describe 成长报表，学生分析数据
 */
class StudentAnalysisDatasFragment :
    BaseFragment<StudentAnalysisView, StudentAnalysisPresenter>(),
    StudentAnalysisView {

    /**
     * The systemId is stored in the arguments under "systemId", and onCreate reads it back from
     * there; every analysis request sends it.
     */
    companion object {
        @JvmStatic
        fun newInstance(systemId: String?) =
            StudentAnalysisDatasFragment().apply {
                arguments = Bundle().apply {
                    putString("systemId", systemId)
                }
            }
    }

    private var systemId: String? = null

    /**
     * These are the current filter values, which requestData sends unchanged. initOrgList and
     * showRankFrequency set the defaults, and the popup selections replace them.
     */
    private var orgId: String? = null
    private var startTime: String? = null
    private var periodId: String? = null
    private var endTime: String? = null

    private var dropTabView: DropTabView? = null
    private var timeView: TextView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: StudentAnalysisDatasAdapter

    private var orgPopup: DropMenu<OrgEntity>? = null
    private var periodPopup: DropMenu<RankFrequencyEntity>? = null

    private var termEntity: TermEntity? = null

    private val dataList: MutableList<StudentAnalysisBySystemBean> = ArrayList()
    private val orgList: MutableList<OrgEntity> = ArrayList()
    private val periodList: MutableList<RankFrequencyEntity> = ArrayList()
    /**
     * pageNum is the page being requested. loadedPage is the last page whose list arrived
     * non-null. For example, with pages 1 and 2 loaded, a pull-up asks for page 3; if page 3 comes
     * back null, loadedPage stays 2, so the next pull-up asks for page 3 again.
     */
    private var pageNum = 1
    private var loadedPage = 1
    private val weekList: MutableList<WeekEntity> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_analysis_datas
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            systemId = it.getString("systemId")
        }
    }

    override fun initData() {
        termEntity = Commons.instance.termEntity
        val weeks = Commons.instance.getWeeks()
        // Only weeks flagged isAfter or inWeek are kept, and they are put in ascending weekNumber
        // order. Sorting is skipped when fewer than two weeks remain.
        weeks?.forEach {
            if (it.isAfter || it.inWeek()) {
                weekList.add(it)
            }
        }
        if (weekList.size > 1) {
            weekList.sortWith(WeekNumberComparator())
        }
        initOrgList()
    }

    override fun initView() {
        dropTabView = findView(R.id.dropView) as DropTabView?
        timeView = findView(R.id.tvTime) as TextView?
        refreshLayout = findView(R.id.refreshLayout) as SwipeRefreshLayout?
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout
        recyclerView = (findView(R.id.recyclerView) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // The adapter is built on dataList itself, so showStudentAnalysis edits that list in
            // place and then notifies the adapter.
            mAdapter = StudentAnalysisDatasAdapter(dataList)
            addItemDecoration(DiyDecoration(this@StudentAnalysisDatasFragment.mActivity, 1, R.color.lineColor))
            mAdapter.setEmptyView(createEmptyView())
            this.adapter = mAdapter
        }
        dropTabView?.setMinEms(6)
        // Tab 0 is the organization filter and tab 1 is the period filter; the tab click listener
        // below uses the same indices to pick a popup.
        dropTabView?.setTabs(2, arrayOf("全部", "-"))
    }

    override fun initListener() {
        refreshLayout?.setOnPullUpRefreshListener {
            // Pull-up asks for the page after the last one that arrived; showStudentAnalysis
            // appends while pageNum is above 1.
            pageNum = loadedPage + 1
            requestData()
        }
        refreshLayout?.setOnRefreshListener {
            // A pull-down restarts at page 1, so the arriving rows replace the old ones instead of
            // being appended.
            pageNum = 1
            requestData()
        }

        dropTabView?.setOnTabClickListener { v, position ->
            when (position) {
                0 -> {
                    showOrgPopup(v)
                }
                1 -> {
                    showPeriodPopup(v)
                }
            }
        }
    }

    override fun processClick(v: View?) {

    }

    override fun loadData() {
        // Only the periods are fetched here. Student data is first requested once
        // showRankFrequency has set a default period.
        mPresenter.loadRankFrequency()
    }

    override fun showStudentAnalysis(list: List<StudentAnalysisBySystemBean>?) {
        // Page 1 clears the old rows, and any later page appends to them. An empty but non-null
        // list still counts as loaded and advances loadedPage.
        if (pageNum == 1) {
            dataList.clear()
        }
        if (list != null) loadedPage = pageNum

        // A missing class name is looked up by classId among the direct child organizations of the
        // selected org. It stays null if orgId matches no org or no child matches.
        val orgEntity = Commons.instance.getOrgEntityById(orgId)
        val orgEntityList = orgEntity?.chidOrgList
        list?.forEach {
            if (it.className.isNullOrEmpty()) {
                // 班级名称为空时从当前组织的下级组织中查找
                val packageName = orgEntityList?.firstOrNull { org -> org.id == it.classId }?.name
                it.className = packageName
            }
            dataList.add(it)
        }
        mAdapter.notify(dataList)
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    override fun showRankFrequency(list: List<RankFrequencyEntity>?) {
        // Entries are added to periodList without clearing it first, ordered newest period first
        // by PeriodNumComparator. The first entry becomes the default filter and triggers the
        // first data request. A null or empty list sends no request.
        list?.sortedWith(PeriodNumComparator())?.forEach {
            it.setTime(true)
            periodList.add(it)
        }
        periodList.firstOrNull()?.let {
            startTime = it.kssj
            endTime = it.jssj
            periodId = it.id
            dropTabView?.setTabText(1, it.itemText)
            requestData()
        }
    }

    private fun initOrgList() {
        val orgEntities = Commons.instance.getOrgEntities()
        // Only the first org with a non-empty id becomes the default, because orgId is set from
        // that point on. Each entry is copied into a new OrgEntity that carries only its id and
        // name.
        orgEntities.forEach { org ->
            if (orgId.isNullOrEmpty()) {
                orgId = org.id
                dropTabView?.setTabText(0, org.name)
            }
            orgList.add(OrgEntity().apply {
                id = org.id
                name = org.name
            })
        }
    }

    /**
     * 学生分析（分系统数据）
     */
    private fun requestData() {
        // Changing a filter resets pageNum to 1 first, so the new filter's result replaces the
        // old rows.
        mPresenter.loadStudentAnalysis(1, systemId, orgId, startTime, endTime, periodId, pageNum)
    }

    private fun showOrgPopup(it: View) {
        // With no organizations, a toast is shown and no popup opens.
        if (orgList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }

        // The popup is built on the first click and then reused. A selection sets orgId, resets
        // pageNum to 1 and reloads, so the result replaces the current rows.
        if (orgPopup == null) {
            val popup = DropMenu<OrgEntity>(mActivity)
            this.orgPopup = popup
            popup.setItems(orgList)
            popup.setOnItemClickListener { _, position ->
                val data = orgList[position]
                dropTabView?.setTabText(0, data.name)

                orgId = data.id
                pageNum = 1

                requestData()
            }
        }
        orgPopup?.showAnchored(it)
    }

    private fun showPeriodPopup(it: View) {
        // Built once on the first click, like the org popup. A selection copies the period's kssj,
        // jssj and id into the filters, resets to page 1 and reloads.
        if (periodPopup == null) {
            val popup = DropMenu<RankFrequencyEntity>(mActivity)
            this.periodPopup = popup
            popup.setItems(periodList)
            popup.setOnItemClickListener { _, position ->
                val data = periodList[position]
                dropTabView?.setTabText(1, data.itemText)

                startTime = data.kssj
                endTime = data.jssj
                periodId = data.id
                pageNum = 1

                requestData()
            }
        }
        periodPopup?.showAnchored(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
