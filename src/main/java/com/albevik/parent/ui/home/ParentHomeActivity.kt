package com.albevik.parent.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.update.AppUpdater
import app.util.ChildrenChangeNotifier
import app.util.MenuNavigator
import app.util.TodoObservable
import app.util.TreeCoinData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TodoHomeworkInfo
import com.albevik.base.entity.TodoNoticeInfo
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeScoreBean
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.widget.SystemMessageDialog
import com.albevik.parent.R
import app.ui.listener.ItemClickListener
import com.albevik.parent.adapter.CoinAdapter
import com.albevik.parent.adapter.FeatureGrowthSystemAdapter
import com.albevik.parent.adapter.ParentMenuAdapter
import com.albevik.parent.adapter.TodoAdapter
import dialog.CoinPickupDialog
import dialog.MenuDialog
import parent.coin.presenter.TreeCoinPresenter
import parent.coin.view.TreeCoinView
import java.util.Observer

/**
 * 家长端首页：当前孩子的成长树（积分、等级、待采摘的成长币）、功能菜单与待办。
 */
@Route(path = "/parent/ParentHomeActivity")
class ParentHomeActivity : BaseActivity<TreeCoinView, TreeCoinPresenter>(), TreeCoinView {

    /**
     * onActivityResult matches this code to tell the child-list result apart from any other.
     */
    private val childrenRequestCode = 774
    // 首页显示的菜单数，其余在“更多”里
    private val homeMenuCount = 8
    // 每次加载的成长币数
    private val coinNumber = 20
    // 这个菜单不进菜单格，显示为孩子的成长币卡片（余额、记录与兑换）
    private val exchangeMenu = "StudentExchangeArticle"

    /**
     * Null until getStudentFromId calls back; loadTodos, showInteractives and showPickUpSuccess
     * stop early while it is null.
     */
    private var student: StudentEntity? = null
    /**
     * Passed to menuAdapter at construction and afterwards cleared and refilled in place, never
     * replaced.
     */
    private val menus = mutableListOf<MenuEntity>()
    private val todos = mutableListOf<TodoEntity>()
    private lateinit var coinAdapter: CoinAdapter
    private lateinit var menuAdapter: ParentMenuAdapter
    private lateinit var todoAdapter: TodoAdapter
    /**
     * The system click handler indexes this list by position, so it must hold the rows
     * systemAdapter shows.
     */
    private val systems = mutableListOf<TreeScoreBean>()
    private lateinit var systemAdapter: FeatureGrowthSystemAdapter
    /**
     * Built on the first coin tap for a child and captures that child; childrenObserver sets it to
     * null, so the next child gets a new dialog with its own name and submit target.
     */
    private var coinDialog: CoinPickupDialog? = null
    private var menuDialog: MenuDialog? = null
    private var versionUpdateHelper: AppUpdater? = null

    /**
     * On a child switch, the cached coin data and the dialog bound to the previous child are
     * dropped before the new child loads.
     */
    private val childrenObserver = Observer { _, _ -> TreeCoinData.resetCoinRoot(); coinDialog = null; loadChild() }
    private val todoObserver = Observer { _, arg ->
        if (arg is Int && arg >= 0 && arg < todos.size) todoAdapter.notifyItemChanged(arg) else loadTodos()
    }
    // 评价后加的成长币（SecondCode）与积分（FirstCode）
    private val coinObserver = Observer { _, _ -> showTree() }

    override fun getLayoutId() = R.layout.activity_parent_home

    override fun initView(savedInstanceState: Bundle?) {
        title = getString(R.string.parent_home_title)
        versionUpdateHelper = AppUpdater(this)
        val coinRecycler = findViewById<RecyclerView>(R.id.coinRecycler)
        coinRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts from whatever TreeCoinData holds now; showTree later passes the fresh list to the
        // adapter.
        coinAdapter = CoinAdapter(TreeCoinData.getCoinList())
        coinRecycler.adapter = coinAdapter
        val menuRecycler = findViewById<RecyclerView>(R.id.menuRecycler)
        menuRecycler.layoutManager = GridLayoutManager(this, 4)
        menuAdapter = ParentMenuAdapter(menus)
        menuRecycler.adapter = menuAdapter
        val todoRecycler = findViewById<RecyclerView>(R.id.todoRecycler)
        todoRecycler.layoutManager = LinearLayoutManager(this)
        todoAdapter = TodoAdapter(todos)
        todoRecycler.adapter = todoAdapter
        val systemRecycler = findViewById<RecyclerView>(R.id.systemRecycler)
        systemRecycler.layoutManager = GridLayoutManager(this, 6)
        systemAdapter = FeatureGrowthSystemAdapter(systems)
        systemRecycler.adapter = systemAdapter
    }

