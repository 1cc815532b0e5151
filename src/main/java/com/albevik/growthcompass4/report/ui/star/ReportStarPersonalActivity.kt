/*
 * Shows one person's star record for an evaluation: a header with avatar, name and class, a star
 * total, and a paged list of detail records. handleIntent copies the extras into fields, and
 * initData resolves the term and the active entity, sets the title and header, then either asks
 * the presenter for a course table or loads the detail directly. The presenter answers through
 * showCourseTable, which selects the first course and loads, and through showStarRecord, which
 * fills dataList for the adapter. Pull-down refresh, pull-up paging and the course picker all
 * change pageNo or courseId, then call loadDetail again.
 */
package com.albevik.growthcompass4.report.ui.star

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.AvatarLoader
import app.util.EvaluationUtils
import app.util.ThemeColors
import app.report.view.StarRecordView
import app.report.presenter3.ReportDetailPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportStarPersonalAdapter
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordInfo
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot

/**
 * The activity is also the StarRecordView that ReportDetailPresenter calls back with course tables
 * and star records.
 */
@Route(path = "/report/ReportStarPersonalActivity")
class ReportStarPersonalActivity : BaseActivity<StarRecordView, ReportDetailPresenter>(),
    StarRecordView {

    private var termId: String? = null
    private var termYear: String? = null
    private var evaluationId: String? = null
    private var activeId: String? = null
    private var courseId: String? = null
    private var personId: String? = null
    private var personName: String? = null
    private var classId: String? = null
    private var activeType = 0
    private var periodType = 1
    private var permissionType = 1
    private var termType = 1
    /**
     * pageNo is the page last asked for; loadedPage moves to it only when a response carries a
     * detail list, so pull-up paging starts from the last page that arrived.
     */
    private var pageNo = 1
    private var loadedPage = 1
    /**
     * Passed to the adapter at construction and again on each notify, and cleared only when page 1
     * arrives.
     */
    private val dataList = mutableListOf<ReportStarPersonalRecordInfo>()
    private lateinit var mAdapter: ReportStarPersonalAdapter
    private var activeEntity: ActiveEntity? = null
    private var courseNameView: TextView? = null
    /**
     * Built on the first picker request and reused afterwards.
     */
    private var coursePicker: OptionsPickerView<CourseTableInfo>? = null
    private val courseList: MutableList<CourseTableInfo> = mutableListOf()

    private fun showPersonInfo(photo: String?, className: String?) {
        AvatarLoader.loadStudentAvatar(
            this,
            photo,
            findViewById<View>(R.id.ivStudentHead) as CircleImageView,
            1
        )
        findViewById<TextView>(R.id.tvStudentName).text = personName
        findViewById<TextView>(R.id.tvStudentClass).apply {
            text = className
            // The teacher path passes a null class name, so the class line is hidden for teachers.
            visibility = if (TextUtils.isEmpty(className)) View.GONE else View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_star_personal
    }

    private fun updateTitle() {
        // The entity's own name wins when its id matches; otherwise the first child with a
        // matching id names the page, and with no match the person name from initView stays.
        if (activeEntity?.id == evaluationId) {
            title = activeEntity?.name
        } else {
            activeEntity?.evaChildList?.forEach {
                if (evaluationId == it.id) {
                    title = it.name
                    return
                }
            }
        }
    }

    override fun showStarRecord(root: ReportStarPersonalRecordRoot?) {
        val vList = root?.detail
        // The total comes from zf and is refreshed on every page; a missing root or zf shows "0".
        findViewById<TextView>(R.id.starCount).text = root?.zf?.toString() ?: "0"
        // Page 1 replaces the list and later pages append, so a refresh after paging starts over.
        if (pageNo == 1) {
            dataList.clear()
        }
        // A null detail list leaves loadedPage unchanged; on page 1 the list is still cleared and
        // the adapter shows it empty.
        vList?.let { loadedPage = pageNo; dataList.addAll(it) }
        mAdapter.notify(dataList)
    }

    private fun reload() {
        loadDetail()
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            // The extra keys keep their spelling here, so callers must put values under exactly
            // these keys.
            evaluationId = it.getStringExtra("evalutionId")
            activeId = it.getStringExtra("activeId")
            courseId = it.getStringExtra("courseId")
            personId = it.getStringExtra("personId")
            personName = it.getStringExtra("personName")
            classId = it.getStringExtra("classId")
            activeType = it.getIntExtra("activeType", 0)
            // The default of 2 applies only when an intent is present; with none, the field keeps
            // 1.
            periodType = it.getIntExtra("peroidType", 2)
            permissionType = it.getIntExtra("permissionType", 1)
        }
    }

    override fun initData() {
        // An unknown term leaves termYear null and termType at 1, and both go to the detail
        // request as they are.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        termEntity?.let {
            termYear = it.termYear
            termType = it.termType
        }
        // Only a cached value equal to true takes the person-specific load; null or any other
        // value uses the shared lookup by activeId.
        if (AppDataManager.getInstance().getCachedValue("isReport") == true) {
            activeEntity = ActiveEntityCache.getInstance().loadEntity(personId, activeId)
        } else {
            activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        }
        updateTitle()
        loadPerson(activeEntity?.evaluatedObject)
        // The same test decides in onCreateOptionsMenu whether the course menu appears, so the
        // course picker exists only on this path.
        if (EvaluationUtils.isNotCourseTableType(activeEntity) && TextUtils.isEmpty(courseId)) {
            mPresenter.loadCourseTable(
                classId,
                termId,
                activeEntity?.allCourse,
                permissionType
            )
        } else {
            reload()
        }
    }

    /**
     * A null active entity or activeMode is sent as mode 1.
     */
    private fun loadDetail() {
        mPresenter.loadReportDetail(
            personId,
            classId,
            evaluationId,
            termId,
            termYear,
            termType,
            courseId,
            activeType,
            activeEntity?.activeMode ?: 1,
            pageNo
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                // Refresh always restarts from page 1 with the current courseId.
                pageNo = 1
                loadDetail()
            }
            setOnPullUpRefreshListener {
                // Pull-up asks for the page after the last one that arrived, so a failed page
                // is asked for again.
                pageNo = loadedPage + 1
                loadDetail()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mToolbar belongs to the base class; initListener sets its navigation click, so it relies
        // on this assignment.
        mToolbar = (findView<View>(R.id.toolbar) as Toolbar).apply {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.icon_nav_back)
        }
        title = personName
        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).apply {
            setContentScrimColor(ThemeColors.getInstance().themeColor)
            setBackgroundColor(ThemeColors.getInstance().themeColor)
        }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            setBackgroundColor(ThemeColors.getInstance().themeColor)
            setMode(SwipeRefresh.Mode.BOTH)
            // The presenter keeps this layout reference.
            mPresenter.refreshLayout = this
        }
        findViewById<RecyclerView>(R.id.starRecordRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, 2, R.color.color_f7))
            // mAdapter is lateinit, so showStarRecord needs initView to have run first.
            adapter = ReportStarPersonalAdapter(dataList).apply {
                this@ReportStarPersonalActivity.mAdapter = this
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (EvaluationUtils.isNotCourseTableType(activeEntity) && TextUtils.isEmpty(courseId)) {
            menuInflater.inflate(R.menu.menu_drop, menu)
            // A custom action view takes the clicks itself, so its click listener forwards them to
            // onOptionsItemSelected with the menu item.
            menu.findItem(R.id.menu_drop).apply item@{
                setActionView(R.layout.layout_menu_text)
                courseNameView = (actionView as TextView).apply {
                    setOnClickListener {
                        this@ReportStarPersonalActivity.onOptionsItemSelected(this@item)
                    }
                }
            }
            // The label reads "全部" until showCourseTable or a picker choice replaces it with a
            // course name.
            courseNameView?.text = "全部"
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected menu item opens the course picker; back navigation goes through the
        // toolbar listener, not through here.
        showCourseFilter()
        return super.onOptionsItemSelected(item)
    }

    /**
     * 学科选择器
     */
    private fun showCourseFilter() {
        // An empty course table gives a toast and no picker.
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选学科!")
            return
        }
        if (coursePicker == null) {
            // options1 indexes courseList; inside apply, courseId is the course's field, so the
            // activity field needs the qualified this.
            coursePicker = OptionsPickerBuilder(this) { options1: Int, _, _, _ ->
                courseList[options1].apply {
                    this@ReportStarPersonalActivity.courseId = courseId
                    pageNo = 1
                    courseNameView?.text = courseName
                    reload()
                }
            }.setTitleText("选择学科")
                .setContentTextSize(20)
                .build<CourseTableInfo>()
                .apply {
                    setPicker(courseList)
                    // Closing the picker restores the plain theme status bar that showing it
                    // changed.
                    setOnDismissListener { setStatusBarColor() }
                }
        }
        coursePicker?.show()
        // While the picker is up, the status bar gets the theme color with alpha 95.
        setStatusBarColorWithAlpha()
    }

    override fun processClick(v: View?) {}

    private fun setStatusBarColor() {
        BarUtils.setColorBar(
            this,
            ThemeColors.getInstance().themeColor,
            false
        )
    }

    private fun setStatusBarColorWithAlpha() {
        BarUtils.setColorBar(
            this@ReportStarPersonalActivity,
            ThemeColors.getInstance().themeColor,
            95,
            false
        )
    }

    override fun showCourseTable(list: List<CourseTableInfo>?) {
        // A null list empties the courses; with no courses, courseId stays as it was, the label
        // keeps "全部", and the load still runs.
        courseList.clear()
        list?.let {
            courseList.addAll(it)
        }
        if (courseList.isNotEmpty()) {
            courseList[0].apply {
                // The first course is selected by default, so the first load is already filtered
                // by course.
                this@ReportStarPersonalActivity.courseId = this.courseId
                courseNameView?.text = courseName
            }
        }
        reload()
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    private fun loadPerson(evaluatedObject: Int?) {
        // Value 2 loads a teacher and value 1 loads a user whose class name comes from the org
        // entity; any other value, including null, hides the header.
        if (evaluatedObject == 2) {
            Commons.getInstance().getTeachEntity(personId) { teacher ->
                showPersonInfo(teacher.picture, null)
            }
        } else if (evaluatedObject == 1) {
            Commons.getInstance().getUserEntity(2, personId) { user ->
                val classEntity = Commons.getInstance().getOrgEntityById(user.classId)
                showPersonInfo(user.photo, classEntity?.name)
            }
        } else {
            findViewById<LinearLayout>(R.id.userInfoView).visibility = View.GONE
        }
    }
}
