/*
 * Shows a student's awards for one term as a paged list, with two drop-down filters (category,
 * then level) and a summary line of promoted awards above it. Arguments from newInstance are read
 * in onCreate, and initData turns them into term year and type before the view model is asked for
 * categories, the promoted summary and the first page of awards. Results come back through three
 * observers: categories rebuild the filter lists, promoted awards fill the summary, and awards are
 * added to awardList, the same list the adapter displays. Choosing a filter or refreshing goes
 * back to page 1, so the next result replaces the list rather than extending it.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.ItemClickListener
import app.util.ChartColors
import app.util.SerializationUtils
import app.audio.DropMenu
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardLevelBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorListAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean
import com.albevik.growthcompass2.honor.databinding.FragmentHonorParentListBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.HonorParentListViewModel

class HonorParentListFragment : BaseVMFragment<FragmentHonorParentListBinding, HonorParentListViewModel>() {
    private var termId: String? = null
    private var studentId: String? = null
    private var classId: String? = null
    private var selectedLevelId: String? = null
    private var selectedCategoryId: String? = null
    private lateinit var mAdapter: HonorListAdapter
    private var termYear: String? = null
    private var levelPopup: DropMenu<AwardLevelBean>? = null
    private var categoryPopup: DropMenu<AwardCategoryBean>? = null
    /**
     * pageIndex is the page being requested; loadedPage is the last page whose result was not
     * null.
     */
    private var pageIndex = 1
    private var loadedPage = 1
    private val categoryList = mutableListOf<AwardCategoryBean>()
    private val levelList = mutableListOf<AwardLevelBean>()
    /**
     * Shared with HonorListAdapter (passed in initView) and indexed by the click listener, so
     * adapter positions must match indexes here.
     */
    private val awardList = mutableListOf<AwardBean>()
    private var termType = 1

    /**
     * Orders levels by CJ, ascending; both arguments must be non-null, since a null entry throws
     * NullPointerException.
     */
    class CjComparator<T> : Comparator<AwardLevelBean> {
        override fun compare(first: AwardLevelBean?, second: AwardLevelBean?): Int {
            return compareValues(first!!.getCJ(), second!!.getCJ())
        }
    }

    /**
     * Orders levels by order number, ascending; like CjComparator, it throws on a null entry.
     */
    class OrderNumComparator<T> : Comparator<AwardLevelBean> {
        override fun compare(first: AwardLevelBean?, second: AwardLevelBean?): Int {
            return compareValues(first!!.getOrderNum(), second!!.getOrderNum())
        }
    }


    override fun initVariableId(): Int {
        return -1
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_honor_parent_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            termId = it.getString("termId")
            studentId = it.getString("studentId")
            classId = it.getString("classId")
        }
    }

    override fun initData() {
        // If the term is not found, termYear stays null and termType falls back to 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        termYear = termEntity?.getTermYear()
        termType = termEntity?.getTermType() ?: 1
        // Levels are built from the category list when it arrives, so awards are first requested
        // with no category or level filter.
        viewModel?.loadCategories()
        loadFilters()
        loadAwards()
    }

    override fun initListener() {
        viewModel?.categories?.observe(this, ::observeCategories)
        viewModel?.promotedAwards?.observe(this, ::observePromoted)
        viewModel?.awards?.observe(this, ::observeAwards)

        binding?.dropView?.setOnTabClickListener { mView, index ->
            onTabClick(mView, index)
        }
        binding?.refreshLayout?.setOnPullUpRefreshListener {
            onLoadMore()
        }
        binding?.refreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        // mAdapter is only assigned in initView, so initView must have run before this line or the
        // lateinit throws.
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                // The position must be a valid index into awardList, which holds because the
                // adapter shows that same list.
                val itemBeans = awardList[position]
                ARouter
                    .getInstance()
                    .build("/honor/HonorInfoActivity")
                    .withParcelable("awardBean", itemBeans)
                    .withInt("memberType", 1)
                    .navigation()
            }

        })
    }

    private fun onTabClick(mView: View?, index: Int) {
        // The indexes follow the tab order set in initView: 0 is category, 1 is level; any other
        // index is ignored.
        when (index) {
            0 -> {
                showCategoryPopup(mView)
            }
            1 -> {
                showLevelPopup(mView)
            }
        }
    }

    private fun onLoadMore() {
        // The next page counts from the last page that arrived, so a failed page is asked for
        // again.
        pageIndex = loadedPage + 1
        loadAwards()
    }

    /**
     * Resetting to page 1 makes showAwards clear the list before adding the new result.
     */
    private fun onRefresh() {
        pageIndex = 1
        loadAwards()
    }

    private fun observeCategories(categories: List<AwardCategoryBean>?) {
        setCategories(categories)
    }

    private fun observePromoted(promotedList: List<AwardPromotedBean>?) {
        showPromotedSummary(promotedList)
    }

    private fun observeAwards(awards: List<AwardBean>?) {
        showAwards(awards)
    }

    private fun loadAwards() {
        binding?.refreshLayout?.apply {
            // Pull-to-refresh already shows the spinner, so it is only turned on here for a page-1
            // load started in code, such as a filter change.
            if (pageIndex == 1 && !isRefreshing) {
                isRefreshing = true
            }
        }
        viewModel?.loadAwards(
            termId = termId,
            termYear = termYear,
            termType = termType,
            orgId = classId,
            categoryId = selectedCategoryId,
            userId = studentId,
            content = selectedLevelId,
            inx = pageIndex
        )
    }

    private fun loadFilters() {
        viewModel?.loadPromotedAwards(
            term = termId,
            memberId = studentId,
            levelId = selectedLevelId,
            categoryId = selectedCategoryId
        )
    }

    override fun initView() {
        // Tab 0 is the category filter and tab 1 the level filter; both start with the same
        // placeholder label.
        binding?.dropView?.setTabs(2, arrayOf("全部", "全部"))
        binding?.refreshLayout?.apply {
            mode = SwipeRefresh.Mode.BOTH
        }
        binding?.refreshLayout?.let { ChartColors.applySwipeColors(it) }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DiyDecoration(
                    context,
                    1,
                    R.color.bg_main
                )
            )
            adapter = HonorListAdapter(awardList).also { this@HonorParentListFragment.mAdapter = it }
        }
    }


    private fun showCategoryPopup(mView: View?) {
        if (categoryList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (categoryPopup == null) {
            // The category menu gets its items only when it is first created.
            categoryPopup = DropMenu<AwardCategoryBean>(requireContext())
                .apply {
                    setItems(categoryList)
                    setOnItemClickListener { mView, index -> onCategorySelected(mView, index) }
                }
        }
        categoryPopup?.showAnchored(mView)
    }

    private fun showLevelPopup(mView: View?) {
        if (levelList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (levelPopup == null) {
            levelPopup = DropMenu<AwardLevelBean>(requireContext())
                .apply {
                    setOnItemClickListener { mView, index -> onLevelSelected(mView, index) }
                }
        }
        // Items are set again on every show because levelList is rebuilt each time a category is
        // picked.
        levelPopup?.setItems(levelList)
        levelPopup?.showAnchored(mView)
    }

    private fun onLevelSelected(mView: View, index: Int) {
        val bean = levelList[index]
        binding?.dropView?.setTabText(1, bean.getItemText())
        selectedLevelId = bean.getId()
        // Back to page 1, so the filtered result replaces the current list.
        pageIndex = 1
        loadFilters()
        loadAwards()
    }

    private fun onCategorySelected(mView: View, index: Int) {
        val bean = categoryList[index]
        binding?.dropView?.setTabText(0, bean.getCategoryName())
        selectedCategoryId = bean.getId()
        buildLevelList(bean)
        // The previous level belonged to the old category, so the level filter and its tab label
        // are reset.
        selectedLevelId = null
        binding?.dropView?.setTabText(1, "全部")
        pageIndex = 1
        loadFilters()
        loadAwards()
    }

    // Top-level levels become the list entries; deeper levels are grouped under their parent by FID
    private fun buildLevelList(bean: AwardCategoryBean) {
        levelList.clear()
        // Sorts the category's own list in place, so the bean is changed; after sorting, the first
        // entry has the lowest CJ.
        if ((bean.getCategoryLevelList()?.size ?: 0) > 1) {
            bean.getCategoryLevelList()?.sortWith(CjComparator<AwardLevelBean>())
        }
        bean.getCategoryLevelList()?.apply {
            val highBasic = firstOrNull()
            highBasic?.let { top ->
                val childrenMap = mutableMapOf<String, MutableList<AwardLevelBean>>()
                forEach { item ->
                    if (item.getCJ() <= top.getCJ()) {
                        levelList.add(item)
                    } else {
                        val childrens = childrenMap[item.getFID()] ?: mutableListOf()
                        childrens.add(item)
                        // An entry whose FID matches no top-level id stays in the map and is left
                        // out of the menu.
                        childrenMap[item.getFID()] = childrens
                    }
                }

                levelList.forEach {
                    // In the example, A gets [C] as children and B gets none.
                    it.setChildrens(childrenMap[it.getId()])
                    if (it.getChildrens().isNullOrEmpty()) {
                        // A level with no children gets one deep copy of itself as its only child,
                        // so B's child is a separate object rather than B itself.
                        it.setChildrens(mutableListOf(SerializationUtils.deepCopy(it)))
                    }
                }
                if (levelList.size > 1) {
                    levelList.sortWith(OrderNumComparator<AwardLevelBean>())
                }
            }
        }

        // The placeholder carries only a name, so selecting it sends that bean's default id.
        val firstBean = AwardLevelBean()
        firstBean.setLevelName("全部")
        // Added at index 0 after sorting, so it always stays first.
        levelList.add(0, firstBean)
    }

    private fun setCategories(categories: List<AwardCategoryBean>?) {
        categoryList.clear()
        categoryList.addAll(categories.orEmpty())

        val firstBean = AwardCategoryBean()
        firstBean.setCategoryName("全部")
        // The prepended placeholder is never given a level list here, so buildLevelList runs on it
        // and levelList may hold only its own placeholder.
        categoryList.add(0, firstBean)
        categoryList.firstOrNull()?.let {
            buildLevelList(it)
        }
    }

    private fun showPromotedSummary(promotedAwards: List<AwardPromotedBean>?) {
        // A null or empty result hides the tip instead of showing a total of zero.
        if (promotedAwards.isNullOrEmpty()) {
            binding?.tvTip?.visibility = View.GONE
        } else {
            binding?.tvTip?.visibility = View.VISIBLE

            val sb = StringBuilder()
            val itemSb = StringBuilder()
            var sumCount = 0
            promotedAwards.forEach { item ->
                sumCount += item.getAwardCount()
                // Each entry is labelled by getHJJB, or by getHJDJMC when that is null, followed
                // by its count; counts of 2 and 3 give a total of 5.
                itemSb.append("${item.getHJJB() ?: item.getHJDJMC()}")
                itemSb.append("${item.getAwardCount()}项,")
            }
            sb.append("本学期共获得${sumCount}次奖项,其中")
                .append(itemSb)
                .append("详情如下:")

            binding?.tvTip?.text = sb.toString()
        }
    }

    private fun showAwards(awards: List<AwardBean>?) {
        // Both spinners stop on any result, null or not, so a failed load does not leave them
        // spinning.
        binding?.refreshLayout?.apply {
            isRefreshing = false
            isPullUpRefreshing = false
        }
        if (pageIndex == 1) {
            // A page-1 result always empties the list first, even when it is null.
            awardList.clear()
        }
        // Only a non-null result moves loadedPage. For example, if loadedPage is 2 and page 3
        // comes back null, loadedPage stays 2 and the next pull-up asks for page 3 again.
        if (awards != null) loadedPage = pageIndex
        awards?.let { awardList.addAll(it) }
        mAdapter.notify(awardList)
    }


    override fun processClick(mView: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(termId: String?, studentId: String?, classId: String?) =
                    HonorParentListFragment().apply {
                        // The keys must match the ones read in onCreate.
                        arguments = Bundle().apply {
                            putString("termId", termId)
                            putString("studentId", studentId)
                            putString("classId", classId)
                        }
                }
    }
}
