/*
 * Shows one student's growth labels in a paged list beneath an embedded tree fragment, which is
 * built from the same launch extras. handleIntent reads the extras. initView then embeds the
 * fragment and wires the list, and initData asks the presenter for the first page. The presenter
 * answers through showGrowthLabels, which replaces or appends rows in labelList and sets which
 * pull gestures stay active. pageIndex and loadedPage are shared by the refresh, load-more and
 * callback paths to track which page is requested and which last arrived.
 */
package com.albevik.growthcompass4.quarerix.ui.tag

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ChartColors
import app.compass.report.module.mvp.lanvifen.view.LanviFenView
import lanvifen.presenter.LanviFenListPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.growthcompass4.quarerix.adapter.ReportTagAdapter
import com.albevik.growthcompass4.grwothreport.R
import kotlinx.android.synthetic.main.activity_report_tag.*

@Route(path = "/quarerix/ReportTagActivity")
class ReportTagActivity : BaseActivity<LanviFenView,LanviFenListPresenter>(), LanviFenView {

    // Launch extras; each stays null when the Intent lacks it and is forwarded as-is to the
    // fragment and the presenter.
    private var userId:String?=null
    private var userName:String?=null
    private var photoPath:String?=null
    private var classId:String?=null
    private var clazzName:String?=null
    private var termId:String?=null
    private var treePath:String?=null
    private var treeName:String?=null
    // Defaults to 0 when the extra is missing.
    private var treeLevel:Int =0

    private lateinit var mAdapter: ReportTagAdapter

    // Defaults to 1, both here and when the Intent omits the extra.
    private var gender = 1

    // The same list instance is handed to the adapter, so it must be changed in place and never
    // reassigned.
    private val labelList = mutableListOf<GrowthLableBean>()
    // The page currently being requested, counting from 1.
    private var pageIndex = 1
    // The page whose data last arrived; it stays unchanged when a response is null, so the next
    // pull-up asks for the same page again.
    private var loadedPage = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_report_tag
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun handleIntent(bundle: Intent?) {
        super.handleIntent(bundle)
        bundle?.run {
            userId=getStringExtra("userId")
            userName=getStringExtra("userName")
            photoPath=getStringExtra("photoPath")
            classId=getStringExtra("classId")
            clazzName=getStringExtra("clazzName")
            termId=getStringExtra("termId")
            gender=getIntExtra("gender",1)
            treePath=getStringExtra("treePath")
            treeName=getStringExtra("treeName")
            treeLevel=getIntExtra("treeLevel",0)
        }
    }

    override fun initData() {
        loadData()
    }

    override fun processClick(view: View?) {

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        refreshLayout.setOnRefreshListener {
            onRefreshData()
        }
        refreshLayout.setOnPullUpRefreshListener {
            onLoadMore()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView(R.id.toolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setSupportActionBar(mToolbar)
        title = ""
        collapsingToolbar.title=""

        addStudentTreeFragment()
        mPresenter.refreshLayout = refreshLayout
        // Both pull gestures start off and are only enabled by showGrowthLabels once a page has
        // arrived.
        refreshLayout.mode= SwipeRefresh.Mode.DISABLED
        ChartColors.applySwipeColors(refreshLayout)
        recyclerView.layoutManager  = LinearLayoutManager(recyclerView.context)
        mAdapter = ReportTagAdapter(labelList)
        recyclerView.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun onNavigationClick(it: View?) {
        onBackPressed()
    }

    private fun onRefreshData() {
        // Going back to 1 makes showGrowthLabels clear the old rows instead of appending
        // duplicates.
        pageIndex =1
        loadData()
    }

    private fun onLoadMore() {
        // pageIndex is set before the request, so it must already point at the page being
        // loaded when showGrowthLabels checks it; it counts from the last page that arrived.
        pageIndex = loadedPage + 1
        loadData()
    }

    private fun addStudentTreeFragment(){
        // The extras must already be read here; the cast throws if the route yields null or
        // something other than a Fragment.
        val fragment =
            ARouter.getInstance().build("/quarerix/StudentTreeFragment")
                .withString("userId",userId)
                .withString("termId",termId)
                .withString("userName",userName)
                .withString("classId",classId)
                .withString("clazzName",clazzName)
                .withInt("userType",2)
                .withInt("gender",gender)
                .withString("photoPath",photoPath)
                .withString("treePath",treePath)
                .withString("treeName",treeName)
                .withInt("treeLevel",treeLevel)
                .navigation() as Fragment
        // The fragment is added, not replaced, so each call stacks another copy in tagContainer.
        supportFragmentManager.beginTransaction()
            .add(R.id.tagContainer,fragment)
            .commit()

    }

    private fun loadData(){
        // userId and termId may be null if the launching Intent omitted them.
        mPresenter.loadLabelList(userId,termId,pageIndex)
    }

    override fun showGrowthLabels(data: List<GrowthLableBean>?) {
        // A null response changes nothing, including the refresh mode.
        data?.run {
            if (pageIndex==1){
                labelList.clear()
            }
            // For example, after page 3 arrives, loadedPage becomes 3 and the next pull-up
            // requests page 4.
            loadedPage = pageIndex
            labelList.addAll(data)
            mAdapter.notify(labelList)

            // fewer than 20 items means the last page was reached, so no more loading on pull-up
            if (data.size<20){
                // For example, a page of 12 items leaves only pull-down refresh; a full page of 20
                // also enables pull-up.
                refreshLayout.mode= SwipeRefresh.Mode.PULL_FROM_START
            }else{
                refreshLayout.mode= SwipeRefresh.Mode.BOTH
            }
        }
    }


}
