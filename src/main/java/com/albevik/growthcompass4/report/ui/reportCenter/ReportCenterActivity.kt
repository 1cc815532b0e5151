/*
 * Shows a grid of report entries and routes each tap to a report screen through ARouter. The host
 * presenter loads report-center records and passes them to showReports, which caches them and
 * builds the seven menu entries the adapter displays. Taps are dispatched by grid position, and
 * the first two entries also need activity ids taken from the cached records. mAdapter is lateinit
 * and is created in initView, so initListener and any tap handling depend on initView having run
 * first.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.report.analysis.view.ReportCenterView
import app.report.presenter2.ReportCenterPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.ReportCenterEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportCenterAdapter

@Route(path = "/report/ReportCenterActivity")
class ReportCenterActivity : BaseActivity<ReportCenterView, ReportCenterPresenter>(), ReportCenterView {


    /**
     * Created in initView around menuList, so it shares that list with buildMenuItems.
     */
    private lateinit var mAdapter: ReportCenterAdapter


    /**
     * 获取布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_report_center
    }

    /**
     * Optional title taken from the launching intent; it stays null when no intent is delivered or
     * the extra is absent.
     */
    private var titleStr: String? = null
    /**
     * 处理意图
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        if (intent != null) {
            titleStr = intent.getStringExtra("titleStr")
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        mPresenter.loadReportCenter()
    }
    /**
     * 初始化监听器
     */
    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        mAdapter.setOnItemClickListener { view, position ->
            onItemClick(view, position)
        }

    }
    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The stored title only takes effect if handleIntent ran before this; otherwise the fixed
        // default title is shown.
        setTitle(titleStr ?: "报表中心")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        var recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = ReportCenterAdapter(menuList)
        recyclerView.adapter = mAdapter
    }
    /**
     * 处理点击事件
     */
    override fun processClick(v: View?) {
    }

    private fun onItemClick(view: View, position: Int) {
        var item = mAdapter.getItem(position)
        // Branches on grid position rather than on the item, so each case relies on the order in
        // which buildMenuItems adds entries; only the first three cases forward the tapped entry's
        // name as the next screen's title.
        when (position) {
            0 -> {
                //课堂评价分析
                var activityId = findClassActivityId()
                // Does not navigate when no cached record has type 3 or that record's id is empty,
                // and shows a toast instead.
                if (activityId.isNullOrEmpty()) {
                    ToastUtils.showShort("未设置课堂评价活动!")
                } else {
                    ARouter.getInstance().build("/report/EvaluateAnalysisByClassActivity")
                        .withString("titleStr", item.name).navigation()
                }
            }
            1 -> {
                //学生过程评价
                var activityIds = collectIdsByType(1)
                ARouter.getInstance().build("/report/EvaluateAnalysisByProgressActivity")
                    .withStringArrayList("activeIds", activityIds)
                    .withString("titleStr", item.name)
                    .navigation()
            }
            2 -> {
                //学生阶段评价
                ARouter.getInstance().build("/report/EvaluateAnalysisActivesActivity")
                    .withString("titleStr", item.name)
                    .navigation()
            }
            3 -> {
                //学生榜单
                ARouter.getInstance().build("/report/StudentAnalysisBySystemActivity")
                    .navigation()
            }
            4 -> {
                //学生数据分析
                ARouter.getInstance().build("/report/StudentDatasAnalysisActivity")
                    .navigation()
            }
            5 -> {
                //班级数据分析
                ARouter.getInstance().build("/report/ClassDatasAnalysisActivity")
                    .navigation()
            }

            6 -> {
                //计划分析
                ARouter.getInstance().build("/report/PlanAnalysisActivity")
                    .navigation()
            }
            else -> {

            }
        }
    }
    /**
     * 导航图标点击
     */
    private fun onNavigationClick(v: View?) {
        onBackPressed()
    }

    /**
     * 获取课堂评价的活动Id
     */
    private fun findClassActivityId(): String? {
        // Returns the first cached record whose hdLX is 3, or null if there is none.
        var find = reportCenterList.find {
            it.hdLX == 3
        }
        return find?.hdId
    }

    /**
     * Example: cached records with hdLX 1, 3, 1 give a list of the two type-1 hdIds, in their
     * original order.
     */
    private fun collectIdsByType(type: Int): java.util.ArrayList<String> {
        var finds = reportCenterList.filter {
            it.hdLX == type
        }
        val list: MutableList<String> = ArrayList()
        for (item in finds) {
            list.add(item.hdId)
        }
        // Copied into java.util.ArrayList because withStringArrayList takes that concrete type.
        return java.util.ArrayList(list)
    }

    /**
     * 构建菜单
     */
    private fun buildMenuItems() {
        // Appends seven entries to menuList on each call, so list position 0 is the first entry
        // added here.
        var menu1 = MenuEntity()
        menu1.name = "课堂评价分析"
        menu1.localLogo = R.drawable.ic_rc_class
        menuList.add(menu1)

        var menu2 = MenuEntity()
        menu2.name = "学生过程评价"
        menu2.localLogo = R.drawable.ic_rc_progress
        menuList.add(menu2)

        var menu3 = MenuEntity()
        menu3.name = "学生阶段评价"
        menu3.localLogo = R.drawable.ic_rc_stage
        menuList.add(menu3)

        var menu4 = MenuEntity()
        menu4.name = "学生榜单"
        menu4.localLogo = R.drawable.ic_rc_student_rank
        menuList.add(menu4)

        var menu5 = MenuEntity()
        menu5.name = "学生数据分析"
        menu5.localLogo = R.drawable.ic_rc_student_analysis
        menuList.add(menu5)

        var menu6 = MenuEntity()
        menu6.name = "班级数据分析"
        menu6.localLogo = R.drawable.ic_rc_class_analysis
        menuList.add(menu6)

        var menu7 = MenuEntity()
        menu7.name = "家校共育"
        menu7.localLogo = R.drawable.ic_rc_class_analysis
        menuList.add(menu7)
    }

    private val menuList = mutableListOf<MenuEntity>()
    /**
     * 本地缓存 班级活动列表
     */
    private var reportCenterList = arrayListOf<ReportCenterEntity>()

    /**
     * 显示报表列表
     */
    override fun showReports(list: List<ReportCenterEntity>?) {
        if (list != null) {
            // Records are appended, so the type-based lookups above search everything received so
            // far.
            reportCenterList.addAll(list)
            // The menu is built only after records arrive, so the grid stays empty until the
            // presenter calls back with a non-null list.
            buildMenuItems()
            //重新通知ui更新
            mAdapter.notify(menuList)
        }
    }

}
