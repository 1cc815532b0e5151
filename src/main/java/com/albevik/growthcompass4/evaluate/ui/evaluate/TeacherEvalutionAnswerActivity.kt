/*
 * Lets a teacher pick answers to one question for each listed member and submit them together as
 * one evaluation. The intent supplies the question, a partly filled EvaluateInfo and an activity
 * id. initData builds the answer list and both adapters, then asks the presenter for members,
 * which arrive in showMembers with any earlier answers attached. Chips in the flexbox list apply
 * one answer to every member at once, while the member adapter tracks each member's choices and
 * reports changes that refresh the count line. On commit, the rule check, the per-member check and
 * the stage check must all pass before the presenter submits; its success callback closes the
 * screen with RESULT_OK.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.audio.ConfigurablePopupWindow
import app.evaluate.types.view.MemberView
import evaluate.presenter.MutualMemberPresenter
import app.index.impl.PinyinHelper
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.entity.request.QuestionInfoRequest
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.AnswerMoreCheckAdapter
import com.albevik.growthcompass4.evaluate.adapter.PopAnswerAdapter
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvalutionMemberAnswerAdapter

import kotlinx.android.synthetic.main.activity_teacher_evalution_answer.*

/**
 * 为每个成员选择答案并提交问卷评价
 **/
@Route(path = "/evaluate/TeacherEvalutionAnswerActivity")
class TeacherEvalutionAnswerActivity: BaseActivity<MemberView, MutualMemberPresenter>(), MemberView {

