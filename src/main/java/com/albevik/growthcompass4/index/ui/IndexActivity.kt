/*
 * Hosts index selection by reading the ids and activeType from the launching Intent and showing
 * FirstIndexFragment in index_container. The activity registers itself as that fragment's
 * EvaluationIndexListener. When an index is picked, onIndexSelected replaces the list with a
 * CustomIndexFragment for that index. The ARouter path lets other modules open this screen by
 * route.
 */
package com.albevik.growthcompass4.index.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.evaluation.listener.EvaluationIndexListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.index.R

/**
 * Callers that navigate by this path must supply the extras under the keys read in handleIntent.
 */
@Route(path = "/index/IndexActivity")
class IndexActivity : BaseActivity<IView, BasePresenter<IView>>(), EvaluationIndexListener {
    var activeId: String? = null
    var evaluationId: String? = null
    var teacherId: String? = null
    var classId: String? = null
    var gradeId: String? = null
    var courseId: String? = null
    var activeType: Int = 4

    override fun getLayoutId(): Int {
        return R.layout.activity_index
    }
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = it.getStringExtra("activeId")
            // The extra key is "evaltionId", matching the key FirstIndexFragment uses in its
            // arguments.
            evaluationId = it.getStringExtra("evaltionId")
            teacherId = it.getStringExtra("teacherId")
            classId = it.getStringExtra("classId")
            gradeId = it.getStringExtra("gradeId")
            courseId = it.getStringExtra("courseId")
            // Falls back to 4, the same value the field starts with, when the caller sends no
            // activeType.
            activeType = it.getIntExtra("activeType", 4)
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Built from the fields filled in handleIntent, so the fragment receives the same values
        // through its arguments.
        var firstFragment = FirstIndexFragment.newInstance(
            activeId,
            evaluationId,
            teacherId,
            classId,
            gradeId,
            courseId,
            activeType
        )
        // The listener is set on the instance, not stored in the arguments.
        firstFragment.setOnFirstIndexClickListener(this)
        fragmentReplace(R.id.index_container, firstFragment, true)
    }

    override fun initData() {
    }

    override fun initListener() {
        // The toolbar back arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "添加指标"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {
    }

    override fun onIndexSelected(indexInfo: EvalutionIndexInfo) {
        // The next screen gets only evaluationId, the chosen index and courseId.
        var indexFragment =
            CustomIndexFragment.newInstance(
                evaluationId,
                indexInfo,
                courseId
            )
        fragmentReplace(R.id.index_container, indexFragment, true)
    }
}
