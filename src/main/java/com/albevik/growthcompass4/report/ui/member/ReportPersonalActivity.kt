/*
 * Shows one person's evaluation records for an activity, with a total score, a row of index tabs
 * to filter by and, for some activity kinds, a course picker in the toolbar. After the intent and
 * cached flags are read, initData either loads the course table first or loads the records at
 * once, and it loads the index list for the tabs unless the format is 3. When the course table
 * arrives, its first course is picked before records load. The tabs, course picker, pull-down and
 * pull-up all set pageIndex and a filter, then call loadRecords. showPersonalRecord replaces rows
 * on page 1 and appends them on later pages.
 */
package com.albevik.growthcompass4.report.ui.member

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportPersonalAdapter
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordInfo
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordRoot
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.ChartColors
import app.util.EvaluationUtils
import app.util.ThemeColors
import app.audio.EmptyView
import app.report.personal.view.PersonalReportView
import app.report.personal.presenter.PersonalReportPresenter
import app.status.layout.PageStatusManager

import java.text.DecimalFormat

@Route(path = "/report/ReportPersonalActivity")
class ReportPersonalActivity : BaseActivity<PersonalReportView, PersonalReportPresenter>(),
    PersonalReportView {

    private var activeId: String? = null
    private var classId: String? = null
    private var personName: String? = null
    private var personId: String? = null
    private var termId: String? = null
    private var termYear: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    private var activeType = 0
    private var termType: Int = 1
    private var selectedIndexId: String? = null//选中的指标
    private var stageId: String? = null
    /**
     * Taken from a process-wide cache, not the intent; if nothing is cached it stays false. It is
     * only passed on to loadIndexData.
     */
    private var isReport: Boolean = false
    private var statusLayout: PageStatusManager? = null
    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException, so
     * initData and initListener rely on initView having run.
     */
    private lateinit var recordAdapter: ReportPersonalAdapter
    private var activeEntity: ActiveEntity? = null
    /**
     * Only set when onCreateOptionsMenu inflates the drop menu, so the null-safe label writes do
     * nothing otherwise.
     */
    private var menuTextView: TextView? = null
    /**
     * Built lazily on the first show and reused afterwards.
     */
    private var coursePicker: OptionsPickerView<CourseTableInfo>? = null
    private var peroidType: Int = 2
    private var permissionType: Int = 1

    private var pageIndex: Int = 1
    /**
     * The last page handed to showPersonalRecord; pull-up counts from it, while pageIndex is the
     * page being requested.
     */
    private var loadedPage: Int = 1

    private var courseList = mutableListOf<CourseTableInfo>()
    /**
     * Kept parallel to the tabs: tab i maps to indexList[i], and entry 0 is the placeholder for
     * the all-tab.
     */
    private var indexList = mutableListOf<PenultIndexInfo>()
    private var recordList = mutableListOf<ReportPersonalRecordInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_personal
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            activeId = getStringExtra("activeId")
            classId = getStringExtra("classId")
            personId = getStringExtra("personId")
            personName = getStringExtra("personName")
            termId = getStringExtra("termId")
            evaluationId = getStringExtra("evalutionId")
            stageId = getStringExtra("stageId")
            courseId = getStringExtra("courseId")
            peroidType = getIntExtra("peroidType", 2)
            permissionType = getIntExtra("permissionType", 1)
            activeType = getIntExtra("activeType", 0)
            val value = AppDataManager.getInstance().getCachedValue("isReport")
            if (value != null) {
                isReport = value as Boolean
            }
        }
    }

    override fun initData() {
        // If no term matches, termYear stays null and termType keeps its default of 1.
        var term = Commons.getInstance().getTermEntity(termId)
        if (term != null) {
            termYear = term.termYear
            termType = term.termType
        }
        val value = AppDataManager.getInstance().getCachedValue("isPersonalReport")
        // The nullable cast lets a missing cache entry count as not a personal report.
        val isPersonalReport = value as Boolean?
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        if (isPersonalReport == true) {
            // Row user names are hidden only when the personal-report flag is set and the
            // evaluated object is 2.
            if (activeEntity?.evaluatedObject == 2) {
                recordAdapter.showUserName = false
            }
        }

        findViewById<TextView>(R.id.tvText).text = if (activeEntity?.evalutionFormat == 2) "总得星" else "总得分"
        // When the activity is not a course-table type and no course was given, records wait for
        // the course table; showCourseTable picks the first course and then loads them.
        if (EvaluationUtils.isNotCourseTableType(activeEntity)
            && TextUtils.isEmpty(courseId)
        ) {
            mPresenter.loadCourseTable(
                classId,
                termId,
                activeEntity?.allCourse,
                if (ThemeColors.getInstance().isParentUser)
                    1
                else permissionType
            )
        } else {
            refreshRecords()
        }
        // Format 3 gets no index tabs at all, so the tab row is hidden instead of filled.
        if (activeEntity?.evalutionFormat != 3) {
            loadStatistics()
        } else {
            findViewById<TabLayout>(R.id.indexTab).visibility = View.GONE
        }
    }

    private fun refreshRecords() {
        loadRecords()
    }

    private fun loadStatistics() {
        // The class's org parent id is sent; if no org matches, null is passed.
        val org = Commons.getInstance().getOrgEntityById(classId)
        mPresenter.loadIndexData(
            activeEntity,
            org?.parentId,
            activeType,
            courseId,
            isReport
        )
    }

    private fun loadRecords() {
        mPresenter.loadPersonalReport(
            classId,
            activeId,
            evaluationId,
            personId,
            courseId,
            termId,
            termYear,
            termType,
            peroidType,
            selectedIndexId,
            activeType,
            activeEntity?.evalutionFormat ?: 1,
            stageId,
            pageIndex
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TabLayout>(R.id.indexTab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    // Selection events can arrive while indexList is still empty; for example,
                    // showIndexList adds the first tab before filling the list. Those events are
                    // ignored.
                    if (indexList.size > 0) {
                        selectedIndexId = indexList[position].id
                        // A new filter restarts at page 1 so showPersonalRecord replaces the rows.
                        pageIndex = 1
                        loadRecords()
                    }

                }

            })
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnPullUpRefreshListener {
                // The next page counts from the last page that arrived, so a failed page is
                // asked for again.
                pageIndex = loadedPage + 1
                loadRecords()
            }
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Pull-down keeps the current course and index filter and only resets the page.
                pageIndex = 1
                loadRecords()
            }

        recordAdapter.setOnItemClickListener { _, position ->
            if (activeEntity?.evalutionFormat == 3) {
                var item = recordAdapter.getItem(position) as ReportPersonalRecordInfo
                // The course id sent comes from the tapped row's fjid, not this screen's courseId;
                // sjglbsId and zbId go out as glId and questionId.
                ARouter.getInstance()
                    .build("/report/ReportQuestionPersonalInfoActivity")
                    .withString("glId", item.sjglbsId)
                    .withString("termId", termId)
                    .withString("activeId", activeId)
                    .withString("evalutionId", evaluationId)
                    .withString("courseId", item.fjid)
                    .withString("personId", personId)
                    .withString("personName", personName)
                    .withString("classId", classId)
                    .withString("questionId", item.zbId)
                    .withInt("activeType",activeType)
                    .navigation()
            }
        }
    }

    private fun applyStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun applyStatusBarColorAlpha() {
        // The translucent bar is used while the picker is shown; the picker's dismiss listener
        // restores the opaque bar.
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun showCoursePicker() {
        // With no courses no picker is built, so it is never created over an empty list.
        if (courseList.isEmpty()) {
            ToastUtils.showShort("无可筛选学科!")
            return
        }
        if (coursePicker == null) {
            // Picking a course resets the page and drops the index filter, then reloads both the
            // tabs and the records for that course.
            coursePicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
                run {
                    val courseInfo = courseList[options1]
                    courseId = courseInfo.courseId
                    pageIndex = 1
                    selectedIndexId = null
                    menuTextView?.text = courseInfo.courseName
                    loadStatistics()
                    refreshRecords()
                }
            }
                .setTitleText("选择学科")
                .setContentTextSize(20)
                .build()
            coursePicker?.setPicker(courseList)
            coursePicker?.setOnDismissListener { applyStatusBarColor() }
        }
        coursePicker?.show()
        applyStatusBarColorAlpha()
    }


    override fun initView(savedInstanceState: Bundle?) {
        setTitle(personName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        ThemeColors.getInstance().tintTabLayout(findViewById(R.id.indexTab))

        //下拉刷新共用控件
        val smartRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        smartRefreshLayout.setMode(SwipeRefresh.Mode.BOTH)
        ChartColors.applySwipeColors(smartRefreshLayout)
        findViewById<FrameLayout>(R.id.fl)
            .setBackgroundColor(ThemeColors.getInstance().themeColor)

        mPresenter.refreshLayout = smartRefreshLayout

        val classicsFooter = findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is captured into the lateinit field inside apply, which is the only place it
        // is assigned.
        classicsFooter.adapter = ReportPersonalAdapter(recordList).apply { recordAdapter = this }
        classicsFooter.layoutManager = LinearLayoutManager(classicsFooter.context)

        // Wraps the container so that showPersonalRecord can switch between the content and
        // EmptyView.
        statusLayout = PageStatusManager.StatusLayoutBuilder(this)
            .setContentLayout(findViewById(R.id.container))
            .setEmptyView(EmptyView(this))
            .build()
        statusLayout?.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu appears under the same condition that makes initData load the course table
        // first.
        if (EvaluationUtils.isNotCourseTableType(activeEntity) && TextUtils.isEmpty(courseId) ) {
            menuInflater.inflate(R.menu.menu_drop, menu)
            val menuItem = menu.findItem(R.id.menu_drop)
            menuItem.setActionView(R.layout.layout_menu_text)
            menuTextView = menuItem.actionView as TextView
            // A custom action view takes the clicks itself, so they are routed to
            // onOptionsItemSelected by hand.
            menuTextView!!.setOnClickListener { onOptionsItemSelected(menuItem) }
            menuTextView!!.text = "全部"
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the custom text view, opens the course picker.
        showCoursePicker()
        return super.onOptionsItemSelected(item)
    }

    override fun showPersonalRecord(root: ReportPersonalRecordRoot?) {
        // The page just requested is recorded as loaded as soon as this callback runs.
        loadedPage = pageIndex
        // Page 1 clears the rows even when root is null, so a refresh that returns nothing ends on
        // the empty view.
        if (pageIndex == 1) {
            recordList.clear()
        }
        if (root != null) {

            if (pageIndex == 1) {
                // The total comes only from page 1 and is shown with two decimals; for example,
                // 7.5 becomes "7.50".
                findViewById<TextView>(R.id.starCount).text = DecimalFormat("0.00").format(root.zdf)
            }
            root.detail?.let {
                recordList.addAll(it)
            }
        }
        recordAdapter.notify(recordList)
        if (recordList.isEmpty())
            statusLayout?.showEmpty()
        else
            statusLayout?.showContent()

    }

    override fun showIndexList(list: List<PenultIndexInfo>?) {
        // The tabs and indexList are cleared together to keep positions aligned; a null list
        // leaves no tabs at all.
        findViewById<TabLayout>(R.id.indexTab).removeAllTabs()
        indexList.clear()
        if (list != null) {
            findViewById<TabLayout>(R.id.indexTab).addTab(
                findViewById<TabLayout>(R.id.indexTab).newTab().setText("全部")
            )
            // Only the name is set on this placeholder, and its id is what an all-tab selection
            // sends as selectedIndexId.
            indexList.add(PenultIndexInfo().also {
                it.name = "全部"
            })
            list.forEach {

                findViewById<TabLayout>(R.id.indexTab).addTab(
                    findViewById<TabLayout>(R.id.indexTab).newTab().setText(it.name)
                )
                indexList.add(it)
            }
            // The count includes the placeholder: four indexes give 5 entries and keep fixed tabs,
            // while five give 6 and make the row scrollable.
            if (indexList.size > 5) {
                findViewById<TabLayout>(R.id.indexTab).tabMode = TabLayout.MODE_SCROLLABLE
            }

        }
    }

    override fun showCourseTable(list: List<CourseTableInfo>?) {
        courseList.clear()
        if (list != null) {
            courseList.addAll(list)
        }
        // The first course becomes the active filter automatically, and the toolbar label shows
        // its name.
        if (!courseList.isEmpty()) {
            val courseInfo = courseList[0]
            courseId = courseInfo.courseId
            menuTextView?.text = courseInfo.courseName
            if (activeEntity?.evalutionFormat != 3) {
                loadStatistics()
            }
        }
        // Records load even when no course came back, and in that case courseId keeps its earlier
        // value.
        refreshRecords()
    }

    override fun processClick(v: View?) {
    }

}
