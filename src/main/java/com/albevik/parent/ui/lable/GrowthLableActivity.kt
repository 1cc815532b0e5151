/*
 * Shows the labels of one student's growth system for a term as a vertical list, reached through
 * the ARouter path in @Route. The ids, title and description arrive as intent extras in
 * handleIntent. initView sets up the toolbar, title, list and description, and initData asks the
 * presenter to load the labels. The presenter answers through showGrowthLabels, which refills the
 * single list the adapter was built over and then notifies it.
 */
package com.albevik.parent.ui.lable

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.parent.R
import com.albevik.parent.adapter.GrowthLableAdapter

import app.compass.report.module.mvp.lanvifen.view.LanviFenView
import lanvifen.presenter.LanviFenPresenter

@Route(path = "/parent/GrowthLableActivity")
class GrowthLableActivity : BaseActivity<LanviFenView, LanviFenPresenter>(), LanviFenView {

    /**
     * All five fields stay null when the intent or any single extra is missing.
     */
    private var studentId: String? = null
    private var termId: String? = null
    private var systemId: String? = null
    private var systemName: String? = null
    private var systemContent: String? = null
    /**
     * showGrowthLabels uses this field, so it must run after initView, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GrowthLableAdapter
    private var lableBeans: MutableList<GrowthLableBean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_growth_lable


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            studentId = it.getStringExtra("studentId")
            termId = it.getStringExtra("termId")
            systemId = it.getStringExtra("systemId")
            systemName = it.getStringExtra("systemName")
            systemContent = it.getStringExtra("systemContent")
        }
    }

    override fun initData() {
        // The ids come from the extras read in handleIntent; any missing extra is passed on as
        // null.
        mPresenter.loadLabels(studentId, termId, systemId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = systemName
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives lableBeans itself, so later updates change that same list instead
        // of replacing it.
        mAdapter = GrowthLableAdapter(lableBeans)
        recyclerView.adapter = mAdapter
        findViewById<TextView>(R.id.tvContent).text = systemContent
        // The text is set first, and the view is then hidden when the description is null or
        // empty.
        if (TextUtils.isEmpty(systemContent)){
            findViewById<TextView>(R.id.tvContent).visibility = View.GONE
        }
    }

    /**
     * A null list clears all rows, and a list of 3 leaves exactly 3 rows, because the old items
     * are removed before the new ones are added.
     */
    override fun showGrowthLabels(list: List<GrowthLableBean>?) {
        lableBeans.clear()
        list?.let {
            lableBeans.addAll(it)
        }
        mAdapter.notify(lableBeans)
    }

    override fun processClick(v: View?) {

    }

}
