/*
 * Shows one person's answers for an evaluation as a list, fetched through the presenter's
 * loadQuestionDetails using ids from the launching intent. handleIntent fills the ids, and
 * initData resolves the cached ActiveEntity and the current user. It then does one of two things:
 * if the activity is not a course-table type and no courseId arrived, it loads course tables
 * first; otherwise it loads details straight away. showCourseTable picks the first course as the
 * default and then loads details, and each later pick in the drop menu reloads with the chosen
 * courseId.
 */
package com.albevik.growthcompass4.report.ui.question

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.audio.DropMenu
import app.report.question.QuestionDetailView
import app.report.presenter.ActiveReportPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportQuestionPersonalDetailAdapter
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo
import kotlinx.android.synthetic.main.activity_report_question_personal_detail.*

//获取相应测评项目下的所有问题
@Route(path = "/report/ReportQuestionPersonalDetailActivity")
class ReportQuestionPersonalDetailActivity : BaseActivity<QuestionDetailView, ActiveReportPresenter>(),
    QuestionDetailView {


    private var activeEntity: ActiveEntity? = null
    private var termId: String? = null
    private var activeId: String? = null
    private var evaluationId: String? = null
    private var courseId: String? = null
    private var activeType = 0
    private var personId: String? = null
    private var personName: String? = null
    private var classId: String? = null
    private lateinit var mAdapter: ReportQuestionPersonalDetailAdapter
    private var user: UserBean? = null
    private var coursePopup: DropMenu<CourseTableInfo>? = null

     // Handed to the adapter in initView and only cleared and refilled afterwards, never
     // reassigned, so the adapter keeps working on this same list object.
     private val details = mutableListOf<ReportQuestionDetailInfo>()
     // Backs the course drop menu; showCourseFilter indexes into it by the clicked position, so
     // its order must match the items given to the popup.
     private val courses = mutableListOf<CourseTableInfo>()

    // Every load sends the current courseId, so when a course filter applies, courseId has to be
    // set before this is called.
    private fun loadDetails() {
        mPresenter.loadQuestionDetails(
            activeEntity, user?.userId,
            personId, evaluationId, termId, courseId, activeType
        )
    }

    // Falls back to 1 when the intent has no extra; its only use is as an argument to
    // loadCourseTables.
    private var permissionType:Int=1

    override fun processClick(v: View?) {

    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            termId = getStringExtra("termId")
            activeId = getStringExtra("activeId")
            // The extra key is spelled "evalutionId", so callers must use that exact spelling, as
            // the list screen does.
            evaluationId = getStringExtra("evalutionId")
            courseId = getStringExtra("courseId")
            personId = getStringExtra("personId")
            personName = getStringExtra("personName")
            classId = getStringExtra("classId")
            activeType=getIntExtra("activeType",0)
            permissionType=getIntExtra("permissionType",1)
        }
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance()
            .getActiveEntity(activeId)
        user = Commons.instance!!.userBean
        // An empty-string courseId from the intent counts the same as a missing one, so it still
        // shows the drop view and goes through course loading.
        if (EvaluationUtils.isNotCourseTableType(activeEntity) && TextUtils.isEmpty(courseId)) {
            dropView.visibility = View.VISIBLE
            // Details are not loaded here; showCourseTable triggers the load once a default course
            // has been chosen.
            mPresenter?.loadCourseTables(classId,termId,activeEntity?.allCourse,permissionType)
        } else {
            dropView.visibility = View.GONE
            loadDetails()
        }
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // The tab position is ignored, since setTabCount(1) leaves a single tab.
        dropView.setOnTabClickListener { v, pos ->
            showCourseFilter(v)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_question_personal_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = personName
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        dropView.setTabCount(1)
        questionDetailRecycler.layoutManager = LinearLayoutManager(questionDetailRecycler.context)
        // mAdapter is lateinit and is used by showDetailList, so it must be assigned before any
        // result is delivered.
        mAdapter = ReportQuestionPersonalDetailAdapter(details)
        questionDetailRecycler.adapter = mAdapter
    }

    override fun showDetailList(list: List<ReportQuestionDetailInfo>?) {
        // A null list empties the screen rather than keeping the previous rows.
        details.clear()
        list?.apply {
            details.addAll(this)
        }
        mAdapter?.notify(details)
    }

    override fun showCourseTable(list: List<CourseTableInfo>?) {
        courses.clear()
        list?.apply {
            courses.addAll(this)
        }
        // With no courses, courseId keeps its intent value (null or empty) and the tab text is
        // left alone, but details are still requested.
        if(courses.isNotEmpty()){
            val info=courses[0]
            courseId=info.courseId
            dropView.setTabText(0,info.courseName)
        }
        loadDetails()
    }

    /**
     * 显示课程筛选
     */
    private fun showCourseFilter(view: View) {
        // Guards both the case where course tables have not arrived yet and the case where none
        // came back.
        if (courses.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        // The popup is built on the first click only, and its click listener reads from courses by
        // position.
        if (coursePopup == null) {
            coursePopup = DropMenu(this)
            coursePopup?.items = courses
            coursePopup?.setOnItemClickListener { _, position ->
                val info = courses[position]
                dropView.setTabText(0, info.courseName)
                courseId = info?.courseId
                loadDetails()
            }
        }
        coursePopup?.showAnchored(view)
    }
}
