/*
 * Builds the teacher home screen: an auto-scrolling banner, a paged menu grid with a dot
 * indicator, and statistic and report panels whose visibility follows the user's menu permissions.
 * The presenter fills the screen through two callbacks: loadBanners leads to showBanners, and
 * loadPreview leads to showPreview. reloadMenus rebuilds the shared menuList from Commons. It then
 * refreshes the adapter, the page indicator and the panel visibility, in that order. Each onResume
 * restarts the banner, may reload menus when SwitchConfig's silent mode is set, and queues one
 * preview reload 10 seconds later through refreshHandler.
 */
package com.albevik.grwothcompass4.home.ui.home.homeTeacher

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.IBaseFragment
import com.bigkoo.convenientbanner.ConvenientBanner
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.MenuEntity
import app.util.MenuNavigator
import app.util.SwitchConfig
import com.albevik.base.widget.NestedRecyclerView
import com.albevik.base.widget.PageLayoutManager
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.PreviewBean
import app.banner.BannerViewHolder
import home.preview.presenter.PreviewPresenter
import home.preview.view.PreviewView

/**
 * 首页
 */
@Route(path = "/home/HomeFragment")
class HomeFragment : IBaseFragment<PreviewView, PreviewPresenter>(), PreviewView {
    /**
     * Banner carousel; paused in onPause and restarted every 5000 ms in onResume and showBanners.
     */
    private var banner: ConvenientBanner<BannerEntity>? = null
    private var recyclerView: NestedRecyclerView? = null
    /**
     * Lays menu items out as pages of spanCount × rowCount items and reports page changes to the
     * indicator.
     */
    private var pageLayoutManager: PageLayoutManager? = null
    /**
     * Holds one RadioButton per menu page, rebuilt by updateRadioPages; the checked button marks
     * the current page.
     */
    private var pageIndicator: RadioGroup? = null
    /**
     * Evaluation, sport and read panels share one parent container, which is hidden when all three
     * are hidden.
     */
    private var evaluationLayout: LinearLayout? = null
    private var evaluationCountText: TextView? = null
    private var evaluationTotalText: TextView? = null
    private var sportLayout: LinearLayout? = null
    private var sportCountText: TextView? = null
    private var sportTotalText: TextView? = null
    private var readLayout: LinearLayout? = null
    private var readCountText: TextView? = null
    private var readTotalText: TextView? = null
    private var awardLayout: LinearLayout? = null
    private var prizeCountText: TextView? = null
    private var prizeTotalText: TextView? = null
    /**
     * Person, class, composite and report entries share one parent container, hidden when all four
     * are hidden.
     */
    private var personLayout: LinearLayout? = null
    private var personCountText: TextView? = null
    private var classLayout: LinearLayout? = null
    private var classCountText: TextView? = null
    private var compositeLayout: LinearLayout? = null
    private var compositeText: TextView? = null
    private var reportLayout: LinearLayout? = null
    private var reportText: TextView? = null
    /**
     * Reads the same menuList instance that reloadMenus clears and refills, so it must be notified
     * after each rebuild.
     */
    private var menuAdapter: HomeMenuAdapter? = null
    /** 是否已收到过预览数据 */
    private var isFirstReq = false
    //一行显示菜单数量
    private val spanCount = 2

    //一列显示菜单数量
    private val rowCount = 4

    /**
     * 综合模式，否则为个人模式
     */
    private var isCompositeMode: Boolean = true

    /**
     * 菜单数据
     */
    private val menuList = ArrayList<MenuEntity>()

    /**
     * 刷新标识
     */
    private val refreshWhat = 0x703

