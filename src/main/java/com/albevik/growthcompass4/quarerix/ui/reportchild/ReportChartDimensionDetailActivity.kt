/*
 * Shows the per-index scores of one activity inside a dimension as a list. handleIntent reads the
 * ids, name and score. initData then joins the chart activity's index values from ReportState with
 * the dimension activity's index templates to build one row per value. The rows live in
 * activeInfos, which is the same list the adapter holds, so initView must have created mAdapter
 * before initData notifies it. When cached activity data arrives through showActiveCaches,
 * matching rows get their logo and name overwritten and the list is refreshed.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ReportChartChildDimensionDetailAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportChartActiveInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState
import quarerix.presenter.ActiveCachePresenter
import quarerix.view.ActiveCacheView

@Route(path = "/quarerix/ReportChartChildDimensionDetailActivity")
class ReportChartDimensionDetailActivity : BaseActivity<ActiveCacheView, ActiveCachePresenter>(),ActiveCacheView {

    private var termId: String? = null
    private var dimensionId: String? = null
    private var activeId: String? = null
    private var activeName: String? = null
    private var score: Double? = null
    private lateinit var mAdapter: ReportChartChildDimensionDetailAdapter
    /**
     * This same instance is handed to the adapter in initView. initData and showActiveCaches both
     * change it in place rather than replacing it.
     */
    private val activeInfos = mutableListOf<ReportChartActiveInfo>()


    override fun getLayoutId() = R.layout.activity_report_chart_child_dimension_detail

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            dimensionId = it.getStringExtra("dimensionId")
            activeId = it.getStringExtra("activeId")
            activeName = it.getStringExtra("activeName")
            // A missing extra yields 0.0, so score is non-null once an intent has been handled.
            score = it.getDoubleExtra("score",0.0)
        }
    }

    override fun initData() {
        // A null dimensionId or activeId is passed through as is. If nothing is found, the
        // templates are null and every value below is skipped.
        val findDimensionActive = ReportState.findDimensionActive(dimensionId, activeId)
        val indexList = findDimensionActive?.indexList
        val findChartActive = ReportState.findChartActive(dimensionId, activeId)
        // Each value is matched by id to a template only to get its name. A value with no template
        // is dropped through return@forEach, which moves on to the next element and does not leave
        // initData. With three values where only two ids have templates, the list gets two rows.
        findChartActive?.indexdatas?.forEach { indexData ->
            val template = indexList?.find { index ->
                index.id==indexData.id
            }?: return@forEach
            activeInfos.add(ReportChartActiveInfo().apply {
                id = indexData.id
                name = template.name
                score = indexData.value
            })
        }
        mAdapter.notify(activeInfos)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(activeName)
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = ReportChartChildDimensionDetailAdapter(
                activeInfos
            ).apply {
                mAdapter = this
            }
            addItemDecoration(DiyDecoration(context,1,R.color.color_f6))
        }
    }

    override fun processClick(v: View?) {}

    /**
     * A row matches a cache entry when codeOrId equals the row id. The first match wins. Rows
     * without a match keep their template name. A null list changes nothing, but the adapter is
     * still notified.
     */
    override fun showActiveCaches(activeCacheList: List<ActiveCacheEntity>?) {
        activeInfos.forEach { info ->
            activeCacheList?.find { cache ->
                cache.codeOrId==info.id
            }?.let {
                info.logo = it.logo
                info.name = it.name
            }
        }
        mAdapter.notify(activeInfos)
    }
}
