/*
 * Totals one student's scores for an activity by evaluation type. onCreate reads the ids from the
 * fragment arguments. initData resolves the term to fill subjectId and reportType, then asks the
 * presenter for details. showChartDetails sums each row's df into a self, mutual or proactive
 * total according to hdxs and writes the totals into the three TextViews bound in initView, so
 * those views must be bound before results arrive.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.grwothreport.R
import quarerix.presenter.ReportChartPresenter
import quarerix.view.ChartDetailView

/**
 * @desc: 按自评、互评、主动类型汇总得分。
 */
class ReportChartChildSetupDetailQuestionFragment :
    BaseFragment<ChartDetailView, ReportChartPresenter>(), ChartDetailView {

    private var activeId: String? = null
    private var studentId: String? = null
    private var courseId: String? = null
    private var reportType = 1
    private var termId: String? = null
    private var subjectId: String? = null
    private lateinit var selfScoreView: TextView
    private lateinit var mutualScoreView: TextView
    private lateinit var proactiveScoreView: TextView


    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_chart_child_setup_detail_question
    }

    override fun initData() {
        // If no term entity matches termId, subjectId stays null and reportType stays 1 for the
        // request.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        if(termEntity!=null){
            subjectId = termEntity.termYear
            reportType = termEntity.termType
        }
        loadDetail()
    }

    /**
     * subjectId and reportType carry the term's year and type (set in initData), which the request
     * sends as termYear and termType; a term that is not found leaves null and 1.
     */
    private fun loadDetail() {
        mPresenter.loadChart(activeId, studentId, termId, subjectId, reportType, courseId)
    }

    override fun initListener() {
    }

    override fun initView() {
        selfScoreView = findView(R.id.tvSelf)
        mutualScoreView = findView(R.id.tvMutual)
        proactiveScoreView = findView(R.id.tvProactive)
    }

    override fun loadData() {
    }

    /**
     * The arguments are read here, before initData and loadDetail use the ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activeId = it.getString("activeId")
            studentId = it.getString("studentId")
            termId = it.getString("termId")
            courseId = it.getString("courseId")
        }
    }


    override fun showChartDetails(activeIndexScorees: List<ChartActiveIndexDetailBean>?) {
        var selfScore = 0.0
        var mutualScore = 0.0
        var proactiveScore = 0.0
        activeIndexScorees?.forEach {
            // Only hdxs 1, 2 and 4 are counted, and any other value is skipped. For example, rows
            // (1, 2.5), (1, 1.5) and (4, 3) give self 4.0, mutual 0.0 and proactive 3.0.
            when (it.hdxs) {
                1 -> {
                    selfScore += it.df
                }
                2 -> {
                    mutualScore += it.df
                }
                4 -> {
                    proactiveScore += it.df
                }
                else -> {}
            }
        }
        // Totals are shown as Double strings, such as "4.0"; a null list shows 0.0 for all three.
        selfScoreView.text = selfScore.toString()
        mutualScoreView.text = mutualScore.toString()
        proactiveScoreView.text = proactiveScore.toString()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun processClick(v: View?) {
    }
}
