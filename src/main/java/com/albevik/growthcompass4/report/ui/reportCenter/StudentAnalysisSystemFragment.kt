/*
 * Lists the growth systems, with a "综合榜" entry added at the top, and reports a tapped system to
 * the host. loadData asks the presenter for the systems, and the presenter hands them back through
 * showGrowthSystemList. There the entries are appended to growthSystemList, which the adapter
 * shows. The host receives clicks only after it registers a callback with setSelectListener.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.report.analysis.view.GrowthSystemView
import app.report.presenter2.StudentGrowthSystemPresenter

import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.StudentAnalysisGrowthSystemAdapter

/**
 * @describe 成长报表，学生分析，系统列表
 */
class StudentAnalysisSystemFragment :
    BaseFragment<GrowthSystemView, StudentGrowthSystemPresenter>(),
    GrowthSystemView {

    companion object {
        @JvmStatic
        fun newInstance() =
            StudentAnalysisSystemFragment().apply {
                arguments = Bundle().apply {

                }
            }

    }

    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: StudentAnalysisGrowthSystemAdapter
    /**
     * While this is null, item clicks do nothing.
     */
    private var selectListener : ((GrowthSystemEntity)->Unit)?=null

    private val growthSystemList: MutableList<GrowthSystemEntity> = ArrayList()

    fun setSelectListener(selectListener: ((GrowthSystemEntity) -> Unit)?) {
        this.selectListener = selectListener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_analysis_system
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun initData() {

    }

    override fun initView() {
        recyclerView = (findView(R.id.recyclerView) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            mAdapter = StudentAnalysisGrowthSystemAdapter(growthSystemList)
            this.adapter = mAdapter
        }
    }

    override fun initListener() {
        // mAdapter is lateinit, so initView must already have found the RecyclerView and built the
        // adapter; otherwise this line throws UninitializedPropertyAccessException.
        mAdapter.setOnItemClickListener { _, position ->
            selectListener?.invoke(mAdapter.getItem(position))
        }
    }

    override fun processClick(v: View?) {
    }

    override fun loadData() {
        mPresenter.loadGrowthSystems()
    }

    override fun showGrowthSystemList(list: List<GrowthSystemEntity>?) {
        // Each call appends the systems and inserts another combined entry at index 0 without
        // clearing the list first. The combined entry sets only its name, and it is what the
        // select callback receives when the top row is tapped.
        list?.let {
            growthSystemList.addAll(it)
        }
        val entity = GrowthSystemEntity()
        entity.name = "综合榜"
        growthSystemList.add(0, entity)
        mAdapter.notify(growthSystemList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
