/*
 * Shows the evaluation indexes of an activity in a RecyclerView and reports a tapped index to a
 * listener. The factory stores six ids and activeType in the arguments. onCreate copies them into
 * fields, initData looks up the ActiveEntity by activeId, and loadData passes the entity and the
 * other values to the presenter. The presenter answers through showEvaluationIndexes, which fills
 * indexList, the same list the adapter was built on. Taps are mapped back through indexList by
 * adapter position.
 */
package com.albevik.growthcompass4.index.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveEntityCache
import app.evaluation.listener.EvaluationIndexListener
import app.evaluation.index.presenter.IndexListPresenter
import app.evaluation.view.IndexListView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.index.R
import com.albevik.growthcompass4.index.adapter.FirstIndexAdapter

class FirstIndexFragment : BaseFragment<IndexListView, IndexListPresenter>(), IndexListView {
    var clickListener: EvaluationIndexListener? = null
    var activeId: String? = null
    var evaluationId: String? = null
    var teacherId: String? = null
    var classId: String? = null
    var gradeId: String? = null
    var courseId: String? = null

    private var activeEntity: ActiveEntity? = null

    var adapter: FirstIndexAdapter? = null

    /**
     * Holds 4 only until onCreate reads the arguments; getInt returns 0, not 4, if the key were
     * absent.
     */
    var activeType: Int = 4

    companion object Factory {
        @JvmStatic
        fun newInstance(activeId: String?, evaltionId: String?, teacherId: String?, classId: String?, gradeId: String?, courseId: String?, activeType: Int): FirstIndexFragment {
            val fragment = FirstIndexFragment()
            val args = Bundle()
            args.putString("activeId", activeId)
            // The key is "evaltionId" both here and in onCreate, so both sides must keep the same
            // spelling or evaluationId comes back null.
            args.putString("evaltionId", evaltionId)
            args.putString("teacherId", teacherId)
            args.putString("classId", classId)
            args.putString("gradeId", gradeId)
            args.putString("courseId", courseId)
            args.putInt("activeType", activeType)
            fragment.arguments = args
            return fragment
        }
    }


    fun setOnFirstIndexClickListener(listener: EvaluationIndexListener?) {
        this.clickListener = listener
    }
    /**
     * Shared by the adapter, showEvaluationIndexes and the click handler, so positions in the
     * adapter match positions in this list.
     */
    val indexList = mutableListOf<EvalutionIndexInfo>()
    /**
     * 显示活动下的指标
     * @param indexs 指标Bean
     */
    override fun showEvaluationIndexes(indexs: List<EvalutionIndexInfo>?) {
        // A null result is ignored, and each call appends after the entries already shown instead
        // of replacing them.
        indexs?.let {
            indexList.addAll(it)
            adapter?.notify(indexList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.index_fragment_first_index
    }

    override fun initData() {
        // loadData sends this cached entity, not activeId itself, to the presenter.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
    }

    override fun initListener() {
        // Uses a safe call, so the handler is attached only if initView has already created the
        // adapter.
        adapter?.setOnItemClickListener { _, position ->
            clickListener?.onIndexSelected(indexList[position])
        }
    }

    override fun initView() {
        var rvIndexs = findView<RecyclerView>(R.id.recyclerView)
        rvIndexs.layoutManager = LinearLayoutManager(rvIndexs.context)
        // Built on indexList itself, so notify after addAll shows the new items without copying
        // them.
        adapter = FirstIndexAdapter(indexList)
        rvIndexs.adapter = adapter
    }

    override fun loadData() {
        mPresenter.loadIndexList(
            activeEntity,
            evaluationId,
            teacherId,
            classId,
            gradeId,
            courseId,
            activeType
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activeId = it.getString("activeId")
            evaluationId = it.getString("evaltionId")
            teacherId = it.getString("teacherId")
            classId = it.getString("classId")
            gradeId = it.getString("gradeId")
            courseId = it.getString("courseId")
            activeType = it.getInt("activeType")
        }
    }

    override fun processClick(v: View?) {
    }
}