    override fun initData() {
        // Registered here and removed in onDestroy, so the observers live exactly as long as this
        // screen.
        ChildrenChangeNotifier.addObserver(childrenObserver)
        TodoObservable.addObserver(todoObserver)
        TreeCoinData.addObserver(coinObserver)
        loadChild()
        mPresenter.checkVersion()
        mPresenter.loadSystemNotice()
    }

    override fun initListener() {
        setOnClick(findViewById(R.id.tvSwitchChild))
        setOnClick(findViewById(R.id.tvMoreMenu))
        setOnClick(findViewById(R.id.tvMine))
        // The filter sends every coin whose isPickUp is set at that moment, not only the tapped
        // one; the answer comes back through showInteractives.
        coinAdapter.setOnItemClickListener { view, position ->
            coinAdapter.startCoinAnimation(view.findViewById<ImageView>(R.id.ivCoin), position)
            // 采摘的成长币连同学校的互动方式一起弹出
            mPresenter.loadInteractives(Commons.getInstance().userBean?.orgId,
                TreeCoinData.getCoinList()?.filter { it.isPickUp }?.toMutableList())
        }
        menuAdapter.setOnItemClickListener { _, position -> openMenu(menuAdapter.getItem(position)) }
        todoAdapter.setOnItemClickListener { _, position -> openTodo(todoAdapter.getItem(position), position) }
        systemAdapter.setOnItemClickListener(object : ItemClickListener {
            // systems[position] relies on systems matching the adapter rows, which showTree keeps
            // in step.
            override fun onItemClickListener(view: View, position: Int) = openSystemInfo(systems[position])
        })
    }

    override fun processClick(v: View?) {
        when (v?.id) {
            R.id.tvSwitchChild -> switchChild()
            R.id.tvMoreMenu -> showAllMenus()
            R.id.tvMine -> ARouter.getInstance().build("/setting/MineActivity").navigation()
        }
    }

    /** 当前孩子（userBean.jzglxx）及其成长树、待办、菜单 */
    private fun loadChild() {
        // Without a logged-in user nothing loads and the header keeps its old text.
        val userBean = Commons.getInstance().userBean ?: return
        Commons.getInstance().getStudentFromId(userBean.jzglxx) {
            student = it
            findViewById<TextView>(R.id.tvStudentName).text = it.name
            findViewById<TextView>(R.id.tvClassName).text = Commons.getInstance().getOrgEntityById(it.classId)?.name
            // Coins come in batches of coinNumber; the answer arrives in showTreeCoin.
            mPresenter.loadTreeCoins(it.id, it.classId, Commons.getInstance().schoolEntity?.schoolCode,
                userBean.orgId, coinNumber, true)
            loadTodos()
            showMenus()
        }
    }

    private fun loadTodos() {
        // With no child yet there is nothing to ask for; loadChild calls this again once the child
        // is set.
        val child = student ?: return
        val userBean = Commons.getInstance().userBean
        val org = Commons.getInstance().getOrgEntityById(child.classId)
        // The grade number falls back to 0 when the class's org entity is not found; the result
        // arrives in showTodos.
        mPresenter.loadTodos(userBean?.orgId, Commons.getInstance().schoolEntity?.schoolCode, child.id,
            child.classId, child.gradeId, org?.gradeNumber ?: 0, 0, true)
    }

    /**
     * Every menu except the exchange one; an empty list when menuEntities is null.
     */
    private fun gridMenus() = Commons.getInstance().menuEntities?.filter { it.codeOREId != exchangeMenu } ?: listOf()

    private fun showMenus() {
        val all = gridMenus()
        menus.clear()
        // Example: 11 grid menus show the first 8, and tvMoreMenu appears; with exactly 8 it stays
        // hidden.
        menus.addAll(all.take(homeMenuCount))
        menuAdapter.notify(menus)
        findViewById<View>(R.id.tvMoreMenu).visibility = if (all.size > homeMenuCount) View.VISIBLE else View.GONE
        // The card follows whether the exchange menu exists at all, however many grid menus there
        // are.
        showExchangeCard(Commons.getInstance().menuEntities?.any { it.codeOREId == exchangeMenu } == true)
    }

