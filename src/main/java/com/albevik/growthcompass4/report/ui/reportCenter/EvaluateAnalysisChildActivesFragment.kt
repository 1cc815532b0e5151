/*
 * Lists one active's child actives in a vertical list and reports a tapped child to the callback
 * the host sets, along with the parent's hasCourse and activeType. newInstance packs the children
 * and both flags into arguments. onCreate unpacks them into fields, and initView then binds
 * childList to the adapter.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.AnalysisChildActiveAdapter

class EvaluateAnalysisChildActivesFragment : BaseFragment<IView, BasePresenter<IView>>() {
    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: AnalysisChildActiveAdapter
    private val childList = mutableListOf<ActiveChildEntity>()
    private var hasCourse = false
    /**
     * Default before the arguments are read; onCreate overwrites it, and getInt gives 0 when the
     * key is missing.
     */
    private var activeType = 7

    private var onChildActiveSelected: ((ActiveChildEntity?, hasCourse: Boolean, activeType: Int) -> Unit)? =
        null

    companion object {
        @JvmStatic
        fun newInstance(param1: ArrayList<ActiveChildEntity>?, hasCourse: Boolean,activeType: Int) =
            EvaluateAnalysisChildActivesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", param1)
                    putBoolean("hasCourse", hasCourse)
                    putInt("activeType", activeType)
                }
            }
    }

    fun setOnChildActiveSelected(listener: ((ActiveChildEntity?, hasCourse: Boolean, activeType: Int) -> Unit)?) {
        onChildActiveSelected = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_evaluate_analysis_child_actives
    }

    override fun initListener() {
        // Relies on mAdapter, which initView assigns only when the RecyclerView is found;
        // otherwise this lateinit access throws.
        mAdapter.setOnItemClickListener { view, position ->
            onChildActiveSelected?.invoke(mAdapter.getItem(position), hasCourse, activeType)
        }
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(mActivity)
            it.layoutManager = layoutManager
            // The adapter is built on childList itself, the list onCreate fills from the
            // arguments.
            mAdapter = AnalysisChildActiveAdapter(childList)
            it.adapter = mAdapter
        }

    }

    override fun loadData() {}

    override fun initData() {}

    override fun processClick(v: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null param1 adds nothing and leaves the list empty.
            childList.addAll(it.getParcelableArrayList("param1") ?: mutableListOf())
            hasCourse = it.getBoolean("hasCourse")
            activeType = it.getInt("activeType")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
