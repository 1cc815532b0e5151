/*
 * Shows a list of questions for one evaluation, marks each question complete when the presenter
 * returns answer records for it, and opens an answer page or a member page when a question is
 * tapped. onCreate reads the newInstance arguments into the question list, the id in param2, the
 * request info and the question ids. loadData sends the ids and the request info to the presenter,
 * which calls back showQuestionRecords. The date picked in the time view is written into the
 * shared request info, so later loads and opened pages carry it. A successful result from either
 * page triggers loadData again.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.evaluate.request.EvaluateListener
import app.evaluate.types.view.QuestionRecordView
import evaluate.presenter.QuestionRecordPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvalutionQuestionAdapter
import com.albevik.growthcompass4.evaluate.widget.TimeView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeacherEvalutionFragment : BaseFragment<QuestionRecordView, QuestionRecordPresenter>(),
    QuestionRecordView {

    private var param2: String? = null
    private var param3: EvaluateInfo? = null

    private var activeEntity: ActiveEntity? = null
    private lateinit var timeView: TimeView
    private lateinit var questionRecycler: RecyclerView

    private lateinit var mAdapter: TeacherEvalutionQuestionAdapter

    private val questionInfoList = ArrayList<QuestionInfo>()
    private val questionIds = ArrayList<String>()

    /**
     * Formats dates as year-month-day; evalutionTime starts as the current day in this pattern and
     * is the time view's default.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var evalutionTime = format.format(Date())
    private var indexListener: EvaluateListener? = null

    // Request code for the answer and member pages; a successful result reloads the records
    private val requestCode = 1795

    override fun getLayoutId(): Int = R.layout.fragment_teacher_evalution

    override fun initData() {
        // Looks up the cached entity by the id from param2; the time view is shown only when that
        // entity passes the button-type check and is otherwise removed from the layout. timeView
        // must already be assigned by initView.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(param2)
        timeView.visibility = if (EvaluationUtils.hasButtonTypeEight(activeEntity)) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        timeView.setOnTimeSelectListener {
            setEvalutionTime(it)
        }
        // Depends on mAdapter from initView; because the field is lateinit, running this before
        // initView would throw.
        mAdapter.setOnItemClickListener { view, position ->
            processItemClick(view, position)
        }
    }

    override fun initView() {
        timeView = findView(R.id.timeView)
        timeView.setDefault(evalutionTime)
        timeView.setLabelsVisible(false)

        questionRecycler = findView(R.id.questionRecycler)
        questionRecycler.layoutManager = LinearLayoutManager(mActivity)

        // The adapter starts with no data; rows arrive only through notify in showQuestionRecords.
        mAdapter = TeacherEvalutionQuestionAdapter(null)
        questionRecycler.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.loadQuestionRecords(questionIds, param3)
    }

    override fun processClick(v: View?) {

    }

    override fun showQuestionRecords(items: MutableList<QuestionRecordBean>) {
        // With an empty result the questions keep whatever records and completion flags they
        // already had, yet the adapter is still refreshed.
        if (items.isNotEmpty()) {
            // Groups records by tmId in arrival order, putting a null tmId under the empty string;
            // for example, records with tmId a, a, b give a two records and b one.
            val records: MutableMap<String?, ArrayList<QuestionRecordBean>> = LinkedHashMap()
            items.forEach {
                var list = records[it.tmId ?: ""]
                if (list == null) {
                    list = ArrayList()
                }
                list.add(it)
                records[it.tmId ?: ""] = list
            }
            questionInfoList.forEach {
                // A question whose id has no group gets null records and is marked incomplete; in
                // the example above, a question with id c stays incomplete.
                val list = records[it.id]
                it.answerRecords = list
                it.isComplete = !list.isNullOrEmpty()
            }
        }
        mAdapter.notify(questionInfoList)
    }

    private fun setEvalutionTime(time: String) {
        evalutionTime = time
        // Writing into param3 changes the same object that is later passed to the presenter and to
        // the opened pages, so the chosen date travels with them.
        param3?.evalutionTime = time
    }

    private fun processItemClick(view: View, position: Int) {
        val questionInfo = mAdapter.getItem(position)
        // A question whose sslb is 3 opens the member page, and any other value opens the answer
        // page. Both get the same extras and request code, so an OK result from either one reloads
        // the records.
        if (questionInfo.sslb != 3) {
            ARouter.getInstance().build("/evaluate/TeacherEvalutionAnswerActivity")
                .withParcelable("evaluateInfo", param3)
                .withParcelable("questionInfo", questionInfo)
                .withString("activeId", param2)
                .navigation(mActivity, requestCode)
        }
        else {
            ARouter.getInstance().build("/evaluate/TeacherEvalutionMemberActivity")
                .withParcelable("evaluateInfo", param3)
                .withParcelable("questionInfo", questionInfo)
                .withString("activeId", param2)
                .navigation(mActivity, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<QuestionInfo>("param1")?.let { q ->
                questionInfoList.addAll(q)
            }
            param2 = it.getString("param2")
            param3 = it.getParcelable("param3")
            it.getStringArrayList("param4")?.let { p ->
                questionIds.addAll(p)
            }
        }
        setHasOptionsMenu(true)
    }

    fun setOnIndexSelectListener(listener: EvaluateListener?) {
        indexListener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checking both codes stops results from other requests from triggering a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            loadData()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TeacherEvalutionFragment.
         */
        @JvmStatic
        fun newInstance(
            param1: ArrayList<QuestionInfo>?,
            param2: String?,
            param3: EvaluateInfo?,
            param4: ArrayList<String>?
        ) =
            TeacherEvalutionFragment().apply {
                // These keys must match the ones read back in onCreate; a null list is stored as
                // null and then skipped there.
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", param1)
                    putString("param2", param2)
                    putParcelable("param3", param3)
                    putStringArrayList("param4", param4)
                }
            }
    }
}
