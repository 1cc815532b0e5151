/*
 * Lets the user pick one stage of an activity and hands the choice to a registered callback.
 * newInstance packs the name, id, level, report flag and stage list into arguments. onCreate
 * unpacks them, sorts the stages by kssj and keeps only those flagged isStartStage. initView binds
 * that list to a StageAdapter. Any options-menu tap asks the adapter for its selected stage and
 * either prompts the user or invokes sureListener. setSureListener must be called before the menu
 * is tapped, or the choice goes nowhere.
 */
package com.albevik.growthcompass4.evaluate.ui.stage

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.StageAdapter
import kotlin.comparisons.compareValues

/**
 *选择活动阶段
 */
class StageFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var evaluateId: String? = null
    private var evaluateName: String? = null
    private var adapter: StageAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var level: Int = 1
    private var isReport: Boolean = false
    private val stages = mutableListOf<ActiveStageEntity>()

    /**
     * Receives the chosen stage, then evaluateName, evaluateId, level, the stage id and the
     * stage's jssj, in that order.
     */
    private var sureListener: ((
        stage:ActiveStageEntity,
        obj:String?,id: String?, level: Int, stageId: String?, stageName:String?
    ) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            name: String?,
            id: String?,
            level: Int,
            subEvaluates: List<ActiveStageEntity>?,
            isReport: Boolean
        ): StageFragment {
            return StageFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().also {
                    it.putString("evaluateName", name)
                    it.putString("evaluateId", id)
                    it.putInt("level", level)
                    it.putBoolean("isReport", isReport)
                    // The list is copied into an ArrayList, so any List type is accepted.
                    it.putParcelableArrayList("stages", subEvaluates?.let { list -> ArrayList(list) })
                }
            }
        }
    }

    fun setSureListener(function: ((stage:ActiveStageEntity,obj:String?,id: String?, level: Int, stageId: String?, stageName: String?) -> Unit)?) {
        this.sureListener = function
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stage
    }

    override fun initData() {
    }


    override fun loadData() {

    }

    override fun initView() {
        recyclerView = findView(R.id.stageRecycler)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(DiyDecoration(mActivity, LinearLayoutManager.VERTICAL, R.color.lineColor))
            // The adapter shares the stages list filled in onCreate, so onCreate must have run
            // first; isReport is passed straight through to it.
            adapter = StageAdapter(stages, isReport).apply {
                this@StageFragment.adapter = this
            }
        }
        adapter?.locateCurrentStage()
    }

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            evaluateName = it.getString("evaluateName")
            evaluateId = it.getString("evaluateId")
            // getInt returns 0 when "level" is absent, not the field's initial value of 1.
            level = it.getInt("level")
            isReport = it.getBoolean("isReport")
            val list = it.getParcelableArrayList<ActiveStageEntity>("stages")
            list?.apply {
                // Sorting in place before filtering keeps the start stages in kssj order; lists of
                // zero or one element are left as they are.
                if (size > 1) {
                    sortWith(StageStartTimeComparator())
                }
                stages.addAll(filter { it.isStartStage })
            }
        }
        setHasOptionsMenu(true)
    }

    private class StageStartTimeComparator : Comparator<ActiveStageEntity> {
        /**
         * compareValues orders null before any non-null value, so stages without kssj come first.
         */
        override fun compare(o: ActiveStageEntity, o1: ActiveStageEntity): Int {
            return compareValues(o.kssj, o1.kssj)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sure, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item reaches this path, since no item id is checked.
        val selectedStage = adapter?.getSelectedStage()
        if (selectedStage == null) {
            // With nothing selected, the user gets a short prompt and the callback is not called.
            ToastUtils.showShort("请选择活动阶段!")
        } else {
            sureListener?.invoke(
                selectedStage,
                evaluateName,
                evaluateId,
                level,
                selectedStage.getId(),
                selectedStage.jssj
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
