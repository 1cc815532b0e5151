/*
 * Shows one class's members ranked by contribution value. handleIntent stores classId and
 * className, and initData asks the presenter to load the rank for that class. The presenter
 * answers through showClassRank, which merges the rows into rankList, sorts them from highest to
 * lowest and refreshes the adapter. The adapter is built over that same list. A status layout
 * switches between the list and an empty view depending on whether rankList has any rows.
 */
package com.albevik.grwothcompass4.zone.ui.contribution

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zone.rank.presenter.ClassRankPresenter
import app.zone.rank.view.ClassRankView
import app.status.layout.PageStatusManager
import app.status.layout.annotation.ShowLoading
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.widget.DiyDecoration
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.ContributionAdapter
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import kotlinx.android.synthetic.main.activity_contribution_list.*

/**
 * 班级贡献详情
 *
 */
@Route(path = "/zone/ContributionListActivity")
class ContributionListActivity : BaseActivity<ClassRankView, ClassRankPresenter>(), ClassRankView {

    private var classId: String? = null
    private var className: String? = null

    private lateinit var mAdapter: ContributionAdapter
    private var emptyView: PageStatusManager? = null
    // Handed to the adapter in initView, so rows added or reordered here appear after
    // mAdapter.notify.
    private val rankList = mutableListOf<ClassesRankBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_contribution_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            classId = intent.getStringExtra("classId")
            className = intent.getStringExtra("className")
        }
    }

    @ShowLoading
    override fun initData() {
        // classId comes from the intent and is passed on as is, even when the extra was missing.
        mPresenter.loadRank(classId)
    }

    // A null list adds nothing, but the list is still re-sorted and the empty or content state is
    // still refreshed. For example, a first null answer shows the empty view.
    override fun showClassRank(list: List<ClassesRankBean>?) {
        if (list != null) rankList.addAll(list)
        // Sorting is skipped for zero or one row, since there is nothing to reorder.
        if (rankList.size > 1) rankList.sortWith(RankComparator())
        mAdapter.notify(rankList)
        if (rankList.isEmpty()) emptyView?.showEmpty() else emptyView?.showContent()
    }

    /**
     * 按贡献值(jf)从高到低排序
     */
    class RankComparator : Comparator<ClassesRankBean> {
        override fun compare(o1: ClassesRankBean?, o2: ClassesRankBean?): Int {
            // Arguments are swapped so that larger jf comes first: rows with jf 30 and 50 end up
            // ordered 50, 30. A null element throws through the non-null assertion.
            return compareValues(o2!!.jf, o1!!.jf)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = className + "的贡献榜"
        tvClass.text = className

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, RecyclerView.VERTICAL, R.color.color_e6))
        mAdapter = ContributionAdapter(rankList)
        recyclerView.adapter = mAdapter


        // Wraps recyclerView as the content and the inflated empty-record layout as the empty
        // state; showClassRank toggles between them.
        emptyView = PageStatusManager.StatusLayoutBuilder(this)
            .setContentLayout(recyclerView)
            .setEmptyView(layoutInflater.inflate(R.layout.view_empty_record, null))
            .build()
        emptyView?.bindRetry(this)
    }

    override fun processClick(v: View?) {
    }
}
