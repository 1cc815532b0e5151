/*
 * Shows a four-column grid of evaluation indexes for a scanned code and submits the index the user
 * taps. A comma-separated "value" extra is split: some of its fields load the indexes, and its
 * first field goes with each submission. The presenter answers through showEvaluationIndexes and
 * setRefreshing. The submitting flag blocks new taps from the moment of a tap until
 * setRefreshing(false) clears it.
 */
package com.albevik.base.ui.scanevaluate

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.evaluate.ScanEvaluatePresenter
import app.audio.EvaluationPopup
import app.ui.view.EvaluationIndexView

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.R
import com.albevik.base.adapter.ScanEvalutionAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.ScanEvaIndexInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo

@Route(path = "/base/ScanEvaluateSecondToLastActivity")
class ScanEvaluateSecondToLastActivity : BaseActivity<EvaluationIndexView, ScanEvaluatePresenter>(),
    EvaluationIndexView {

    /**
     * Raw comma-separated string from the "value" extra, kept so it can be split again on every
     * tap.
     */
    var paramString: String? = null

    private lateinit var mAdapter: ScanEvalutionAdapter
    private val indexList: MutableList<EvalutionIndexInfo> = ArrayList()
    private var emptyView: TextView? = null
    private var submitting = false


    override fun getLayoutId(): Int {
        return R.layout.activity_scan_evaluate_second_to_last
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            paramString = it.getStringExtra("value")
        }
    }

    override fun initData() {
        // For "a,b,c,d,e" the presenter gets ("b","d","c","e"). The string needs at least four
        // fields, and a null extra skips loading.
        val infoArray = paramString?.split(",")
        infoArray?.let { param ->
            mPresenter.showEvaluationIndexes(param[1], param[3], param[2], param.last())
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        mAdapter.setOnItemClickListener { _, position ->
            //防重复点击
            if (submitting) {
                return@setOnItemClickListener
            }
            submitting = true

            // Copies the tapped index's fields into a single-element list in the form the
            // submission expects.
            val index = mAdapter.getItem(position) as EvalutionIndexInfo
            val data = arrayListOf<ScanEvaIndexInfo>()
            data.add(ScanEvaIndexInfo().apply {
                this.id = index.id
                setDF(index.score)
                setPJCYDXId(index.objectId)
                this.indexType = index.indexClassify
                setFZBId(index.parentId)
                setZBMC(index.name)
                setZBLX(index.indexType)
            })
            // split always returns at least one element, so firstOrNull is null only when
            // paramString itself is null.
            mPresenter.submitScan(paramString?.split(",")?.firstOrNull(), data)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "扫码评价"

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The adapter is given indexList itself, so showEvaluationIndexes refreshes the grid by
        // changing this list in place.
        mAdapter = ScanEvalutionAdapter(indexList)
        emptyView = createEmptyView()
        // The adapter shows this view when the list is empty. showEvaluationIndexes later replaces
        // its text with gradeName.
        mAdapter.setEmptyView(emptyView)
        recyclerView.adapter = mAdapter
    }

    override fun processClick(view: View?) {

    }

    private fun createEmptyView(): TextView {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            text = "没有指标可评价"
            setOnClick(this)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // True opens the evaluation popup, whose callback leaves the screen. False only re-enables
        // taps.
        if (refreshing) {
            EvaluationPopup.show(this, mBaseLayout, 2) {
                onBackPressed()
            }
        } else {
            submitting = false
        }
    }

    override fun showEvaluationIndexes(gradeName: String?, indexes: List<EvalutionIndexInfo>?) {
        // Clears the list before refilling it, so a null indexes argument leaves the grid empty
        // and shows the empty view.
        indexList.clear()
        indexes?.let {
            indexList.addAll(it)
        }
        mAdapter.notify(indexList)
        // A null or empty gradeName restores the default empty message.
        if (gradeName.isNullOrEmpty()) {
            emptyView?.text = "没有指标可评价"
        } else {
            emptyView?.text = gradeName
        }
    }

}
