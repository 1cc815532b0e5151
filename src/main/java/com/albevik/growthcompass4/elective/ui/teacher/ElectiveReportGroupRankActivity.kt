/*
 * Shows a teacher a ranking of groups in an elective course, with one tab per report index after a
 * leading all-indexes tab. Launch extras fix the class, term, course, period type and join type.
 * initData asks the presenter for the index list and the first ranking, and the answers come back
 * through showReportIndexes and showRankList. Selecting a tab stores that index's parentIndexId
 * and asks for the ranking again. Tapping a row opens ElectiveReportGroupRankDetailActivity for
 * that group with the current filters.
 */
package com.albevik.growthcompass4.elective.ui.teacher

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ThemeColors
import app.elective.presenter.ElectiveIndexPresenter
import app.elective.view.ElectiveRankView

import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveReportGroupRankAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean

import kotlinx.android.synthetic.main.activity_elective_report_group_rank.*

import java.util.Comparator

class ElectiveReportGroupRankActivity : BaseActivity<ElectiveRankView, ElectiveIndexPresenter>(), ElectiveRankView {

    private var classId: String? = null
    private var termId: String? = null
    private var curriculaId: String? = null
    /**
     * indexId is not read from the intent; only a tab selection sets it, so it keeps its initial
     * null until then.
     */
    private var indexId: String? = null

    private var adapter: ElectiveReportGroupRankAdapter? = null
    private var peroidType = 2
    private var joinType = 1

    /**
     * Parallel to the tabs: position 0 is the all-indexes entry and each later position matches
     * the tab added in the same step, so a tab position indexes straight into this list.
     */
    private val indexBeans = mutableListOf<ElectiveIndexBean>()

    /**
     * Backing list handed to the adapter; showRankList refills this same list in place rather than
     * replacing it, and passes it back to the adapter.
     */
    private val rankInfos = mutableListOf<ElectiveGroupReportRankInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_elective_report_group_rank
    }

    /**
     * Missing extras leave the ids null, peroidType at 2 and joinType at 1.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = it.getStringExtra("classId")
            termId = it.getStringExtra("termId")
            curriculaId = it.getStringExtra("curriculaId")
            peroidType = it.getIntExtra("peroidType", 2)
            joinType = it.getIntExtra("joinType", 1)
        }
    }

    /**
     * The first ranking request goes out together with the index request, before any tab exists,
     * so it carries the initial indexId. The term's termYear comes from Commons and is passed as
     * null if no entity is found for termId.
     */
    override fun initData() {
        adapter = ElectiveReportGroupRankAdapter(rankInfos)
        groupRankRecycler.adapter = adapter
        val termEntity = Commons.getInstance().getTermEntity(termId)
        mPresenter.loadIndexes(curriculaId, termId, termEntity?.termYear)
        requestRankData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        indexTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                // Guards against a selection arriving before showReportIndexes has filled
                // indexBeans. Choosing the all-indexes tab takes its id from a bean that only had
                // a name set.
                if (indexBeans.isNotEmpty()) {
                    val indexBean = indexBeans[index]
                    indexId = indexBean.parentIndexId
                    requestRankData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // The ?. call means the listener is attached only if initData has already built the
        // adapter.
        adapter?.setOnItemClickListener { view, position ->
            val rankInfo = adapter?.getItem(position)
            val intent = Intent(this, ElectiveReportGroupRankDetailActivity::class.java)
            // The row's id and mc travel as groupId and groupName, next to the current tab's
            // indexId, so the detail list uses the same index filter.
            intent.putExtra("groupId", rankInfo?.id)
            intent.putExtra("groupName", rankInfo?.mc)
            intent.putExtra("termId", termId)
            intent.putExtra("curriculaId", curriculaId)
            intent.putExtra("indexId", indexId)
            intent.putExtra("peroidType", peroidType)
            intent.putExtra("joinType", joinType)
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("小组排名")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ThemeColors.getInstance().tintTabLayout(indexTab)
        groupRankRecycler.layoutManager = LinearLayoutManager(this)
        groupRankRecycler.addItemDecoration(DiyDecoration(this, 1, R.color.color_f7))
    }

    override fun processClick(v: View?) {

    }

    private fun requestRankData() {
        mPresenter.loadRankInfos(curriculaId, classId, termId, peroidType, indexId)
    }

    override fun showReportIndexes(list: List<ElectiveIndexBean>?) {
        list?.let {
            // Tabs are rebuilt from scratch with the all-indexes tab first; its matching bean gets
            // only parentIndexName set.
            indexTab.removeAllTabs()
            indexTab.addTab(indexTab.newTab().setText("全部"))
            indexBeans.add(ElectiveIndexBean().apply {
                parentIndexName = "全部"
            })
            it.forEach {
                indexTab.addTab(indexTab.newTab().setText(it.parentIndexName))
                indexBeans.add(it)
            }
            // More than five entries, counting the all-indexes tab, switch to scrolling: four
            // indexes give five tabs and keep the default mode, five give six and scroll.
            if (indexBeans.size > 5) {
                indexTab.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
    }

    override fun showRankList(list: List<ElectiveGroupReportRankInfo>?) {
        // Clearing first means a null or empty response leaves the list empty when the adapter is
        // notified.
        rankInfos.clear()
        list?.let {
            // highest score first
            it.sortedWith(object : Comparator<ElectiveGroupReportRankInfo> {
                override fun compare(
                    o1: ElectiveGroupReportRankInfo,
                    o2: ElectiveGroupReportRankInfo
                ): Int {
                    // Arguments are swapped for descending order; compareValues ranks null below
                    // any value, so a null df sorts last. For df 80, 95, 70 the result is 95, 80,
                    // 70. sortedWith returns a new list and leaves the response list unchanged.
                    return compareValues(o2.df, o1.df)
                }

            }).run {
                if (isNotEmpty()) {
                    rankInfos.addAll(this)
                }
            }
        }
        adapter?.notify(rankInfos)
    }


}
