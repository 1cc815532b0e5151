/*
 * Lets a teacher pick members for one question and submit a written remark for them, driven by a
 * question, an EvaluateInfo and an activity id read from the launching Intent. initData looks up
 * the cached ActiveEntity and asks the presenter for members, and the results arrive through
 * showMembers, which passes them to the member fragment. A selection in that fragment opens the
 * input fragment, whose commit builds and submits an evaluation. showCollegePeople then reports
 * success, copies the remarks back to the member fragment and navigates back. The intent fields
 * must be set before initData, and the one evaluateInfo object is changed in place on every
 * submit.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.evaluate.types.view.MemberView
import evaluate.presenter.MutualMemberPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.entity.request.QuestionInfoRequest
import com.albevik.growthcompass4.evaluate.R

@Route(path = "/evaluate/TeacherEvalutionMemberActivity")
class TeacherEvalutionMemberActivity : BaseActivity<MemberView, MutualMemberPresenter>(),
    MemberView {

    /**
     * Its answerRecords supply the remarks already given, and its ids fill the index and
     * questionnaire entries of each submission.
     */
    var questionInfo: QuestionInfo? = null
    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null
    var activeEntity: ActiveEntity? = null
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    var memberFragment: TeacherEvalutionMemberFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_evalution_member
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // With a null intent all three fields stay null, so requestMemberList sends nothing and
        // buildEvaluateInfo returns null.
        intent?.let {
            questionInfo = it.getParcelableExtra("questionInfo")
            evaluateInfo = it.getParcelableExtra("evaluateInfo")
            activeId = it.getStringExtra("activeId")
        }
    }

    override fun initData() {
        // This is looked up before the request because the presenter needs it, and its mode, rule
        // and evaluated object type also steer submitEvaluation.
        activeEntity = ActiveEntityCache.getInstance()
            .getActiveEntity(activeId)
        requestMemberList()
    }

    override fun showMembers(list: MutableList<EvaluateMemberInfo>?) {
        // Results that arrive while the fragment is null or its visible hint is false are dropped.
        if (memberFragment?.userVisibleHint == true) {
            val hasRecordInfo = questionInfo?.answerRecords
            val listT = mutableListOf<EvaluateMemberInfo>()
            list?.forEach { info ->
                // the current user is left out of the member list
                if (info.collegeObjectId != mPresenter.user?.userId) {
                    // The first answer record whose bpjr equals the member's collegeObjectId gives
                    // the remark, so with records {A:"good"} member A gets "good" and member B
                    // gets null, which overwrites any earlier remark.
                    val ms = hasRecordInfo
                        ?.firstOrNull { it.bpjr == info.collegeObjectId }?.ms
                    info.remark = ms
                    listT.add(info)
                }
            }
            memberFragment?.refreshMembers(listT)
        }
    }

    override fun processClick(v: View?) {

    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        memberFragment = TeacherEvalutionMemberFragment.newInstance(activeId)
        // The selection is copied into an ArrayList because the input fragment's newInstance takes
        // that type.
        memberFragment?.setSelectionListener { list ->
            showInputForSelection(ArrayList(list))
        }
        fragmentReplace(R.id.container, memberFragment, true)
    }

    private fun requestMemberList() {
        // No request is sent while evaluateInfo is null.
        evaluateInfo?.let {
            mPresenter.loadMutualMembers(
                activeEntity,
                it.evationId,
                it.stageId,
                it.PJR,
                evaluateInfo?.termId,
                evaluateInfo?.redundancy,
                it.evaluatedObject,
                it.classId,
                it.HDXX,
                questionInfo?.questionId
            )
        }
    }

    private fun showInputForSelection(
        selectedList: ArrayList<CollegePeople>
    ) {
        val inputSheet = TeacherEvalutionInputFragment.newInstance(selectedList)
        inputSheet.setOnCommitListener { input, remark ->
            submitEvaluation(input, remark)
        }
        fragmentReplace(R.id.container, inputSheet, true)
    }

    private fun submitEvaluation(
        input: List<CollegePeople>,
        remark: String
    ) {
        val evaluateInfo = buildEvaluateInfo(input, remark)
        // A null result means nothing is submitted and the user gets no message.
        evaluateInfo?.let {
            val orgInfo = Commons.getInstance().getOrgEntityById(evaluateInfo.classId)
            // NJ falls back to 0 when no organisation matches the class id.
            evaluateInfo.NJ = orgInfo?.gradeNumber ?: 0
            // This reads courseId before the courseId = redundancy assignment below, so moving
            // that assignment above this call would change its input.
            evaluateInfo.verifyType = EvaluationUtils.getFirstObjectType(
                activeEntity, evaluateInfo.HDXX, evaluateInfo.evationId,
                evaluateInfo.courseId, evaluateInfo.classId
            )
            evaluateInfo.dataSourseType = 3
            evaluateInfo.evalSourse = 5
            // organisation the evaluation belongs to, chosen by the evaluated object type
            when (activeEntity?.evaluatedObject) {
                1 -> {
                    evaluateInfo.SSZZJG = evaluateInfo.classId
                }
                2 -> {
                    evaluateInfo.SSZZJG = mPresenter?.school?.schoolId
                }
                3 -> {
                    evaluateInfo.SSZZJG = evaluateInfo.gradeId
                }
                4 -> {
                    evaluateInfo.SSZZJG = evaluateInfo.classId
                }
            }
            evaluateInfo.userEvaId = activeEntity?.userEvaId
            evaluateInfo.courseId = evaluateInfo.redundancy
            val stageId = EvaluationUtils.getCurrentStageId(activeEntity, evaluateInfo.evationId)
            // In mode 2 a missing current stage shows a toast and stops the submit, but the fields
            // already set above stay on the shared evaluateInfo.
            if (activeEntity?.activeMode == 2 && stageId == null) {
                ToastUtils.showShort("当前阶段活动未开始或活动已结束!")
                return
            }
            evaluateInfo.stageId = stageId
            evaluateInfo.wjszgz = activeEntity?.questionRule
            mPresenter.submitEvaluate(evaluateInfo)
        }
    }

    private fun buildEvaluateInfo(
        input: List<CollegePeople>,
        remark: String
    ): EvaluateInfo? {
        val evationList = mutableListOf<EvalutionIndex>()
        // A single index entry is built, with id and pIndexId both set to the question's id.
        val evationIndex = EvalutionIndex()

        evationIndex.id = questionInfo?.id
        evationIndex.indexName = questionInfo?.tmmc
        evationIndex.indexType = 3
        evationIndex.objectId = questionInfo?.objectId
        evationIndex.pIndexId = questionInfo?.id
        evationIndex.WJId = questionInfo?.questionId
        evationIndex.WJCourseId = questionInfo?.courseId
        evationIndex.description = remark
        evationIndex.MarkType = 2

        evationList.add(evationIndex)
        // Each call replaces the index, people and questionnaire lists on the same field object
        // that requestMemberList reads.
        evaluateInfo?.let {
            it.ealvtionindexList = evationList
            it.collegePeopleList = input

            val questionInfoList = mutableListOf<QuestionInfoRequest>()
            val questionRequest = QuestionInfoRequest()
            questionRequest.WJID = questionInfo?.questionId
            questionRequest.wjName = questionInfo?.questionName
            questionInfoList.add(questionRequest)
            it.pjwjList = questionInfoList
        }
        return evaluateInfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(questionInfo?.tmmc)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showCollegePeople(list: MutableList<CollegePeople>?) {
        // RESULT_OK is set before leaving so the caller sees a successful submit.
        setResult(Activity.RESULT_OK)
        list?.let{
            memberFragment?.syncRemarks(it)
        }
        onBackPressed()
    }


}
