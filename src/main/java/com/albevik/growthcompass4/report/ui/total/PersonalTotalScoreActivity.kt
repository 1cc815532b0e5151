/*
 * Shows a table of total scores, one row per user, built from two view-model streams. initParams
 * reads the ids from the launching intent. initData sets up the adapter, looks up the cached
 * activity entity and asks the view model for index data. initListener turns each index list into
 * columns framed by a "name" column and a "total" column, then turns score data into sorted rows.
 * Clicking a cell can open that user's report. mAdapter is lateinit, so initData must run before
 * initListener uses it.
 */
package com.albevik.growthcompass4.report.ui.total

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import app.util.ActiveEntityCache
import app.util.ReportRouter
import app.util.SerializationUtils
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalScoreBean
import com.albevik.growthcompass4.report.databinding.ActivityPersonalTotalScoreBinding
import com.albevik.growthcompass4.report.ui.total.viewmodel.PersonalTotalScoreViewModel

import kotlin.jvm.internal.Ref

import report.adapter.PersonalTotalScoreAdapter

/**
 * Des:个人总分详情
 *
 */
@Route(path = "/report/PersonalTotalScoreActivity")
class PersonalTotalScoreActivity : BaseVMActivity<ActivityPersonalTotalScoreBinding, PersonalTotalScoreViewModel>() {

    private var activeId: String? = null
    private var evaluateId: String? = null
    private var termId: String? = null
    private var stageId: String? = null
    //Excel适配器
    private lateinit var mAdapter: PersonalTotalScoreAdapter
    //数据源
    private var activeEntity: ActiveEntity? = null
    /**
     * Column definitions. Once the index observer has run, "name" is first and "total" is last.
     */
    private var indexInfos: MutableList<EvalutionIndexInfo> = ArrayList()
    private val rowIndexes = mutableListOf<Int>()
    /**
     * One list per user, with cells in the same order as indexInfos.
     */
    private val scoreRows = mutableListOf<List<TotalScoreBean>>()
    /**
     * Builds one row per user by walking indexInfos. If indexInfos is empty when scores arrive,
     * every row is empty.
     */
    private fun bindUserScores(it: List<TotalScoreBean>?, index: Ref.IntRef) {
        // groupBy keeps first-seen order, and each group has at least one bean.
        val totalScoreBeans = it?.groupBy { t -> t.userId }
        totalScoreBeans?.forEach { t ->
            val m1 = mutableListOf<TotalScoreBean>()
            // Running sum of the index cells placed so far. Because "total" is the last column, it
            // gets the full sum: scores 3.0 and 4.5 give a total of 7.5.
            var totalScore = 0.0
            indexInfos.forEach { i ->
                when (i.id) {
                    "name" -> {
                        val t2 = t.value.first()
                        // A deep copy is flagged as the name cell, so the bean that came from the
                        // view model is left unchanged.
                        val it2 = SerializationUtils.deepCloneObject(t2).apply {
                            isName = true
                        }
                        m1.add(it2)
                    }
                    "total" -> {
                        val n = TotalScoreBean()
                        n.score = totalScore
                        t.value.firstOrNull()?.let { mission ->
                            n.userId = t.key
                            n.userName = mission.userName
                        }
                        m1.add(n)
                    }
                    else -> {
                        val info = t.value.find { ti -> ti.indexId == i.id }
                        // A user with no bean for an index gets 0.0 in that cell and adds nothing
                        // to the total.
                        totalScore += (info?.score ?: 0.0)
                        val n = TotalScoreBean()
                        n.score = info?.score ?: 0.0
                        n.userId = t.key
                        n.userName = info?.userName
                        m1.add(n)
                    }
                }
            }
            scoreRows.add(m1)
            rowIndexes.add(index.element)
            index.element += 1
        }
        if (scoreRows.size > 1) {
            // The last cell is the total column, so rows are ranked by total, highest first.
            scoreRows.sortByDescending { s2 -> s2.lastOrNull()?.score }
        }
        if (scoreRows.isNotEmpty()) {
            mAdapter.setAllData(rowIndexes, indexInfos, scoreRows)
        }
    }

    private fun openEvaluateDialog(tMajor: Int, sMajorIndex: Int, tBean: TotalScoreBean) {
        if (hasEvaluateButton(activeEntity?.evaltionButtonList)) {

            // Reads the bean from the adapter at the clicked position instead of using tBean.
            val totalScoreBean = mAdapter.getMajorItem(tMajor, sMajorIndex) as TotalScoreBean
            ReportRouter.openReportForEntity(
                    this,
                    activeEntity,
                    if (TextUtils.isEmpty(termId)) Commons.getInstance().termId else termId,
                    evaluateId,
                    null,
                    totalScoreBean.userId,
                    totalScoreBean.userName,
                    0,
                    viewModel?.getSchool()?.schoolId,
                    1,
                    0,
                    stageId
            )
        }
    }

    /**
     * True only when some button in the list has type 12. A null list gives false.
     */
    private fun hasEvaluateButton(buttons: List<ButtonEntity>?): Boolean {
        buttons?.forEach {
            if (it.buttonType == 12) {
                return true
            }
        }
        return false
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_total_score
    }

    override fun initListener() {
        viewModel?.getIndexLiveData()?.observe(this@PersonalTotalScoreActivity, Observer {
            // Sorts the emitted list in place by orderNubmer. The cast assumes the list is
            // mutable.
            if (!it.isNullOrEmpty() && it.size > 1) {
                (it as MutableList<EvalutionIndexInfo>).sortBy { ei -> ei.orderNubmer }
            }
            it?.forEach { ei ->
                indexInfos.add(ei)
            }
            // This is the same list object as indexInfos, so the inserts below change the columns
            // themselves.
            val indexInfosList = indexInfos
            val info1 = EvalutionIndexInfo()
            info1.id = "name"
            info1.name = "名称"
            // The name column goes in front and the total column at the end. This matches the
            // cases handled in bindUserScores.
            indexInfosList.add(0, info1)
            val info = EvalutionIndexInfo()
            info.id = "total"
            info.name = "总分"
            indexInfosList.add(info)
        })
        // A single counter shared across every score emission, so row numbers continue from where
        // they stopped.
        val i = Ref.IntRef()
        i.element = scoreRows.size
        viewModel?.getTotalScoreLiveData()?.observe(this) {
            bindUserScores(it, i)
        }
        mAdapter.setOnitemClickListener { tMajor, sMajorIndex, tBean ->
            openEvaluateDialog(tMajor, sMajorIndex, tBean)
        }
    }

    override fun initParams() {
        intent?.let {
            activeId = it.getStringExtra("activeId")
            evaluateId = it.getStringExtra("evaluateId")
            termId = it.getStringExtra("termId")
            stageId = it.getStringExtra("stageId")
        }
    }

    override fun processClick(view: View?) {
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle("总分表")
    }

    override fun initData() {
        viewModel?.loadTerm(termId)

        mAdapter = PersonalTotalScoreAdapter(this)
        binding.excelPanel.setAdapter(mAdapter)

        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // When there is no cached entity, evaluatedObject defaults to 1.
        viewModel?.loadIndexData(activeId, evaluateId, activeEntity?.evaluatedObject ?: 1)
    }

}
