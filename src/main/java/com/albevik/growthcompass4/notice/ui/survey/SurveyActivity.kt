package com.albevik.growthcompass4.notice.ui.survey

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DateHelper
import app.util.SerializationUtils
import app.util.ThemeColors
import app.util.TodoObservable
import app.core.module.notice.ui.detail.NoticeResultCodes
import app.survey.presenter.SurveyPresenter
import app.survey.view.SurveyView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.adapter.SurveyQuestionAdapter
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean
import com.albevik.growthcompass4.notice.bean.SurveyResultBean
import com.albevik.growthcompass4.notice.bean.SurveyResultInfo
import com.albevik.growthcompass4.notice.bean.SurveyRoot
import kotlinx.android.synthetic.main.activity_survey.*

@Route(path = "/notice/SurveyActivity")
class SurveyActivity : BaseActivity<SurveyView, SurveyPresenter>(), SurveyView {

    // Read from the launching intent; it is passed to the presenter both for loading and for
    // submitting.
    private var noticeId: String? = null
    private var titleStr: String? = null
    private lateinit var questionAdapter: SurveyQuestionAdapter
    private var commitMenuItem: MenuItem?=null
    // Both flags stay false until a survey arrives, so before loading finishes, starting or
    // submitting shows the not-started toast.
    private var isStarted=false
    private var isEnd=false
    // True when showSurvey received an earlier result; it keeps the opinion field from being made
    // editable.
    private var isEvaluated:Boolean = false

    // The caller's list position, -1 when absent; it is sent back unchanged in the result intent.
    private var position: Int = -1
    // Indexed by section number 1..4. Slot 0 is never used, because header numbers start at 1.
    private val chineseOrder = arrayOf("", "一、", "二、", "三、", "四、")
    // The flat adapter data, with header rows and question rows mixed. The adapter holds this same
    // list, so rows added in showSurvey reach it without passing a new list.
    private val questionList: MutableList<SurveyQuestionBean> = mutableListOf()

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            position = it.getIntExtra("position", -1)
            noticeId = it.getStringExtra("noticeId")
            titleStr = it.getStringExtra("titleStr")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_survey

    override fun initView(savedInstanceState: Bundle?) {
        title = titleStr
        // Back navigation goes through the toolbar listener set in initListener, not through the
        // options menu.
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)

        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        recyclerView.run{
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
        }
        questionAdapter = SurveyQuestionAdapter(questionList)
        recyclerView.adapter = questionAdapter

