/*
 * Shows the groups within a class ranked by df, with one tab per index to filter the ranking.
 * initData reads the term year and type through a callback, takes the active mode from
 * ActiveEntityCache, requests the index tabs, and loads the ranking. showPenultIndexes builds tabs
 * whose positions match indexInfoList entries. Selecting a tab sets indexId and reloads.
 * showGroupRanks sorts the results by df in descending order before handing them to the adapter.
 */
package com.albevik.growthcompass4.report.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.ThemeColors
import report.view.GroupRankView
import report.presenter.IndexReportPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportGroupRankAdapter
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo

import kotlinx.android.synthetic.main.activity_report_group_rank.*

/**
 * @desc 班内排名界面
 */
@Route(path = "/report/ReportGroupRankActivity")
class ReportGroupRankActivity : BaseActivity<GroupRankView, IndexReportPresenter>(),
    GroupRankView {

    var classId: String? = null
    var className: String? = null
    var termId: String? = null
    var evaluationId: String? = null
    var activeId: String? = null
    var courseId: String? = null
    var termYear: String? = null
    var termType = 1
    var periodType = 2
    // Stays null until a tab with an id is selected. The "全部" entry is given no id here.
    var indexId: String? = null
    private var adapter: ReportGroupRankAdapter? = null
    // Index i here matches tab position i, because each tab is added together with its entry.
    val indexInfoList: MutableList<PenultIndexInfo> = mutableListOf()
    val rankInfoList: MutableList<ReportGroupRankInfo> = mutableListOf()
    // Read from the AppDataManager cache and left false when no value is cached. A cached value
    // must be a Boolean for the cast in handleIntent to succeed.
    private var isReport: Boolean = false
    private var activeMode: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_report_group_rank
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = intent.getStringExtra("classId")
            className = intent.getStringExtra("className")
            termId = intent.getStringExtra("termId")
            evaluationId = intent.getStringExtra("evaltionId")
            activeId = intent.getStringExtra("activeId")
            courseId = intent.getStringExtra("courseId")
            periodType = intent.getIntExtra("peroidType", 2)
            var report = AppDataManager.getInstance().getCachedValue("isReport")
            report?.let {
                isReport = report as Boolean
            }
        }
    }

    override fun initData() {
        //学期维度，学期id转
        Commons.getInstance().getTermEntity(termId) {
            termYear = it.termYear
            termType = it.termType
        }
        var activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // Cached here so that every later loadData call sends the same mode.
        this.activeMode = activeEntity.activeMode
        adapter = ReportGroupRankAdapter(rankInfoList)
        groupRankRecycler.adapter = adapter
        mPresenter.loadPenultIndex(
            activeEntity,
            Commons.getInstance().getOrgEntityById(classId)?.parentId,
            7,
            courseId,
            isReport
        )
        loadData()
    }

    private fun loadData() {
        this.mPresenter.loadGroupReport(
            activeId, evaluationId,
            classId, courseId, termId, termYear, termType, periodType, indexId,
            4, 4, this.activeMode
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { v -> onBackPressed() }
        indexTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var index = tab.position
                // When addTab adds the first tab to an empty TabLayout, that tab is selected
                // before showPenultIndexes adds its list entry. The empty list makes this guard
                // skip the reload at that point.
                if (!indexInfoList.isNullOrEmpty()) {
                    indexId = indexInfoList[index].id
                    loadData()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        adapter?.setOnItemClickListener { view, position ->

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(className)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ThemeColors.getInstance().tintTabLayout(indexTab)
        groupRankRecycler.layoutManager = LinearLayoutManager(this)
        groupRankRecycler.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))
    }

    override fun processClick(view: View?) {
    }

    // A null list leaves the tabs as they are. Otherwise "全部" comes first, followed by one tab per
    // index, and more than 5 entries switch the tabs to scrolling.
    override fun showPenultIndexes(list: List<PenultIndexInfo>?) {
        list?.let {
            indexTab.removeAllTabs()
            indexTab.addTab(indexTab.newTab().setText("全部"))
            var allClass = PenultIndexInfo().apply { this.name = "全部" }
            indexInfoList.add(allClass)
            for (penultIndexInfo in list) {
                indexTab.addTab(indexTab.newTab().setText(penultIndexInfo.name))
                indexInfoList.add(penultIndexInfo)
            }
            if (indexInfoList.size > 5) {
                indexTab.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
    }

    // The list is cleared first, so a null result shows an empty ranking. The adapter receives the
    // same list instance.
    override fun showGroupRanks(list: List<ReportGroupRankInfo>?) {
        this.rankInfoList.clear()
        list?.let {
            var rankList = it.sortedWith(DfDescendingComparator())
            if (!rankList.isNullOrEmpty()) {
                rankInfoList.addAll(rankList)
            }
        }
        adapter?.notify(rankInfoList)
    }

    // Arguments are swapped to sort in descending order. For example, df values 3, 9, 5 are ranked
    // 9, 5, 3.
    class DfDescendingComparator : Comparator<ReportGroupRankInfo> {
        override fun compare(o1: ReportGroupRankInfo, o2: ReportGroupRankInfo): Int {
            return compareValuesBy(o2, o1) { it.df }
        }
    }
}
