/*
 * Lists one class's record details for a chosen week, page by page, under a swipe layout that
 * supports pull-down refresh and pull-up loading. initData fixes the time range from the term and
 * then from the matching week. requestRecordDetail sends every filter plus the current page to the
 * presenter. Results arrive in showClassesRecordDetail, which replaces the list for page 1 and
 * appends for later pages. pageIndex is the page asked for, and loadedPage is the last page that
 * returned data.
 */
package com.albevik.growthcompass4.report.ui.classes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import app.util.ActiveEntityCache
import app.util.ChartColors
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportClassesTotalDetailAdapter
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo
import app.report.chart.view.ReportClassesDetailView
import app.report.chart.presenter.ClassRecordPresenter
import kotlinx.android.synthetic.main.activity_report_classes_total_detail.*

/**
 * 类描述：班级记录详情
 */
@Route(path = "/report/ReportClassesTotalDetailActivity")
class ReportClassesTotalDetailActivity :
    BaseActivity<ReportClassesDetailView, ClassRecordPresenter>(),
    ReportClassesDetailView {
    var termId: String? = null
    private var termYear: String? = null
    var activeId: String? = null
    var evaluationId: String? = null
    var courseId: String? = null
    var weekId: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var weekName: String? = null
    var classId: String? = null
    var className: String? = null
    // Created in initView and used by requestRecordDetail, so initView has to run before initData,
    // or the first request fails on the uninitialised property.
    private lateinit var mAdapter: ReportClassesTotalDetailAdapter
    private var termType: Int = 1
    // Page of the latest request; 1 means the next result replaces the list instead of extending
    // it.
    private var pageIndex = 1
    // Advances only when a page returns a non-null list, so a failed load-more is retried with the
    // same page number.
    private var loadedPage = 1

    private val records = mutableListOf<ReportClassesRecordDetailInfo>()
    private var activeMode = 1
    var indexId: String? = null

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            activeId = it.getStringExtra("activeId")
            evaluationId = it.getStringExtra("evaluationId")
            courseId = it.getStringExtra("courseId")
            weekId = it.getStringExtra("weekId")
            weekName = it.getStringExtra("weekName")
            indexId = it.getStringExtra("indexId")
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_report_classes_total_detail

    override fun initData() {
        // If the term is missing, termType keeps its default of 1, and the other term fields stay
        // null unless a week supplies the times.
        val term = Commons.getInstance().getTermEntity(termId)
        if (term != null) {
            termYear = term.termYear
            termType = term.termType
            beginTime = term.beginTime
            endTime = term.endTime
        }
        // 选中周的起止时间覆盖学期的起止时间
        val weeks = Commons.getInstance().getWeeks(termId)
        // If no week matches weekId, the term's range is used unchanged.
        weeks?.forEach { item ->
            if (item.id == weekId) {
                beginTime = item.beginTime
                endTime = item.endTime
            }
        }
        requestRecordDetail()
    }

    private fun requestRecordDetail() {
        // The active entity is read on every request, so activeMode and the superior flag follow
        // its current values on each refresh or page load.
        val entity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        activeMode = entity.activeMode
        // Set before the request goes out, so the adapter already knows the format when the rows
        // of this response arrive.
        mAdapter.showSuperior = entity.evalutionFormat == 3
        mPresenter.loadClassRecordDetail(
            courseId, classId, weekId, beginTime, endTime,
            indexId, evaluationId, termId, termYear, termType, entity.evalutionFormat, activeMode,
            pageIndex
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestRecordDetail()
        }
        refreshLayout.setOnPullUpRefreshListener {
            // The page after the last one that arrived is asked for, and showClassesRecordDetail
            // appends the results because pageIndex is no longer 1.
            pageIndex = loadedPage + 1
            requestRecordDetail()
        }

    }

    override fun processClick(v: View?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null className or weekName appears as the text "null" in the title, because string
        // templates print null that way.
        setTitle("$className\t$weekName")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ChartColors.applySwipeColors(refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.BOTH
        mPresenter.refreshLayout = refreshLayout
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            DiyDecoration(recyclerView.context, 1, R.color.bg_main)
        )
        mAdapter = ReportClassesTotalDetailAdapter(records)
        recyclerView.adapter = mAdapter

    }

    override fun showClassesRecordDetail(list: List<ReportClassesRecordDetailInfo>?) {
        if (pageIndex == 1) {
            this.records.clear()
        }
        // With loadedPage 2, a pull-up asks for page 3. If the reply is null, records and
        // loadedPage stay as they were, and the next pull-up asks for page 3 again. A null reply
        // to page 1 still leaves the list cleared.
        list?.let { loadedPage = pageIndex; this.records.addAll(it) }
        mAdapter.notify(records)

    }
}
