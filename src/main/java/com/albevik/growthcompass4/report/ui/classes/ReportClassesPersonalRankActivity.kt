/*
 * Shows the members of one class ranked by score, with a row of tabs that narrows the ranking to
 * one index. The launching intent and an app-wide cache supply the ids. initData asks the
 * presenter for the index list and for an unfiltered ranking, and the presenter answers through
 * showPenultIndex and showPersonRank. Picking a tab stores that tab's index id and asks for the
 * ranking again, while the order header flips the shown list between ascending and descending
 * rank. Tapping a row opens the personal report for that member with the same ids.
 */
package com.albevik.growthcompass4.report.ui.classes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.PenultIndexInfo
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.ThemeColors
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportClassesPersonalRankAdapter
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo
import app.report.chart.view.ReportIndexRankView
import app.report.chart.presenter.ReportRankPresenter
import kotlinx.android.synthetic.main.activity_report_classes_personal_rank.*

/**
 * 类描述：班级成员排名
 */
@Route(path = "/report/ReportClassesPersonalRankActivity")
class ReportClassesPersonalRankActivity : BaseActivity<ReportIndexRankView, ReportRankPresenter>(),
    ReportIndexRankView {
    var activeId: String? = null
    var stageId: String? = null
    var classId: String? = null
    var className: String? = null
    var termId: String? = null
    var evaltionId: String? = null
    var courseId: String? = null
    // Defaults to 2 when the launching intent has no "peroidType" extra, and is passed on both to
    // the ranking request and to the personal report.
    var periodType: Int = 2
    var activeType: Int = 0
    var indexId: String? = null

    // Stays false unless the cache holds an "isReport" value, which is then cast to Boolean; it is
    // only forwarded to loadPenultIndex.
    private var isReport = false
    private var adapter: ReportClassesPersonalRankAdapter? = null

    // Holds the tab entries in tab order, so a tab's position indexes straight into it, with the
    // synthetic all entry at index 0.
    val penultIndexList = mutableListOf<PenultIndexInfo>()
    // Reassigned by sortPersonRankList, so code reads this property each time rather than keeping
    // a reference to an older list.
    var personRankList = mutableListOf<ReportPersonRankInfo>()
    override fun getLayoutId(): Int = R.layout.activity_report_classes_personal_rank
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = it.getStringExtra("activeId")
            stageId = it.getStringExtra("stageId")
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
            evaltionId = it.getStringExtra("evaltionId")
            termId = it.getStringExtra("termId")
            courseId = it.getStringExtra("courseId")
            periodType = it.getIntExtra("peroidType", 2)
            activeType = it.getIntExtra("activeType", 0)
            val isReportObj = AppDataManager.getInstance().getCachedValue("isReport")
            if (isReportObj != null) {
                isReport = isReportObj as Boolean
            }

        }

    }

    override fun initData() {

        val activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        adapter = ReportClassesPersonalRankAdapter(personRankList)
        classesRankRecycler?.adapter = adapter
        val classOrgEntity = Commons.getInstance().getOrgEntityById(classId)
        // The index list is looked up for the parent of the class organisation, and the first
        // ranking request goes out right after, before any tab is chosen and with indexId still
        // unset.
        mPresenter.loadPenultIndex(
            activeEntity,
            classOrgEntity?.parentId,
            activeType,
            courseId,
            isReport
        )
        requestPersonRank()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        indexTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // The first addTab after removeAllTabs can select that tab before its entry
                // reaches penultIndexList, so this check stops a lookup into an empty list at that
                // moment.
                if (penultIndexList.isNotEmpty()) {
                    val info = penultIndexList[position]
                    indexId = info.id
                    requestPersonRank()
                }

            }
        })
        setOnClick(orderView)
        // Reads personRankList at click time, so the position matches whichever ordering the
        // adapter was last given.
        adapter?.setOnItemClickListener { _, position ->
            val rankInfo = personRankList[position]
            ARouter.getInstance()
                .build("/report/ReportPersonalActivity")
                .withString("activeId", activeId)
                .withString("classId", classId)
                .withString("personId", rankInfo.id)
                .withString("personName", rankInfo.mc)
                .withString("termId", termId)
                .withString("evalutionId", evaltionId)
                .withString("courseId", courseId)
                .withString("stageId", stageId)
                .withInt("peroidType", periodType)
                .navigation()

        }
    }

    // Only orderView is registered for clicks, so every click here toggles the sort; selected
    // means descending by rank.
    override fun processClick(view: View?) {
        val scoreView = orderScore
        scoreView.isSelected = !scoreView.isSelected
        sortPersonRankList(scoreView.isSelected)
    }

    // Sorts on the rank numbers set in showPersonRank, not on scores, so ranks 1, 2, 3 show as 3,
    // 2, 1 when descending. Both branches build a new list and hand it to the adapter.
    private fun sortPersonRankList(isDesc: Boolean) {
        if (isDesc) {
            personRankList = personRankList.sortedByDescending { it.pm }.toMutableList()
        } else {
            personRankList = personRankList.sortedBy { it.pm }.toMutableList()
        }
        adapter?.notify(personRankList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.overview_details))
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ThemeColors.getInstance().tintTabLayout(indexTab)
        classesRankRecycler.layoutManager = LinearLayoutManager(this)
        classesRankRecycler.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))

    }

    override fun showPenultIndex(list: List<PenultIndexInfo>?) {
        indexTab.removeAllTabs()

        if (list != null) {
            // 首个标签为“全部”，不带指标 id
            val info = PenultIndexInfo()
            info.name = "全部"
            indexTab.addTab(indexTab.newTab().setText("全部").setTag(info))
            penultIndexList.add(info)
            list.forEach {
                indexTab.addTab(indexTab.newTab().setText(it.name).setTag(it))
                penultIndexList.add(it)
            }
            // The all entry is counted too, so one all tab plus five indexes, six entries in
            // total, switches the tabs to scrolling.
            if (penultIndexList.size > 5) {
                indexTab.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
    }

    override fun showPersonRank(list: List<ReportPersonRankInfo>?) {
        val view = orderScore
        // A new result is always shown best first, so the order toggle is reset to unselected to
        // match the ascending-rank view.
        view.isSelected = false
        personRankList.clear()
        if (list != null) {
            // 按得分降序排列后依次生成名次
            val sortedList = list.sortedByDescending { it.df }
            personRankList.addAll(sortedList)
            // Ranks are positions after the sort, so ties get distinct consecutive ranks. Scores
            // 90, 82, 82 become ranks 1, 2, 3, and the two 82s keep their incoming order because
            // sortedByDescending is stable.
            personRankList.forEachIndexed { index, info ->
                info.pm = index + 1
            }
        }
        adapter?.notify(personRankList)

    }

    // Uses the current indexId. The result comes back through showPersonRank, which replaces the
    // list and clears the descending toggle.
    private fun requestPersonRank() {
        mPresenter.loadPersonRank(evaltionId, classId, courseId, termId, periodType, indexId)
    }

}