    /** 成长币卡片：每次换孩子都换一张新的，卡片在创建时取当前孩子 */
    private fun showExchangeCard(show: Boolean) {
        findViewById<View>(R.id.flExchange).visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        val card = ARouter.getInstance().build("/exchange/ParentExchangeFragment").navigation() as Fragment
        // commitAllowingStateLoss lets the replace run from an async callback even after the state
        // has been saved, at the cost of the transaction not being restored.
        supportFragmentManager.beginTransaction().replace(R.id.flExchange, card).commitAllowingStateLoss()
    }

    private fun showAllMenus() {
        val all = gridMenus().toMutableList()
        // The dialog is built once with the first list; later opens reuse it and hand over a fresh
        // list after show.
        if (menuDialog == null) {
            menuDialog = MenuDialog(this, all)
            menuDialog?.show()
        } else {
            menuDialog?.show()
            menuDialog?.updateMenus(all)
        }
    }

    private fun openMenu(menu: MenuEntity) {
        val userBean = Commons.getInstance().userBean
        // User type 3 is used when no user is logged in.
        MenuNavigator.onMenuClicked(this, menu, userBean?.getJZGLXX(), userBean?.userType ?: 3)
    }

    /** 待办的目标，同其菜单或列表打开；目标页完成后按待办的 id 标记它（TodoObservable.markTodoDone） */
    private fun openTodo(todo: TodoEntity, position: Int) {
        when (todo.type) {
            TodoEntity.ACTIVE -> openMenu(MenuEntity().apply { codeOREId = todo.id; name = todo.name; moduleType = 2 })
            TodoEntity.NOTICE -> (todo.targetEntity as TodoNoticeInfo).let {
                ARouter.getInstance().build(when (it.xxfl) {
                    1 -> "/notice/NoticeInfoActivity"
                    2 -> "/notice/QuestionActivity"
                    else -> "/notice/SurveyActivity"
                }).withString("noticeId", it.id).withInt("position", position).withString("titleStr", it.bt)
                    .navigation(this)
            }
            // Nothing happens when the user has no menu with the code Growthdialogue.
            TodoEntity.DIALOGUE -> Commons.getInstance().getMenuEntityByCode("Growthdialogue")?.let { openMenu(it) }
            TodoEntity.PLAN -> ARouter.getInstance().build("/plan/PlanTeacherDetailActivity").withString("planId", todo.id)
                .withString("jflbId", todo.jflbId).withString("planName", todo.name).navigation(this)
            TodoEntity.HOMEWORK -> (todo.targetEntity as TodoHomeworkInfo).let {
                ARouter.getInstance().build("/homework/HomeworkFinishedActivity")
                    .withString("termId", Commons.getInstance().termId).withString("homeworkId", it.zyId)
                    .withString("courseName", it.kcmc).withString("homeworkContent", it.zynr).withInt("type", it.tjnr)
                    .navigation(this)
            }
        }
    }

    /** 成长体系详情：有树形等级的体系看等级进度，其余看得分与年级平均分 */
    private fun openSystemInfo(score: TreeScoreBean) {
        // True only when the system's entity is found and one of its levels has levelType
        // LEVEL_TREE; a missing entity or level list gives false and opens the feature page.
        val custom = TreeCoinData.getSystemEntities()?.find { it.id == score.systemId }
            ?.levelList?.any { it.levelType == GrowthSystemInfo.LEVEL_TREE } == true
        // 解析体系得分（周得分与指标次数）后再随 Intent 传出
        score.getBean()?.getList()
        ARouter.getInstance().build(if (custom) "/parent/CustomSystemInfoActivity" else "/parent/FeatureSystemInfoActivity")
            .withParcelable("treeScoreBean", score)
            .withParcelable("avgBean", TreeCoinData.findTxAvgById(score.systemId))
            .withString("systemName", score.systemName)
            .withString("systemId", score.systemId)
            .navigation(this)
    }