    /**
     * Created without an explicit looper, so it runs on the looper of the thread that constructs
     * the fragment; it handles only refreshWhat messages.
     */
    private val refreshHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == refreshWhat) {
                Log.e("handleMessage", "loadPreviewData")
                // Runs once per scheduled message and does not reschedule itself; the next refresh
                // comes from the next scheduleRefresh call.
                mPresenter.loadPreview()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        //初始化菜单数据
        menuAdapter = HomeMenuAdapter(menuList)
        //设置适配器
        recyclerView?.adapter = menuAdapter
        //加载菜单数据
        reloadMenus()
        // Loads the preview right away; onResume separately queues another load 10 seconds later.
        mPresenter.loadPreview()
    }

    private fun updateRadioPages() {
        val activity = mActivity ?: return
        pageIndicator?.removeAllViews()
        // Ceiling division by items per page (2 × 4 = 8). For example, 9 menus give 9/8 = 1 plus 1
        // for the remainder, so 2 pages; 8 menus give exactly 1 page.
        val pageCount = menuList.size / (spanCount * rowCount) + if (menuList.size % (spanCount * rowCount) > 0) 1 else 0
        for (page in 0 until pageCount) {
            val rb = RadioButton(activity)
            rb.isClickable = false
            // Button ids run from 1 to pageCount, while the page listener looks buttons up by
            // child index starting at 0.
            rb.id = page + 1
            rb.buttonDrawable = null
            // Only the first page starts checked, matching the grid's initial position.
            rb.isChecked = page == 0
            rb.background = activity.resources.getDrawable(R.drawable.selector_page)
            val params = RadioGroup.LayoutParams(20, 4)
            params.leftMargin = 6
            params.rightMargin = 6
            rb.layoutParams = params
            pageIndicator?.addView(rb)
        }
        // A single page needs no indicator, so the group is hidden.
        if (pageCount == 1) {
            pageIndicator?.visibility = View.GONE
        }
    }

    /**
     * 点击事件监听
     */
    override fun initListener() {
        // The page index is used as a child index into the indicator; the guard skips pages that
        // have no button, for example before updateRadioPages has run.
        pageLayoutManager?.setOnPageSelectListener { page ->
            pageIndicator?.let {
                if (it.childCount > page) {
                    val button = it.getChildAt(page) as RadioButton?
                    button?.isChecked = true
                }
            }
        }
        // Position indexes menuList directly, so the adapter's items must stay in the same order
        // as menuList.
        menuAdapter?.setOnItemClickListener { view, position ->
            val menuEntity = menuList[position]
            val userBean = Commons.getInstance().userBean
            MenuNavigator.onMenuClicked(
                mActivity,
                menuEntity,
                when {
                    // Users with userType 3 pass jzglxx as the id and 2 as the type. Other
                    // logged-in users pass their own userId and userType. Without a user, the id
                    // is null and the type is 1.
                    userBean?.userType == 3 -> userBean?.jzglxx
                    userBean != null -> userBean.userId
                    else -> null
                },
                when {
                    userBean?.userType == 3 -> 2
                    userBean != null -> userBean.userType
                    else -> 1
                }
            )
        }

        banner?.apply {
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            setOnItemClickListener { }
        }
        // The three statistic panels are clickable only in composite mode; the other entries are
        // always registered.
        if (isCompositeMode) {
            setOnClick(evaluationLayout)
            setOnClick(sportLayout)
            setOnClick(readLayout)
        }
        setOnClick(awardLayout)
        setOnClick(personLayout)
        setOnClick(personCountText)
        setOnClick(classLayout)
        setOnClick(classCountText)
        setOnClick(compositeLayout)
        setOnClick(reportLayout)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // The layout manager is created only when the recycler view exists. Otherwise
        // pageLayoutManager stays null and the page-select listener is never attached.
        banner = findView(R.id.banner)
        recyclerView = findView(R.id.recyclerView)
        if (recyclerView != null) {
            pageLayoutManager = PageLayoutManager(spanCount, rowCount)
            recyclerView?.layoutManager = pageLayoutManager
        }

        pageIndicator = findView(R.id.rg_page)
        evaluationLayout = findView(R.id.ll_evaluation)
        evaluationCountText = findView(R.id.tv_evluate_count)
        evaluationTotalText = findView(R.id.tv_evluate_total)
        sportLayout = findView(R.id.ll_sport)
        sportCountText = findView(R.id.tv_sport_count)
        sportTotalText = findView(R.id.tv_sport_total)
        readLayout = findView(R.id.ll_read)
        readCountText = findView(R.id.tv_read_count)
        readTotalText = findView(R.id.tv_read_total)

        awardLayout = findView(R.id.ll_award)
        prizeCountText = findView(R.id.tv_prize_count)
        prizeTotalText = findView(R.id.tv_prize_total)


        personLayout = findView(R.id.ll_person)
        personCountText = findView(R.id.tv_person_count)

        classLayout = findView(R.id.ll_class)
        classCountText = findView(R.id.tv_class_count)

        compositeLayout = findView(R.id.ll_composite)
        compositeText = findView(R.id.tv_composite)

        reportLayout = findView(R.id.ll_report)
        reportText = findView(R.id.tv_report)
        // This initial label is replaced in updateMenuVisibility by the SynthesisReport menu name,
        // or by a default, whenever menus are reloaded.
        compositeText?.text = if (isCompositeMode) getString(R.string.composite_rank) else "我的报表"
    }

    /**
     * 加载首页数据
     */
    override fun loadData() {
        // The result arrives in showBanners.
        mPresenter.loadBanners()
    }

    /**
     * 重新加载菜单数据
     */
    private fun reloadMenus() {
        // Clears in place rather than reassigning, because menuAdapter holds this same list.
        menuList.clear()
        val menus = Commons.getInstance().getMenuEntities()
        menus?.forEach { menu ->
            when (menu.menuType) {
                // Type 1 menus always go into the grid.
                1 -> {
                    menuList.add(menu)
                }
                2 -> {
                    val codeOREId = menu.codeOREId
                    // Type 2 menus are left out of the grid when their code appears in this
                    // comma-joined text. The test is a substring match, so a code equal to any
                    // part of the text is also excluded. Eight of these nine codes are the ones
                    // updateMenuVisibility turns into panels.
                    if (!"EvaluationTotal,TotalMovement,ReadTotalAmount,WinningAmount,PersonalList,ClassList,PersonaReport,SynthesisReport,StudentExchangeArticle".contains(codeOREId)) {
                        menuList.add(menu)
                    }
                }
            }
        }
        if (menuList.size > 1) {
            // sortWith is stable, so menus of the same type keep the order Commons returned.
            menuList.sortWith(MenuComparator())
        }
        menuAdapter?.notify(menuList)
        updateRadioPages()
        // Receives the full unfiltered menu tree, not menuList, so codes excluded from the grid
        // can still switch panels on.
        updateMenuVisibility(menus)
    }

    /**
     * 根据菜单权限显示或隐藏首页统计入口
     */
    private fun updateMenuVisibility(menus: List<MenuEntity>?) {
        // Every panel code starts hidden; markVisibleMenus flips a code to true only if that code
        // appears somewhere in the menu tree.
        val visibleMap = mapOf(
            "EvaluationTotal" to false,
            "TotalMovement" to false,
            "ReadTotalAmount" to false,
            "WinningAmount" to false,
            "PersonalList" to false,
            "ClassList" to false,
            "PersonaReport" to false,
            "SynthesisReport" to false
        ).toMutableMap()
        markVisibleMenus(menus, visibleMap)
        val evaluationVisible = visibleMap["EvaluationTotal"] == true
        val sportVisible = visibleMap["TotalMovement"] == true
        val evaluationReadVisible = visibleMap["ReadTotalAmount"] == true
        val prizeVisible = visibleMap["WinningAmount"] == true
        val personVisible = visibleMap["PersonalList"] == true
        val classVisible = visibleMap["ClassList"] == true
        val reportVisible = visibleMap["PersonaReport"] == true
        val compositeVisible = visibleMap["SynthesisReport"] == true
        evaluationLayout?.visibility = if (evaluationVisible) View.VISIBLE else View.GONE
        sportLayout?.visibility = if (sportVisible) View.VISIBLE else View.GONE
        readLayout?.visibility = if (evaluationReadVisible) View.VISIBLE else View.GONE
        awardLayout?.visibility = if (prizeVisible) View.VISIBLE else View.GONE
        // The award panel is not part of this check, so the shared container follows only the
        // evaluation, sport and read panels.
        if (!evaluationVisible && !sportVisible && !evaluationReadVisible) {
            evaluationLayout?.parent?.let { (it as View).visibility = View.GONE }
        } else {
            evaluationLayout?.parent?.let { (it as View).visibility = View.VISIBLE }
        }

        personLayout?.visibility = if (personVisible) View.VISIBLE else View.GONE
        classLayout?.visibility = if (classVisible) View.VISIBLE else View.GONE
        compositeLayout?.visibility = if (compositeVisible) View.VISIBLE else View.GONE
        // Searches only the top-level menus, unlike markVisibleMenus, so a SynthesisReport entry
        // that exists only as a child falls back to the default label.
        compositeText?.text = menus?.firstOrNull { it.codeOREId == "SynthesisReport" }?.name ?: "综合报表"
        reportLayout?.visibility = if (reportVisible) View.VISIBLE else View.GONE
        reportText?.text = menus?.firstOrNull { it.codeOREId == "PersonaReport" }?.name ?: "我的报告"
        // Hides the shared container when none of its four entries is permitted.
        if (!personVisible && !classVisible && !reportVisible && !compositeVisible) {
            personLayout?.parent?.let { (it as View).visibility = View.GONE }
        } else {
            personLayout?.parent?.let { (it as View).visibility = View.VISIBLE }
        }
    }

    /**
     * 递归查找菜单树，标记出现过的入口编码
     */
    private fun markVisibleMenus(menus: List<MenuEntity>?, visibleMap: MutableMap<String, Boolean>) {
        menus?.forEach {
            // A menu whose code matches a panel key marks that key and is not searched further.
            // Any other menu has its children searched recursively.
            if (!TextUtils.isEmpty(it.codeOREId) && visibleMap.containsKey(it.codeOREId)) {
                visibleMap[it.codeOREId] = true
            } else {
                // If reading childMenusList throws, the children are looked up through Commons by
                // the parent's menuId instead.
                val childMenus = try {
                    it.childMenusList
                } catch (e: Exception) {
                    e.printStackTrace()
                    Commons.getInstance().getMenuEntitesByParentId(it.menuId)
                }
                // Recursion ends at menus with no children or an empty child list; codes that are
                // not keys are never added to the map.
                if (!childMenus.isNullOrEmpty()) {
                    markVisibleMenus(childMenus, visibleMap)
                }
            }
        }
    }

    /**
     * 获取菜单每一行显示数量
     */
    fun getSpanCount(): Int {
        // Items per row of a menu page; together with getRowCount this gives 8 items per page.
        return spanCount
    }

    /**
     * 获取菜单每一列显示数量
     */
    fun getRowCount(): Int {
        return rowCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending refresh so loadPreview is not called after the fragment is destroyed.
        refreshHandler.removeMessages(refreshWhat)
    }

    override fun onPause() {
        super.onPause() //暂停轮播功能

        // Stops the banner auto-scroll while the screen is not in the foreground.
        banner?.stopTurning()
    }

    override fun onResume() {
        super.onResume()
        // Called explicitly so a pending silent-mode menu reload also happens on every resume.
        setUserVisibleHint(true)
        banner?.startTurning(5000)
        // Each resume resets the 10-second timer, because scheduleRefresh removes any pending
        // refresh first.
        scheduleRefresh()
    }

    override fun processClick(v: View?) {
        when (v) {
            evaluationLayout -> {
                // The statistic and report entries open destination screens by route path; sport
                // and read share one screen and are told apart by analyzeType 1 or 2.
                ARouter.getInstance().build("/home/NumberOfEvaluationsActivity").navigation()
            }

            sportLayout -> {
                ARouter.getInstance().build("/home/SportOrReadAnalyzeActivity")
                    .withInt("analyzeType", 1)
                    .navigation()
            }

            readLayout -> {
                ARouter.getInstance().build("/home/SportOrReadAnalyzeActivity")
                    .withInt("analyzeType", 2)
                    .navigation()
            }

            awardLayout -> {
                ARouter.getInstance().build("/honor/HonorHomeListActivity").navigation()
            }

            personLayout -> {
                // Person and class share the rank screen, passing rankType 1 for person and
                // rankType 3 for class.
                ARouter.getInstance().build("/home/StudentOrClassRankActivity")
                    .withInt("rankType", 1)
                    .navigation()
            }

            classLayout -> {
                ARouter.getInstance().build("/home/StudentOrClassRankActivity")
                    .withInt("rankType", 3)
                    .navigation()
            }

            compositeLayout -> {
                ARouter.getInstance().build("/home/ComprehensiveReportActivity").navigation()
            }

            reportLayout -> {
                ARouter.getInstance().build("/home/TeacherReportActivity").navigation()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e("setUserVisibleHint", "================>${isVisibleToUser}")
        // Menus are rebuilt only when silent mode is set. The flag is then cleared, so each time
        // the flag is set leads to at most one reload.
        if (SwitchConfig.getInstance().silentMode) {
            reloadMenus()
            SwitchConfig.getInstance().setSilentMode(false);
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showBanners(banners: List<BannerEntity>?) {
        banner?.let {
            // A null or empty list hides the banner and leaves its previous pages untouched.
            if (banners.isNullOrEmpty()) {
                it.visibility = View.GONE
                return
            }
            it.visibility = View.VISIBLE
            it.setPages({
                BannerViewHolder()
            }, banners)
            // Avoids restarting auto-scroll if onResume has already started it.
            if (!it.isTurning()) {
                it.startTurning(5000)
            }
        }

    }

    /**
     * 延时刷新预览数据
     */
    fun scheduleRefresh() {
        // Removing first keeps at most one refresh pending, so repeated calls only push the
        // 10-second delay back.
        refreshHandler.removeMessages(refreshWhat)
        val message = refreshHandler.obtainMessage()
        message.what = refreshWhat
        refreshHandler.sendEmptyMessageDelayed(refreshWhat, 10000)
    }


    override fun showPreview(previewBean: PreviewBean?) {
        // Set on every callback and not read elsewhere in this class.
        isFirstReq = true
        previewBean?.apply {
            // In personal mode only the student and class counts are updated; the statistic panels
            // keep their previous text.
            if (isCompositeMode) {
                setEvaluationData(evaluationToday, evaluationTotal, evaluationTeacherCount)

                setSportData(sportToday, sportTotal)
                setReadData(readToday, readTotal)
                setAwardData(awardToday, awardTotal)
            }
            // The counts get unit suffixes: 人 for students and 班 for classes.
            personCountText?.text = "${previewStudentSystemCount}人"
            classCountText?.text = "${previewClassSystemCount}班"
        }
    }

    private fun setReadData(todayCount: Int, totalCount: Int) {
        val num: String = "${todayCount}分钟"
        val sp1 = SpannableString(num)
        // Enlarges only the number, at 38 px. For todayCount 25 the text is "25分钟", and
        // indexOf("分钟") returns 2, so the span covers characters 0 to 2.
        sp1.setSpan(
            AbsoluteSizeSpan(38), 0, num.indexOf("分钟"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        readCountText?.text = sp1
        readTotalText?.run {
            // Fills the shared sport_read_count format with the label 阅读 and the total;
            // setSportData uses the same format with 运动.
            text = String.format(
                this@HomeFragment.resources.getString(R.string.sport_read_count),
                "阅读", totalCount
            )
        }
    }

    private fun setAwardData(todayCount: Int, totalCount: Int) {
        // Award counts are plain text with no size span, unlike the other panels.
        prizeCountText?.text = "${todayCount}个"
        prizeTotalText?.text = "奖牌总数:${totalCount}个"
    }

    private fun setSportData(todayCount: Int, totalCount: Int) {
        val num: String = "${todayCount}分钟"
        val sp1 = SpannableString(num)
        sp1.setSpan(
            AbsoluteSizeSpan(38), 0, num.indexOf("分钟"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sportCountText?.text = sp1
        sportTotalText?.run {
            text = String.format(
                this@HomeFragment.resources.getString(R.string.sport_read_count),
                "运动",
                totalCount
            )
        }
    }

    private fun setEvaluationData(todayCount: Int, totalCount: Int, jteValCount: String) {
        val str: String = String.format(
            resources.getString(R.string.evaluation_num),
            todayCount, jteValCount
        )
        val sp1 = SpannableString(str)
        // The span runs from the start of the formatted string to its first "次", so the
        // evaluation_num resource must contain that character.
        sp1.setSpan(
            AbsoluteSizeSpan(38), 0, str.indexOf("次"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        evaluationCountText?.text = sp1
        // Parsed as HTML, so markup inside the evaluation_count_total resource is rendered as
        // styled text.
        evaluationTotalText?.text = Html.fromHtml(
            String.format(
                resources.getString(R.string.evaluation_count_total),
                totalCount
            )
        )
    }

    /**
     * 按菜单类型排序
     */
    private class MenuComparator : Comparator<MenuEntity> {
        override fun compare(o1: MenuEntity, o2: MenuEntity): Int {
            // Orders menus by menuType ascending, which puts type 1 entries before type 2 entries
            // in the grid.
            return o1.menuType.compareTo(o2.menuType)
        }
    }

    companion object
}
