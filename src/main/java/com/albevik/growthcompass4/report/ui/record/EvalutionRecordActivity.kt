/*
 * Shows a paged, pull-to-refresh list of evaluation records filtered by values from the launching
 * intent, and opens a detail screen for a tapped record. handleIntent fills the query fields, and
 * initData waits for the term entity before the first fetchRecords. Each fetch hands every current
 * field to the presenter. The presenter answers through showRecords, which fills in display names,
 * changes the list shared with the adapter and moves the paging state that refresh, period change
 * and load-more read or reset.
 */
package com.albevik.growthcompass4.report.ui.record

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppDataManager
import app.util.ActiveEntityCache
import app.util.ChartColors
import app.util.EvaluationUtils
import app.report.record.view.RecordListView
import app.report.record.presenter.RecordPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvalutionRecordAdapter
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

@Route(path = "/report/EvalutionRecordActivity")
class EvalutionRecordActivity : BaseActivity<RecordListView, RecordPresenter>(), RecordListView {

    override fun getLayoutId() = R.layout.activity_evalution_record

    var activeId: String? = null
    var evaluationId: String? = null
    var teacherId: String? = null
    var evaluateType: Int = 1
    var objType: Int = 1
    /**
     * Id of the last record received, sent with each request as a cursor; 0 means start from the
     * beginning, and it goes back to 0 whenever pageNo goes back to 1.
     */
    var lastRecordId: Int = 0
    var periodType: Int = 1
    var activeType: Int = 0
    var courseId: String? = null
    var classId: String? = null
    var periodGroup: RadioGroup?=null
    /**
     * pageNo is the page being requested and loadedPage the last page that actually arrived; they
     * differ while a request is pending or after one returned no list.
     */
    var pageNo = 1
    private var loadedPage = 1

    /**
     * The same list instance is given to the adapter in initView, so it is changed in place and
     * never replaced.
     */
    var records: MutableList<EvalutionRecordInfo> = mutableListOf()

    private lateinit var recordAdapter: EvalutionRecordAdapter

    var activeEntity: ActiveEntity? = null
    var termEntity: TermEntity? = null
    /**
     * Missing string extras stay null; missing int extras default to 1, except activeType, which
     * defaults to 0.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            activeId = it.getStringExtra("activeId")
            evaluationId = it.getStringExtra("evaltionId")
            courseId = it.getStringExtra("courseId")
            teacherId = it.getStringExtra("teacherId")
            evaluateType = it.getIntExtra("evaluateType",1)
            objType = it.getIntExtra("eObjType",1)
            periodType = it.getIntExtra("peroidType",1)
            activeType = it.getIntExtra("activeType",0)
            classId = it.getStringExtra("classId")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "我的评价记录"
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            // BOTH enables pull-down refresh and pull-up loading, which match the two listeners
            // set in initListener.
            mode = SwipeRefresh.Mode.BOTH
        }.also {
            mPresenter.refreshLayout = it
        }
        ChartColors.applySwipeColors(refreshLayout)
        periodGroup = findViewById(R.id.peroidGroup)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, LinearLayoutManager.VERTICAL, R.color.color_f2))
        recordAdapter = EvalutionRecordAdapter(records).also {
            recyclerView.adapter = it
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener(this::onBackClick)
        periodGroup?.setOnCheckedChangeListener(this::onPeriodChanged)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this::onRefresh)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnPullUpRefreshListener(this::onLoadMore)
        recordAdapter.setOnItemClickListener(this::onItemClick)
    }

    override fun processClick(v: View?) {
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // The first fetch waits for this callback because fetchRecords sends the term id, year and
        // type; until then termEntity is null.
        Commons.getInstance().getTermEntity {
            termEntity = it
            fetchRecords()
        }
        // Only object types other than 2 and 3 get the class name as a prefix; a classId with no
        // matching organization leaves the prefix null.
        if (objType != 3 && objType != 2){
            recordAdapter.prefix = Commons.getInstance().getOrgEntityById(classId)?.name
        }
        recordAdapter.objectType = objType

    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }
    private fun onPeriodChanged(group: RadioGroup, id: Int) {
        // An unknown button id keeps the current period; in every case the list restarts at page 1
        // with the cursor cleared, so showRecords replaces the list instead of appending.
        periodType = when (id) {
            R.id.peroidWeek -> 1
            R.id.peroidTerm -> 2
            else -> periodType
        }
        pageNo = 1
        lastRecordId = 0
        fetchRecords()
    }
    private fun onRefresh() {
        pageNo = 1
        lastRecordId = 0
        fetchRecords()
    }
    /**
     * The page number is set before the request is sent, so showRecords sees the page it is
     * appending to; it counts from the last page that arrived, so a failed page is asked again.
     */
    private fun onLoadMore() {
        pageNo = loadedPage + 1
        fetchRecords()
    }
    private fun onItemClick(view: View, position: Int) {
        // The tapped record goes to the detail screen as a Parcelable, and that screen shows only
        // this parcel.
        val item = recordAdapter.getItem(position)
        ARouter.getInstance().build("/report/EvalutionRecordDetailActivity")
            .withString("activeId", activeId)
            .withParcelable("recordInfo", item)
            .navigation()
    }
    private fun buildQuery():String {
        return EvaluationUtils.buildQueryParams(activeEntity,activeType,evaluationId,courseId,classId)
    }
    private fun fetchRecords() {
        // termType falls back to 1 when no term is loaded, while the term id and year are sent as
        // null.
        mPresenter.loadRecords(
            evaluationId, EvaluationUtils.getCurrentStageId(activeEntity,evaluationId),activeEntity?.activeMode, teacherId, evaluateType,
            termEntity?.id,termEntity?.termYear,termEntity?.termType ?: 1, lastRecordId,
            buildQuery(),
            courseId,
            classId,
             objType,
             pageNo,
             periodType
        )
    }

    override fun showRecords(list: List<EvalutionRecordInfo>?) {
        // A first page replaces the list and later pages append to it; the clear happens even when
        // list is null, so a null first page leaves the list empty.
        if (pageNo==1)records.clear()
        // object type 3 takes names from organizations, the others from the cached members
        if (objType==3){
            list?.forEach{
                val org = Commons.getInstance().getOrgEntityById(it.collegeObjectId)
                org?.let{f->it.collegePeople = f.name}
                records.add(it)
            }
        }else{
            // Records with no matching member, or with no cached member list at all, keep the
            // collegePeople value they arrived with.
            val members = AppDataManager.getInstance().getCachedValue("members") as MutableList<EvaluateMemberInfo>?
            list?.forEach {
                val foundedMember = members?.find { f-> f.collegeObjectId == it.collegeObjectId }
                foundedMember?.let{f-> it.collegePeople = f.name }
                records.add(it)
            }
        }

        // Paging moves on only when a list came back. After page 2 loads, load-more asks for page
        // 3; if that returns null, loadedPage stays 2 and the next load-more asks for page 3
        // again. An empty list still counts as loaded but keeps the old cursor.
        list?.let {
            loadedPage = pageNo
            if (it.isNotEmpty()){
                lastRecordId = it.last().id
            }
        }
        recordAdapter.notify(records)
    }
}