    private fun switchChild() {
        val userBean = Commons.getInstance().userBean ?: return
        // infoStudentId is split on commas, so "a,b" gives two ids; the pick returns through
        // onActivityResult with childrenRequestCode.
        Commons.getInstance().getStudentsFromIds(userBean.infoStudentId.split(",").toMutableList()) {
            ARouter.getInstance().build("/setting/ChildrensActivity")
                .withParcelableArrayList("childrens", ArrayList(it))
                .withBoolean("isSwitch", true)
                .navigation(this, childrenRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick fires the notifier; this screen reloads through childrenObserver
        // rather than here.
        if (requestCode == childrenRequestCode && resultCode == RESULT_OK) {
            ChildrenChangeNotifier.notifyChildrenChanged()
        }
    }

    override fun showTreeCoin(data: TreeCoinRoot?) {
        // A null answer leaves the previous tree on screen.
        data ?: return
        // TreeCoinData must be updated first because showTree reads everything from it.
        TreeCoinData.updateCoinRoot(data)
        showTree()
    }

    private fun showTree() {
        coinAdapter.notify(TreeCoinData.getCoinList())
        systems.clear()
        TreeCoinData.getEvaTotalPoints()?.let { systems.addAll(it) }
        systemAdapter.notify(systems)
        // String.format uses the default locale, so 12.5 shows as 12.50 or, in some locales,
        // 12,50.
        findViewById<TextView>(R.id.tvScore).text = String.format("%.2f", TreeCoinData.totalEvaScore)
        // 达到的最高等级：按分数排序后的序号加一（同 CompositeStudentPresenter）
        val levels = TreeCoinData.getTreeLevels()?.sortedBy { it.score } ?: listOf()
        // Example: level scores 0, 50 and 100 with a total of 75 give index 1 and level 2; a total
        // below every score gives -1, a null level and an empty label.
        val levelIndex = levels.indexOfLast { it.score <= TreeCoinData.totalEvaScore }
        val level = levels.getOrNull(levelIndex)
        findViewById<TextView>(R.id.tvLevel).text = level?.let { getString(R.string.parent_tree_level, levelIndex + 1) }
        // 成长报告（GrwothReportActivity）从这里读回成长树图片与等级
        TreeCoinData.setCurrentInfo(level?.path, student?.classId, levelIndex.coerceAtLeast(0) + 1)
        // The empty hint follows TreeCoinData's list, not the adapter.
        findViewById<View>(R.id.tvNoCoin).visibility =
            if (TreeCoinData.getCoinList().isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showInteractives(data: MutableList<InteractiveEntity>?, coins: MutableList<TreeCoinBean>?) {
        val child = student ?: return
        // A reused dialog keeps its first interactives list and child; later taps only refresh its
        // coins.
        if (coinDialog == null) {
            coinDialog = CoinPickupDialog(this, data ?: mutableListOf(), child.name) { list ->
                mPresenter.submitPickUpCoins(child.id, Commons.getInstance().schoolEntity?.schoolCode,
                    Commons.getInstance().userBean?.orgId, list)
            }
        }
        coinDialog?.show()
        coinDialog?.updateCoins(coins)
    }

    override fun showPickUpSuccess() {
        ToastUtils.showShort(getString(R.string.parent_pick_up_success))
        // The strip is cleared at once, then the batch reloads; with no child, it stops after the
        // toast and the clear.
        coinAdapter.clearCoins()
        val child = student ?: return
        mPresenter.loadTreeCoins(child.id, child.classId, Commons.getInstance().schoolEntity?.schoolCode,
            Commons.getInstance().userBean?.orgId, coinNumber, true)
    }

    override fun showSystemNotice(systemNoticeBean: SystemNoticeBean?) {
        systemNoticeBean?.let { SystemMessageDialog(this, it).show() }
    }

    override fun showTodos(data: MutableList<TodoEntity>?) {
        todos.clear()
        data?.let { todos.addAll(it) }
        TodoObservable.setTodoList(data)
        todoAdapter.notify(todos)
    }

    override fun showVersionInfo(version: VersionBean) {
        versionUpdateHelper?.checkVersion(version)
    }

    override fun onDestroy() {
        // Removing the observers before super.onDestroy keeps the shared observables from holding
        // and calling into a destroyed activity.
        ChildrenChangeNotifier.deleteObserver(childrenObserver)
        TodoObservable.deleteObserver(todoObserver)
        TreeCoinData.deleteObserver(coinObserver)
        super.onDestroy()
    }
}
