/*
 * Shows a paged list of plans for the current term, with pull-down refresh and pull-up loading of
 * further pages. For userType 1 the class comes from the linked class's teacherClass; otherwise it
 * is the user's classId. loadData requests either pageIndex or the following page depending on
 * loadingMore, and showPlanList merges the result into planList, which backs the adapter. Tapping
 * a plan opens the parent detail screen for userType 1 and the teacher detail screen for any other
 * type.
 */
package com.albevik.growthcompass4.plan.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlaningAdapter
import com.albevik.growthcompass4.plan.bean.PlanInfo
import growth.plan.presenter.PlanListPresenter
import plan.view.PlanInfoView

@Route(path = "/plan/PlaningListActivity")
class PlaningListActivity : BaseActivity<PlanInfoView, PlanListPresenter>(), PlanInfoView {

    private  var title: String?=null

    private var adapter: PlaningAdapter? = null

    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null
    private var linkedClass: LinkedClassEntity? = null

    /**
     * Holds the last page that has been loaded. loadingMore marks that the pending request is for
     * pageIndex + 1.
     */
    private var pageIndex = 1
    private var loadingMore = false
    private val planList: MutableList<PlanInfo> = mutableListOf()

    override fun showPlanList(list: List<PlanInfo>?) {
        // A null result leaves planList, pageIndex and loadingMore untouched.
        list?.let {
            // Page 1 replaces the list; later pages append and advance pageIndex only when they
            // bring plans.
            if (loadingMore) {
                if (it.isNotEmpty()) pageIndex += 1
            } else if (pageIndex == 1) {
                planList.clear()
            }
            planList.addAll(list)
            adapter?.notify(planList)
        }
    }


    fun loadData() {
        // Example: after a pull-up has loaded page 2, pageIndex is 2 and the next pull-up asks for
        // page 3. A pull-down resets pageIndex to 1 and asks for page 1.
        mPresenter.loadPlanList(userBean?.orgId, termEntity?.id, if (userBean?.userType == 1) linkedClass?.teacherClass else userBean?.classId, userBean?.userType, if (loadingMore) pageIndex + 1 else pageIndex)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_planing_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            title = intent.getStringExtra("title")
        }
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
        termEntity = Commons.getInstance().termEntity
        // Only userType 1 needs the linked class; for other users linkedClass stays null and
        // classId is used instead.
        if (userBean?.userType == 1)
            linkedClass = Commons.getInstance().linkedClass
        loadData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                loadingMore = false
                pageIndex = 1
                loadData()
            }
            // Pull-up requests the next page; pull-down resets to page 1 so the list is
            // cleared on arrival.
            setOnPullUpRefreshListener {
                loadingMore = true
                loadData()
            }
        }

        adapter?.apply {
            // planList[position] indexes the activity's own list, so adapter positions must follow
            // the order passed to notify. The parent screen receives the whole PlanInfo as a
            // Parcelable, while the teacher screen receives only its id, jflbId and planName.
            setOnItemClickListener { _, position ->
                val planInfo = planList[position]
                (if (userBean?.userType == 1)
                    ARouter.getInstance().build("/plan/PlanParentDetailActivity")
                            .withParcelable("planInfo", planInfo)
                else
                    ARouter.getInstance().build("/plan/PlanTeacherDetailActivity")
                            .withString("planId", planInfo.id)
                            .withString("jflbId", planInfo.jflbId)
                            .withString("planName", planInfo.planName)).navigation()
            }
        }
    }

    override fun processClick(v: View?) {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // The title is read in handleIntent. When it is null or empty, the home_school string is
        // shown instead.
        setTitle(if(TextUtils.isEmpty(title))getString(R.string.home_school) else title)

        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PlaningAdapter(planList)
                    .also {
                        this@PlaningListActivity.adapter = it
                    }
        }

        mPresenter.setRefreshLayout(findViewById(R.id.refreshLayout))

    }
}
