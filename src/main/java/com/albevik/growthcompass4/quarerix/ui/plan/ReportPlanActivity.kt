/*
 * Shows a user's growth plans for a term in three tabs, one tab per plan type 1, 2 and 3. initData
 * requests all three types up front. Each reply reaches showPlans with its type, where it is
 * cached in planMap and shown only if that type is the selected tab. Switching tabs shows the
 * cached list or, if that list is missing or empty, requests the type again. mAdapter is set in
 * initView, so initView must precede any showPlans call or tab selection.
 */
package com.albevik.growthcompass4.quarerix.ui.plan

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ThemeColors
import app.report.plan.view.PlanView
import app.report.plan.presenter.PlanPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.quarerix.adapter.ReportPlanAdapter
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_report_plan.*

/**
 * 成长计划
 */
@Route(path = "/quarerix/ReportPlanActivity")
class ReportPlanActivity : BaseActivity<PlanView, PlanPresenter>(), PlanView {

    private var userId: String? = null
    private var termId: String? = null

    private lateinit var mAdapter: ReportPlanAdapter

    // The key is the plan type 1 to 3, the same value passed to requestPlans and received as
    // position in showPlans, not the tab index.
    private var planMap= mutableMapOf<Int, MutableList<PlanBean>>()

    // 计划类型: 1、2、3 对应三个标签页
    private var selectedTab :Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_report_plan
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userId = it.getStringExtra("userId")
            termId = it.getStringExtra("termId")
        }
    }

    override fun initData() {
        loadAllPlans()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { navigateBack() }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab index 0 to 2 maps to plan type 1 to 3. Any other index leaves selectedTab
                // unchanged, so selecting the second tab reads planMap[2].
                when(tab.position) {
                    0 -> selectedTab = 1
                    1 -> selectedTab = 2
                    2 -> selectedTab = 3
                }
                val list = planMap[selectedTab]
                // An empty cached list counts the same as a missing one, so a type with no plans
                // is requested again every time its tab is selected.
                if (list.isNullOrEmpty()){
                    mPresenter.requestPlans(userId,termId,selectedTab)
                }else{
                    mAdapter.notify(list)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("我的成长计划")
        ThemeColors.getInstance().tintTabLayout(tabLayout)
        recyclerView.run {
            layoutManager=LinearLayoutManager(context)
            // The adapter starts with no data; rows appear only through notify.
            mAdapter = ReportPlanAdapter(null)
            setAdapter(mAdapter)
        }
    }

    // Each reply carries its own type, so showPlans can place it correctly in whatever order the
    // replies arrive.
    private fun loadAllPlans(){
        mPresenter.requestPlans(userId,termId,1)
        mPresenter.requestPlans(userId,termId,2)
        mPresenter.requestPlans(userId,termId,3)
    }

    override fun showPlans(list: List<PlanBean>?, position: Int) {
        if (list!=null){
            // A null list is ignored, which leaves any earlier cache for that type in place.
            planMap[position]=list as MutableList<PlanBean>
            // Lists for other tabs are only cached here; they are shown later, when their tab is
            // selected.
            if (selectedTab==position){
                mAdapter.notify(list)
            }
        }
    }

    override fun processClick(v: View?) {

    }

    /**
     * 导航返回
     */
    private fun ReportPlanActivity.navigateBack() {
        onBackPressed()
    }
}