    private var questionInfo: QuestionInfo? = null
    private var evaluateInfo: EvaluateInfo? = null
    private var activeId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_evalution_answer
    }

    // Presenter callback for loadAnswerRecord. It rebuilds memberList from scratch, so repeated
    // deliveries replace rather than append.
    override fun showMembers(members: MutableList<EvaluateMemberInfo>?) {
        memberList.clear()
        val answerRecords = questionInfo?.answerRecords
        members?.forEach {
            val user = mPresenter.user
            // Drops the signed-in user from the list. If the presenter has no user, the null
            // userId never equals a member id, so every member is kept.
            if(user?.userId!=it.collegeObjectId){
                val answerIds = collectAnswerIds(answerRecords,it.collegeObjectId)
                it.answerIds = answerIds
                memberList.add(it)
            }
        }
        if(memberList.size>1){
            // Orders members by the pinyin of their names rather than by raw string order.
            memberList.sortBy {
                PinyinHelper.getPinyin(it.name)
            }
        }
        mAdapter.notify(memberList)
        // Counts only members holding currentAnswerId, the second rule field, so the line reads
        // the same as after any later change.
        showSelectedCount(mAdapter.getSelectedCount(currentAnswerId))
    }

    // Reached after a successful submit; the returned list is not read, only RESULT_OK is reported
    // to the caller.
    override fun showCollegePeople(data: MutableList<CollegePeople>?) {
        setResult(RESULT_OK)
        onBackPressed()
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            questionInfo = it.getParcelableExtra("questionInfo")
            evaluateInfo = it.getParcelableExtra("evaluateInfo")
            activeId = it.getStringExtra("activeId")
        }
    }

    // Must run before initListener, because both lateinit adapters are first assigned here.
    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        questionInfo?.answers?.forEach {
            answerList.add(it)
        }
        if(answerList.size>1){
            // Answers are shown in pxh order; the same sorted list feeds the chips, the member
            // rows and the rule popup.
            answerList.sortBy { it.pxh }
        }
        val questionRule = activeEntity?.questionRule
        // A rule of fewer than five fields sets no limit.
        val ranks = questionRule?.split(",")?.takeIf { it.size >= 5 }
        val flexboxManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP // 设置换行模式
            flexDirection = FlexDirection.ROW // 设置主轴方向，ROW为水平方向
            alignItems = AlignItems.STRETCH // 设置侧轴方向
            justifyContent = JustifyContent.FLEX_START
        }
        moreCheckRecycler.layoutManager = flexboxManager
        // Only the second rule field goes to the chip adapter, while the member adapter gets the
        // whole field list.
        moreCheckAdapter = AnswerMoreCheckAdapter(answerList,questionInfo?.sslb?:1,questionInfo?.jdxx?:0,ranks?.get(1))
        moreCheckRecycler.adapter = moreCheckAdapter
        rvTeacher.layoutManager = LinearLayoutManager(this)
        mAdapter = TeacherEvalutionMemberAnswerAdapter(memberList,answerList,questionInfo?.sslb?:1,questionInfo?.jdxx?:0,ranks?.toMutableList())
        mAdapter.addFootView(createFootView())
        rvTeacher.adapter = mAdapter
        // With no rule, or when the activity reports no limit for these answers, currentAnswerId
        // stays null and the rule line is hidden.
        if(ranks == null || activeEntity?.isNotLimit(answerList) == true){
            tvRule.visibility = View.GONE
        }else{
            currentAnswerId = ranks?.get(1)
            tvRule.visibility = View.VISIBLE
        }
        loadAnswerRecord()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        moreCheckAdapter.setOnItemClickListener { _, position ->
            val answer = moreCheckAdapter.getItem(position) as QuestionAnswer
            // A chip whose tmqz equals the limited answer id can't be bulk-applied, since that
            // would set it for every member at once.
            if(answer.tmqz == currentAnswerId){
                return@setOnItemClickListener
            }
            moreCheckAdapter.toggleSelection(position)
            val selected = moreCheckAdapter.isSelected(position)
            // Mirrors the chip's new state onto every member row for that tmqz, so the chip and
            // rows stay in step.
            mAdapter.updateSelection(answer.tmqz,selected)
        }
        mAdapter.setOnAnswerChanged {
            val count = mAdapter.getSelectedCount(currentAnswerId)
            showSelectedCount(count)
        }
        setOnClick(btnCommit)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(questionInfo?.tmmc)
        ThemeColors.getInstance().applyThemeBackground(btnCommit,4F)
    }

    override fun processClick(v: View?) {
        if(v == btnCommit){
            submitEvaluation()
        }
    }

    private lateinit var moreCheckAdapter: AnswerMoreCheckAdapter
    private lateinit var mAdapter: TeacherEvalutionMemberAnswerAdapter
    private var currentAnswerId: String? = null

    private fun submitEvaluation() {
        // 1. 检查是否满足提交条件
        if (!mAdapter.isRuleSatisfied()) {
            Toast.makeText(
                this,
                tvRule.text.toString(),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // A null result means a member has no answer, the list is empty or the intent carried no
        // EvaluateInfo; the first case has already shown its own toast.
        buildEvaluateInfo()?.let {
            val orgEntityById = Commons.getInstance().getOrgEntityById(it.classId)
            // Falls back to grade 0 when no organisation entity exists for the class id.
            it.nj = orgEntityById?.gradeNumber ?: 0
            it.verifyType = EvaluationUtils.getFirstObjectType(activeEntity,it.hdxx,it.evationId,evaluateInfo?.courseId,evaluateInfo?.classId)
            it.dataSourseType = 3
            it.evalSourse = 5
            // Values 1 and 4 both use the class id; any other value leaves SSZZJG unset.
            when(activeEntity?.evaluatedObject){
                1 -> it.setSSZZJG(it.classId)//对班级评价
                2 -> it.setSSZZJG(mPresenter?.school?.schoolId)//学校
                3 -> it.setSSZZJG(it.gradeId)//对年级评价
                4 -> it.setSSZZJG(it.classId)
            }
            it.userEvaId = activeEntity?.userEvaId
            it.courseId = it.redundancy
            val stageId = EvaluationUtils.getCurrentStageId(activeEntity,it.evationId)
            // In activeMode 2 a stage is required. Fields written above stay on evaluateInfo and
            // are written again on the next tap.
            if(activeEntity?.activeMode == 2 && stageId == null){
                ToastUtils.showShort("当前阶段活动未开始或活动已结束!")
                return
            }
            it.stageId = stageId
            it.setWJSZGZ(activeEntity?.questionRule)
            mPresenter.submitEvaluate(it)
        }

    }

    // Gathers the fxId of every record whose bpjr matches the member. A member with no records
    // gets null rather than an empty list, e.g. records for A and B only give C null.
    private fun collectAnswerIds(answerRecords: List<QuestionRecordBean>?,userId: String): List<String>? {
        val ids = mutableListOf<String>()
        answerRecords?.forEach {
            if(it.bpjr == userId){
                ids.add(it.fxId)
            }
        }
        if(ids.isEmpty()){
            return null
        }
        return ids
    }

    private fun buildCollegePeopleList(): List<CollegePeople>? {
        val collegeList = mutableListOf<CollegePeople>()
        // Stops at the first member without answers, scrolls that row to the top and returns null,
        // so nothing is submitted until every member is answered.
        mAdapter.datas.forEachIndexed { index, memberInfo ->
            val answers = mAdapter.getAnswersAt(index)
            if(answers == null || answers.isEmpty()){
                ToastUtils.showShort("对${memberInfo.name}的评价未完成")
                val layoutManager = rvTeacher.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(index, 0)
                return null
            }
            val indexList = mutableListOf<EvalutionIndex>()
            answers.forEach {
                // Each chosen answer becomes one index entry tied to this question: its score
                // comes from df, its text from inputText, and indexType is fixed at 3.
                val evalutionIndex = EvalutionIndex().apply {
                    id = it.id
                    indexName = it.damc
                    indexPicture = it.tb
                    indexType = 3
                    Score = it.df
                    pIndexId = questionInfo?.id
                    wjId = questionInfo?.questionId
                    wjCourseId = questionInfo?.courseId
                    Description = it.inputText
                    objectId = questionInfo?.objectId
                    MarkType = it.fxlx
                }
                indexList.add(evalutionIndex)
            }
            val collegePeople = CollegePeople(
                memberInfo.collegeObjectId,
                memberInfo.name
            )
            collegePeople.ealvtionindexList = indexList
            collegeList.add(collegePeople)
        }
        return collegeList
    }

    private fun createFootView(): View {
        val textView = TextView(this)
        // Adds a blank 96dp row after the members as the list footer.
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,SizeUtils.dp2px(96F))
        return textView
    }

    private fun buildEvaluateInfo(): EvaluateInfo? {
        // Null or empty lists both end the build here, so evaluateInfo is left untouched.
        val collegePeopleList = buildCollegePeopleList().takeIf { !it.isNullOrEmpty() }?:return null
        evaluateInfo?.apply {
            this.collegePeopleList = collegePeopleList
            val pjwjList = mutableListOf<QuestionInfoRequest>()
            // The request always carries exactly one questionnaire, the one this screen shows.
            pjwjList.add(QuestionInfoRequest().apply {
                setWJID(questionInfo?.questionId)
                setWJName(questionInfo?.questionName)
            })
            this.pjwjList = pjwjList
        }
        return evaluateInfo
    }

    private fun loadAnswerRecord() {
        evaluateInfo?.let {
            // The result arrives through showMembers, which needs the adapters from initData to
            // exist already.
            mPresenter.loadMutualMembers(
                activeEntity,it.evationId,
                it.stageId,
                it.getPJR(),
                evaluateInfo?.termId,
                evaluateInfo?.redundancy,
                it.evaluatedObject,
                it.classId,
                it.hdxx,
                questionInfo?.questionId
            )
        }
    }

    private fun showSelectedCount(count: Int) {
        // Builds text like "*已选3人(...)", where the bracket holds the activity's rule text for the
        // current member count.
        tvRule.text = StringBuffer()
            .append("*已选").append(count).append("人(")
            .append(activeEntity?.getRuleText(memberList.size))
            .append(")")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tips, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected menu item opens the popup; the toolbar back arrow has its own listener.
        showRulePopup()
        return super.onOptionsItemSelected(item)
    }

    private var rulePopup: ConfigurablePopupWindow ?= null
    private fun showRulePopup() {
        // The popup is built once on first use and reused on later taps.
        if(rulePopup == null){
            val inflate = LayoutInflater.from(context).inflate(R.layout.pop_answer, null)
            val findViewById = inflate.findViewById<RecyclerView>(R.id.answerRecyclerView)
            findViewById.layoutManager = LinearLayoutManager(this)
            findViewById.addItemDecoration(DiyDecoration(this, SizeUtils.dp2px(1F),R.color.divider_answer_pop))
            findViewById.adapter = PopAnswerAdapter(answerList)
            // Height is three fifths of the screen width; the width is two thirds of the screen.
            rulePopup = ConfigurablePopupWindow.PopupBuilder(context)
                .setAnchorView(inflate)
                .setDimAlpha(1.0f)
                .setHeight(ScreenUtils.getScreenWidth() * 3 /5)
                .setWidthRatio(2F/3F)
                .setOutsideTouchable(true)
                .build()
        }
        // The x offset is a third of the screen width minus 12dp, e.g. 1080px at density 3 gives
        // 360 − 36 = 324px. The y offset is just below the toolbar and status bar, plus 6px.
        rulePopup?.showAtLocation(mBaseLayout,Gravity.TOP or Gravity.LEFT, (ScreenUtils.getScreenWidth()/3F - SizeUtils.dp2px(12F)).toInt(),
            mToolbar.height + BarUtils.getStatusBarHeight() + 6)
    }
    private var activeEntity: ActiveEntity ?=null
    private val memberList = mutableListOf<EvaluateMemberInfo>()
    private val answerList = mutableListOf<QuestionAnswer>()
}
