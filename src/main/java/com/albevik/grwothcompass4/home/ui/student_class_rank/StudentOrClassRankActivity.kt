/*
 * Shows a paged ranking of either students or classes, picked by the "rankType" extra, filtered by
 * grade, growth system and frequency. initData seeds the grade from the first sorted organisation
 * and the time range from the current term, starts the frequency and growth-system requests, and
 * loads the first page at once. Results come back through the RankView callbacks showFrequencies,
 * showGrowthSystems and showRanks. Tabs, both popups and the refresh gestures change the filter
 * fields and pageIndex, then call loadRanks, which sends the whole current filter state in one
 * presenter request.
 */
package com.albevik.grwothcompass4.home.ui.student_class_rank

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ThemeColors
import app.util.ChartColors
import app.helper.image.ImageLoader
import app.rank.view.RankView
import app.rank.home.RankPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.StudentOrClassRankAdapter
import com.albevik.grwothcompass4.home.bean.RankRoot
import kotlinx.android.synthetic.main.activity_student_or_class_rank.*

@Route(path = "/home/StudentOrClassRankActivity")
class StudentOrClassRankActivity : BaseActivity<RankView, RankPresenter>(), RankView {
    // Filter state read by loadRanks on every request; a filter that has not been chosen is sent
    // as null.
    private var gradeId: String? = null
    private var frequencyId: String? = null
    private var systemId: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var currentTerm: TermEntity? = null
    // Both popups are built on first open and reused afterwards, so their item lists and click
    // handlers are set only once.
    private var frequencyPopup: ListPopupWindow<RankFrequencyEntity>? = null
    private var gradePopup: ListPopupWindow<OrgEntity>? = null

    // Once tabs are built, systems holds a synthetic "全部" entry at index 0, so tab positions index
    // straight into this list.
    private var systems = mutableListOf<GrowthSystemEntity>()
    private var frequencies = mutableListOf<RankFrequencyEntity>()
    private var orgs = mutableListOf<OrgEntity>()
    private var rankRoots = mutableListOf<RankRoot>()