        // The start button gets the theme background with 6f rounding and white text.
        ThemeColors.getInstance().applyThemeBackground(tvStart, 6f)
        ThemeColors.getInstance().applyTextColor(tvStart, Color.WHITE)
    }


    override fun initData() {
        mPresenter.loadSurvey(noticeId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(etOpinion)
        setOnClick(tvStart)

        // The opinion field starts non-focusable, so tapping it does not open the keyboard.
        // processClick turns focus on only when the survey has not already been evaluated.
        etOpinion.isFocusable = false
    }

    // The activity's own intent is reused as the result data. setResult must run before
    // onBackPressed finishes the activity, or the caller would not receive the position and code.
    override fun showSaveSuccess() {
        ToastUtils.showShort("提交成功")
        // 通知上一个界面回调,刷新列表
        intent.run{
            putExtra("position",position)
            putExtra("code",NoticeResultCodes.surveyResultCode())
            setResult(Activity.RESULT_OK,this)
        }
        onBackPressed()
        //刷新待办
        TodoObservable.markTodoDone(noticeId)
    }

    //提交
    private fun submitSurvey() {

        // These gates repeat the ones on the start button, because the commit menu item can be
        // selected on its own.
        if (!isStarted){
            ToastUtils.showShort("调查未开始时间!")
            return
        }

        if (isEnd){
            ToastUtils.showShort("调查已结束!")
            return
        }

        // An empty or null list stops submission silently; this method shows no message for it.
        val questionInfos = questionAdapter.buildSurveyInfos()
        if (questionInfos.isNullOrEmpty()) {
            return
        }
        val opinion = etOpinion.text.toString()
        val containsUnsupportedChar = questionAdapter.containsUnsupportedChar(opinion)
        // run is inline, so this return leaves submitSurvey itself, and the presenter is never
        // called.
        containsUnsupportedChar.run {
            if (this) {
                ToastUtils.showShort("输入的内容包含不支持内容，比如表情图像、乱码文字等!")
                return
            }
        }

        mPresenter.submitSurvey(noticeId,opinion,questionInfos)
    }

    override fun processClick(v: View?) {
        when (v) {
            etOpinion -> {
                if (isEvaluated){
                    return
                }
                etOpinion.requestFocus()
                etOpinion.isFocusableInTouchMode = true
                etOpinion.isFocusable = true
                KeyboardUtils.showSoftInput(this)
            }
            // Starting reveals the commit menu item, which is hidden at creation, and hides the
            // intro content.
            tvStart->{
                if (!isStarted){
                    ToastUtils.showShort("调查未开始时间!")
                    return
                }
                if (isEnd){
                    ToastUtils.showShort("调查已结束!")
                    return
                }
                commitMenuItem?.isVisible = true
                llContent.visibility = View.GONE
            }

        }
    }

    override fun onBackPressed() {
        // super runs first, then the keyboard is hidden.
        super.onBackPressed()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        commitMenuItem = menu.findItem(R.id.menu_commit)
        // The commit item stays hidden until the start button passes its time checks.
        commitMenuItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        KeyboardUtils.hideSoftInput(this)
        // The item is not checked by id; selecting any item hides the keyboard and runs the submit
        // checks.
        submitSurvey()
        return super.onOptionsItemSelected(item)
    }

    override fun showSurvey(data: SurveyRoot?,result:SurveyResultBean?) {
        // A non-null result means the survey was answered before. In that case the intro content
        // is hidden, and tvStart's visibility is left unchanged.
        isEvaluated = result!=null
        if (!isEvaluated){
            llContent.visibility = View.VISIBLE
            tvStart.visibility =View.VISIBLE
        }else{
            llContent.visibility = View.GONE
        }
        data?.run {
            updateSurveyTime(this)

            tvSurveyContent.text = bz
            //重新处理数据
            val wjtmLis = wjtmList
            val wjdaLis = wjdaList
            val kcLis = kcList
            //记录按顺序展示的平价项目，setIndex会用到
            val showIndexList = mutableListOf<Int>()
            //存放学校问题
            val schoolLis = mutableListOf<SurveyQuestionBean>()
            //存放班级问题
            val classLis = mutableListOf<SurveyQuestionBean>()
            //存放学科问题
            val subjectLis = mutableListOf<SurveyQuestionBean>()
            //问题集合 1学校 2班级 3学科 4问卷
            wjtmLis?.let {
                // Questions whose category is not 1, 2 or 3 are dropped here. Questionnaire items
                // come only from wjDataList.
                for (it1 in it) {
                    when (it1.sslb) {
                        1 -> schoolLis.add(it1)
                        2 -> classLis.add(it1)
                        3 -> subjectLis.add(it1)
                    }
                }
            }
            // The next section number. It goes up only when a new category header is added, so
            // present sections are numbered without gaps. For example, with no school questions,
            // the class header becomes 一、.
            var indexStart = 1

            //问题分组
            if (schoolLis.size > 1) {
                schoolLis.sortBy {
                    it.pxh
                }
            }
            schoolLis.forEachIndexed { index, it ->
                val ssLB = it.sslb
                if (!showIndexList.contains(ssLB)) {
                    questionList.add(createSectionHeader(ssLB, indexStart))
                    showIndexList.add(ssLB)
                    indexStart++
                }
                // realOrder is the 1-based position inside the section after sorting by pxh.
                it.realOrder = index + 1
                questionList.add(it)
            }

            if (classLis.size > 1) {
                classLis.sortBy {
                    it.pxh
                }
            }
            classLis.forEachIndexed { index, it ->
                val ssLB = it.sslb
                if (!showIndexList.contains(ssLB)) {
                    questionList.add(createSectionHeader(ssLB, indexStart))
                    showIndexList.add(ssLB)
                    indexStart++
                }
                it.realOrder = index + 1
                questionList.add(it)
            }

            //每个课程复制一份学科问题
            kcLis?.forEachIndexed { index, kcBean ->
                subjectLis.forEachIndexed { index1, surveyQuestionBean ->
                    if (!showIndexList.contains(surveyQuestionBean.sslb)) {
                        questionList.add(createSectionHeader(surveyQuestionBean.sslb, indexStart))
                        showIndexList.add(surveyQuestionBean.sslb)
                        indexStart++
                    }
                    // Each course gets its own deep copy, so setting courseBean and realOrder does
                    // not overwrite the same object shared by other courses.
                    val newBean = SerializationUtils.deepCopy(surveyQuestionBean)
                    newBean.courseBean = kcBean
                    // Numbering continues across courses. With 3 subject questions and 2 courses,
                    // course 0 gets 1, 2, 3 and course 1 gets 4, 5, 6.
                    newBean.realOrder = index * subjectLis.size + 1 + index1
                    questionList.add(newBean)
                }
            }

            // 问卷答案按问题分组
            val surveyAnswerMap = mutableMapOf<String, MutableList<SurveyAnswerBean>>()//1 学校 2班级 3学科 问卷id
            // Answer options for categories 1 to 3 are keyed by the category as a string ("1",
            // "2", "3"). Questionnaire options below are keyed by the question id instead.
            wjdaLis?.forEach {
                val answerId = it.sslb.toString()
                val answerBeans = if (surveyAnswerMap[answerId] != null) {
                    surveyAnswerMap[answerId]
                } else {
                    mutableListOf()
                }
                // The list was either fetched from the map or just created, so the !! cannot fail.
                // Re-sorting after each add keeps the list in pxh order.
                answerBeans!!.add(it)
                if (answerBeans.size > 1) {
                    answerBeans.sortBy { item -> item.pxh }
                }
                surveyAnswerMap[answerId] = answerBeans
            }

            //处理问卷数据
            wjDataList?.let {
                // The questionnaire header is added once, on the first wjDataList element, even if
                // that element has no questions.
                it.forEach { data ->
                    if (!showIndexList.contains(4)) {
                        questionList.add(createSectionHeader(4, indexStart))
                        showIndexList.add(4)
                        indexStart++
                    }
                    val tmLis = data.tmLis
                    if (tmLis != null && tmLis.size > 1) {
                        tmLis.sortBy {
                            it.pxh
                        }
                    }
                    // realOrder restarts at 1 for each wjDataList element, because index comes
                    // from that element's own tmLis.
                    tmLis?.forEachIndexed { index, tissueTmBean ->
                        val surveyQuestionBean = SurveyQuestionBean()

                        surveyQuestionBean.sslb = 4
                        surveyQuestionBean.id = tissueTmBean.id
                        // The item's sslb value sets the selection type: 1 adds the single-choice
                        // suffix, 2 adds the multiple-choice suffix, and any other value adds
                        // nothing. The same value is copied into xzlx.
                        surveyQuestionBean.pjxmc =
                            tissueTmBean.tmmc + if (tissueTmBean.sslb == 1) "(单选)" else if (tissueTmBean.sslb == 2) "(多选)" else ""
                        surveyQuestionBean.xzlx = tissueTmBean.sslb
                        surveyQuestionBean.realOrder = index + 1
                        questionList.add(surveyQuestionBean)
                        val surveyDataList = mutableListOf<SurveyAnswerBean>()
                        tissueTmBean.answers?.forEach {
                            val surveyDataBean = SurveyAnswerBean()
                            surveyDataBean.sslb = 4
                            surveyDataBean.pxh = it.pxh
                            surveyDataBean.id = it.id
                            surveyDataBean.zbmc = it.damc
                            surveyDataBean.zbdf = it.df
                            // An option with fxlx 2 gets wzsr 1; every other option gets 2.
                            surveyDataBean.wzsr = if (it.fxlx == 2) 1 else 2
                            surveyDataList.add(surveyDataBean)
                        }
                        if (surveyDataList.isNotEmpty() && surveyDataList.size > 1) {
                            surveyDataList.sortBy {
                                it.pxh
                            }
                        }
                        surveyAnswerMap[tissueTmBean.id] = surveyDataList
                    }
                }
            }

            Log.e("EEE==>", Gson().toJson(surveyAnswerMap))
            Log.e("EEE==>", Gson().toJson(questionList))

            //处理之前保存过的
            val questionMap= mutableMapOf<String,MutableList<SurveyResultInfo>>()
            result?.run{
                // An empty saved opinion is shown as 无 rather than left blank.
                etOpinion.setText(if (TextUtils.isEmpty(yjtjy)) "无" else yjtjy)
                answerList?.forEach {
                    val pjxId = it.pjxId
                    // Earlier answers are grouped by pjxId. The !! is safe because the value is
                    // either the existing list or a new one.
                    var tmpList=if (questionMap[pjxId] != null){
                        questionMap[pjxId]
                    }else{
                        mutableListOf<SurveyResultInfo>()
                    }!!
                    tmpList.add(it)
                    questionMap[pjxId]=tmpList

                }
            }
            // Results are passed before the answer map. When there is no earlier result, an empty
            // map is still passed.
            questionAdapter.updateResults(questionMap)
            questionAdapter.updateAnswers(questionList, surveyAnswerMap)
        }
    }
    //更新时间状态，如果未开始或者结束，禁止填写和提交
    private fun updateSurveyTime(data: SurveyRoot) {
        // isStarted is true when the comparison for kssj returns 0 or more. isEnd is true only
        // when the comparison for jssj is strictly positive.
        isStarted = TimeUtils.compareTime(data.kssj, DateHelper.dateTimeFormat) > -1
        isEnd = TimeUtils.compareTime(data.jssj, DateHelper.dateTimeFormat) > 0
    }

    //对标题类型进行区分 1学校 2班级 3学科 4问卷
    private fun createSectionHeader(SSLB: Int, index: Int): SurveyQuestionBean {
        // Header rows are question beans flagged with isIndex. Their realOrder holds the section
        // number, not a question position.
        val questionBean = SurveyQuestionBean()
        questionBean.sslb = SSLB
        questionBean.isIndex = true
        questionBean.realOrder = index
        // A category outside 1 to 4 leaves indexTitle unset. index must be 1 to 4 to stay inside
        // chineseOrder, and showSurvey guarantees this because each category's header is added
        // only once.
        when (SSLB) {
            1 -> {
                questionBean.indexTitle = chineseOrder[index] + "学校满意度调查"
            }
            2 -> {
                questionBean.indexTitle = chineseOrder[index] + "班级满意度调查"
            }
            3 -> {
                questionBean.indexTitle = chineseOrder[index] + "学科满意度调查"
            }
            4 -> {
                questionBean.indexTitle = chineseOrder[index] + "问卷调查"
            }
        }
        return questionBean
    }

}
