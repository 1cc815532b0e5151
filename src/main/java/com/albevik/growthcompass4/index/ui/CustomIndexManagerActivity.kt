/*
 * Loads the custom indicators of the teacher named in the intent for one evaluation activity, and
 * deletes one per tap. The extras read in handleIntent feed both the list request and the delete
 * request. The list arrives in showIndexList. A successful delete comes back as onIndexSaved with
 * the tapped position, which removes that row.
 */
package com.albevik.growthcompass4.index.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.index.presenter.EvaluationIndexPresenter
import app.evaluation.view.EvaluationIndexView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.growthcompass4.index.R
import com.albevik.growthcompass4.index.adapter.FirstIndexAdapter

/**
 * 我的自定义指标: lists the teacher's own indicators of the activity; tapping one deletes it.
 * Opened by the evaluation screens' manage button with evaltionId, teacherId, courseId, eObjects.
 */
@Route(path = "/index/CustomIndexManagerActivity")
class CustomIndexManagerActivity : BaseActivity<EvaluationIndexView, EvaluationIndexPresenter>(), EvaluationIndexView {
    private var evaluationId: String? = null
    private var teacherId: String? = null
    private var courseId: String? = null
    /**
     * Null when the eObjects extra is missing; it is passed unchanged to both presenter calls.
     */
    private var eObjects: List<UserEObjectEntity>? = null
    private val indexList: MutableList<EvalutionIndexInfo> = mutableListOf()
    /**
     * The adapter is built on indexList itself, so showIndexList refills that list in place and
     * only notifies. Assigning a new list would detach it from the adapter.
     */
    private val adapter = FirstIndexAdapter(indexList)

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_index_manager
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            // The key is spelled evaltionId, so callers must put the extra under exactly that
            // name.
            evaluationId = it.getStringExtra("evaltionId")
            teacherId = it.getStringExtra("teacherId")
            courseId = it.getStringExtra("courseId")
            eObjects = it.getParcelableArrayListExtra("eObjects")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "我的指标"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // the presenter's list call takes the teacher and the activity (sent as UserId, EvaltionId)
        mPresenter.loadIndexList(teacherId, evaluationId, courseId, eObjects)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        adapter.setOnItemClickListener { _, position ->
            // the cache is keyed by teacher, activity and school
            mPresenter.saveCustomIndex(indexList[position].id, position, teacherId, evaluationId,
                Commons.getInstance().userBean?.orgId, eObjects)
        }
    }

    override fun processClick(v: View?) {
    }

    override fun showIndexList(indexList: List<EvalutionIndexInfo>?) {
        this.indexList.clear()
        // A null list leaves the screen empty.
        indexList?.let { this.indexList.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun onIndexSaved(position: Int) {
        adapter.removeItem(position)
    }
}
