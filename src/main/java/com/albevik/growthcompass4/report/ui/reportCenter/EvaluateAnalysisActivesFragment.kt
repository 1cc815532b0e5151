/*
 * Shows actives in a three-column grid, loads them through ActivePresenter in loadData, and
 * reports a tapped item to the callback the host sets. The presenter answers in showActiveItems,
 * which fills activeList. The adapter is built on that same list instance, so notify redraws from
 * it.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.analysis.view.ActiveView
import app.report.presenter2.ActivePresenter
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.AnalysisActivesAdapter

class EvaluateAnalysisActivesFragment:BaseFragment<ActiveView, ActivePresenter>(),
    ActiveView {
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: AnalysisActivesAdapter
    private val activeList = mutableListOf<ActiveEntity>()
    /**
     * Set by the host before the fragment is shown; a null listener makes taps do nothing.
     */
    private var onActiveSelected:((ActiveEntity?)->Unit)? = null

    companion object {
        @JvmStatic
        fun create() =
            EvaluateAnalysisActivesFragment().apply {
                arguments = Bundle()
            }
    }

    fun setOnActiveSelected(listener: ((ActiveEntity?)->Unit)?) {
        onActiveSelected = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_evaluate_analysis_actives
    }

    override fun initListener() {
        // Needs mAdapter from initView, so initView must run first or this lateinit access throws.
        mAdapter.setOnItemClickListener { view, position ->
            onActiveSelected?.invoke(mAdapter.getItem(position))
        }
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        val layoutManager = GridLayoutManager(mActivity,3)
        recyclerView.layoutManager = layoutManager
        mAdapter = AnalysisActivesAdapter(activeList)
        recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.loadActiveEntities()
    }

    override fun initData() {
    }

    override fun processClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun showActiveItems(list: List<ActiveEntity>?) {
        // Appends without clearing, so each call adds to what is already held; a null list just
        // re-sorts and redraws the current items.
        list?.let { activeList.addAll(it) }
        if (activeList.size > 1) {
            activeList.sortWith(NameComparator())
        }
        mAdapter.notify(activeList)
    }
}
