/*
 * Builds a teacher home screen from menu entities: a paged function area that may sit under tabs,
 * a "used functions" grid with a trailing manage entry, a two-column rank grid, a banner and
 * evaluation/award preview cards. initData reads menus from Commons and posts them to
 * MenuLiveDataHolder.primaryMenus, and the observer registered in initOberve passes them to
 * loadPageMenus. That method splits rank codes from the rest, fills pageMenus directly or through
 * setupTabs, then refreshes the adapter, the page indicator and the rank list. The adapters are
 * lateinit and assigned in initView, so initView must run before initListener and before any
 * observer fires. ViewModel LiveData drives the banner and preview updates.
 */
package com.albevik.grwothcompass4.home.ui.home.homeTeacher

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.listener.ItemClickListener
import app.util.MenuLiveDataHolder
import app.util.MenuNavigator
import app.banner.BannerViewHolder
import com.zenlavex.lib.utils.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.albevik.base.adapter.HomeMenuBindingAdapter
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.widget.PageLayoutManager
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.RankMenuAdapter
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.databinding.FragmentHomeVmBinding
import com.albevik.grwothcompass4.home.databinding.LayoutUsedEmptyBinding
import com.albevik.grwothcompass4.home.ui.home.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ARouter can build this fragment from this path.
 */
@Route(path = "/home/HomeVMFragment")
class HomeVMFragment : BaseVMFragment<FragmentHomeVmBinding, HomeViewModel>() {
    /** 功能区列布局数 */
    val columnCount = 2

    /** 功能区行布局数 */
    val rowCount = 4

    /** 功能区分页布局管理器 */
    private var pageLayoutManager: PageLayoutManager? = null
    /** 功能区轮播的适配器 */
    private lateinit var menuAdapter: HomeMenuBindingAdapter
    /** 常用功能的适配器 */
    private lateinit var usedAdapter: HomeMenuBindingAdapter
    /** 排行榜的适配器 */
    private lateinit var rankAdapter: RankMenuAdapter
    /**
     * Empty view for usedAdapter. Its rootLayout is also the view processClick matches to open the
     * common-used menu screen, including for the manage item.
     */
    private var usedEmptyBinding: LayoutUsedEmptyBinding? = null

