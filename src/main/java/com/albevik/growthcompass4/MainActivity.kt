/*
 * Hosts the main bottom-navigation screen: it picks the pages by user role, binds them to a
 * ViewPager, and keeps the bottom menu, a floating feedback button and two badge dots in step with
 * the page shown. The role check isStudentUser gates both the menu built in initView and the
 * fragments chosen in initData, so menu items and pages line up by index. Presenter results arrive
 * through the NoticeView callbacks: version data goes to AppUpdater, notices open a dialog, and
 * dot flags toggle the badges. For non-students, badge state is cached in the "dot_tip"
 * preferences and refreshed by an Rx interval timer. ListenerRegistry calls back into
 * onValueChanged to clear a badge.
 */
package com.albevik.growthcompass4

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.widget.view.BadgeView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.widget.SystemMessageDialog
import com.albevik.growthcompass4.system.R
import app.home.HomePresenter
import app.update.AppUpdater
import app.util.BindPhoneChecker
import app.util.CacheSyncStarter
import app.util.ListenerRegistry
import app.util.ThemeColors
import notice.view.NoticeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_main.*
import java.util.concurrent.TimeUnit

/**
 * 主导航容器页面
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<NoticeView, HomePresenter>(), NoticeView,
    ListenerRegistry.Listener {

    companion object {
        @JvmField
        var isForeground = false //应用界面是否在前台显示
    }

    /**
     * Stays null until initView; onDestroy unbinds its download service.
     */
    var versionUpdateHelper: AppUpdater? = null
    lateinit var circleDot: BadgeView // 班级圈徽标
    lateinit var messageDot: BadgeView // 消息徽标
    lateinit var pageAdapter: PagerAdapter
    /**
     * The order of this list must match the bottom menu order, because pager position and menu
     * index are used interchangeably.
     */
    lateinit var fragments: MutableList<Fragment>

    // 记录上一次检查新班级圈和新消息的时间S
    lateinit var tipSp: SPUtils
    /**
     * Holds the badge polling subscription; startTipTimer replaces it and onDestroy disposes it.
     */
    var timerDisposable: Disposable? = null

    override fun showVersionInfo(versionBean: VersionBean) {
        versionUpdateHelper?.checkVersion(versionBean)
    }

    override fun showSystemNotice(bean: SystemNoticeBean?) {
        bean?.let {
            SystemMessageDialog(this, it).show()
        }
    }

    /**
     * A null bean leaves both badges unchanged.
     */
    override fun showDot(bean: DotBean?) {
        bean?.let {
            circleDot.toggle(it.isHasNewClique)
            messageDot.toggle(it.isHasNewMsg)
        }

    }

    override fun initData() {
        val orgEntity = getTeacherOrgEntity()
        val student = isStudentUser()
        fragments = if (student) {
            // Students get two pages and everyone else gets four, matching the two- and four-item
            // menus built in initView.
            val homeFragment = ARouter.getInstance().build("/home/HomeFragment").navigation() as Fragment
            val mineFragment = ARouter.getInstance().build("/setting/MineFragment").navigation() as Fragment
            mutableListOf(homeFragment, mineFragment)
        } else {
            val homeFragment = ARouter.getInstance().build("/home/HomeVMFragment").navigation() as Fragment
            // When no teacher class is found, classId and className are passed as null.
            val zoneFragment = ARouter.getInstance().build("/zone/ZoneFragment")
                .withString("classId", orgEntity?.id)
                .withString("className", orgEntity?.name)
                .navigation() as Fragment
            val messageFragment =
                ARouter.getInstance().build("/message/CommonMessageFragment").navigation() as Fragment
            val mineFragment = ARouter.getInstance().build("/setting/MineFragment").navigation() as Fragment
            mutableListOf(homeFragment, zoneFragment, messageFragment, mineFragment)
        }
        pageAdapter = PagerAdapter(supportFragmentManager, fragments)
        viewpager.adapter = pageAdapter
        // A limit of 3 keeps up to three pages alive on each side, so with at most four pages none
        // is destroyed while switching.
        viewpager.offscreenPageLimit = 3
        floatingView.setTextColor(ThemeColors.getInstance().themeColor)
        // Page 0 is shown first, so the floating button's visibility is set for it here.
        updateFloatingView(0)

        ListenerRegistry.getInstance().listener = this

        CacheSyncStarter().startSyncService(this);

        loadInitialData()
        // Badge views only exist for non-students, so polling is started only for them.
        if (!isStudentUser()) {
            checkDotTips()
        }

        BindPhoneChecker().scheduleBindPhoneCheck()
    }

    fun updateFloatingView(index: Int){
        val schoolEntity = Commons.getInstance().schoolEntity
        // The button shows only when schoolCode is "bc"; any other or null school hides it on
        // every page.
        if(schoolEntity?.schoolCode != "bc"){
            floatingView.setVisibility(View.GONE)
            return
        }
        if(index == 0){
            floatingView.setVisibility(View.VISIBLE)
        }else{
            floatingView.setVisibility(View.GONE)
        }
    }

    /**
     * 获取老师班级对象
     */
    fun getTeacherOrgEntity(): OrgEntity? {
        val linkedClass = Commons.getInstance().linkedClass
        // If linkedClass is null, a null id is passed and the result depends on getOrgEntityById.
        return Commons.getInstance().getOrgEntityById(linkedClass?.teacherClass)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun initListener() {
        // item.order equals the page index because the menu builders pass i as both id and order.
        // Returning false leaves the check state alone here; onPageSelected sets it once the pager
        // moves.
        bottomView.setOnNavigationItemSelectedListener { item ->
            val currentIndex = item.order
            viewpager.currentItem = currentIndex
            updateFloatingView(currentIndex)
            false
        }
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the menu highlight in step with swipes; position is a valid menu index
                // because page count equals item count.
                bottomView.menu.getItem(position).isChecked = true
                updateFloatingView(position)
            }
        })
        setOnClick(floatingView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        versionUpdateHelper = AppUpdater(this)
        if (isStudentUser()) {
            initStudentMenu()
        } else {
            initTeacherMenu()
            initNavColors()
            initBadgeDots()
        }
    }

    fun isStudentUser(): Boolean {
        val userBean = mPresenter?.getUserBean()
        // A missing user counts as not a student, so the teacher layout is used.
        return userBean != null && userBean.userType == 2
    }

    fun initStudentMenu() {
        val menu = bottomView.menu
        val menuTitles = resources.getStringArray(R.array.bottom_menus_student)
        val mMenuDrawables = arrayOf(R.drawable.icon_home, R.drawable.icon_my)
        // The title array must not be longer than the drawable array (2 here), or the icon lookup
        // goes out of bounds.
        for (i in menuTitles.indices) {
            menu.add(Menu.NONE, i, i, menuTitles[i])
            menu.getItem(i).setIcon(mMenuDrawables[i])
        }
    }

    /**
     * 加载底部菜单
     */
    fun initTeacherMenu() {
        val menu = bottomView.menu
        val menuTitles = resources.getStringArray(R.array.bottom_menus)
        val mMenuDrawables = arrayOf(
            R.drawable.icon_home,
            R.drawable.icon_space, R.drawable.icon_news,
            R.drawable.icon_my
        )
        // Same rule as the student menu: at most four titles, one per drawable.
        for (i in menuTitles.indices) {
            menu.add(Menu.NONE, i, i, menuTitles[i])
            menu.getItem(i).setIcon(mMenuDrawables[i])
        }
    }

    fun initNavColors() {
        // The negated attribute matches unchecked items. States are matched in order, so unchecked
        // items use color_98 and the checked item uses the theme color.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.color_98),
            ThemeColors.getInstance().themeColor
        )
        val csl = ColorStateList(states, colors)
        bottomView.itemTextColor = csl
        bottomView.itemIconTintList = csl
    }

    /**
     * 初始化底部导航按钮徽标
     */
    fun initBadgeDots() {
        // Child 0 of the BottomNavigationView is its menu view; children 1 and 2 are the zone and
        // message items in the order added by initTeacherMenu.
        val menuView = bottomView.getChildAt(0) as BottomNavigationMenuView
        circleDot = createBadgeView()
        //班级圈显示
        circleDot.setTargetView(menuView.getChildAt(1))
        // Both badges start visible until cached flags or a dot result toggle them.
        circleDot.toggle(true)
        messageDot = createBadgeView()
        //消息中心显示
        messageDot.setTargetView(menuView.getChildAt(2))
        messageDot.toggle(true)
    }

    fun createBadgeView(): BadgeView {
        val badgeView = BadgeView(this)
        badgeView.text = "1"
        badgeView.setTextColor(Color.parseColor("#d3321b"))
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
        //字体左右间隔
        badgeView.setPadding(5, 0, 5, 0)
        //徽标背景颜色
        badgeView.setBackground(6, Color.parseColor("#d3321b"))
        badgeView.setBadgeMargin(0, 8, 16, 0)
        return badgeView
    }

    /**
     * 加载初始数据
     */
    fun loadInitialData() {
        mPresenter.loadVersion()
    }

    /**
     * 检查新班级圈和新消息
     */
    fun checkDotTips() {
        tipSp = SPUtils.getInstance("dot_tip")
        //定时时长
        val timeout = tipSp.getInt("tip_time")
        //上次成功查询时间
        val lastSuccessTime = tipSp.getLong("tip_save_time")
        // timeout is in seconds and is multiplied to milliseconds. Example: tip_time 60 and a last
        // save 30 s ago gives 30000 < 60000, so cached flags are used; at 90 s the query runs
        // immediately. A timeout of 0 fails the test for any non-negative elapsed time, so it
        // always queries.
        if (System.currentTimeMillis() - lastSuccessTime < timeout * 1000) { //未到下次查询时间
            circleDot.toggle(tipSp.getBoolean("tip_zone"))
            messageDot.toggle(tipSp.getBoolean("tip_message"))
            // Only this branch starts the timer here.
            startTipTimer(timeout)
        } else {
            queryDotStatus()
        }
    }

    /**
     * 新班级圈、新消息查询定时器
     */
    fun startTipTimer(interval: Int) {
        // A zero or negative interval disables polling.
        if (interval <= 0) return
        // The previous subscription is disposed first, so repeated calls never stack timers.
        timerDisposable?.dispose()
        // interval first emits after one full period and then every period; each tick calls
        // queryDotStatus on the main thread.
        timerDisposable = Observable.interval(interval.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { queryDotStatus() }
    }

    /**
     * 查询新班级圈和新消息
     */
    fun queryDotStatus() {
        // tipSp must already be set by checkDotTips, which is the only place it is assigned.
        val cliqueId = tipSp.getString("tip_zone_id")
        val msgId = tipSp.getString("tip_message_id")
        mPresenter.reportDot(cliqueId, msgId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is disposed only if still active, and the registry listener is cleared so
        // ListenerRegistry no longer refers to this activity.
        versionUpdateHelper?.unbindDownloadService()
        timerDisposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        ListenerRegistry.getInstance().listener = null
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
        // A system notice is requested on every resume, and each non-null result opens a new
        // dialog.
        mPresenter.loadSystemNotice()
    }

    override fun onValueChanged(changedId: Int) {
        // Id 1 clears the circle badge and id 2 clears the message badge; any other id is ignored.
        when (changedId) {
            1 -> circleDot.toggle(false)
            2 -> messageDot.toggle(false)
        }
    }

    override fun processClick(v: View?) {
        // Only the floating view is handled; it opens the feedback page with isHome set to true.
        if (v == floatingView) {
            ARouter.getInstance().build("/setting/ProblemFeedActivity").withBoolean("isHome", true).navigation()
        }
    }
}
