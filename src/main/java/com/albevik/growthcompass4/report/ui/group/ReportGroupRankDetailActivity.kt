/*
 * Shows one group's rank details as a list that pages with pull-to-refresh. The ids and period
 * type come from the launching intent and are passed unchanged to the presenter with a page
 * number. Rows come back through showRankDetail. requestedPage holds the page just asked for, and
 * pageIndex only takes that value once rows arrive, so a pull-up always counts from the last page
 * that loaded. A first-page response replaces the list, and any later page is appended to it.
 */
package com.albevik.growthcompass4.report.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.GroupRankDetailAdapter
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo
import report.presenter.GroupRankPresenter
import report.view.GroupRankDetailView

@Route(path = "/report/ReportGroupRankDetailActivity")
class ReportGroupRankDetailActivity : BaseActivity<GroupRankDetailView, GroupRankPresenter>(),GroupRankDetailView {

    private var groupName: String? = null
    private var groupId: String? = null
    private var termId: String? = null
    private var evaluationId: String? = null
    private var activeId: String? = null
    private var courseId: String? = null
    private var indexId: String? = null
    private var rankAdapter: GroupRankDetailAdapter? = null

    /**
     * Defaults to 1 when the intent has no such extra; it is only forwarded to the presenter.
     */
    private var peroidType: Int = 1
    private var pageIndex: Int = 1
    private var requestedPage: Int = 1
    /**
     * The same list instance is given to the adapter, so showRankDetail mutates it in place before
     * notifying.
     */
    private var rankDetailList = ArrayList<ReportGroupRankDetailInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_group_rank_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // With a null intent every id stays null and the period type stays 1, and the first load
        // still goes out with those values.
        intent?.apply {
            groupId = getStringExtra("groupId")
            groupName = getStringExtra("groupName")
            termId = getStringExtra("termId")
            evaluationId = getStringExtra("evaltionId")
            activeId = getStringExtra("activeId")
            courseId = getStringExtra("courseId")
            indexId = getStringExtra("indexId")
            peroidType = getIntExtra("peroidType",1)
        }
    }

    override fun initData() {
        rankAdapter = GroupRankDetailAdapter(rankDetailList)
        findViewById<RecyclerView>(R.id.rankDetailRecycler).adapter = rankAdapter

        // The first load uses requestedPage's initial value of 1.
        loadData()
    }

    private fun loadData(){
        mPresenter.loadGroupRank(activeId,evaluationId,groupId,courseId,termId,indexId,peroidType,requestedPage)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnPullUpRefreshListener {
                // Pull-up asks for the next page. The page number only advances once rows
                // arrive, so a failed load leaves it as it was.
                requestedPage = pageIndex + 1
                loadData()
            }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Pull-down asks for page 1 again; showRankDetail then clears the old rows instead
                // of appending.
                requestedPage = 1
                loadData()
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(groupName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.rankDetailRecycler)
            .layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rankDetailRecycler)
            .addItemDecoration(
                DiyDecoration(
                    this,
                    1,
                    R.color.color_f7
                )
            )
        // BOTH enables pull-down and pull-up, which the two listeners set in initListener depend
        // on.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setMode(SwipeRefresh.Mode.BOTH)
        mPresenter.refreshLayout = findViewById(R.id.refreshLayout)
    }

    override fun processClick(v: View?) {
    }

    override fun showRankDetail(list: List<ReportGroupRankDetailInfo>?) {
        // A null list changes nothing. For example, with pageIndex 2 a pull-up asks for 3; if null
        // arrives, pageIndex stays 2 and the next pull-up asks for 3 again.
        list?.let {
            // The requested page becomes current only here. On page 1 the old rows are dropped, so
            // a refresh replaces the list while later pages extend it.
            pageIndex = requestedPage
            if (pageIndex == 1){
                rankDetailList.clear()
            }
            rankDetailList.addAll(it as MutableList<ReportGroupRankDetailInfo>)
            rankAdapter?.notify(rankDetailList)
        }
    }

}
