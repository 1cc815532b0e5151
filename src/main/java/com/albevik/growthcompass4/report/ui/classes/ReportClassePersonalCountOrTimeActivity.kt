/*
 * Shows one class's per-person report for an index under two tabs, time (0) and count (1). Each
 * tab has its own rows, adapter and saved page. Intent extras supply the IDs, and the tab, refresh
 * and pull-up listeners drive requests through the presenter. Requests and the two result
 * callbacks share the single page field, which decides whether a tab's rows are cleared and which
 * page is recorded.
 */
package com.albevik.growthcompass4.report.ui.classes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ChartColors
import app.util.ThemeColors
import app.report.chart.presenter.ReportTimeCountPresenter
import app.report.chart.view.ReportTimeOrCountView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportClassePersonalCountAdapter
import com.albevik.growthcompass4.report.adapter.ReportClassePersonalTimesAdapter
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo
import kotlinx.android.synthetic.main.activity_report_classe_personal_count_or_time.*

@Route(path = "/report/ReportClassePersonalCountOrTimeActivity")
class ReportClassePersonalCountOrTimeActivity : BaseActivity<ReportTimeOrCountView, ReportTimeCountPresenter>(), ReportTimeOrCountView {

    private var className: String? = null
    private var classId: String? = null
    private var termId: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    private var indexId: String? = null
    private var indexName: String? = null
    private var timesAdapter: ReportClassePersonalTimesAdapter? = null
    private var countAdapter: ReportClassePersonalCountAdapter? = null
    private var periodType = 2//学年标识

    override fun getLayoutId(): Int {
        return R.layout.activity_report_classe_personal_count_or_time
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
            termId = it.getStringExtra("termId")
            // The extras are read under these exact key spellings, so the sender must use the same
            // keys.
            evaluationId = it.getStringExtra("evaltionId")
            courseId = it.getStringExtra("courseId")
            indexId = it.getStringExtra("indexId")
            indexName = it.getStringExtra("indexName")
            // Falls back to 2 when the extra is absent.
            periodType = it.getIntExtra("peroidType", 2)
        }
    }


    override fun initData() {
        // The adapters are built over this activity's own lists, which the callbacks change in
        // place before notifying.
        timesAdapter = ReportClassePersonalTimesAdapter(timeInfos)
        countAdapter = ReportClassePersonalCountAdapter(countInfos)
        // Shows the adapter for the selected tab and fetches page 1 for it if its list is empty.
        switchTab(countTimeTab.selectedTabPosition)
        loadData(0)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        countTimeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                switchTab(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        refreshLayout.setOnRefreshListener {
            // Refresh records page 1 as the tab's page at once, so the next pull-up asks for page
            // 2.
            page = 1
            saveCurrentPage()
            loadData(countTimeTab.selectedTabPosition)
        }
        // Pull-up asks for the page after the shown tab's last page that arrived; the tab's page
        // is saved only when that page arrives.
        refreshLayout.setOnPullUpRefreshListener {
            page = (if (countTimeTab.selectedTabPosition == 0) timePage else countPage) + 1
            loadData(countTimeTab.selectedTabPosition)
        }
    }

    override fun processClick(v: View?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        title = className
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ThemeColors.getInstance().tintTabLayout(countTimeTab)
        countTimeTab.addTab(countTimeTab.newTab().setText("时间"))
        countTimeTab.addTab(countTimeTab.newTab().setText("次数"))
        ChartColors.applySwipeColors(refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.BOTH
        mPresenter.refreshLayout = refreshLayout
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))
    }


    // Page stored for each tab; it is set when a non-null result arrives or on refresh.
    private var timePage = 1
    private var countPage = 1
    // Page of the request being made, shared by both tabs; the callbacks read it when results
    // arrive.
    private var page = 1
    // Rows for the time and count tabs; they are cleared on page 1 and appended to on later pages.
    private var timeInfos: MutableList<ReportTimeOrCountInfo> = mutableListOf()
    private var countInfos: MutableList<ReportTimeOrCountInfo> = mutableListOf()
    private fun switchTab(selectedTabPosition: Int) {
        if (selectedTabPosition == 0) {
            // Switching restores the shared page from the tab's own page. An empty list restarts
            // at page 1 instead, while a filled list is shown without a new request.
            page = timePage
            recyclerView.adapter = timesAdapter
            if (timeInfos.isEmpty()) {
                page = 1
                loadData(0)
            }
        } else {
            page = countPage
            recyclerView.adapter = countAdapter
            if (countInfos.isEmpty()) {
                page = 1
                loadData(1)
            }
        }
    }

    private fun loadData(select: Int) {
        // Tab 0 goes to loadCountReport and tab 1 to loadTimeReport; both pass the same IDs,
        // period type and current page.
        if (select == 0) {
            mPresenter.loadCountReport(evaluationId, classId, courseId, termId, periodType, indexId, page)
        } else
            mPresenter.loadTimeReport(evaluationId, classId, courseId, termId, periodType, indexId, page)
    }

    private fun saveCurrentPage() {
        // Only refresh calls this; after a pull-up, the callbacks save the page.
        if (countTimeTab.selectedTabPosition == 0)
            timePage = page
        else countPage = page
    }

    override fun showTimeCountSummary(list: List<ReportTimeOrCountInfo>?) {
        // Page 1 clears the stored rows even when the result is null.
        if (page == 1) {
            timeInfos.clear()
        }
        // A null result leaves timePage unchanged, so the next pull-up asks for the same page
        // again. For example, with timePage 2 a pull-up requests 3; when a list arrives, timePage
        // becomes 3 and its rows are appended.
        list?.let {
            timePage = page
            timeInfos.addAll(it)
            timesAdapter?.notify(timeInfos)
        }

    }

    override fun showTimeCountData(list: List<ReportTimeOrCountInfo>?) {
        // Same page rules as showTimeCountSummary, applied to the count tab's rows and countPage.
        if (page == 1) {
            countInfos.clear()
        }
        list?.let {
            countPage = page
            countInfos.addAll(it)
            countAdapter?.notify(countInfos)
        }
    }

}
