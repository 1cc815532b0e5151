/*
 * Shows the paged member ranking for one group. It is opened from the group ranking with group,
 * term, course, index, period and join filters as extras. Every request goes through the presenter
 * with the current pageIndex, and the presenter is also handed the refresh layout. Pull-down
 * resets to page 1 and pull-up asks for the page after loadedPage. showRankDetails then replaces
 * or appends rows depending on the page that was asked for.
 */
package com.albevik.growthcompass4.elective.ui.teacher

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.elective.presenter.ElectiveGroupRankPresenter
import app.elective.view.ElectiveRankDetailView

import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveGroupRankDetailAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo

import kotlinx.android.synthetic.main.activity_elective_report_group_rank_detail.*

class ElectiveReportGroupRankDetailActivity : BaseActivity<ElectiveRankDetailView, ElectiveGroupRankPresenter>(), ElectiveRankDetailView {

    private var groupName: String? = null
    private var groupId: String? = null
    private var termId: String? = null
    private var curriculaId: String? = null
    private var indexId: String? = null
    private var peroidType = 1
    private var joinType = 1
    private var pageIndex = 1
    // pageIndex is the page last asked for and loadedPage the last page whose list arrived
    // non-null. They can differ while a request is pending or after a response came back null.
    private var loadedPage = 1

    private val detailInfos = mutableListOf<ElectiveGroupReportRankDetailInfo>()

    private var adapter: ElectiveGroupRankDetailAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_elective_report_group_rank_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            groupId = it.getStringExtra("groupId")
            groupName = it.getStringExtra("groupName")
            termId = it.getStringExtra("termId")
            curriculaId = it.getStringExtra("curriculaId")
            indexId = it.getStringExtra("indexId")
            // Missing extras default peroidType and joinType to 1 and leave the ids and the title
            // null.
            peroidType = it.getIntExtra("peroidType", 1)
            joinType = it.getIntExtra("joinType", 1)
        }
    }

    // The adapter is built on detailInfos itself, so changes to that list are what it shows; the
    // first page is requested right away.
    override fun initData() {
        adapter = ElectiveGroupRankDetailAdapter(detailInfos)
        rankDetailRecycler.adapter = adapter
        requestDetailData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        refreshLayout.setOnPullUpRefreshListener {
            // The next page counts from the last page that arrived, so a failed page is asked
            // for again.
            pageIndex = loadedPage + 1
            requestDetailData()
        }
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestDetailData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title is the groupName extra and is null if the extra was missing.
        setTitle(groupName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        rankDetailRecycler.layoutManager = LinearLayoutManager(this)
        rankDetailRecycler.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))
        // BOTH turns on the pull-down and pull-up gestures handled by the two listeners in
        // initListener.
        refreshLayout.mode = SwipeRefresh.Mode.BOTH
        mPresenter.refreshLayout = refreshLayout
    }

    override fun processClick(v: View?) {

    }

    private fun requestDetailData() {
        // pageIndex is sent as it stands: 1 after a pull-down refresh, one past the last page
        // that arrived after a pull-up.
        mPresenter.loadRankDetails(curriculaId, groupId, termId, indexId, peroidType, joinType, pageIndex)
    }

    override fun showRankDetails(list: List<ElectiveGroupReportRankDetailInfo>?) {
        // A null list changes nothing and leaves loadedPage as it was. With pages 1 and 2 shown, a
        // pull-up asks for page 3; when it arrives, loadedPage becomes 3 and its rows are
        // appended, while a page 1 response replaces all rows. An empty list still advances
        // loadedPage.
        list?.let {
            loadedPage = pageIndex
            if (pageIndex == 1) {
                detailInfos.clear()
            }
            detailInfos.addAll(it)
            adapter?.notify(detailInfos)
        }
    }
}
