/*
 * Shows a paged list of check-in records for one report activity, either class-wide or for one
 * student, and lets some rows be opened for completion. handleIntent reads the launch extras,
 * initView builds the two tabs, the refresh layout and the adapter, and initData issues the first
 * query. Tab, pull-down and pull-up events all go through applyTabFilter into requestRecords and
 * the presenter. Results return through showRecords, which shares pageIndex and loadingMore with
 * the request path to decide between replacing and appending. A row edited in FinishPlanActivity
 * is written back by position in onActivityResult.
 */
package com.albevik.growthcompass4.plan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ThemeColors
import growth.plan.presenter.PlanRecordListPresenter
import plan.view.PlanRecordView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlanRecordAdapter
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import kotlinx.android.synthetic.main.activity_plan_record.*

@Route(path = "/plan/PlanRecordActivity")
class PlanRecordActivity : BaseActivity<PlanRecordView, PlanRecordListPresenter>(), PlanRecordView {

    var studentId: String? = null
    var orgId: String? = null
    // Holds the last page already shown; a load-more asks for pageIndex + 1, and showRecords
    // advances it only when that page has records. For example, at 1 a pull-up requests page 2,
    // and pageIndex becomes 2 only if page 2 is non-empty.
    var pageIndex = 1
    var loadingMore = false
    // Stays 1 when the launch intent lacks the "peroidType" extra, read under that exact key.
    var periodType = 1
    // While true, tapping a row opens FinishPlanActivity; otherwise row clicks do nothing.
    var finishMode = false
    val recordList = ArrayList<PlanRecordBean>()
    /**
     * 汇报内容的填写,需要传递activeid进行查询
     * activeId 汇报id
     * onlyMine 如果只显示自己，则不显示tab，并直接进入我的打卡Tab
     */
    var activeId: String? = null
    var activeName: String? = null
    var onlyMine = false
    var planInfo: PlanInfo? = null

    var recordAdapter: PlanRecordAdapter? = null
    var userBean: UserBean? = null
    var termEntity: TermEntity? = null

    // A null list is ignored, so the shown records stay as they were. A fresh load at page 1
    // clears the list before adding, while a load-more appends, so an empty extra page adds
    // nothing and keeps pageIndex.
    override fun showRecords(list: List<PlanRecordBean>?) {
        list?.let {
            if (loadingMore) {
                if (it.isNotEmpty()) pageIndex++
            } else if (pageIndex == 1) recordList.clear()
            recordList.addAll(it)
            recordAdapter?.notify(recordList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_record
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            studentId = getStringExtra("studentId")
            orgId = getStringExtra("orgId")
            activeId = getStringExtra("activeId")
            activeName = getStringExtra("activeName")
            onlyMine = getBooleanExtra("onlyMine", false)
            periodType = getIntExtra("peroidType", 1)
            planInfo = getParcelableExtra("planInfo")
        }
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
        termEntity = Commons.getInstance().termEntity
        // In the parent package the student id comes from the signed-in user and replaces any id
        // from the intent.
        if (ThemeColors.getInstance().isParentPackage)
            studentId = userBean?.jzglxx
        // With onlyMine the tabs are hidden and only this student's records load; finish mode
        // turns on only in the parent package.
        if (onlyMine) {
            if (ThemeColors.getInstance().isParentPackage)
                finishMode = true
            tabLayout.visibility = View.GONE
            requestRecords(null, studentId)
            recordAdapter?.praiseEnabled = true
        } else {
            tabLayout.visibility = View.VISIBLE
            requestRecords(userBean?.classId, null)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                loadingMore = false
                pageIndex = 1
                applyTabFilter(tab.position)
            }
        })
        refreshLayout.setOnPullUpRefreshListener {
            // The next page of the current tab is asked for; showRecords advances pageIndex only
            // when it brings records.
            loadingMore = true
            // With the tabs hidden, onlyMine always maps to index 1, the student's own records.
            applyTabFilter(if (onlyMine) 1 else tabLayout.selectedTabPosition)
        }
        refreshLayout.setOnRefreshListener {
            loadingMore = false
            pageIndex = 1
            applyTabFilter(if (onlyMine) 1 else tabLayout.selectedTabPosition)
        }
        // The listener is attached only if recordAdapter already exists, so initView has to run
        // before initListener.
        recordAdapter?.setOnItemClickListener { _, position ->
            if (finishMode)
                ARouter.getInstance().build("/plan/FinishPlanActivity")
                        .withParcelable("recordInfo", recordAdapter?.getItem(position))
                        .withInt("position", position)
                        .withParcelableArrayList("inputList", planInfo?.inputList as ArrayList<Parcelable>?)
                        .withString("planName", planInfo?.planName)
                        .withString("planId", planInfo?.id)
                        .navigation(this, finishRequestCode)
        }
    }

    // Index 0 asks for the whole class with praise and finishing off; any other index asks for
    // this student. There finishing is on unless onlyMine is set outside the parent package, e.g.
    // onlyMine false gives true, onlyMine true in a non-parent package gives false.
    private fun applyTabFilter(tabIndex: Int) {
        if (tabIndex == 0) {
            finishMode = false
            recordAdapter?.praiseEnabled = false
            requestRecords(userBean?.classId, null)
        } else {
            finishMode = !onlyMine || ThemeColors.getInstance().isParentPackage
            recordAdapter?.praiseEnabled = true
            requestRecords(null, studentId)
        }
    }

    private fun requestRecords(classId: String?, studentId: String?) {
        // The page sent is pageIndex + 1 on load-more and pageIndex otherwise, so pageIndex 3 with
        // loadingMore asks for page 4. Both the user's orgId and the intent's orgId are passed.
        mPresenter.loadRecords(userBean?.orgId, termEntity?.id, activeId, classId, studentId, termEntity?.termYear, orgId, periodType, if (loadingMore) pageIndex + 1 else pageIndex)
    }

    override fun processClick(v: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = activeName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // Tab order has to match applyTabFilter: index 0 is every record, index 1 is the student's
        // own.
        tabLayout.addTab(tabLayout.newTab().setText("全部打卡"))
        tabLayout.addTab(tabLayout.newTab().setText("我的打卡"))
        ThemeColors.getInstance().tintTabLayout(tabLayout)
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        mPresenter.setRefreshLayout(refreshLayout)
        recyclerView.layoutManager=(LinearLayoutManager(recyclerView.context))
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context))
        recordAdapter = PlanRecordAdapter(recordList)
        recyclerView.adapter = recordAdapter
    }

    private val finishRequestCode = 1795
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed return from FinishPlanActivity
        // started with finishRequestCode replaces the row.
        if (resultCode == Activity.RESULT_OK && requestCode == finishRequestCode) {
            data?.apply {
                val recordInfo = data.getParcelableExtra<PlanRecordBean>("recordInfo")
                val position = data.getIntExtra("recordPosition", -1)
                // A missing position reads as -1 and leaves the list untouched, as does a missing
                // record.
                if (position > -1 && recordInfo != null) {
                    recordList[position] = recordInfo
                    recordAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

}
