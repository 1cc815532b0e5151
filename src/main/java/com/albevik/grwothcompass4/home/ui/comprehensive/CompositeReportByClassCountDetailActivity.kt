/*
 * Shows a table of evaluation counts for one grade, with a row for each enabled class and a column
 * for each chosen activity. The grade comes from intent extras, the per-class records and the
 * activity list from AppDataManager's cache under "datas" and "activeList", and the classes from
 * the Commons org tree. A flexbox list of activity chips acts as the filter: each tap toggles a
 * chip, and refreshTable rebuilds the headers and rows for ClassCountAdapter on the ExcelPanel.
 * initView needs gradeName from handleIntent, and initListener needs the toolbar and flexAdapter
 * that initView sets.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util.AppDataManager
import common.frame.home.adapter.excel.ClassCountAdapter

import cn.zhouchaoyuan.excelpanel.ExcelPanel

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IBaseActivity
import com.zenlavex.lib.base.IView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.ActiveFlexAdapter
import com.albevik.grwothcompass4.home.bean.ClassEvaluationCountRecordBean
import com.albevik.grwothcompass4.home.bean.CompositeClassRecordBean

@Route(path = "/home/CompositeReportByClassCountDetailActivity")
class CompositeReportByClassCountDetailActivity : IBaseActivity<IView, BasePresenter<IView>>() {
    /**
     * Both are read from the launching intent; gradeName feeds the toolbar title, and gradeId
     * selects the grade whose child classes become the rows.
     */
    private var gradeName: String? = null
    private var gradeId: String? = null
    private lateinit var flexAdapter: ActiveFlexAdapter
    private lateinit var adapter: ClassCountAdapter
    private var classRecords: MutableList<CompositeClassRecordBean> = mutableListOf()
    private var activeList: MutableList<SimplePopInfo> = mutableListOf()
    /**
     * classNames and enabledClasses are filled together, so row i of the table belongs to the i-th
     * enabled class and carries its name.
     */
    private var classNames: MutableList<String> = mutableListOf()
    /**
     * Column headers, cleared and rebuilt on every refreshTable call.
     */
    private var activeNames: MutableList<String> = mutableListOf()
    private var enabledClasses: MutableList<OrgEntity> = mutableListOf()
    override fun hasBaseLayout(): Boolean {
        return false
    }
    override fun hasToolbarLayout(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_composite_report_by_class_count_detail
    }
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            gradeName = intent.getStringExtra("gradeName")
            gradeId = intent.getStringExtra("gradeId")
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView(R.id.toolbar)
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "${gradeName}评价量详情"
        val recyclerView = findViewById<RecyclerView>(R.id.flexRecycler)
        val manager = FlexboxLayoutManager(recyclerView.context)
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.STRETCH
        manager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = manager
        // activeList is still empty at this point and is filled in initData.
        flexAdapter = ActiveFlexAdapter(activeList)
        recyclerView.adapter = flexAdapter
    }
    override fun initData() {
        adapter = ClassCountAdapter(this)
        val excelPanel = findViewById<ExcelPanel>(R.id.excelPanel)
        excelPanel.setAdapter(adapter)
        // The cached values are cast without element checks; a missing key leaves the
        // corresponding list empty.
        val oldData = AppDataManager.getInstance().getCachedValue("datas") as MutableList<CompositeClassRecordBean>?
        if (oldData != null) {
            classRecords.addAll(oldData)
        }
        val data = AppDataManager.getInstance().getCachedValue("activeList") as MutableList<SimplePopInfo>?
        if (data != null) {
            for ((index, info) in data.withIndex()) {
                // The first entry stands for the total over all activities
                if (index == 0) {
                    // The first cached activity is rewritten in place as the total column, and
                    // refreshTable fills index 0 with the class's summed count instead of looking
                    // up a single activity.
                    info.id = "all"
                    info.name = "评价总量"
                }
                activeList.add(info)
            }
        }
        val grade = Commons.getInstance().getOrgEntityById(gradeId)
        // An unknown gradeId yields no classes and so an empty table; disabled child classes are
        // skipped.
        if (grade != null) {
            for (bean in grade.chidOrgList) {
                if (bean.isEnable()) {
                    enabledClasses.add(bean)
                    classNames.add(bean.name)
                }
            }
        }
        refreshTable(null)
    }
    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        flexAdapter.setOnItemClickListener { view, position ->
            val info = activeList[position]
            flexAdapter.toggleSelected(info.itemId, position)
            // Each tap rebuilds the table from the current selection, and clearing every chip
            // shows all columns again.
            refreshTable(flexAdapter.getSelectedIds())
        }
    }
    override fun processClick(v: View?) {
    }
    // Builds one row per enabled class with a cell for each selected activity; a null or empty selection shows all
    private fun refreshTable(ids: List<String>?) {
        activeNames.clear()
        val recordList = mutableListOf<MutableList<ClassEvaluationCountRecordBean>>()
        for (clazz in enabledClasses) {
            val classId = clazz.id
            // A class with no cached record still gets a row, with every cell set to 0.
            val record = classRecords.firstOrNull { classId == it.classId }
            val classCountRecord = record?.classEvaluationCountRecord
            val recordCount = classCountRecord.sumCount()
            val data = mutableListOf<ClassEvaluationCountRecordBean>()
            for ((index, active) in activeList.withIndex()) {
                // With activities [all, a1, a2] and ids [all, a2], the row is [sum of the class's
                // counts, a2's count] and activeNames holds those two names. Each name is added to
                // the headers only once.
                if (ids == null || ids.isEmpty() || ids.contains(active.id)) {
                    if (!activeNames.contains(active.name)) {
                        activeNames.add(active.name)
                    }
                    val bean = ClassEvaluationCountRecordBean()
                    if (index == 0) {
                        bean.count = recordCount
                    } else {
                        val countRecord = classCountRecord?.firstOrNull { active.id == it.activityId }
                        bean.count = countRecord?.count ?: 0
                        bean.activityId = countRecord?.activityId
                    }
                    data.add(bean)
                }
            }
            recordList.add(data)
        }
        adapter.refreshData(classNames, activeNames, recordList)
    }
    /**
     * Returns 0 for a null list; counts 3 and 5 give 8.
     */
    private fun List<ClassEvaluationCountRecordBean>?.sumCount(): Int {
        var sum = 0
        if (this != null) {
            for (record in this) {
                sum += record.count
            }
        }
        return sum
    }
}
