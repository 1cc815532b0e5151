/*
 * Shows a paged list of one student's awards, with three drop-down filters (term, level, category)
 * and a summary line of award counts per level. Intent extras fix the student, class and starting
 * term. initData then asks AwardPresenter for categories, levels, the stats and the first page,
 * and the presenter's callbacks refill the local lists. Changing any filter resets pageNo to 1 and
 * requests both the stats and the page again, while pull-up asks for the page after loadedPage.
 * The adapter is built over awardList itself, so that list is changed in place and then passed to
 * adapter.notify.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.DropMenu
import app.honor.award.presenter.AwardPresenter
import app.honor.award.view.AwardView
import app.ui.listener.ItemClickListener
import app.util.ChartColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.TermEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorListAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

@Route(path = "/honor/HonorListByParentActivity")
class HonorListByParentActivity : BaseActivity<AwardView, AwardPresenter>(), AwardView {

    private var termId: String? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    private var classId: String? = null
    private var isReport = false
    private var levelId: String? = null
    private var categoryId: String? = null
    /**
     * Assigned in initView; initListener registers the item click on it, so initView must run
     * first or the lateinit access throws.
     */
    private lateinit var adapter: HonorListAdapter
    private var termYear: String? = null
    private var termPopup: DropMenu<TermEntity>? = null
    private var levelPopup: DropMenu<AwardLevel>? = null
    private var categoryPopup: DropMenu<AwardCategory>? = null
    private var commitMenuItem: MenuItem? = null
    /**
     * Pull-up asks for the page after the last one that arrived and refresh resets pageNo to 1;
     * showAwards uses pageNo == 1 to decide whether to clear before appending.
     */
    private var pageNo = 1
    /**
     * Last page number whose response was non-null. If a request for page 3 returns null,
     * loadedPage stays 2 and the next pull-up asks for page 3 again.
     */
    private var loadedPage = 1
    /**
     * Filled by the presenter callbacks; the level and category lists also gain an extra entry
     * when their popup is first built.
     */
    private val categoryList = mutableListOf<AwardCategory>()
    private val levelList = mutableListOf<AwardLevel>()
    private val awardList = mutableListOf<AwardBean>()
    private val termList = mutableListOf<TermEntity>()
    /**
     * Also used as the fallback when the starting term cannot be resolved.
     */
    private var termType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_honor_list_by_parent
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            termId = getStringExtra("termId")
            studentId = getStringExtra("studentId")
            studentName = getStringExtra("studentName")
            studentPhoto = getStringExtra("studentPhoto")
            classId = getStringExtra("classId")
            isReport = getBooleanExtra("isReport", false)
        }
    }

    override fun initData() {
        // termList stays empty until this callback delivers terms, and while it is empty the term
        // tab only shows a toast.
        Commons.getInstance().getTermEntities { termList.addAll(it) }
        val termEntity = Commons.getInstance().getTermEntity(termId)
        termYear = termEntity?.termYear
        // Without a matching term entity, termYear is null and termType falls back to 1, and the
        // first tab gets a null label.
        termType = termEntity?.termType ?: 1
        findViewById<DropTabView>(R.id.dropView).setTabText(0, termEntity?.name)
        mPresenter.loadCategories()
        mPresenter.loadLevels()
        requestPromotedStats()
        requestAwardPage()
    }

    override fun initListener() {
        // Tab indexes 0, 1 and 2 map to the term, level and category popups; any other index does
        // nothing.
        findViewById<DropTabView>(R.id.dropView).setOnTabClickListener { view, index ->
            when (index) {
                0 -> {
                    showTermPopup(view)
                }
                1 -> {
                    showLevelPopup(view)
                }
                2 -> {
                    showCategoryPopup(view)
                }
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnPullUpRefreshListener {
            // Builds on loadedPage rather than pageNo, so a page that came back null is requested
            // again instead of being skipped.
            pageNo = loadedPage + 1
            requestAwardPage()
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Page 1 makes showAwards clear the list before appending the fresh results.
            pageNo = 1
            requestAwardPage()
        }
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                // position indexes awardList directly, the same list the adapter was built over.
                val awardBean = awardList[position]
                ARouter.getInstance().build("/honor/HonorInfoActivity").withParcelable("awardBean", awardBean)
                    .withInt("memberType", 1).navigation()
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<DropTabView>(R.id.dropView).setTabs(3, arrayOf("本期", "全部", "全部"))
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).mode = SwipeRefresh.Mode.BOTH
        ChartColors.applySwipeColors(findViewById(R.id.refreshLayout))
        mPresenter.refreshLayout = findViewById(R.id.refreshLayout)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@HonorListByParentActivity)
            addItemDecoration(DiyDecoration(this@HonorListByParentActivity, 1, R.color.bg_main))
        }.adapter = HonorListAdapter(awardList).also {
            adapter = it
        }
    }

    private fun requestPromotedStats() {
        mPresenter.loadPromotedTips(termId, studentId, levelId, categoryId)
    }

    /**
     * Sends every current filter field together with pageNo; a filter that has not been chosen is
     * passed as null.
     */
    private fun requestAwardPage() {
        mPresenter.loadAwards(
            termId,
            termYear,
            termType,
            classId,
            categoryId,
            studentId,
            levelId,
            pageNo
        )
    }


    /**
     * With pageNo 1 the list is cleared first. Otherwise new rows are appended, so page 2 adds to
     * page 1. A null result appends nothing and leaves loadedPage unchanged, yet still notifies
     * the adapter.
     */
    override fun showAwards(awardList: List<AwardBean>?) {
        if (pageNo == 1) {
            this.awardList.clear()
        }
        if (awardList != null) loadedPage = pageNo
        awardList?.run { this@HonorListByParentActivity.awardList.addAll(this) }
        adapter.notify(this.awardList)
    }

    /**
     * A null result leaves the list empty, which later makes the category tab show the toast
     * instead of a popup.
     */
    override fun showCategories(categories: List<AwardCategory>?) {
        categoryList.clear()
        categories?.run { categoryList.addAll(this) }
    }

    override fun showLevels(levels: List<AwardLevel>?) {
        levelList.clear()
        levels?.run { levelList.addAll(this) }
    }

    private fun showTermPopup(anchor: View) {
        if (termList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The popup is created once on first open; later opens reuse it and its click handler.
        if (termPopup == null) {
            termPopup = DropMenu(this)
            termPopup?.let {
                it.setItems(termList)
                it.setOnItemClickListener { view, index ->
                    val termEntity = termList[index]
                    findViewById<DropTabView>(R.id.dropView).setTabText(0, termEntity.itemText)
                    // Picking a term replaces termId, termYear and termType together, then
                    // restarts from page 1 for both the stats and the list.
                    termId = termEntity.id
                    termYear = termEntity.termYear
                    termType = termEntity.termType
                    pageNo = 1
                    requestPromotedStats()
                    requestAwardPage()
                }
            }
        }
        termPopup?.showAnchored(anchor)
    }

    private fun showLevelPopup(anchor: View) {
        if (levelList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // On first open, an entry with levaeName set to the all-label is appended at the end of
        // levelList, after the loaded levels.
        if (levelPopup == null) {
            AwardLevel().apply {
                this.levaeName = "全部"
                levelList.add(this)
            }
            levelPopup = DropMenu(this)
            levelPopup?.let {
                it.setItems(levelList)
                it.setOnItemClickListener { view, index ->
                    val itemEntity = this.levelList[index]
                    findViewById<DropTabView>(R.id.dropView).setTabText(
                        1, itemEntity.itemText
                    )
                    // Selecting that added entry sets levelId to the id of a freshly constructed
                    // AwardLevel.
                    levelId = itemEntity.id
                    pageNo = 1
                    requestPromotedStats()
                    requestAwardPage()
                }
            }
        }
        levelPopup?.showAnchored(anchor)
    }

    private fun showCategoryPopup(anchor: View) {
        if (categoryList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (categoryPopup == null) {
            // Inserted at index 0, so the all-label entry appears first in the category popup.
            AwardCategory().apply {
                categoryName = "全部"
                categoryList.add(0, this)
            }
            categoryPopup = DropMenu(this)
            categoryPopup?.let {
                it.setItems(categoryList)
                it.setOnItemClickListener { view, index ->
                    val itemEntity = this.categoryList[index]
                    findViewById<DropTabView>(R.id.dropView).setTabText(
                        2, itemEntity.categoryName
                    )
                    categoryId = itemEntity.id
                    pageNo = 1
                    requestPromotedStats()
                    requestAwardPage()
                }
            }
        }
        categoryPopup?.showAnchored(anchor)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The commit item exists only outside report mode, and even then it starts hidden.
        if (!isReport) {
            menuInflater.inflate(R.menu.menu_commit, menu)
            commitMenuItem = menu.findItem(R.id.menu_commit)
            commitMenuItem?.title = "添加获奖"
            commitMenuItem?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every selected menu item before the base handling.
        openCreateHonor()
        return super.onOptionsItemSelected(item)
    }

    private fun openCreateHonor() {
        ARouter.getInstance().build("/honor/HonorCreateActivity")
            .withInt("memberType", 1)
            .withString("memberId", studentId)
            .withString("memberName", studentName)
            .withString("memberPhoto", studentPhoto)
            .withString("classId", classId)
            .navigation()
    }

    /**
     * A null or empty list hides the tip. Otherwise the awardCount values are summed and each
     * entry adds its getHJDJMC() text followed by its count. For example, entries with counts 2
     * and 1 give a total of 3 and two segments, each ending in a comma.
     */
    override fun showPromotedTips(bean: List<AwardPromotedBean>?) {
        if (bean == null || bean.isEmpty()) {
            findViewById<TextView>(R.id.tvTip).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
            var count = 0
            val tipBuilder = StringBuilder()
            val builder = StringBuilder()
            bean.forEach {
                count += it.awardCount
                builder.append(it.getHJDJMC()).append("${it.awardCount}项,")
            }
            val awardCount = tipBuilder.append("本学期共获得${count}次奖项,其中").append(builder).append("详情如下:")
            findViewById<TextView>(R.id.tvTip).text = awardCount.toString()
        }
    }
}
