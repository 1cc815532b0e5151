/*
 * Shows each student's scores in a subject activity, with one column per activity title, and lets
 * staff switch between grades or classes. handleIntent reads the ids, initView builds the toolbar
 * title and both recyclers, and initData resolves the term and activity, picks a class or builds
 * the filter, lays out the title columns and calls requestData. Results arrive through
 * showClassSubjects, which groups the flat records by student, totals and sorts them, and caches
 * them per org id. Picking an org in the chain dialog reuses that cache or fetches again.
 * refreshTitles and showClassSubjects use the lateinit adapters and layout manager made in
 * initView, so initView must run first.
 */
package com.albevik.growthcompass4.report.ui.subject

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.OrgGradeFilter
import app.util.ReportRouter
import app.util.ThemeColors
import subject.active.presenter.ClassSubjectActivePresenter
import subject.active.view.ClassSubjectActiveView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.SubjectActiveClassAdapter
import com.albevik.growthcompass4.report.adapter.SubjectActiveClassChildAdapter
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

/**
 * Registered with ARouter under this path; handleIntent reads the termId, activeId, stageId and
 * permissionType extras.
 */
@Route(path = "/report/ClassSubjectActiveActivity")
class ClassSubjectActiveActivity :
    BaseActivity<ClassSubjectActiveView, ClassSubjectActivePresenter>(), ClassSubjectActiveView,
    ChainDialogFragment.OnChainSelectListener {
    private var termId: String? = null
    private var termYear: String? = null
    private var activeId: String? = null

    /**
     * Org id used both for the request and as the cache key; it stays null while the "全部年级" entry
     * is in effect.
     */
    private var classId: String? = null
    private var stageId: String? = null
    /**
     * Toolbar title that also opens the org filter when clicked; built lazily by createTitleView.
     */
    private var titleView: TextView? = null
    private lateinit var classAdapter: SubjectActiveClassAdapter
    private lateinit var titleAdapter: SubjectActiveClassChildAdapter
    private lateinit var titleLayoutManager: GridLayoutManager
    
    /**
     * Loaded from ActiveEntityCache; evaluatedObject 2 skips the filter and 3 disables row
     * navigation.
     */
    private var activeEntity: ActiveEntity? = null
    private var termType: Int = 1
    /**
     * Defaults to 4 when the extra is absent; 1 adds an all-grades filter entry, other values
     * preselect the first class.
     */
    private var permissionType = 4
    
    
    /**
     * 筛选条件
     */
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    
    /**
     * 数据源
     */
    private var beanList: MutableList<ClassSubjectActiveBean> = mutableListOf()
    
    /**
     * Rows already grouped and sorted by total, keyed by org id (null for all grades), so
     * reselecting an org needs no new request; only non-empty results are stored.
     */
    private var beansByOrgId = mutableMapOf<String?, MutableList<ClassSubjectActiveBean>>()
    private var titleList: MutableList<ClassSubjectActiveBean> = mutableListOf()
    /**
     * Builds one cell per titleList column, in column order, filling df, zf and totalCount from
     * the first record with the same hdId. For example, with titles A, B, C and records for A and
     * C, it returns three cells and B keeps default values. Records whose hdId has no column are
     * dropped.
     */
    private fun mergeTitleScores(list: List<ClassSubjectActiveBean>?): List<ClassSubjectActiveBean> {
        val scored = mutableListOf<ClassSubjectActiveBean>()
        for (origin in titleList) {
            val copy = ClassSubjectActiveBean()
            copy.hdId = origin.hdId
            copy.hdmc = origin.hdmc
            val matched = list?.firstOrNull { it.hdId == origin.hdId }
            if (matched != null) {
                copy.df = matched.df
                copy.zf = matched.zf
                copy.totalCount = matched.totalCount
            }
            scored.add(copy)
        }
        return scored
    }

    /**
     * Null or empty input gives 0.0.
     */
    private fun sumTotalScore(list: List<ClassSubjectActiveBean>?): Double {
        var sum = 0.0
        list?.forEach { sum += it.df }
        return sum
    }

    /**
     * Dedupes child titles by id, so ids x, y, x give two columns. The span count is set to the
     * column count so every title sits in one row; with no titles the header recycler is hidden.
     */
    private fun refreshTitles() {
        titleList.clear()
        activeEntity?.reportTitleChildList?.forEach { child ->
            if (titleList.none { it.hdId == child.id }) {
                val row = ClassSubjectActiveBean().apply {
                    hdmc = child.name
                    hdId = child.id
                }
                titleList.add(row)
            }
        }
        when {
            titleList.size > 0 -> {
                titleLayoutManager.setSpanCount(titleList.size)
                titleAdapter.notify(titleList)
            }
            else -> {
                val titleRecyclerView = findViewById<RecyclerView>(R.id.titleRecycler)
                titleRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Fills orgList through OrgGradeFilter from the permission type and the activity.
     */
    private fun loadOrgFilter() {
        OrgGradeFilter.fillGradeOrgs(permissionType, activeEntity, orgList, activeId)
        if (permissionType == 1) {
            // 追加"全部年级"选项
            if (orgList.isNotEmpty()) {
                // Its null id makes classId null when it is chosen, which also serves as the cache
                // key for all grades.
                val allGrade = OrgEntity().apply {
                    name = "全部年级"
                    chidOrgList = mutableListOf()
                    id = null
                }
                orgList.add(0, allGrade)
            }
        } else {
            // Without the all-grades entry, the first class of the first grade becomes the
            // selection, so the first request is for a concrete class.
            if (orgList.isNotEmpty()) {
                val first = orgList.first().chidOrgList
                if (first != null && first.isNotEmpty()) {
                    classId = first.first().id
                    titleView?.text = first.first().name
                }
            }
        }
    }

    /**
     * Creates the view once and returns the same instance afterwards; it is a single line,
     * ellipsized at the end, with a drop-down icon on the right.
     */
    private fun createTitleView(): TextView {
        if (titleView == null) {
            val view = TextView(this)
            titleView = view
            view.gravity = Gravity.RIGHT
            view.setTextColor(Color.WHITE)
            view.setSingleLine()
            view.gravity = Gravity.CENTER
            val drawable = ResHelper.getDrawable(this, R.drawable.icon_bott_drag)
            view.setCompoundDrawables(null, null, drawable, null)
            view.compoundDrawablePadding = 6
            view.ellipsize = TextUtils.TruncateAt.END
            val lp = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT
            )
            lp.gravity = Gravity.CENTER
            view.layoutParams = lp
        }
        return titleView as TextView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_subject_active
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            activeId = it.getStringExtra("activeId")
            stageId = it.getStringExtra("stageId")
            permissionType = it.getIntExtra("permissionType", 4)
        }
    }

    /**
     * The term lookup supplies termYear and termType, which requestData sends along with the ids.
     */
    override fun initData() {
        Commons.getInstance().getTermEntity(termId) {
            termYear = it.termYear
            termType = it.termType
        }
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        activeEntity?.let {
            // When the activity evaluates classes, the header label reads "班级".
            if (it.evaluatedObject == 3) {
                findViewById<TextView>(R.id.tipName).text = "班级"
            }
        }
        // 家长身份或评价对象类型为 2 时，隐藏筛选，直接用自己的班级
        val isStudentOrParent = activeEntity?.evaluatedObject == 2 || ThemeColors.getInstance().isParentUser
        // Here the filter title is hidden and the logged-in user's own class is requested
        // directly.
        if (isStudentOrParent) {
            titleView?.visibility = View.GONE
            title = "主活动报表"
            classId = mPresenter.userBean?.classId
        } else {
            loadOrgFilter()
        }
        refreshTitles()
        requestData()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(titleView)
        // When a row is tapped, it opens the personal report, falling back to the row's own
        // classId while all grades are selected (classId null).
        classAdapter.setOnItemClickListener { _, position ->
            val entity = classAdapter.getItem(position) as ClassSubjectActiveBean
            if (activeEntity?.evaluatedObject == 3) {
                return@setOnItemClickListener
            }
            ReportRouter.openPersonalSubjectActive(
                activeId,
                termId,
                entity.xsId,
                entity.xsxm,
                classId ?: entity.classId,
                stageId
            )

        }
    }

    /**
     * The title header starts with one span; refreshTitles sets the real column count later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title = ""
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        mToolbar.addView(createTitleView())
        titleView?.text = "全部年级"
        val titleRecyclerView = findViewById<RecyclerView>(R.id.titleRecycler)
        // The null check means titleAdapter and titleLayoutManager are only set up if the layout
        // has a titleRecycler.
        if (titleRecyclerView != null) {
            titleLayoutManager = GridLayoutManager(titleRecyclerView.context, 1, GridLayoutManager.VERTICAL, false)
            titleLayoutManager.isSmoothScrollbarEnabled = true
            titleLayoutManager.isAutoMeasureEnabled = true
            titleRecyclerView.layoutManager = titleLayoutManager
            titleRecyclerView.setHasFixedSize(true)
            titleRecyclerView.isNestedScrollingEnabled = false
            titleRecyclerView.isFocusableInTouchMode = false
            titleAdapter = SubjectActiveClassChildAdapter(titleList)
            titleAdapter.setShowActiveName(true)
            titleRecyclerView.adapter = titleAdapter
        }
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.addItemDecoration(DiyDecoration(rv.context, 1, R.color.bg_main))

        classAdapter = SubjectActiveClassAdapter(beanList)
        rv.adapter = classAdapter
    }

    /**
     * Empty data clears the list and shows a toast but leaves the cache untouched.
     */
    override fun showClassSubjects(orgId: String?, subjects: List<ClassSubjectActiveBean>?) {
        if (subjects.isNullOrEmpty()) {
            ToastUtils.showShort("无数据!")
            beanList.clear()
            classAdapter.notify(beanList)
            return
        }
        beanList.clear()
        val people = mutableMapOf<String, MutableList<ClassSubjectActiveBean>>()
        subjects.forEach { topic ->
            val studentKey = "${topic.xsxm}:${topic.xsId}"
            val current = when {
                people.containsKey(studentKey) -> people[studentKey]!!
                else -> mutableListOf()
            }
            current.add(topic)
            people[studentKey] = current
        }
        val result = mutableListOf<ClassSubjectActiveBean>()
        people.entries.forEach { (name, stats) ->
            val id_xm = name.split(":")
            if (stats.size > 1) {
                // Sorting by hdmc decides which record comes first, and so which classId the
                // summary row takes.
                stats.sortBy { it.hdmc }
            }
            val summary = ClassSubjectActiveBean().also {
                it.xsxm = id_xm[0]
                it.xsId = id_xm[1]
                it.classId = stats.firstOrNull()?.classId
                it.totalScore = sumTotalScore(stats)
                it.list = mergeTitleScores(stats)
            }
            result.add(summary)
        }
        if (result.isNotEmpty()) {
            // The cache receives its own sorted list, so clearing beanList on a later response
            // doesn't empty it.
            beansByOrgId[orgId] = result.sortedByDescending { it.totalScore }.toMutableList()
        }
        beanList.addAll(result)
        if (beanList.size > 1) {
            // Rows are shown with the highest total score first.
            beanList.sortByDescending { it.totalScore }
        }
        classAdapter.notify(beanList)
    }

    override fun processClick(v: View?) {
        if (orgList.isEmpty()) {
            ToastUtils.showShort("无可筛选班级!")
            return
        }
        val chidOrgList = orgList.first().chidOrgList
        // With a single grade that has no classes or only one, there is nothing to choose, so no
        // dialog opens.
        if (orgList.size == 1 && (chidOrgList == null || chidOrgList.size == 1)) {
            ToastUtils.showShort("无可筛选班级!")
            return
        }
        ChainDialogFragment.newInstanceWithConfirm(orgList,2,true)
            .setSelectListener(this).show(supportFragmentManager, null)
    }

    /**
     * The last element of the chain is the deepest org picked, and its id becomes the new classId
     * and cache key.
     */
    override fun onChainSelected(dataList: ArrayList<OrgEntity>?) {
        val entity = dataList?.last()
        entity?.let {
            classId = it.id
            titleView?.text = it.name
            val list = beansByOrgId[classId]
            // A cache miss, including an org whose last response was empty, triggers a new
            // request.
            if (list.isNullOrEmpty()) {
                requestData()
            } else {
                // 使用副本，避免后续刷新时清空缓存中的数据
                beanList = list.toMutableList()
                classAdapter.notify(beanList)
            }
        }

    }

    /**
     * Without an activity entity, it requests with evaluatedObject 1 and activeMode 4.
     */
    private fun requestData() {
        mPresenter.loadClassActive(
            activeId,
            termId,
            termYear,
            termType,
            classId,
            activeEntity?.evaluatedObject ?: 1,
            activeEntity?.activeMode ?: 4
        )
    }
}