    private lateinit var rankAdapter: StudentOrClassRankAdapter
    // 1 means the personal ranking; any other value means the class ranking. It sets the title,
    // the refresh mode, the adapter display mode and which frequency id is sent.
    private var rankType: Int = 1
    // pageIndex is the page being requested; loadedPage is the last page that came back non-null.
    // After pages 1 and 2 arrive, a pull-up asks for 3; if page 3 returns null, loadedPage stays 2
    // and the next pull-up asks for 3 again.
    private var pageIndex: Int = 1
    private var loadedPage: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_student_or_class_rank
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        if (intent != null) {
            rankType = intent.getIntExtra("rankType", 1)
        }
    }

    override fun initData() {
        currentTerm = Commons.getInstance().termEntity

        beginTime = currentTerm?.beginTime
        endTime = currentTerm?.endTime

        val orgEntities = Commons.getInstance().orgEntities
        // Sorts the list held by Commons in place by ascending gradeNumber, with null grades
        // first, so orgs[0] is the lowest grade.
        orgEntities?.sortWith(OrgGradeComparator())
        orgEntities?.let {
            orgs.addAll(it)
        }

        // With no organisations, gradeId stays null and the grade label keeps its layout text.
        if (orgs.isNotEmpty()) {
            orgs[0].apply {
                gradeId = this@apply.id
                tvGrade.text = name
            }
        }

        // These requests run alongside the first loadRanks, so the first page is requested with
        // null systemId and frequencyId.
        mPresenter.loadFrequencies(rankType, currentTerm?.id)
        mPresenter.loadGrowthSystems(rankType)

        loadRanks()
    }

    private fun loadRanks() {
        val termId = currentTerm?.id
        val termYear = currentTerm?.termYear
        // termType falls back to 1 when there is no current term.
        val termType = currentTerm?.termType ?: 1
        mPresenter.loadRankings(rankType, gradeId, systemId, frequencyId, beginTime, endTime, termId, termYear, termType, pageIndex)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadRanks()
        }
        // Asks for the page after the last one that actually arrived, not pageIndex + 1.
        refreshLayout.setOnPullUpRefreshListener {
            pageIndex = loadedPage + 1
            loadRanks()
        }
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                pageIndex = 1
                val position = tab.position
                // Position 0 selects the "全部" entry and clears the remark; any other tab shows
                // "name:levels;", for example "Sport:A(无),B(x);".
                val system = systems[position]
                systemId = system.id
                tvRemark.text = if (position == 0) null else "${system.name}:${formatLevels(system.levelList)};"
                loadRanks()
            }
        })

        setOnClick(llCount)
        setOnClick(tvCount)
        setOnClick(llGrade)
        setOnClick(tvGrade)
        setOnClick(tvRemark)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // "个人榜" is the personal ranking title and "班级榜" the class ranking title.
        setTitle(if (rankType == 1) "个人榜" else "班级榜")
        ThemeColors.getInstance().tintTabLayout(tablayout)
        mPresenter.swipeRefreshLayout = refreshLayout
        // Only the personal ranking can refresh or page; the class ranking loads page 1 on start
        // and whenever a filter changes.
        refreshLayout.setMode(if (rankType == 1) SwipeRefresh.Mode.BOTH else SwipeRefresh.Mode.DISABLED)
        ChartColors.applySwipeColors(refreshLayout)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            rankAdapter = StudentOrClassRankAdapter(rankRoots).apply {
                setDisplayMode(rankType)
            }
            adapter = rankAdapter
        }
    }

    override fun showGrowthSystems(systems: List<GrowthSystemEntity>?) {
        if (systems != null) {
            // Appends without clearing, so a second delivery would add duplicate systems and tabs.
            this.systems.addAll(systems)
            initSystemTabs()
        }
    }

    private fun initSystemTabs() {
        val logoIds = intArrayOf(R.drawable.icon_qb, R.drawable.icon_qyby, R.drawable.icon_yddr, R.drawable.icon_ydx)
        // With no systems the tab bar is hidden, but the adapter still receives the empty list
        // below.
        when (systems.size) {
            0 -> {
                tablayout.visibility = View.GONE
            }
            else -> {
                tablayout.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(this)
                // Leading tab that covers all systems
                val totalSystem = GrowthSystemEntity()
                totalSystem.name = "全部"
                // Inserting at 0 keeps every list index equal to its tab position, which
                // onTabSelected relies on.
                systems.add(0, totalSystem)
                val size = systems.size
                for (i in 0 until size) {
                    val system = systems[i]
                    val root = inflater.inflate(R.layout.item_rank_system, tablayout, false)
                    val logoIV = root.findViewById<CircleImageView>(R.id.item_menu_logo)
                    val nameTV = root.findViewById<TextView>(R.id.item_menu_text)
                    nameTV.text = system.name
                    if (i == 0) {
                        logoIV.setImageResource(logoIds[0])
                    } else {
                        // The placeholder cycles through the four drawables by index, so tab 5
                        // uses logoIds[1].
                        ImageLoader.getInstance().loadImage(this, system.logo, logoIV, logoIds[i % 4])
                    }
                    tablayout.addTab(tablayout.newTab().setCustomView(root))
                }
                // The count includes "全部", so three real systems give four tabs and switch the bar
                // to scrolling.
                if (size > 3) {
                    tablayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
            }
        }
        rankAdapter.setGrowthSystems(systems)
    }

    // Builds "level(remark)" pairs joined by commas, writing 无 for a missing remark. Levels A (no
    // remark) and B ("x") give "A(无),B(x)"; a null or empty list gives "无".
    private fun formatLevels(levels: MutableList<GrowthSystemInfo>?): String {
        val texts = mutableListOf<String?>()
        levels?.forEach {
            texts.add("${it.levelName}(${it.remark ?: "无"})")
        }
        return if (texts.isEmpty()) "无" else TextUtils.join(",", texts)
    }

    override fun showFrequencies(frequencies: List<RankFrequencyEntity>?) {
        // Orders by periodNum descending with nulls last, marks each item as a time entry, and
        // appends it to the stored list.
        frequencies?.sortedWith(FrequencyPeriodComparator())?.apply {
            forEach {
                it.setIsTime(true)
                this@StudentOrClassRankActivity.frequencies.add(it)
            }
        }
    }

    override fun showRanks(rankRoots: List<RankRoot>?, orgId: String?) {
        // Page 1 replaces the list; later pages append to it, matching the pull-up listener that
        // asks for the page after the last one that arrived.
        if (pageIndex == 1) {
            this@StudentOrClassRankActivity.rankRoots.clear()
        }
        // loadedPage advances only when a page arrives, even an empty one.
        if (rankRoots != null) loadedPage = pageIndex
        // Fill in the class name from the selected grade's child organisations
        val orgEntity = orgs.firstOrNull { it.id == orgId }
        rankRoots?.forEach { root ->
            val childOrg = orgEntity?.chidOrgList?.firstOrNull { it.id == root.orgId }
            if (childOrg != null) {
                root.orgName = childOrg.name
            }
            this@StudentOrClassRankActivity.rankRoots.add(root)
        }
        // The adapter receives the whole accumulated list together with the selected system id.
        rankAdapter.filterByGrowth(systemId, this@StudentOrClassRankActivity.rankRoots)
    }

    override fun processClick(v: View?) {
        when (v) {
            llCount, tvCount -> {
                showFrequencyPopup()
            }
            llGrade, tvGrade -> {
                showGradePopup()
            }
            tvRemark -> {
                // The "全部" tab has no rule page, so tapping the remark does nothing there.
                if (tablayout.selectedTabPosition == 0) return
                // Passes the full systems list, including the leading "全部" entry, along with the
                // rank type.
                ARouter.getInstance().build("/home/SystemRuleActivity")
                        .withParcelableArrayList("systems", systems as ArrayList<GrowthSystemEntity>)
                        .withInt("rankType", rankType)
                        .navigation()
            }
        }
    }

    private fun showFrequencyPopup() {
        // Before any frequencies have arrived, the popup is not built and a toast says there is
        // nothing to filter by.
        if (frequencies.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (frequencyPopup == null) {
            // A blank entry is added at index 0 only while the popup is being built, so it is
            // never added twice.
            frequencies.add(0, RankFrequencyEntity().also {
                it.setIsTime(true)
            })
            frequencyPopup = ListPopupWindow<RankFrequencyEntity>(this, 0.5f, 0.5f).apply {
                setGravity(Gravity.CENTER)
                setItems(frequencies)
                setItemClickListener { view, position ->
                    pageIndex = 1
                    val frequency = frequencies[position]
                    // The personal ranking filters by the frequency id and the class ranking by
                    // weekSetId; the chosen value also becomes the adapter's image tag.
                    frequencyId = if (rankType == 1) frequency.id else frequency.weekSetId
                    tvCount.text = frequency.itemText
                    rankAdapter.setImageTag(frequencyId)
                    loadRanks()
                    dismiss()
                }
            }
        }
        frequencyPopup?.showBelow(findView(R.id.container), llCount)
    }

    private fun showGradePopup() {
        if (gradePopup == null) {
            // Half the screen wide, sized to its content in height, unlike the frequency popup,
            // which takes half in both directions.
            gradePopup = ListPopupWindow<OrgEntity>(this, 0.5f, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setGravity(Gravity.CENTER)
                setItems(orgs)
                setItemClickListener { view, position ->
                    pageIndex = 1
                    val org = orgs[position]
                    gradeId = org.id
                    tvGrade.text = org.name
                    loadRanks()
                    dismiss()
                }
            }
        }
        // Both popups open inside the container view below their own filter row.
        gradePopup?.showBelow(findView(R.id.container), llGrade)

    }

    // Ascending gradeNumber; compareValues puts null grades before any number.
    class OrgGradeComparator : Comparator<OrgEntity> {
        override fun compare(o1: OrgEntity, o2: OrgEntity): Int {
            val o11 = o1.gradeNumber
            val o12 = o2.gradeNumber
            return compareValues(o11, o12)
        }
    }

    // The arguments are swapped, so larger periodNum values come first and null values sort last.
    class FrequencyPeriodComparator : Comparator<RankFrequencyEntity> {
        override fun compare(o1: RankFrequencyEntity, o2: RankFrequencyEntity): Int {
            val o11 = o1.periodNum
            val o12 = o2.periodNum
            return compareValues(o12, o11)
        }
    }
}
