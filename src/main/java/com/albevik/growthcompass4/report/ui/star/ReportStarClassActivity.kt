/*
 * Shows a class star report: a list of students ranked by their zs value for one evaluation
 * activity, with a class selector in the toolbar and an optional course filter in the menu.
 * handleIntent reads the filters from the extras. initView builds the list and the toolbar
 * selector. initData resolves the term and the cached ActiveEntity, picks a default class and then
 * takes one of two paths. In the first, it loads course tables: the presenter calls
 * showCourseTable, which picks a course and requests the report. In the second, it requests the
 * report directly. The presenter answers through showStarPersonals. personalList is the same list
 * instance the adapter displays, so sorts and reloads change it in place.
 */
package com.albevik.growthcompass4.report.ui.star

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.OrgGradeFilter
import app.util.OrgPickerFactory
import app.util.ReportRouter
import app.util.ThemeColors
import app.report.view.StarPersonalView
import app.report.presenter3.StarReportPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.WheelBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportStarClassAdapter
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo

@Route(path = "/report/ReportStarClassActivity")
class ReportStarClassActivity : BaseActivity<StarPersonalView, StarReportPresenter>(), StarPersonalView {

    private var termId: String? = null
    private var termYear: String? = null
    private var activeId: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    /**
     * Fallback activity type from the intent, used by requestPersonalReport only when activeEntity
     * is null.
     */
    private var activeType = 0
    private var classId: String? = null
    private var className: String? = null
    private var stageId: String? = null
    private var activeEntity: ActiveEntity? = null

    /**
     * Set by initData when the activity loads course tables, so that a class change reloads the
     * course tables instead of requesting the report at once.
     */
    private var allCourseMode: Boolean = false
    private var classIndexView: TextView? = null
    private lateinit var mAdapter: ReportStarClassAdapter
    /**
     * Built once on first use and reused afterwards, so it keeps showing the orgList contents it
     * was created with.
     */
    private var wheelPicker: OptionsPickerView<WheelBean>? = null
    private var courseView: TextView? = null

    /**
     * 学科
     */
    private var courseName: String? = null
    private var courseTablePicker: OptionsPickerView<CourseTableInfo>? = null

    /**
     * 学期类别
     */
    private var termType: Int = 1
    /**
     * Default 4 matches the intent default in handleIntent; it is passed unchanged to every
     * presenter call and outgoing navigation.
     */
    private var permissionType: Int = 4
    /**
     * Filled only by applyDefaultOrg, which runs only when no classId arrived. When a class is
     * preselected this stays empty and the class selector only shows a toast.
     */
    private var orgList: MutableList<OrgEntity> = mutableListOf()
    /**
     * Handed to the adapter in initView, so sorting or refilling this list changes what the
     * adapter shows.
     */
    private val personalList: MutableList<ReportStarPersonalInfo> = mutableListOf()
    /**
     * Starts true to match the descending sort applied in showStarPersonals; processClick flips it
     * on each header tap.
     */
    private var isDescending: Boolean = true
    /**
     * Filled only by showCourseTable; the course picker's first index is used directly as a
     * position in this list.
     */
    private val courseTables: MutableList<CourseTableInfo> = mutableListOf()

    private fun hasType12Button(list: List<ButtonEntity>?): Boolean {
        // any on a null list yields null, so the == true comparison makes a missing button list
        // count as false.
        return list?.any { it.buttonType == 12 } == true
    }

    /**
     * Creates the toolbar class selector once and caches it in classIndexView. Later calls return
     * the same view.
     */
    private fun ensureIndexView(): TextView {
        var view: TextView? = classIndexView
        if (view == null) {
            view = TextView(this)
            classIndexView = view
            view!!.gravity = Gravity.RIGHT
            view!!.setTextColor(Color.WHITE)
            view!!.setSingleLine()
            // The drop-down icon is added only when no class was passed in. This reflects the
            // intent only if handleIntent has already run.
            if (TextUtils.isEmpty(classId)) {
                view!!.setCompoundDrawables(null, null, ResHelper.getDrawable(this, R.drawable.icon_bott_drag), null)
            }
            view!!.compoundDrawablePadding = 6
            view!!.ellipsize = TextUtils.TruncateAt.END
            view!!.gravity = Gravity.CENTER
            val params = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            view!!.layoutParams = params
        }
        return view!!
    }

    private fun applyDefaultOrg() {
        // Fills orgList, then selects the first child of the first org. For example, [grade A →
        // (class 1, class 2)] selects class 1. If either level is empty, classId stays null.
        OrgGradeFilter.fillGradeOrgs(permissionType, activeEntity, orgList, evaluationId)
        if (orgList.isNotEmpty() && orgList[0].chidOrgList?.isNotEmpty() == true) {
            val gradeEntity = orgList[0].chidOrgList!![0]
            classId = gradeEntity.id
            className = gradeEntity.name
            this.classIndexView?.setText(className)
        }
    }

