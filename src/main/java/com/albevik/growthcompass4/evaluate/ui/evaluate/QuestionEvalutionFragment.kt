/*
 * Shows a list of evaluation questions and turns the answers into an evaluation submission.
 * Arguments are read in onCreate, views are built in initView, and initData then looks up the
 * cached active entity to pick the loading path. If activeMode is 2, the presenter loads stage
 * records first and showStageRecords fills the adapter. Otherwise the passed questions are shown
 * at once. When the commit image is tapped, buildEvaluateInfo gathers the answers through
 * collectEvalutionIndexes, writes them into evaluateInfo and hands that object to the registered
 * listener.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.action.ButtonListUtil
import app.evaluate.request.EvaluateListener
import evaluate.presenter.StageRecordPresenter
import app.evaluate.types.view.StageRecordView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.base.entity.request.QuestionCourseInfo
import com.albevik.base.entity.request.QuestionInfoRequest
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.QuestionAdapter
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.widget.TimeView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QuestionEvalutionFragment : BaseFragment<StageRecordView, StageRecordPresenter>(),
    StageRecordView {
    /**
     * Questions passed in through the arguments, shown as-is in the adapter.
     */
    var questionInfos: List<QuestionInfo>? = null
    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null

    /**
     * Resolved from ActiveEntityCache by activeId in initData, so it is null until then.
     */
    var activeEntity: ActiveEntity? = null

    lateinit var timeView: TimeView
    lateinit var questionRecycler: RecyclerView

    lateinit var questionAdapter: QuestionAdapter
    lateinit var imageCommit: ImageView
    /**
     * The date picked in the time view, kept as yyyy-MM-dd text. It starts as today's date and
     * becomes the evaluation time on submit.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    var currentDate = dateFormat.format(Date())
    var indexSelectListener: EvaluateListener? = null

    /**
     * Questionnaire requests, one per questionId, rebuilt on every call to
     * collectEvalutionIndexes.
     */
    var questionRequests = mutableListOf<QuestionInfoRequest>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_question_evalution
    }

    /**
     * Expects initView to have run first, because it uses timeView and questionAdapter.
     */
    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // The date picker is shown only when the active entity has a type-eight button.
        timeView.visibility = if (EvaluationUtils.hasButtonTypeEight(activeEntity)) View.VISIBLE else View.GONE
        if (activeEntity?.activeMode == 2) {
            questionAdapter.setAutoFill(true)
            // In this mode the question list is rendered only after the presenter calls back into
            // showStageRecords.
            mPresenter.requestStageRecords(activeEntity, evaluateInfo)
        } else {
            questionInfos?.let {
                questionAdapter.notify(it.toMutableList())
            }
        }
    }

    /**
     * Groups stage records by parent id and, only when evaluateInfo has no course id, by the
     * record's course id as well. The adapter can then match records to questions. Kotlin string
     * concatenation turns a null part into the text "null". So parent "p1" with course "c9" gives
     * the key "p1c9", and with a course id set on evaluateInfo the key becomes "p1null".
     */
    override fun showStageRecords(list: List<StageRecordBean>?) {
        val map = mutableMapOf<String, MutableList<StageRecordBean>>()
        list?.forEach {
            val courseId = evaluateInfo?.courseId
            val recordCourseId = if (courseId.isNullOrEmpty()) it.couserId else null
            val key = it.prentId + recordCourseId
            // Records with the same key are collected in one list, in the order they arrived.
            val records = map[key] ?: ArrayList()
            records.add(it)
            map[key] = records
        }
        questionAdapter.setStageRecords(map)
        // The questions are pushed again after the records are set, so that rows can be filled
        // from them.
        questionInfos?.let {
            questionAdapter.notify(it.toMutableList())
        }
    }

    /**
     * 采集评价数据
     */
    fun collectEvalutionIndexes(): MutableList<EvalutionIndex>? {
        // Cleared first so that repeated submits do not stack old questionnaire entries.
        questionRequests.clear()
        val evalutionIndexes = mutableListOf<EvalutionIndex>()
        val questionInfoList = questionAdapter.collectQuestions()
        // Null means the adapter returned no questions, and buildEvaluateInfo then stops the
        // submit.
        if (questionInfoList.isNullOrEmpty()) return null
        val wjMap = mutableMapOf<String, QuestionInfoRequest>()
        // For a parent user evaluating objects of type 2, indexes are grouped per evaluated
        // person. The result may be empty when the people list gets built inside evaluateInfo
        // instead. In that case buildEvaluateInfo submits the people's indexes.
        if (isObjectEvaluation()) {
            //按被评人分组
            buildCollegePeopleIndexes(questionInfoList, wjMap)?.let {
                evalutionIndexes.addAll(it)
            }
            questionRequests.addAll(wjMap.values)
            return evalutionIndexes
        }
        // Flat path: each question becomes one or more indexes, and its questionnaire entry is
        // merged into wjMap.
        questionInfoList.forEach {
            // A question with sslb 3 gives a single text index. Its description comes from
            // inputText and its MarkType is fixed at 2.
            if (it.sslb == 3) {
                evalutionIndexes.add(EvalutionIndex().apply {
                    id = it.id
                    indexName = it.tmmc
                    indexType = 3
                    objectId = it.objectId
                    pIndexId = it.id
                    wjId = it.questionId
                    wjCourseId = it.courseId
                    description = it.inputText
                    MarkType = 2
                })
            } else {
                // Any other question gives one index per answer, and each of those indexes points
                // back to the question through pIndexId.
                it.answers?.forEach { answer ->
                    evalutionIndexes.add(EvalutionIndex().apply {
                        id = answer.id
                        indexName = answer.damc
                        indexPicture = answer.tb
                        indexType = 3
                        Score = answer.df
                        pIndexId = it.id
                        wjId = it.questionId
                        wjCourseId = it.courseId
                        Description = answer.inputText
                        objectId = it.objectId
                        MarkType = answer.fxlx
                    })
                }
            }
            // Reuses the request already built for this questionId, so several questions from one
            // questionnaire share one entry.
            val questionInfoRequest = wjMap[it.questionId] ?: QuestionInfoRequest().apply {
                cpdx = it.objectId
                wjid = it.questionId
                wjName = it.questionName
                wjCoure = ArrayList()
            }
            val courseInfo = questionInfoRequest.wjCoure.find { course ->
                course.courseId == it.courseId
            }
            // A course is added only when it is non-empty and not yet in the list. Two questions
            // in course "c1" therefore add "c1" once.
            if (courseInfo == null && !it.courseId.isNullOrEmpty()) {
                questionInfoRequest.wjCoure.add(
                    QuestionCourseInfo().apply {
                        courseId = it.courseId
                        courseName = it.courseName
                    }
                )
            }
            wjMap[it.questionId] = questionInfoRequest
        }
        questionRequests.addAll(wjMap.values)
        return evalutionIndexes
    }

    /**
     * 是否按被评人分组提交
     */
    fun isObjectEvaluation(): Boolean {
        // True only for a parent user whose active entity evaluates objects of type 2.
        return ThemeColors.getInstance().isParentUser() && activeEntity?.evaluatedObject == 2
    }

    /**
     * 获取第一个被评人姓名
     */
    fun getFirstPeopleName(): String? {
        // Both first-person getters return null when the people list is missing or empty.
        return evaluateInfo?.collegePeopleList?.run {
            if (isNotEmpty())
                get(0).peopleName
            else null
        }
    }

    /**
     * 获取第一个被评人ID
     */
    fun getFirstPeopleId(): String? {
        return evaluateInfo?.collegePeopleList?.run {
            if (isNotEmpty())
                get(0).collegePeopleId
            else null
        }
    }

    /**
     * 构建被评人测评项和测评问卷，没有被评人列表时按分组生成被评人列表并返回null
     * @param questionInfoList List<QuestionInfo>?
     * @param wjMap MutableMap<String, QuestionInfoRequest>
     * @return List<EvalutionIndex>?
     */
    fun buildCollegePeopleIndexes(
        questionInfoList: List<QuestionInfo>?,
        wjMap: MutableMap<String, QuestionInfoRequest>
    ): MutableList<EvalutionIndex>? {
        // Keys use the form "teacherId:teacherName", so every teacher-and-name pair gets its own
        // bucket of indexes.
        val indexMap = mutableMapOf<String, MutableList<EvalutionIndex>>()
        questionInfoList?.forEach {
            val key = "${it.teacherId}:${it.teacherName}"
            val indexes = indexMap[key] ?: ArrayList()
            // Builds the indexes the same way as the flat path in collectEvalutionIndexes, but
            // into the per-person bucket.
            if (it.sslb == 3) {
                indexes.add(EvalutionIndex().apply {
                    id = it.id
                    indexName = it.tmmc
                    indexType = 3
                    objectId = it.objectId
                    pIndexId = it.id
                    wjId = it.questionId
                    wjCourseId = it.courseId
                    description = it.inputText
                    MarkType = 2
                })
            } else {
                it.answers?.forEach { answer ->
                    indexes.add(EvalutionIndex().apply {
                        id = answer.id
                        indexName = answer.damc
                        indexPicture = answer.tb
                        indexType = 3
                        Score = answer.df
                        pIndexId = it.id
                        wjId = it.questionId
                        wjCourseId = it.courseId
                        Description = answer.inputText
                        objectId = it.objectId
                        MarkType = answer.fxlx
                    })
                }
            }
            indexMap[key] = indexes
            // Questionnaire entries are merged into the caller's wjMap exactly as in the flat
            // path.
            val questionInfoRequest = wjMap[it.questionId] ?: QuestionInfoRequest().apply {
                cpdx = it.objectId
                wjid = it.questionId
                wjName = it.questionName
                wjCoure = ArrayList()
            }
            val courseInfo = questionInfoRequest.wjCoure.find { course ->
                course.courseId == it.courseId
            }
            if (courseInfo == null && !it.courseId.isNullOrEmpty()) {
                questionInfoRequest.wjCoure.add(
                    QuestionCourseInfo().apply {
                        courseId = it.courseId
                        courseName = it.courseName
                    }
                )
            }
            wjMap[it.questionId] = questionInfoRequest
        }

        val collegePeopleList = evaluateInfo?.collegePeopleList
        // With no people list, each key is split back into id and name to make one CollegePeople
        // per bucket, and that person holds the bucket's indexes.
        return if (collegePeopleList.isNullOrEmpty()) {
            val collegePeopleList = mutableListOf<CollegePeople>()
            indexMap.forEach { entry ->
                try {
                    val split = entry.key.split(":")
                    // Only the first two parts after splitting are used, so any later part of a
                    // name that itself contains ":" is dropped.
                    val collegePeople = CollegePeople(split[0], split[1])
                    collegePeople.ealvtionindexList = entry.value
                    collegePeopleList.add(collegePeople)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The new list is stored on evaluateInfo. Once it is set, later calls take the else
            // branch and return the flattened indexes.
            evaluateInfo?.collegePeopleList = collegePeopleList
            null
        } else {
            val evalutionIndexes = mutableListOf<EvalutionIndex>()
            indexMap.values.forEach {
                evalutionIndexes.addAll(it)
            }
            evalutionIndexes
        }
    }

    override fun initListener() {
        // Replaces the stored date with the one picked in the time view.
        timeView.setOnTimeSelectListener {
            currentDate = it
        }
        setOnClick(imageCommit)
    }

    override fun initView() {
        timeView = findView(R.id.timeView)
        // The picker starts on the date held in currentDate.
        timeView.setDefault(currentDate)
        timeView.setLabelsVisible(false)
        questionRecycler = findView(R.id.questionRecycler)
        questionRecycler.layoutManager = LinearLayoutManager(mActivity)
        // The adapter starts empty and is filled later by initData or showStageRecords.
        questionAdapter = QuestionAdapter(null)
        questionRecycler.adapter = questionAdapter
        imageCommit = findView(R.id.imageCommit)
    }

    /**
     * Returns the evaluateInfo passed in, changed in place, or null when there is nothing to
     * submit.
     */
    fun buildEvaluateInfo(): EvaluateInfo? {
        val time = System.currentTimeMillis()
        var evalutionIndexes = collectEvalutionIndexes()
        // Null indexes, or empty ones while no evaluated person holds indexes, mean there is
        // nothing to submit. The click then does nothing.
        if (evalutionIndexes == null || (evalutionIndexes.isEmpty() &&
                evaluateInfo?.collegePeopleList?.any { !it.ealvtionindexList.isNullOrEmpty() } != true)
        ) return null
        // Overwrites any indexes, questionnaire list and remark that evaluateInfo already held.
        evaluateInfo?.ealvtionindexList = evalutionIndexes
        evaluateInfo?.pjwjList = questionRequests
        evaluateInfo?.remark = null
        // The submitted time is the date text only, with no time of day.
        evaluateInfo?.evalutionTime = currentDate
        // Logs how many milliseconds the collection took.
        Log.e("time", "耗时====》${System.currentTimeMillis() - time}")
        return evaluateInfo
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionInfos = it.getParcelableArrayList(ARG_PARAM1)
            activeId = it.getString(ARG_PARAM2)
            evaluateInfo = it.getParcelable(ARG_PARAM3)
        }
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The report menu appears only when the entity has a type-12 button and exactly one person
        // is being evaluated.
        if (ButtonListUtil.hasButtonType12(activeEntity?.evaltionButtonList)) {
            val list = evaluateInfo?.collegePeopleList
            if (list?.size == 1) {
                inflater.inflate(R.menu.menu_report, menu)
            }
        }
    }

    /**
     * Every selected item opens the report, without checking which item it is. It uses the first
     * person's name and id and defaults hdxx to 1 when it is missing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val termId = Commons.instance.termId
        val studentId = evaluateInfo?.evationId
        val stageId = evaluateInfo?.redundancy

        val studentName = getFirstPeopleName()
        val objectId = getFirstPeopleId()

        val hdxx = evaluateInfo?.hdxx ?: 1
        val classId = evaluateInfo?.classId

        val currentStageId = evaluateInfo?.stageId

        ReportRouter.openReportForEntity(
            mActivity,
            activeEntity,
            termId,
            studentId,
            stageId,
            objectId,
            studentName,
            hdxx,
            classId,
            currentStageId
        )
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only imageCommit is registered, so any click here is a submit. Nothing happens when no
     * listener is set or buildEvaluateInfo returns null. The value -999 is passed to the listener
     * as the second argument.
     */
    override fun processClick(v: View?) {
        indexSelectListener?.let { listener ->
            buildEvaluateInfo()?.let {
                listener.onEvaluateSelected(it, -999)
            }
        }
    }

    fun setOnIndexSelectListener(listener: EvaluateListener?) {
        this.indexSelectListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * Creates a new instance of this fragment with the given arguments.
         *
         * @param questionInfo the questions to show.
         * @param activeId the id of the active.
         * @param evaluateInfo the evaluation to fill.
         * @return A new instance of QuestionEvalutionFragment.
         */
        @JvmStatic
        fun newInstance(
            questionInfo: ArrayList<QuestionInfo>?,
            activeId: String?,
            evaluateInfo: EvaluateInfo?
        ): QuestionEvalutionFragment {
            // The arguments are stored in a Bundle so that onCreate can read them back when the
            // fragment is recreated.
            val fragment = QuestionEvalutionFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM1, questionInfo)
            args.putString(ARG_PARAM2, activeId)
            args.putParcelable(ARG_PARAM3, evaluateInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