    /** 各 tab 对应的子菜单 */
    private val menusByTab by lazy { LinkedHashMap<String, List<MenuEntity>>() }
    /** 功能区当前展示的菜单 */
    private val pageMenus by lazy { arrayListOf<MenuEntity>() }
    /** 常用功能菜单 */
    private val usedMenus by lazy { arrayListOf<MenuEntity>() }
    /** 排行榜 */
    private val rankMenus by lazy { arrayListOf<MenuEntity>() }

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home_vm
    }

    override fun initVariableId(): Int {
        return -1
    }

    /**
     * Menus reach loadPageMenus only through the primaryMenus observer, so posting them here is
     * what triggers the whole function-area and rank refresh.
     */
    override fun initData() {
        // 主列表
        loadMenuEntities()
        // 常用功能
        viewModel?.loadUsedMenus()
        // 轮播图
        viewModel?.loadBanners()
        // 统计预览数
        viewModel?.loadPreviewData()
    }

    /**
     * 异步加载菜单数据
     */
    private fun loadPageMenus(menus: List<MenuEntity>){
        // The lists are cleared and refilled on the main thread, where adapters hold the same list
        // objects; a load that runs after the view is gone does nothing.
        GlobalScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            // 清除
            pageMenus.clear()

            // tabMenus receives every menu not matched by specialMenuIds, and rankList receives
            // the matched ones, which updateRankMenus later turns into the rank grid.
            val tabMenus = arrayListOf<MenuEntity>()
            val rankList = arrayListOf<MenuEntity>()
            splitMenus(menus, tabMenus, rankList)

            // More than 3 menus always give a flat page, even if all are type 1. One to three
            // menus that are all type 1 become tabs whose first children fill the page. Anything
            // else is flat. For example, 3 type-1 menus give 3 tabs, while 5 type-1 menus give one
            // flat page of those 5.
            when {
                // 菜单数大于3
                tabMenus.size > 3 -> {
                    collectPageMenus(tabMenus)
                }
                // 菜单 - 都是一级，配置tab
                isAllMenuTypeOne(tabMenus) -> {
                    withContext(Dispatchers.Main) {
                        setupTabs(tabMenus)
                    }
                }

                else -> {
                    collectPageMenus(tabMenus)
                }
            }


            // Orders by orderNumber through MenuOrderComparator. sortWith is stable, so menus with
            // equal numbers keep their split order.
            if (pageMenus.size > 1) {
                pageMenus.sortWith(MenuOrderComparator())
            }

            // 主线程刷新 UI
            withContext(Dispatchers.Main) {
                // updateRankMenus also shows the evaluation and honor cards when their codes are
                // in rankList.
                menuAdapter.notify(pageMenus)
                refreshPageIndicator()
                updateRankMenus(rankList)
            }
        }

    }

    /**
     * 将菜单数据拆分
     * @param menus MenuEntity
     * @param menuList 轮播的菜单
     * @param rankList 排行榜的菜单
     */
    private fun splitMenus(menus:List<MenuEntity>?, menuList:MutableList<MenuEntity>, rankList:MutableList<MenuEntity>){
        // A null list leaves both outputs empty. specialMenuIds is one comma-joined String, so the
        // check is a substring search in it. A null or empty codeOREId always stays in menuList.
        menus?.forEach {
            val codeOREId = it.codeOREId
            if (!codeOREId.isNullOrEmpty() && specialMenuIds.contains(codeOREId)) {
                rankList.add(it)
            }else{
                menuList.add(it)
            }
        }

    }

    /**
     * 收集页面能展示的子菜单
     */
    private suspend fun collectPageMenus(primaryMenus: List<MenuEntity>?) {
        // This path lays menus out flat, so the tab bar is hidden.
        withContext(Dispatchers.Main) { binding?.menuTabs?.visibility = View.GONE }

        primaryMenus?.forEach {
            // Only menuType 1 and 2 reach the page. Any other type is left out.
            when (it.menuType) {
                2 -> {
                    if (specialMenuIds.contains(it.codeOREId)) return@forEach
                    pageMenus.add(it)
                }
                // 一级菜单直接加入
                1 -> {
                    pageMenus.add(it)
                }

                else -> Unit
            }
        }

    }

    /**
     * 判断menu是否都是一级
     */
    private fun isAllMenuTypeOne(menus: List<MenuEntity>?): Boolean {
        // A null or empty list does not count as all type one, so it never selects the tab layout.
        if (menus.isNullOrEmpty()) return false
        return menus.all { it.menuType == 1 }
    }

    /**
     * 刷新指示点布局
     */
    private fun refreshPageIndicator() {
        binding?.indicatorGroup?.removeAllViews()

        // Ceiling of size over 8. For example, 9 menus give 1 + 1 = 2 pages, 8 give exactly 1, and
        // 0 give 0.
        val pageCount = pageMenus.size / (columnCount * rowCount) + if (pageMenus.size % (columnCount * rowCount) > 0) 1 else 0
        for (i in 0 until pageCount) {
            val radioButton = RadioButton(requireActivity())
            radioButton.isClickable = false
            // RadioGroup tracks its checked button by child id, so each button gets a distinct id
            // i + 1. checkPageIndicator itself finds buttons by child index.
            radioButton.id = i + 1
            radioButton.buttonDrawable = null
            radioButton.isChecked = i == 0

            radioButton.background = resources.getDrawable(R.drawable.selector_page)
            // These are raw pixel sizes: 20 by 4 with 6 on each side.
            val params = RadioGroup.LayoutParams(20, 4)
            params.leftMargin = 6
            params.rightMargin = 6
            radioButton.layoutParams = params
            binding?.indicatorGroup?.addView(radioButton)
        }
        // With no menus pageCount is 0, no buttons are added and the group is hidden as well.
        binding?.indicatorGroup?.apply {
            //滚动页面数等于1时，隐藏指示器
            visibility = if (pageCount == 1 || pageMenus.isEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * 加载 menu
     */
    private fun loadMenuEntities() {
        val commons = Commons.getInstance()
        val menuList = commons.getMenuEntities()
        // postValue delivers the list on the main thread, where the primaryMenus observer hands it
        // to loadPageMenus.
        MenuLiveDataHolder.primaryMenus.postValue(menuList)
    }

    /**
     * 初始化轮播的 tabLayout
     */
    private fun setupTabs(menus: List<MenuEntity>?) {
        // Clearing the map and all tabs first makes each load replace the tabs rather than add to
        // them.
        menusByTab.clear()
        binding?.menuTabs?.removeAllTabs()
        if (menus.isNullOrEmpty()) {
            binding?.menuTabs?.visibility = View.GONE
        } else {
            // A single type-1 menu still fills the page from its children but shows no tab bar.
            binding?.menuTabs?.visibility = if (menus.size == 1) View.GONE else View.VISIBLE
            menus.forEach { menu ->
                binding?.menuTabs?.let { tabs ->
                    tabs.addTab(
                        tabs.newTab().setText(menu.name).setTag(menu.menuId)
                    )
                }
                // The key equals the tag set on the tab just above.
                menusByTab[menu.menuId] = menu.childMenusList
            }
            // 默认显示第一个
            menus.firstOrNull()?.let {
                // pageMenus was cleared at the start of loadPageMenus, so only the first tab's
                // children fill the page here.
                pageMenus.addAll(it.childMenusList)
            }
        }
    }

    /**
     * Registers every LiveData observer with the fragment as owner. primaryMenus starts
     * loadPageMenus, and secondaryMenus refills the used grid.
     */
    private fun initOberve() {
        viewModel?.banners?.observe(this) { List ->
            updateBanner(List)
        }

        viewModel?.preview?.observe(this) { PreviewBean ->
            updatePreview(PreviewBean)
        }

        MenuLiveDataHolder.primaryMenus.observe(this) {
            Log.e("eee", "=========================menusLiveData.observe" + it.size)

            onMenusChanged(it)
        }

        MenuLiveDataHolder.secondaryMenus.observe(this) {
            updateUsedMenus(it)
        }
    }

    override fun initView() {
        // 功能区轮播
        binding?.menuRecycler?.apply {
            // The manager is kept so initListener can attach the page listener and onTabSelected
            // can scroll back to page 0.
            layoutManager = PageLayoutManager(columnCount, rowCount).also { pageLayoutManager = it }
            // Each adapter is built on a list that later code clears and refills in place before
            // calling notify, rather than handing the adapter new lists.
            menuAdapter = HomeMenuBindingAdapter(pageMenus)
            adapter = menuAdapter
        }
        // 常用功能
        binding?.usedRecycler?.apply {
            layoutManager = GridLayoutManager(context, 4)
            usedAdapter = HomeMenuBindingAdapter(usedMenus)
            inflateUsedEmptyView()
            // Set before the adapter is attached. It is shown when usedMenus is empty, which is
            // the case whenever no secondary menus arrive.
            usedEmptyBinding?.root?.let { usedAdapter.setEmptyView(it) }
            adapter = usedAdapter
        }

        // 排行榜
        binding?.rankRecycler?.apply {
            // Two columns. updateRankMenus sets this to one when only one rank item exists.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rankAdapter = RankMenuAdapter(rankMenus)
            adapter = rankAdapter
        }
    }

    private fun inflateUsedEmptyView() {
        // Inflated with no parent because it is handed to usedAdapter as its empty view rather
        // than added to the layout.
        usedEmptyBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.layout_used_empty, null, false
        )
        usedEmptyBinding?.rootLayout?.let { setOnClick(it) }
    }

    override fun initListener() {
        initOberve()

        binding?.menuTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs returns to page 0 and replaces pageMenus with that tab's
                // children, looked up by tag. An unknown tag leaves the page empty. Unlike
                // loadPageMenus, these children are not sorted by orderNumber.
                pageLayoutManager?.scrollToPage(0)
                val primaryMenuId = tab.tag
                pageMenus.clear()
                val children = menusByTab[primaryMenuId]
                children?.let {
                    pageMenus.addAll(it)
                }
                refreshPageIndicator()
                menuAdapter.notify(pageMenus)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}

            override fun onTabReselected(p0: TabLayout.Tab?) {}
        })

        // Each page change checks the indicator button at the same index.
        pageLayoutManager?.setOnPageSelectListener { page ->
            checkPageIndicator(page)
        }

        // 功能区 item 点击监听
        menuAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(v: View, position: Int) {
                // position is used as an index into pageMenus, the list given to menuAdapter.
                val menuEntity = pageMenus[position]
                openMenuEntity(menuEntity)
            }
        })

        // 常用功能
        usedAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(v: View, position: Int) {
                val item = usedAdapter.getItem(position) as MenuEntity
                // The manage entry appended by updateUsedMenus reuses the empty view's root, so
                // processClick sends it to the common-used menu screen.
                if (item.isManage) {
                    processClick(usedEmptyBinding?.rootLayout)
                } else {
                    openMenuEntity(item)
                }
            }
        })

        rankAdapter.setOnItemClickListener(object :ItemClickListener{
            override fun onItemClickListener(v: View, position: Int) {
                with(rankAdapter.getItem(position) as MenuEntity){
                    // Routes by codeOREId. PersonalList and ClassList share
                    // StudentOrClassRankActivity and differ only by rankType 1 or 3.
                    // SynthesisReport passes this item's h5Path. Other codes do nothing.
                    when (codeOREId) {
                        "PersonalList" -> {
                            ARouter.getInstance().build("/home/StudentOrClassRankActivity").withInt("rankType", 1).navigation()
                        }
                        "PersonaReport" -> {
                            ARouter.getInstance().build("/home/TeacherReportActivity").navigation()
                        }
                        "SynthesisReport" -> {
                            ARouter.getInstance().build("/home/ComprehensiveReportActivity").withString("htmlPath",h5Path).navigation()
                        }
                        "ClassList" -> {
                            ARouter.getInstance().build("/home/StudentOrClassRankActivity").withInt("rankType", 3).navigation()
                        }
                        else -> Unit

                    }
                }
            }

        })
        // 点击评价预览
        binding?.evaluationCard?.let { setOnClick(it) }
        // 点击荣誉预览
        binding?.honorCard?.let { setOnClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    /**
     * Views are matched by identity against the binding's fields. A view not listed here falls
     * through with no action.
     */
    override fun processClick(v: View?) {
        when (v) {
            binding?.evaluationCard -> {
                ARouter.getInstance().build("/home/NumberOfEvaluationsActivity").navigation()
            }
            binding?.honorCard -> {
                ARouter.getInstance().build("/honor/HonorHomeListActivity").navigation()
            }

            usedEmptyBinding?.rootLayout -> {
                ARouter.getInstance().build("/home/CommonUsedMenuActivity").navigation()
            }
        }
    }

    /**
     * 更新轮播图
     */
    private fun updateBanner(banners: List<BannerEntity>?) {
        binding?.apply {
            banner?.apply {
                // A null or empty list hides the banner. Otherwise pages are built with a
                // BannerViewHolder factory.
                if (banners.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setPages({
                        BannerViewHolder()
                    }, banners)

                    //开始轮播
                    if (!isTurning) {
                        startTurning(5000)
                    }
                }
            }
        }
    }

    /**
     * 更新统计预览
     */
    private fun updatePreview(preview: PreviewBean?) {
        // A null preview leaves every preview view as it was.
        preview?.also {
            val evaluationToday = preview.evaluationToday
            val evaluationTotal = preview.evaluationTotal
            val evaluationTeacherCount = preview.evaluationTeacherCount

            // 显示评价数
            showEvaluationCount(evaluationToday, evaluationTotal, evaluationTeacherCount)

            // 显示获奖数
            showAwardCount(preview.awardToday, preview.awardTotal)

            // 设置学生class - rank
            rankAdapter.setCounts(it.previewStudentSystemCount,it.previewClassSystemCount)
        }
    }

    /**
     * 更新排行榜菜单
     */
    private fun updateRankMenus(datas: List<MenuEntity>?) {
        // Only the four rank codes enter tempList, with starting orderNumbers 1, 2, 3 and 40.
        // EvaluationTotal and WinningAmount only make their cards visible. Other special codes are
        // dropped.
        rankMenus.clear()
        val tempList = arrayListOf<MenuEntity>()

        datas?.forEach {
            when (it.codeOREId) {
                "PersonalList" -> {
                    it.orderNumber = 1
                    tempList.add(it)

                }
                "SynthesisReport" -> {
                    it.orderNumber = 2
                    tempList.add(it)

                }
                "ClassList" -> {
                    it.orderNumber = 3
                    tempList.add(it)

                }
                "PersonaReport" -> {
                    it.orderNumber = 40
                    tempList.add(it)

                }
                "EvaluationTotal" -> binding?.evaluationCard?.visibility = View.VISIBLE
                "WinningAmount" -> binding?.honorCard?.visibility = View.VISIBLE
            }
        }

        if (tempList.size > 1){
            tempList.sortWith(RankOrderComparator())
        }

        // 排行榜为三项时的排列处理
        if (tempList.size == 3){
            val studentSystemRank = tempList.firstOrNull { it.codeOREId == "PersonalList" }
            val classSystemRank = tempList.firstOrNull { it.codeOREId == "ClassList" }
            val systemRank = tempList.firstOrNull { it.codeOREId == "SynthesisReport" }
            val teacherReport = tempList.firstOrNull { it.codeOREId == "PersonaReport" }

            // 学生或班级
            if (studentSystemRank != null){
                studentSystemRank.orderNumber = 1
                rankMenus.add(0,studentSystemRank)
            }else{
                classSystemRank?.orderNumber = 1
                classSystemRank?.let { rankMenus.add(0, it) }
            }

            // 综合
            if (systemRank != null){
                systemRank.orderNumber = 2
                rankMenus.add(1,systemRank)
            }else{
                teacherReport?.orderNumber = 2
                teacherReport?.let { rankMenus.add(1, it) }
            }

            // 班级排行
            val tempClass =  rankMenus.firstOrNull { it.codeOREId == "ClassList" }
            if (tempClass == null){
                classSystemRank?.let { rankMenus.add(2, it) }
            }
            // 教师
            val tempTeacher =  rankMenus.firstOrNull { it.codeOREId == "PersonaReport" }
            if (tempTeacher == null){
                teacherReport?.let { rankMenus.add(2, it) }
            }
        }else{
            // For any count other than 1 or 3, ClassList is renumbered 2 and SynthesisReport 3, so
            // ClassList sorts ahead of it. For example, all four give PersonalList 1, ClassList 2,
            // SynthesisReport 3, PersonaReport 40.
            if (tempList.size != 1) {
                var classOrder = 2
                var synthesisOrder =3
                tempList.forEach {
                    if (it.codeOREId == "ClassList"){
                        it.orderNumber = classOrder
                    }else if (it.codeOREId == "SynthesisReport"){
                        it.orderNumber = synthesisOrder
                    }

                }
            }

            rankMenus.addAll(tempList)
        }

        // The final layout follows orderNumber, so the numbers assigned above decide the order,
        // not the insertion positions.
        if (rankMenus.size > 1){
            rankMenus.sortWith(MenuListOrderComparator())
        }
        // A single rank item spans the full width by switching to one column.
        if (rankMenus.size == 1) {
            (binding?.rankRecycler?.layoutManager as StaggeredGridLayoutManager).spanCount = 1
        }
        rankAdapter.notify(rankMenus)
    }

    /**
     * 显示获奖数
     */
    private fun showAwardCount(todayAward: Int, totalAward: Int) {
        // 今日获奖数
        val numToday = resources.getString(R.string.award_num_today)
        // The formatted text up to, but not including, the first 个 gets an absolute 24sp size.
        val numTodayStr = String.format(numToday, todayAward)
        val ssbToday = SpannableString(numTodayStr)
        val indexGe = numTodayStr.indexOf("个")
        ssbToday.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(24f)),
            0, indexGe, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.awardTodayText?.text = ssbToday
        // 累计获奖数
        binding?.awardTotalText?.let {
            val countTotal = resources.getString(R.string.awardn_count_total)
            val countTotalStr = String.format(countTotal, totalAward)
            it.text = countTotalStr
        }
    }

    /**
     * 显示评价数
     */
    private fun showEvaluationCount(todayNum: Int, totalNum: Int, date: String?) {
        // 今日评价数
        val numToday = resources.getString(R.string.evaluation_num_today)
        // The format takes the count and then date. The text before the first 次 is enlarged to
        // 24sp, as in showAwardCount.
        val numTodayStr = String.format(numToday, todayNum, date)
        val ssbToday = SpannableString(numTodayStr)
        val indexCi = numTodayStr.indexOf("次")
        ssbToday.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(24f)),
            0, indexCi, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.evaluationTodayText?.text = ssbToday
        binding?.evaluationWeekText?.text = "本周($date)"
        // 累计评价数
        val countTotal = resources.getString(R.string.evaluation_count_total)
        val countTotalStr = String.format(countTotal, totalNum)
        binding?.evaluationTotalText?.text = countTotalStr
    }

    /**
     * 页面变化了，指示点需要更新
     * @param position Int?
     */
    private fun checkPageIndicator(position: Int?) {
        // A null position, or one beyond the buttons refreshPageIndicator created, is ignored.
        // Checking a button makes the RadioGroup uncheck the previous one.
        position?.let {
            val childCount = binding?.indicatorGroup?.childCount ?: 0
            if (childCount > position) {
                val page = binding?.indicatorGroup?.getChildAt(position) as RadioButton?
                page?.isChecked = true
            }
        }
    }

    /**
     * 菜单变化了
     */
    private fun onMenusChanged(menus: List<MenuEntity>) {
        loadPageMenus(menus)
    }

    /**
     * 常用功能变化了
     */
    private fun updateUsedMenus(secondaryList:List<MenuEntity>) {
        // 设置常用数据
        usedMenus.clear()
        usedMenus.addAll(secondaryList)
        // The manage entry is added only when real used menus exist. With none, the list stays
        // empty so the adapter shows its empty view instead.
        if (usedMenus.size > 0) {
            val menuEntity = MenuEntity()
            menuEntity.name = "管理"
            menuEntity.localLogo = R.drawable.icon_home_function_manage
            menuEntity.isManage = true
            // Int.MAX_VALUE keeps the entry last under any orderNumber sort. It is also appended
            // last.
            menuEntity.orderNumber = Int.MAX_VALUE
            usedMenus.add(menuEntity)
        }
        usedAdapter.notify(usedMenus)
    }

    private fun openMenuEntity(menuEntity: MenuEntity) {
        // For userType 3 this passes jzglxx and type 2. Otherwise it passes userId and the user's
        // type, or 1 when there is no user.
        val user = viewModel?.user
        // 跳转
        MenuNavigator.onMenuClicked(
            requireActivity(),
            menuEntity,
            if (user?.userType == 3) user.jzglxx else user?.userId,
            if (user?.userType == 3) 2 else user?.userType ?: 1
        )
    }

    /**
     * Codes split off into rankList by splitMenus. updateRankMenus acts only on PersonalList,
     * ClassList, PersonaReport, SynthesisReport, EvaluationTotal and WinningAmount.
     */
    companion object {
        /** 归入排行榜与统计区的菜单 codeOREId */
        private const val specialMenuIds =
            "EvaluationTotal,TotalMovement,ReadTotalAmount,WinningAmount,PersonalList,ClassList,PersonaReport,SynthesisReport,StudentExchangeArticle"
    }
}
