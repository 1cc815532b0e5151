/*
 * Shows a per-student score table for one evaluation stage in an ExcelPanel. Intent extras supply
 * the ids, and initData looks up the cached ActiveEntity, sets the stage subtitle and asks the
 * presenter to load. The presenter answers through showStageDetails. loadRows then turns each
 * student into a row of a name cell plus one score cell per index, collects the shared column
 * headers in indexInfos, sorts the rows by total score and gives both to the adapter on the main
 * thread. Tapping a row opens that student's report only when the activity has an evaluate button.
 */
package com.albevik.growthcompass4.report.ui.star

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.report.presenter3.ActiveIndexPresenter
import app.report.view.StagePersonalView
import app.util.ActiveEntityCache
import app.util.ReportRouter
import cn.zhouchaoyuan.excelpanel.ExcelPanel
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean
import report.adapter.PersonalStageListAdapter
import java.util.ArrayList
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/report/ReportPersonalListActivity")
class ReportPersonalListActivity : BaseActivity<StagePersonalView,ActiveIndexPresenter>(),
    StagePersonalView {
    private var classId: String? = null
    private var courseId: String? = null
    private var courseName: String? = null
    private var activeId: String? = null
    private var evaluationId: String? = null
    private var stageId: String? = null
    private var termId: String? = null
    private var activeType: Int = 7
    private var permissionType: Int = 4

    /**
     * One inner list per student, holding the name cell first and then one score cell per index in
     * zbList order. It is filled off the main thread in loadRows.
     */
    val groupedRows = mutableListOf<MutableList<PersonalListByStageBean>>()

    private var titles: List<String> = ArrayList()
    /**
     * Column headers shared by all rows. addIndexInfo adds each column only once, so later
     * students reuse the headers the first student created.
     */
    private var indexInfos: MutableList<EvalutionIndexInfo> = ArrayList()
    private lateinit var mAdapter: PersonalStageListAdapter
    private var activeEntity: ActiveEntity? = null
    private var parentId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_report_personal_list
    }

    /**
     * Missing string extras leave their fields null, and the two int extras fall back to the
     * defaults given here.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            classId = it.getStringExtra("classId")
            courseId = it.getStringExtra("courseId")
            courseName = it.getStringExtra("courseName")
            activeId = it.getStringExtra("activeId")
            evaluationId = it.getStringExtra("evaluationId")
            stageId = it.getStringExtra("stageId")
            termId = it.getStringExtra("termId")
            activeType = it.getIntExtra("activeType", 7)
            permissionType = it.getIntExtra("permissionType", 4)
        }
    }
    override fun initData() {

        // activeEntity may be null if the cache has nothing for activeId. In that case
        // updateSubtitle sets no subtitle and the row click never opens a report.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        updateSubtitle()

        mAdapter = PersonalStageListAdapter(this )

        val panel = findViewById<ExcelPanel>(R.id.excelPanel)
        panel.setAdapter(mAdapter)

        mPresenter.loadData(
            activeEntity,
            classId,
            parentId,
            evaluationId,
            activeType,
            courseId,
            stageId
        )
    }

    override fun initListener() {

        mToolbar.setNavigationOnClickListener {

            onBackPressed()
        }
        // A row opens the student report only when the activity has a button of type 12. When the
        // intent gave no term id, the global term from Commons is used.
        mAdapter.setOnItemClickListener { t ->
            if (hasEvaluateButton(activeEntity?.evaltionButtonList)){
                ReportRouter.openReportForEntity(
                    this, activeEntity,
                    if (TextUtils.isEmpty(termId)) Commons.getInstance().termId else termId,
                    evaluationId,
                    courseId,
                    t.getXSId(), // 学生ID
                    t.studentName,
                    0,
                    classId,
                    1,
                    permissionType,
                    stageId
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // parentId is set only here and is passed to the presenter in initData. It stays null when
        // no org matches classId. The title is the class name alone, or "name-course" when a
        // course id was given, e.g. "3A-Math".
        val classOrg = Commons.getInstance().getOrgEntityById(classId)
        classOrg?.let {
            parentId = classOrg.parentId
            title = if (courseId.isNullOrEmpty()) {
                classOrg.name
            } else {
                "${classOrg.name}-$courseName"
            }
        }
    }

    /**
     * Picks the stage list that holds stageId. It uses the activity's own list when evaluationId
     * equals activeId, otherwise the matching child evaluation's list, falling back to the
     * activity's list when the child's list is null or empty. Any failed lookup returns without
     * touching the subtitle.
     */
    private fun updateSubtitle() {
        if (evaluationId == activeId) {
            val stage = activeEntity?.actEvaStageList?.find { it.id == stageId } ?: return
            mToolbar.subtitle = stage.stageTime
        } else {
            val child = activeEntity?.evaChildList?.find { it.id == evaluationId } ?: return
            var stageList:List<ActiveStageEntity>? = child.actEvaStageList
            if(stageList.isNullOrEmpty()){ stageList = activeEntity?.actEvaStageList }
            stageList?:return
            val stage =   stageList.find { it.id == stageId }?: return
            mToolbar.subtitle = stage.stageTime
        }
    }

    override fun showStageDetails(
        zbList: List<EvalutionIndexInfo>?,
        list: List<PersonalListByStageBean>?
    ) {
        loadRows(zbList,list)
    }

    private fun loadRows(
        zbList: List<EvalutionIndexInfo>?,
        list: List<PersonalListByStageBean>?
    ) {
        // Rows are built on the IO dispatcher, and the adapter is touched only after switching
        // back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            list?.forEach { item ->

                val reportItems = mutableListOf<PersonalListByStageBean>()
                run {
                    // The name column has no id, so addIndexInfo deduplicates it by its title.
                    addIndexInfo("姓名", null)
                    val evaluationItem = PersonalListByStageBean().apply {
                        setXSId(item.getXSId())
                        studentName = item.studentName
                    }
                    reportItems.add(evaluationItem)
                }
                val items = item.details
                zbList?.forEach {
                    val title = it.name
                    addIndexInfo(title, it.id)
                    val evaluationItem = PersonalListByStageBean().apply {
                        setXSId(item.getXSId())
                        studentName = item.studentName
                    }
                    // Finds this student's detail for the current index by matching zbId to the
                    // index id. Only the first match is used.
                    val reportItem = items.firstOrNull { report ->
                        report.zbId == it.id
                    }
                    // A student with no detail for this index gets 0.0, so every row has one cell
                    // per index in zbList.
                    evaluationItem.df = reportItem?.df?:0.0
                    reportItems.add(evaluationItem)
                }

                groupedRows.add(reportItems)
            }
            // Rows are sorted only when there are at least two, ordered by RowComparator from
            // highest to lowest total.
            if(groupedRows.size > 1 ){
                groupedRows.sortWith(RowComparator(this@ReportPersonalListActivity))
            }
            withContext(Dispatchers.Main){
                mAdapter.setAllData(
                    null,
                    indexInfos,
                    groupedRows.takeIf { it.isNotEmpty() } ?: null
                )
            }
        }
    }

    override fun processClick(v: View?) {
    }

    /**
     * Deduplicates columns by name when there is no id, and by id otherwise. Two indexes with the
     * same name but different ids therefore get separate columns.
     */
    private fun addIndexInfo(title: String?, id: String?) {
        if (id.isNullOrEmpty()) {
            var addInfo = indexInfos.firstOrNull { it.name == title }
            if (addInfo == null) {
                addInfo = EvalutionIndexInfo()
                addInfo.name = title
                indexInfos.add(addInfo)
            }
        } else {
            var addInfo = indexInfos.firstOrNull { it.id == id }
            if (addInfo == null) {
                addInfo = EvalutionIndexInfo()
                addInfo.name = title
                addInfo.id = id
                indexInfos.add(addInfo)
            }
        }
    }
    /**
     * Sums the second argument first, which swaps the order and gives descending totals. For
     * example, row A summing 8.0 and row B summing 5.0 give compareValues(5.0, 8.0) < 0, so A
     * sorts first. Each sum adds the df of every cell in the row, the name cell included.
     */
    class RowComparator(private val activity:ReportPersonalListActivity) : Comparator<List<PersonalListByStageBean>> {
        override fun compare(o1: List<PersonalListByStageBean>, o2: List<PersonalListByStageBean>): Int {
            val sum1 = activity.sumDf(o2)
            val sum2 = activity.sumDf(o1)
            return compareValues(sum1, sum2)
        }
    }

    private fun sumDf(list: List<PersonalListByStageBean>): Double {
        return list.fold(0.0) { acc, item -> acc + item.df }
    }

    private fun hasEvaluateButton(list: List<ButtonEntity>?): Boolean{
        // A null button list counts as having no evaluate button.
        return list?.any { it.buttonType == 12 }?:false
    }
}
