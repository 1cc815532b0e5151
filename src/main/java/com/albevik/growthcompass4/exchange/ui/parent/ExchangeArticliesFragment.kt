/*
 * Lists exchangeable articles in a two-column staggered grid that can be paged, filtered by type
 * and category, and searched by text. onCreate copies the arguments into fields, initData loads
 * the categories, and onResume requests page 1. The presenter returns pages through
 * showExchangeList, which replaces or extends exchangeList, the unfiltered master list.
 * applyFilter then builds the filtered copy the adapter shows. Search also works only on the
 * loaded master list and sends no request of its own.
 */
package com.albevik.growthcompass4.exchange.ui.parent

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.audio.DropMenu
import app.exchange.presenter.ExchangeListPresenter
import app.exchange.view.ExchangeCategoryView
import app.index.impl.PinyinHelper
import app.util.ChartColors
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DropTabView
import com.albevik.base.widget.SearchView
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeArticliesAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeBean
import com.albevik.growthcompass4.exchange.bean.ExchangeCategory
import com.albevik.growthcompass4.exchange.ui.ExchangeDetailForParentActivity

/**
 * Description:兑换物品列表
 */
class ExchangeArticliesFragment :
    BaseFragment<ExchangeCategoryView, ExchangeListPresenter>(), ExchangeCategoryView {
    /**
     * Together with score, decides the score bound sent with every request: the score when true,
     * otherwise -1.0.
     */
    private var canExchange = false
    private var score = 0.0
    private var studentId: String? = null
    private var studentName: String? = null
    private var classId: String? = null
    private var className: String? = null
    private lateinit var searchView: SearchView
    private lateinit var dropView: DropTabView
    private lateinit var recyclerView: RecyclerView

    private lateinit var mAdapter: ExchangeArticliesAdapter
    /**
     * Holds every loaded page, unfiltered; the adapter is given either this list or a filtered
     * copy.
     */
    var exchangeList: MutableList<ExchangeBean> = mutableListOf()

    /**
     * Reset to 1 by onResume and pull-down and raised by pull-up; showExchangeList reads it to
     * choose replace or append.
     */
    private var page: Int = 1
    private var keyword: String? = null
    var categoryId: String? = null
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var categoryPopup: DropMenu<ExchangeCategory>? = null
    private var typePopup: DropMenu<String>? = null
    /**
     * Index into filterTypes: 0 keeps every type, and any other value must equal an item's
     * articleType.
     */
    private var filterType: Int = 0 // 筛选
    override fun getLayoutId(): Int {
        return R.layout.fragment_exchange_records
    }

    override fun loadData() {

    }

    override fun initData() {
        mPresenter.loadCategories()
    }

    override fun initListener() {
        // Tab 0 opens the type menu and tab 1 opens the category menu, matching the tab text
        // updates in the two popups.
        dropView.setOnTabClickListener { view, position ->
            if (position == 0) {
                showTypePopup(view)
            } else if (position == 1) {
                showCategoryPopup(view)
            }
        }
        searchView.setOnSearchClickListener {
            // An empty query shows the whole master list again and drops any type or category
            // filter shown before.
            if (it.isNullOrEmpty()) {
                mAdapter.notify(exchangeList)
                return@setOnSearchClickListener
            }
            val filterList = mutableListOf<ExchangeBean>()
            // An item matches when its name contains the query, when its name's pinyin contains
            // the query, or when its name's pinyin contains the query's pinyin; a null pinyin
            // never matches because of the == true checks.
            exchangeList.forEach { item ->
                if (item.name.contains(it) || PinyinHelper
                        .convert(item.name)?.contains(it) == true || PinyinHelper
                        .convert(item.name)?.contains(PinyinHelper.convert(it) ?: "") == true
                ) {
                    filterList.add(item)

                }
            }
            mAdapter.notify(filterList)
        }
        refreshLayout.setOnRefreshListener {
            // Pull-down starts again at page 1, so the result replaces the master list.
            page = 1
            requestExchangeList()
        }
        refreshLayout.setOnPullUpRefreshListener {
            // Pull-up asks for the next page; for example, page 2 results are appended after page
            // 1's items.
            page++
            requestExchangeList()
        }
        mAdapter.setOnItemClickListener { view, position ->
            val item = mAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putSerializable("data", item)
            // Request code 1; when the detail screen closes, onResume reloads page 1.
            bundle.putInt("status", 2)
            bundle.putInt("position", position)
            bundle.putDouble("score", score)
            bundle.putString("studentId", studentId)
            bundle.putString("studentName", studentName)
            bundle.putString("classId", classId)
            bundle.putString("className", className)
            gotoActivityForResult(
                ExchangeDetailForParentActivity::class.java,
                bundle,
                1
            )
        }
    }

    override fun initView() {
        dropView = findView(R.id.dropView)
        // Two tabs: type first, category second, matching the popup indexes used in setTabText.
        dropView.setTabs(2, arrayOf("全部", "全部"))
        searchView = findView(R.id.searchView)

        searchView.setHint("请输入关键字")
        //输入框字体大小
        searchView.setTextSize(12f)
        recyclerView = findView(R.id.recyclerView)
        //创建布局管理
        var layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(layoutManager)
        //创建适配器
        mAdapter = ExchangeArticliesAdapter(exchangeList)
        // The adapter shows this centered text when the list it is given is empty.
        mAdapter.setEmptyView(createEmptyView())
        //设置Adapter
        recyclerView.setAdapter(mAdapter)
        // 刷新加载
        refreshLayout = findView(R.id.refreshLayout)
        // BOTH turns on the pull-down and pull-up listeners set in initListener.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.setRefreshLayout(refreshLayout)
    }

    fun createEmptyView(): View {
        val textView = TextView(mActivity)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        textView.gravity = Gravity.CENTER
        textView.text = "没有可兑换的物品!"
        return textView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to the Bundle defaults: false for canExchange and 0.0 for score.
        val bundle = arguments
        bundle?.let {
            setCanExchange(it.getBoolean("canExchange"))
            setScore(it.getDouble("score"))
            setStudentId(it.getString("studentId"))
            setStudentName(it.getString("studentName"))
            setClassName(it.getString("className"))
            setClassId(it.getString("classId"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so returning from the detail screen after paging
        // replaces the list instead of appending the current page again.
        page = 1
        requestExchangeList()
    }

    fun requestExchangeList() {
        // Category is sent to the server too, while applyFilter also matches it locally on loaded
        // items.
        mPresenter.loadExchanges(keyword, categoryId, if (canExchange) score else -1.0, page)
    }

    override fun processClick(v: View) {

    }

    private var categories: MutableList<ExchangeCategory> = mutableListOf()
    override fun showExchangeCategories(list: List<ExchangeCategory>?) {
        // A null list leaves categories empty, so the category tab only shows a toast; any
        // non-null list, even an empty one, gets a leading "all" entry.
        categories.clear()
        list?.let {
            categories.addAll(list)
            val item = ExchangeCategory()
            item.articleCategoryName = "全部"
            // The extra entry sits at index 0 and has only its name set, so picking it sets
            // categoryId to the default id of a new ExchangeCategory.
            categories.add(0, item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            canExchange: Boolean,
            score: Double,
            studentId: String?,
            studentName: String?,
            classId: String?,
            className: String?
        ) = ExchangeArticliesFragment().apply {
            arguments = Bundle().apply {
                putBoolean("canExchange", canExchange)
                putDouble("score", score)
                putString("studentId", studentId)
                putString("studentName", studentName)
                putString("classId", classId)
                putString("className", className)
            }
        }
    }

    fun setCanExchange(canExchange: Boolean) {
        this.canExchange = canExchange
    }

    fun setScore(score: Double) {
        this.score = score
    }

    fun setStudentId(studentId: String?) {
        this.studentId = studentId
    }

    fun setStudentName(studentName: String?) {
        this.studentName = studentName
    }

    fun setClassId(classId: String?) {
        this.classId = classId
    }

    fun setClassName(className: String?) {
        this.className = className
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showExchangeList(list: List<ExchangeBean>) {
        // The page check here is what makes a refresh replace the list while a pull-up appends to
        // it.
        if (page == 1) {
            exchangeList.clear()
        }
        exchangeList.addAll(list)
        // New data is passed through the current filters, so an active type or category choice
        // survives paging.
        applyFilter()
    }

    fun showCategoryPopup(view: View) {
        if (categories.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The popup is built once and keeps the list reference it was given; later picks index
        // into the current categories.
        if (categoryPopup == null) {
            categoryPopup = DropMenu<ExchangeCategory>(mActivity)
            categoryPopup?.setItems(categories)
            categoryPopup?.setOnItemClickListener { view, position ->
                val item = categories[position]
                dropView.setTabText(1, item.articleCategoryName)
                categoryId = item.id
                // Only re-filters the loaded items; no new request is made until the next refresh
                // or resume.
                applyFilter()
            }
        }
        categoryPopup?.showAnchored(view)
    }

    fun showTypePopup(view: View) {
        if (typePopup == null) {
            typePopup = DropMenu<String>(mActivity)
            typePopup?.setItems(filterTypes)
            typePopup?.setOnItemClickListener { view, position ->
                val type = filterTypes[position]
                dropView.setTabText(0, type)
                // Popup position becomes the filter code, so "all" at position 0 turns the type
                // check off.
                filterType = position
                applyFilter()
            }
        }
        typePopup?.showAnchored(view)
    }

    private var filterTypes = mutableListOf<String>("全部", "实物", "非实物")
    fun applyFilter() {
        // With no category and type 0, the master list is passed as it is and no copy is made.
        if (categoryId.isNullOrEmpty() && filterType == 0) {
            mAdapter.notify(exchangeList)
            return
        }
        val filterList = mutableListOf<ExchangeBean>()
        exchangeList.forEach { item ->
            if (!categoryId.isNullOrEmpty() && (categoryId != item.articleCategoryId)) {
                return@forEach
            }
            // For example, filterType 2 keeps only items whose articleType is 2.
            if (filterType == 0 || filterType == item.articleType) {
                filterList.add(item)
            }
        }
        mAdapter.notify(filterList)
    }
}
