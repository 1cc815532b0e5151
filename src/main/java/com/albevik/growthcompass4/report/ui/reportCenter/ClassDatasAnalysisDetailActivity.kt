/*
 * Shows one class's detail analysis, paged, for the system and period passed in the intent, under
 * a class tab and a student tab. handleIntent reads the extras. initData and every tab or refresh
 * event call loadDetails with the current tabType and pageNumber, and the presenter answers
 * through showClassDetails. Page 1 replaces the accumulated list while later pages append, and the
 * same list is bound to whichever of the two adapters matches the active tab.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ChartColors
import app.report.analysis.view.ClassDetailView
import app.report.presenter2.ClassAnalysisPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ClassDatasAnalysisDetailAdapter
import com.albevik.growthcompass4.report.adapter.ClassDatasAnalysisDetailByStudentAdapter
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import kotlinx.android.synthetic.main.activity_class_datas_analysis_detail.*

/**
 *@描述  多体系班级数据分析详情
 */
@Route(path = "/report/ClassDatasDetailAnalysisActivity")
class ClassDatasAnalysisDetailActivity : BaseActivity<ClassDetailView, ClassAnalysisPresenter>(),
    ClassDetailView {

    private var classId:String?=null
    private var className:String?=null
    private var systemId:String?=null



    private var startTime:String?=null
    private var endTime:String?=null
    private lateinit var mAdapter: ClassDatasAnalysisDetailAdapter
    private lateinit var studentAdapter:ClassDatasAnalysisDetailByStudentAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_class_datas_analysis_detail
    }

    // The extra keys match those written by the class list screen's item click; a missing extra
    // leaves its field null, and it is passed as-is to the presenter.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        classId=intent?.getStringExtra("classId")
        className=intent?.getStringExtra("className")
        systemId=intent?.getStringExtra("systemId")

        startTime=intent?.getStringExtra("startTime")
        endTime=intent?.getStringExtra("endTime")
    }
    override fun initData() {
        loadDetails()
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab change restarts at page 1 so the other view does not append to the
                // previous tab's rows; the text 班级 maps to type 2, and anything else maps to 1.
                pageNumber=1
                tabType= if (tab.text=="班级") 2 else 1
                loadDetails()

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Pull-up asks for the next page, which showClassDetails appends; pull-down resets to page
        // 1 so the list is replaced.
        refreshLayout.setOnPullUpRefreshListener {
            pageNumber++
            loadDetails()
        }
        refreshLayout.setOnRefreshListener {
            pageNumber=1
            loadDetails()

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        title=className
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        //tab
        tabLayout.addTab(tabLayout.newTab().setText("班级"))
        tabLayout.addTab(tabLayout.newTab().setText("学生"))

        //刷新
        refreshLayout.mode = SwipeRefresh.Mode.BOTH
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout


        //详情列表
        recyclerView.run {
            layoutManager=LinearLayoutManager(this@ClassDatasAnalysisDetailActivity)
            mAdapter=ClassDatasAnalysisDetailAdapter(details)
            // Both adapters wrap the same details list, so switching tabs only swaps which adapter
            // renders it.
            studentAdapter=ClassDatasAnalysisDetailByStudentAdapter(details)
            adapter=mAdapter
        }
    }

    override fun processClick(v: View?) {

    }

    // Although declared below initView, these fields are initialized at construction, before
    // initView builds the adapters around details.
    private var details= arrayListOf<ClassAnalysisDetailBean>()
    private  var tabType=2 //2 班级  1 学生
    private var pageNumber = 1
    //详情数据
    override fun showClassDetails(datas: List<ClassAnalysisDetailBean>?) {
        // Earlier pages are kept only while pageNumber is above 1; a null datas leaves the list
        // unchanged apart from that reset.
        if (pageNumber == 1) {
            details.clear()
        }
        datas?.forEach {
            details.add(it)
        }

        // The adapter is reattached on every response so the list matches the tab whose type
        // triggered the load.
        if (tabType == 2) {
            recyclerView.adapter=mAdapter
            mAdapter.notify(details)
        } else {
            recyclerView.adapter=studentAdapter
            studentAdapter.notify(details)
        }

    }

    private fun loadDetails() {
        mPresenter.loadClassAnalysis(systemId,classId,startTime,endTime,tabType, pageNumber)
    }

}
