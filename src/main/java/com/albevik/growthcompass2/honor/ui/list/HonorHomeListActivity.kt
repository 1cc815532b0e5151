/*
 * Shows a searchable, paged list of awards, filtered by term period, award category, org and
 * keyword. The period and category filters come from lazily built drop menus, and the org filter
 * comes from a ChainDialogFragment. The org options are built once from the shared Commons org
 * entities. Every filter change sets pageIndex to 1 and calls loadData, which passes all current
 * filters to the view model. Results come back through the awards LiveData into onAwardsLoaded,
 * which rebuilds awardList, the list the adapter displays. Pull-down reloads page 1, and pull-up
 * asks for the page after the last one that arrived.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.listener.ItemClickListener
import app.util.ChartColors
import app.util.SerializationUtils
import app.util.ThemeColors
import app.audio.DropMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorListAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.ActivityHonorHomeListBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.HonorHomeListViewModel

/**
 * @Package:        com.albevik.growthcompass2.honor.ui.list
 * @ClassName:      HonorHomeListActivity
 * @Description:     获奖列表界面
 */
@Route(path = "/honor/HonorHomeListActivity")
class HonorHomeListActivity :
    BaseVMActivity<ActivityHonorHomeListBinding, HonorHomeListViewModel>(),
    ChainDialogFragment.OnChainSelectListener {

    private var currentUser: UserBean? = null;
    private var currentTerm: TermEntity? = null;
    private var termId: String? = null
    private lateinit var listAdapter: HonorListAdapter
    private var termYear: String? = null
    /**
     * Category filter sent with each request: 0 for all, and 1 or 2 from the category menu's
     * second or third entry.
     */
    private var awardScope = 0
    /**
     * Null at start, and again when the whole-school entry or any entry with neither an id nor a
     * parentId is chosen.
     */
    var selectedOrgId: String? = null

    //    关键字查询
    private var keyword: String? = null
    var pageIndex = 1
    /**
     * Last page whose data arrived; pull-up builds the next page number from this.
     */
    private var loadedPage = 1
    /**
     * True only while the period menu's first option is selected.
     */
    private var isCurrentTerm: Boolean = true

    //    获取年级列表
    fun loadOrgOptions() {
        // Each top-level org is rebuilt with its own synthetic "all" child placed before its real
        // children. For example, org A with children [a1, a2] becomes A with [A全部, a1, a2]. A全部
        // has no id, and its parentId is A's id.
        val orgEntities = Commons.getInstance().orgEntities
        orgEntities?.forEach {
            val parentEntity = SerializationUtils.deepCopy(it)
            val chidOrgList = mutableListOf<OrgEntity>()
            val allOrgEntity = OrgEntity()
            allOrgEntity.name = "${it.name}全部"
            allOrgEntity.parentId = it.id
            allOrgEntity.chidOrgList = mutableListOf()
            chidOrgList.add(allOrgEntity)
            chidOrgList.addAll(it.chidOrgList)
            // The new child list is set on the value returned by deepCopy, not on the Commons
            // entity itself.
            parentEntity.chidOrgList = chidOrgList
            orgList.add(parentEntity)
        }

        val schoolEntity = OrgEntity().apply {
            name = "全部年级"
            this.chidOrgList = mutableListOf()
        }
        // The whole-school entry has no id or parentId and is always first, so orgList is never
        // empty after this runs.
        orgList.add(0, schoolEntity)
        selectedOrgId = null
    };


    fun loadData() {
        val refreshLayout: SwipeRefreshLayout? = findViewById(R.id.refreshLayout)
        // Only a first-page load shows the top spinner; pull-up pages show their own indicator.
        if (pageIndex == 1 && refreshLayout != null) {
            if (!refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = true
            }
        }
        viewModel?.loadHomeAwards(
            selectedOrgId, awardScope,
            1, keyword, isCurrentTerm, pageIndex
        )
    }

    /**
     * Filled by loadOrgOptions and never cleared, so a second call would append a duplicate set of
     * options.
     */
    private val orgList: MutableList<OrgEntity> = mutableListOf()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_honor_home_list;
    }

    override fun initParams() {
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initData() {
        currentUser = Commons.getInstance().userBean
        currentTerm = Commons.getInstance().termEntity;
        termId = currentTerm?.id
        termYear = currentTerm?.termYear
        termType = currentTerm?.termType ?: 1

        // The org options are built before the first load, and selectedOrgId is reset to null
        // there.
        loadOrgOptions()

        loadData()
    }

    override fun initListener() {
        viewModel?.awards?.observe(this) { resp ->
            this@HonorHomeListActivity.onAwardsLoaded(resp)
        }
        binding.dropTabView.setOnTabClickListener { anchor, position ->
            run {
                // Tab order matches initView: 0 is period, 1 is category, 2 is org.
                when (position) {
                    0 -> {
                        showPeriodPopup(anchor)
                    }

                    1 -> {
                        showCategoryPopup(anchor)
                    }

                    2 -> {
                        if (orgList.isEmpty()) {
                            ToastUtils.showShort("无可筛选班级!")
                            return@setOnTabClickListener
                        }
                        // The choice returns to this activity through onChainSelected.
                        ChainDialogFragment
                            .newInstance(orgList, 2)
                            .setSelectListener(this)
                            .show(supportFragmentManager, null);
                    }

                    else -> {

                    }
                }

            }
        }
        binding.swipeRefreshLayout.setOnPullUpRefreshListener {
            // Counts from the last page that arrived, so a failed page is asked for again.
            pageIndex = loadedPage + 1
            loadData()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        listAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val bean = awardList[position]
                // Opened without a request code, so nothing returned from the detail screen
                // changes this list; memberType comes from the tapped item.
                ARouter.getInstance().build("/honor/HonorInfoActivity")
                    .withParcelable("awardBean", bean).withInt("memberType", bean.memberType)
                    .navigation()
            }
        })
        binding.searchView.setOnSearchClickListener {
            // A new keyword restarts paging from page 1 with every other filter kept.
            keyword = it
            pageIndex = 1
            loadData()
        }
    }


    private var periodPopup: DropMenu<String>? = null
    private var periodOptions: MutableList<String> = mutableListOf("本期", "全部")
    private var categoryPopup: DropMenu<String>? = null
    private var categoryOptions: MutableList<String> = mutableListOf("全部", "个人获奖", "教师获奖")

    fun showPeriodPopup(anchor: View) {
        // Built on the first tap and reused after that. Its listener updates the tab label, sets
        // the filter and reloads from page 1.
        if (periodPopup == null) {
            periodPopup = DropMenu(this)
            periodPopup?.setItems(periodOptions)
            periodPopup?.setOnItemClickListener { _, pos ->
                val name = periodOptions[pos]
                binding.dropTabView.setTabText(0, name)
                // Index 0 is 本期 (this term), so only that entry sets isCurrentTerm to true.
                isCurrentTerm = pos == 0
                pageIndex = 1
                loadData()
            }
        }
        periodPopup?.showAnchored(anchor)
    }

    fun showCategoryPopup(anchor: View) {
        if (categoryPopup == null) {
            categoryPopup = DropMenu(this)
            categoryPopup?.setItems(categoryOptions)
            categoryPopup?.setOnItemClickListener { _, pos ->
                val name = categoryOptions[pos]
                binding.dropTabView.setTabText(1, name)
                // Positions 1 and 2 map to the same scope values, and anything else becomes 0. For
                // example, 教师获奖 at index 2 gives awardScope 2.
                awardScope = when (pos) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                pageIndex = 1
                loadData()
            }
        }
        categoryPopup?.showAnchored(anchor)
    }

    override fun initView() {
        setNavigationIcon(com.albevik.base.R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().getThemeColor())
        setTitle("获奖查询")
        // Labels for the period, category and org tabs, in the positions the tab click handler
        // expects.
        binding.dropTabView.setTabs(3, arrayOf("本期", "全部", "全部年级"))
        binding.swipeRefreshLayout.mode = SwipeRefresh.Mode.BOTH
        ChartColors.applySwipeColors(findViewById<SwipeRefreshLayout>(R.id.refreshLayout))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, RecyclerView.VERTICAL, R.color.bg_main))
            listAdapter = HonorListAdapter(awardList)
            adapter = listAdapter
        }
    }

    private var termType: Int = 1

    private val awardList: MutableList<AwardBean> = mutableListOf()

    fun onAwardsLoaded(list: List<AwardBean>?) {
        binding.swipeRefreshLayout.apply {
            isRefreshing = false
            isPullUpRefreshing = false
        }
        // Page 1 replaces the list. A null result keeps loadedPage unchanged and, on page 1,
        // leaves the list empty.
        if (pageIndex == 1) {
            awardList.clear()
        }
        if (list != null) {
            loadedPage = pageIndex
            awardList.addAll(list)
        }
        listAdapter.notify(awardList)
    }

    override fun onChainSelected(list: java.util.ArrayList<OrgEntity>?) {
        // The last entity in the chain is the deepest level picked. Using id ?: parentId maps a
        // synthetic entry such as A全部 to A's id, so the whole grade is filtered.
        val orgEntity = list?.last()
        orgEntity?.let {
            binding.dropTabView.setTabText(2, orgEntity.name)
            selectedOrgId = it.id ?: it.parentId
            pageIndex = 1
            loadData()
        }
    }

    override fun processClick(v: View?) {
    }
}
