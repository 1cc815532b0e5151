/*
 * Lists the readers or non-readers of one notice and reloads whenever a tab changes. create packs
 * the notice id, audience and class list into arguments, and onCreate unpacks them. initView
 * builds a status tab row and, for students, a class tab row. loadData turns the two current
 * selections into one presenter request, and the result fills the shared reports list.
 */
package com.albevik.growthcompass4.notice.ui.report

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notice.presenter2.NoticeReportPresenter
import app.notice.view2.NoticeReportView
import app.util.ThemeColors
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.adapter.NoticeReportAdapter
import com.albevik.growthcompass4.notice.bean.NoticeReceiveBean
import com.albevik.growthcompass4.notice.bean.NoticeReportBean
import com.google.android.material.tabs.TabLayout

/**
 * Who has read a notice and who has not (tabs 已阅 / 未阅), among its teachers (receiveTab 1) or
 * its students (2); the students may be narrowed to one of the notice's classes (receiveList).
 */
class NoticeReportFragment : BaseFragment<NoticeReportView, NoticeReportPresenter>(), NoticeReportView {

    private var noticeId: String? = null
    private var receiveTab = 1
    private var receiveType = 2
    private var receiveList: ArrayList<NoticeReceiveBean>? = null

    private val reports = ArrayList<NoticeReportBean>()
    private lateinit var reportAdapter: NoticeReportAdapter
    private lateinit var statusTabs: TabLayout
    private lateinit var classTabs: TabLayout

    override fun getLayoutId(): Int = R.layout.fragment_notice_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            noticeId = it.getString("noticeId")
            // The defaults 1 and 2 apply when a key is absent, for instance when the fragment was
            // not built through create.
            receiveTab = it.getInt("receiveTab", 1)
            receiveType = it.getInt("receiveType", 2)
            receiveList = it.getParcelableArrayList("receiveList")
        }
    }

    override fun initView() {
        statusTabs = findView(R.id.tabLayout)
        statusTabs.addTab(statusTabs.newTab().setText("已阅"))
        statusTabs.addTab(statusTabs.newTab().setText("未阅"))
        ThemeColors.getInstance().tintTabLayout(statusTabs)
        classTabs = findView(R.id.classTabLayout)
        // students can be looked at class by class
        val classes = if (receiveTab == 2) receiveList.orEmpty().filter { !it.receiveId.isNullOrEmpty() } else emptyList()
        if (classes.isEmpty()) {
            classTabs.visibility = android.view.View.GONE
        } else {
            // The first tab added to a TabLayout becomes selected, so 全部, which has no tag, is
            // selected at start.
            classTabs.addTab(classTabs.newTab().setText("全部"))
            classes.forEach { classTabs.addTab(classTabs.newTab().setText(it.receiveName).setTag(it.receiveId)) }
            ThemeColors.getInstance().tintTabLayout(classTabs)
        }
        reportAdapter = NoticeReportAdapter(reports)
        // the class column shows for students only
        reportAdapter.setDisplayMode(if (receiveTab == 2) 1 else 2)
        findView<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context))
            adapter = reportAdapter
        }
    }

    override fun initListener() {
        val reload = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // One listener serves both rows, so changing either one reloads using both current
        // selections; reselecting a tab does nothing.
        statusTabs.addOnTabSelectedListener(reload)
        classTabs.addOnTabSelectedListener(reload)
    }

    /** readStatus 1 read, 2 unread. */
    override fun loadData() {
        // With the class row hidden there are no tabs, so selectedTabPosition is -1.
        // coerceAtLeast(0) turns that into 0, getTabAt(0) is null and orgId is null, the same as
        // 全部 with its missing tag. Status tab position 0 or 1 plus one gives readStatus 1 or 2.
        val orgId = classTabs.getTabAt(classTabs.selectedTabPosition.coerceAtLeast(0))?.tag as String?
        mPresenter.loadReports(noticeId, orgId, receiveTab, statusTabs.selectedTabPosition + 1)
    }

    override fun showReports(list: List<NoticeReportBean>?) {
        reports.clear()
        // A null list clears the table.
        list?.let { reports.addAll(it) }
        reportAdapter.notify(reports)
    }

    companion object {

        @JvmStatic
        fun create(noticeId: String?, receiveTab: Int, receiveType: Int, receiveList: ArrayList<NoticeReceiveBean>?): NoticeReportFragment =
            NoticeReportFragment().apply {
                arguments = Bundle().apply {
                    putString("noticeId", noticeId)
                    putInt("receiveTab", receiveTab)
                    putInt("receiveType", receiveType)
                    putParcelableArrayList("receiveList", receiveList)
                }
            }
    }
}