    private fun requestPersonalReport() {
        // The local activeType shadows the field. The entity's values win, and each one falls back
        // to the intent value or to 1 when activeEntity is null.
        val activeType = activeEntity?.activeType ?: activeType
        val evaluatedObject = activeEntity?.evaluatedObject ?: 1
        val rankingType = activeEntity?.activeMode ?: 1
        mPresenter.loadPersonalStarReport(classId, evaluationId, activeId, termId, termYear, termType, courseId, activeType, evaluatedObject, rankingType,stageId)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun setStatusBarColorAlpha() {
        // Applies the theme colour with alpha 95 while a picker is open; each picker's dismiss
        // listener restores the plain colour through setStatusBarColor.
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    // Toggles the three score columns according to the active type.
    private fun applyActiveTypeVisibility(activeType: Int?) {
        // The cases behave like bit flags: 1 shows selfView, 2 shows hpView and 4 shows zpView,
        // and the sums combine them. For example, 5 shows selfView and zpView. Any other value,
        // including null, leaves all three views as they are.
        when (activeType) {
            1 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.GONE
            }
            2 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.VISIBLE
            }
            4 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.GONE
            }
            5 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.GONE
            }
            6 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.GONE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.VISIBLE
            }
            7 -> {
                findViewById<android.widget.TextView>(R.id.selfView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.zpView).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.hpView).visibility = View.VISIBLE
            }
        }
    }

    private fun showOrgPicker() {
        if (wheelPicker == null) {
            // This empty check runs only before the picker exists; once built, the picker is shown
            // without rechecking.
            if (orgList.isEmpty()) {
                ToastUtils.showShort("无班级可筛选")
                return
            }
            wheelPicker = OrgPickerFactory.createPicker(
                this,
                orgList
            ) { options1Item, option2Item, options3Item ->
                classId = option2Item.id
                className = option2Item.name
                this@ReportStarClassActivity.classIndexView?.setText(className)
                if (this@ReportStarClassActivity.allCourseMode) {
                    // courseView exists only if onCreateOptionsMenu inflated the course menu.
                    // Clearing courseId makes showCourseTable select the first course of the new
                    // class. Without this, showCourseTable would only look up the name of the old
                    // course.
                    if (this@ReportStarClassActivity.courseView != null) {
                        this@ReportStarClassActivity.courseId = null
                        this@ReportStarClassActivity.courseName = null
                        this@ReportStarClassActivity.courseView?.text = "全部"
                    }
                    mPresenter.loadCourseTables(
                        this@ReportStarClassActivity.classId,
                        this@ReportStarClassActivity.termId,
                        this@ReportStarClassActivity.activeEntity?.allCourse,
                        this@ReportStarClassActivity.permissionType
                    )
                } else {
                    requestPersonalReport()
                }
                Unit
            }
            wheelPicker?.setOnDismissListener { this@ReportStarClassActivity.setStatusBarColor() }
        }
        wheelPicker?.show()
        setStatusBarColorAlpha()
    }

    private fun showCourseFilter() {
        // Checked on every call, because showCourseTable may have emptied the list after a class
        // change.
        if (courseTables.isEmpty()) {
            ToastUtils.showShort("无可筛选学科!")
            return
        }
        if (courseTablePicker == null) {
            courseTablePicker =
                OptionsPickerBuilder(this) { options1, option2, options3, v ->
                    val courseTable = courseTables[options1]
                    courseId = courseTable.courseId
                    courseView?.text = courseTable.courseName
                    courseName = courseTable.courseName
                    requestPersonalReport()
                }
                    .setTitleText("选择学科")
                    .setContentTextSize(20)
                    .build<CourseTableInfo>()
            // The picker keeps the list as it was at build time, which is why showCourseTable sets
            // this picker to null whenever it replaces courseTables.
            courseTablePicker?.setPicker(courseTables)
            courseTablePicker?.setOnDismissListener { setStatusBarColor() }
        }
        courseTablePicker?.show()
        setStatusBarColorAlpha()
    }

    override fun showStarPersonals(personalList: List<ReportStarPersonalInfo>?) {
        // A null list clears the display and leaves advanceView unchanged.
        this.personalList.clear()
        if (personalList != null) {
            if (personalList.isNotEmpty()) {
                val first = personalList.first()
                // advanceView is shown only when the first row's jjjl equals 1; the other rows are
                // not checked.
                findViewById<TextView>(R.id.advanceView).visibility = if (first.jjjl == 1) View.VISIBLE else View.GONE
            }
            this.personalList.addAll(personalList)
            if (this.personalList.size > 1) {
                // Each new result is shown sorted by zs, highest first, with null zs values last.
                this.personalList.sortWith(ZsDescendingComparator<ReportStarPersonalInfo>())
            }
        }
        // Passes className with the rows so the adapter can show the current class alongside them.
        mAdapter.updateData(this.personalList, className)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_star_class
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            termId = it.getStringExtra("termId")
            activeId = it.getStringExtra("activeId")
            // The key is read as "evalutionId", so callers must use that exact spelling. The list
            // screen opened in initListener is sent "evaluationId".
            evaluationId = it.getStringExtra("evalutionId")
            courseId = it.getStringExtra("courseId")
            activeType = it.getIntExtra("activeType", 0)
            permissionType = it.getIntExtra("permissionType", 4)
            classId = it.getStringExtra("classId")
            className = it.getStringExtra("className")
            stageId = it.getStringExtra("stageId")
        }
    }

    override fun initData() {
        // The callback fills termYear and termType, which every later report request reads;
        // termType keeps its default of 1 until then.
        Commons.getInstance().getTermEntity(termId) {
            termYear = it.termYear
            termType = it.termType
        }
        // Reads classIndexView and mAdapter below, so initView must have run before this method.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        if (activeEntity?.evalutionFormat == 2) {
            findViewById<android.widget.TextView>(R.id.totalOrder).text = "总星"
        }
        // An evaluatedObject of 2 hides both class selectors and sets a fixed title. For any other
        // value, a class is chosen here before the first request.
        if (activeEntity?.evaluatedObject == 2) {
            classIndexView?.visibility = View.GONE
            setTitle("班级报表")
            findViewById<android.widget.TextView>(R.id.tvClassIndex).visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(classId)) {
                applyDefaultOrg()
            } else {
                this.classIndexView?.setText(className)
            }
            findViewById<android.widget.TextView>(R.id.tvClassIndex).visibility = View.VISIBLE
        }
        applyActiveTypeVisibility(activeEntity?.activeType)
        if (activeEntity != null) {
            mAdapter.displayMode = activeEntity!!.activeType
            mAdapter.nameMode = activeEntity!!.evaluatedObject
        }
        // One path or the other issues the first load. In the course-table path, the report
        // request is made later, in showCourseTable.
        if (EvaluationUtils.isNotCourseTableType(activeEntity)) {
            allCourseMode = true
            mPresenter.loadCourseTables(classId, termId, activeEntity?.allCourse, permissionType)
        } else {
            requestPersonalReport()
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(classIndexView)
        setOnClick(findViewById<FrameLayout>(R.id.totalOrderView))
        setOnClick(findViewById<TextView>(R.id.totalOrder))
        mAdapter.setOnItemClickListener { view, position ->
            if (this@ReportStarClassActivity.activeEntity != null && this@ReportStarClassActivity.activeEntity!!.activeMode == 2) {
                ARouter.getInstance()
                    .build("/report/ReportPersonalListActivity")
                    .withString("classId", this@ReportStarClassActivity.classId)
                    .withString("courseId", this@ReportStarClassActivity.courseId)
                    .withString("courseName", this@ReportStarClassActivity.courseName)
                    .withString("activeId", this@ReportStarClassActivity.activeId)
                    .withString("evaluationId", this@ReportStarClassActivity.evaluationId)
                    .withString("stageId", this@ReportStarClassActivity.stageId)
                    .withString("termId", this@ReportStarClassActivity.termId)
                    .withInt("activeType", this@ReportStarClassActivity.activeType)
                    .withInt("permissionType", this@ReportStarClassActivity.permissionType)
                    .navigation()
                return@setOnItemClickListener
            }
            // Without a button of type 12 in the activity, row taps do nothing.
            if (!hasType12Button(activeEntity?.evaltionButtonList)) {
                return@setOnItemClickListener
            }
            // position indexes personalList directly, which matches the row order because the
            // adapter displays this same sorted list.
            val personal = this@ReportStarClassActivity.personalList[position]
            ReportRouter.openReportForEntity(
                this@ReportStarClassActivity,
                this@ReportStarClassActivity.activeEntity,
                if (TextUtils.isEmpty(this@ReportStarClassActivity.termId)) Commons.getInstance().termId else this@ReportStarClassActivity.termId,
                this@ReportStarClassActivity.evaluationId,
                this@ReportStarClassActivity.courseId,
                personal.xsId,
                personal.xsxm,
                0,
                this@ReportStarClassActivity.classId,
                1,
                this@ReportStarClassActivity.permissionType,
                this@ReportStarClassActivity.stageId
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        findViewById<RecyclerView>(R.id.starRecycler).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, 1, R.color.color_f2))
            // The adapter is created with personalList itself and stored in mAdapter at the same
            // time.
            adapter = ReportStarClassAdapter(personalList).also { mAdapter = it }
        }
        // Adds the class selector into the toolbar; initListener later registers it for
        // processClick.
        mToolbar.addView(ensureIndexView())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The course menu appears only for activities that pass isNotCourseTableType and when no
        // course was fixed by the intent. Otherwise courseView stays null.
        if (EvaluationUtils.isNotCourseTableType(activeEntity) && TextUtils.isEmpty(courseId)) {
            menuInflater.inflate(R.menu.menu_drop, menu)
            val menuItem = menu.findItem(R.id.menu_drop)
            menuItem.setActionView(R.layout.layout_menu_text)
            courseView = menuItem.actionView as TextView
            // Tapping the action view is routed through onOptionsItemSelected, so it opens the
            // course filter.
            courseView?.setOnClickListener { onOptionsItemSelected(menuItem) }
            courseView?.text = "全部"
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected menu item opens the course filter; the back arrow is handled by the
        // toolbar listener set in initListener.
        showCourseFilter()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View) {
        if (v == classIndexView) {
            // The selector offers a choice only with several orgs, or with one org that has two or
            // more children. One grade with a single class shows the toast, while one grade with
            // three classes opens the picker.
            if (orgList.isEmpty()) {
                ToastUtils.showShort("无可筛选班级!")
                return
            }
            if (orgList.size == 1) {
                if (orgList[0].chidOrgList == null || orgList[0].chidOrgList!!.size == 1) {
                    ToastUtils.showShort("无可筛选班级!")
                    return
                }
            }
            showOrgPicker()
        } else if (v == findViewById<FrameLayout>(R.id.totalOrderView) || v == findViewById<TextView>(R.id.totalOrder)) {
            // Each tap on the total header reverses the order, swaps the arrow icon, re-sorts
            // personalList in place and pushes the list to the adapter.
            isDescending = !isDescending
            val drawable =
                ResHelper.getDrawable(this, if (isDescending) R.drawable.icon_sort_bott else R.drawable.icon_sort_top)
            findViewById<TextView>(R.id.totalOrder).setCompoundDrawables(null, null, drawable, null)
            if (isDescending) {
                if (personalList.size > 1) {
                    personalList.sortWith(ZsDescendingOrderComparator<ReportStarPersonalInfo>())
                }
            } else {
                if (personalList.size > 1) {
                    personalList.sortWith(ZsAscendingComparator<ReportStarPersonalInfo>())
                }
            }
            mAdapter.notify(personalList)
        }
    }

    override fun showCourseTable(list: List<CourseTableInfo>?) {
        // With no course selected, the list is replaced, the picker is dropped so the next filter
        // rebuilds it, and the first course becomes current. For example, [course A, course B]
        // selects course A.
        if (TextUtils.isEmpty(courseId)) {
            courseTables.clear()
            courseTablePicker = null
            if (list != null) {
                courseTables.addAll(list)
            }
            if (courseTables.isNotEmpty()) {
                val courseTable = courseTables[0]
                this@ReportStarClassActivity.courseId = courseTable.courseId
                this@ReportStarClassActivity.courseName = courseTable.courseName
                courseView?.text = courseTable.courseName
            }
        } else {
            // With a course already fixed, only its name is looked up. If the course is not in the
            // list, the name becomes null.
            courseName = list?.firstOrNull { it?.courseId == courseId }?.courseName
        }
        // Runs on both branches, so each course-table load ends with one report request.
        requestPersonalReport()
    }

    /**
     * Orders rows by zs, highest first. compareValues treats null as smaller than any value, so
     * rows with a null zs go last.
     */
    class ZsDescendingComparator<T> : Comparator<ReportStarPersonalInfo> {
        override fun compare(o1: ReportStarPersonalInfo, o2: ReportStarPersonalInfo): Int {
            return compareValues(o2.zs, o1.zs)
        }
    }

    /**
     * Orders rows by zs, lowest first, with rows whose zs is null placed first.
     */
    class ZsAscendingComparator<T> : Comparator<ReportStarPersonalInfo> {
        override fun compare(o1: ReportStarPersonalInfo, o2: ReportStarPersonalInfo): Int {
            return compareValues(o1.zs, o2.zs)
        }
    }

    /**
     * Gives the same highest-first ordering as ZsDescendingComparator; processClick uses it when
     * the toggle returns to descending.
     */
    class ZsDescendingOrderComparator<T> : Comparator<ReportStarPersonalInfo> {
        override fun compare(o1: ReportStarPersonalInfo, o2: ReportStarPersonalInfo): Int {
            return compareValues(o2.zs, o1.zs)
        }
    }
}
