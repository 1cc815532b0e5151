/*
 * Shows one person's answers to a single question, loaded once at start through the presenter's
 * loadQuestionInfo. The call carries glId and questionId in addition to the evaluation ids from
 * the intent. handleIntent reads the extras, and initData resolves the cached ActiveEntity and the
 * current user before loading. showDetails refills the list the adapter was built on. No course
 * filtering happens here: the drop view is hidden, and courseId is only what the intent supplied.
 */
package com.albevik.growthcompass4.report.ui.question

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ActiveEntityCache
import app.report.question.QuestionDetailListView
import app.report.presenter.QuestionReportPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportQuestionPersonalDetailAdapter
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import kotlinx.android.synthetic.main.activity_report_question_personal_info.*

@Route(path = "/report/ReportQuestionPersonalInfoActivity")
class ReportQuestionPersonalInfoActivity : BaseActivity<QuestionDetailListView, QuestionReportPresenter>(),
    QuestionDetailListView {


    private var activeEntity: ActiveEntity? = null
    private var termId: String? = null
    private var activeId: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    // Never changes after handleIntent, which defaults it to 0 when the extra is absent.
    private var activeType = 0
    private var glId: String? = null
    private var personId: String? = null
    private var personName: String? = null
    private var classId: String? = null
    private var questionId: String? = null
    private lateinit var mAdapter: ReportQuestionPersonalDetailAdapter
    private val details = mutableListOf<ReportQuestionDetailInfo>()
    private var user: UserBean? = null

    // glId and questionId go first, followed by the same ids the detail screen sends; extras
    // missing from the intent are passed on as null.
    private fun loadData() {
       mPresenter.loadQuestionInfo(
            glId,
           questionId,
           activeEntity, user?.userId,
            personId, evaluationId, termId, courseId, activeType
        )
    }

    override fun processClick(v: View?) {

    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            glId=getStringExtra("glId")
            termId = getStringExtra("termId")
            activeId = getStringExtra("activeId")
            // Uses the same "evalutionId" key spelling as the detail screen.
            evaluationId = getStringExtra("evalutionId")
            courseId = getStringExtra("courseId")
            personId = getStringExtra("personId")
            personName = getStringExtra("personName")
            classId = getStringExtra("classId")
            questionId= getStringExtra("questionId")
            activeType=getIntExtra("activeType",0)
        }
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance()
            .getActiveEntity(activeId)
        // The !! throws if Commons.instance is null; a null userBean instead results in a null
        // userId being sent.
        user = Commons.instance!!.userBean
        loadData()
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_question_personal_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = personName
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        dropView.setTabCount(1)
        // The drop view gets one tab but is hidden and has no listener, so no course can be picked
        // on this screen.
        dropView.visibility = View.GONE
        questionDetailRecycler.layoutManager = LinearLayoutManager(questionDetailRecycler.context)
        mAdapter = ReportQuestionPersonalDetailAdapter(details)
        questionDetailRecycler.adapter = mAdapter
    }


    // A null result clears the list, so the screen shows nothing rather than stale answers.
    override fun showDetails(list: MutableList<ReportQuestionDetailInfo>?) {
        details.clear()
        list?.apply {
            details.addAll(this)
        }
        mAdapter?.notify(details)
    }
}
