/*
 * Lists the questions of a questionnaire, where each row holds either a free-text field
 * (questionType 3) or a nested NoticeAnswerAdapter of options. Nested adapters are cached by row
 * position in answerAdapters so that choices survive rebinding, and each one is seeded on creation
 * with the answers stored by notifyWithAnswers. getQuestionInfos walks every question, collecting
 * its free text or its nested adapter's chosen answers, and stops with a toast at the first
 * incomplete one.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionInfo

class NoticeQuestionAdapter(datas: List<QuestionBean?>) :
    BaseRecyclerViewAdapter<QuestionBean, BaseViewHolder>(datas) {

    /**
     * Keyed by row position, and getQuestionInfos looks adapters up by the same index.
     */
    private var answerAdapters = mutableMapOf<Int, NoticeAnswerAdapter>()
    /**
     * Holds the saved answers that each nested adapter receives when it is created;
     * notifyWithAnswers sets this field.
     */
    private var answers: List<QuestionAnserBean>? = null
    override fun bindView(holder: BaseViewHolder, bean: QuestionBean, position: Int) {
        holder.setText(R.id.tvQuestionName, bean.questionName)

        val recyclerView = holder.getView<RecyclerView>(R.id.answerRecycler)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.let {
            it.isSmoothScrollbarEnabled = true
            it.isAutoMeasureEnabled = true
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false
        val answerAdapter:NoticeAnswerAdapter
        // Reusing the cached adapter keeps its selections and typed text. Answers are applied only
        // when an adapter is created, so a later notifyWithAnswers does not reach adapters that
        // are already cached.
        if (answerAdapters.containsKey(position) && answerAdapters[position] != null) {
            answerAdapter = answerAdapters[position]!!
        }else{
            answerAdapter = NoticeAnswerAdapter(bean.wjdaList,bean.questionType).apply {
                setAnswers(answers)
            }
            answerAdapters[position] = answerAdapter
        }
        recyclerView.adapter = answerAdapter

        //是否是填空题
        val questionTextView = holder.getView<EditText>(R.id.questionContent)
        (questionTextView.getTag(R.id.questionContent) as? TextWatcher)?.let { questionTextView.removeTextChangedListener(it) }
        // The old watcher was removed above, so the setText calls in both branches cannot
        // overwrite the inputText of the question this view showed before.
        if(bean.questionType == 3){
            questionTextView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            questionTextView.setText(bean.inputText)
            // The watcher is added after setText, so restoring the saved text does not fire it.
            val watcher = QuestionTextWatcher(bean,this,position)
            questionTextView.addTextChangedListener(watcher)
            questionTextView.setTag(R.id.questionContent, watcher)
        }else{
            questionTextView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            questionTextView.setText("")
            questionTextView.setTag(R.id.questionContent, null)
        }
    }

    fun getAnswerAdapters(): MutableMap<Int, NoticeAnswerAdapter> {
        return answerAdapters
    }

    /**
     * Returns null at the first incomplete question, after showing a toast that names it;
     * otherwise it returns one QuestionInfo per question in list order. A choice question needs a
     * non-empty answer list from its cached adapter, so a row that was never bound has no adapter
     * and also counts as incomplete.
     */
    fun getQuestionInfos(): MutableList<QuestionInfo>? {
        val questionInfos = mutableListOf<QuestionInfo>()
        mDatas.forEachIndexed { index,question ->
            if(question.questionType != 3){
                val noticeAnswserAdapter = getAnswerAdapters()[index]
                val answerInfos = noticeAnswserAdapter?.getAnswerInfos()
                if (answerInfos.isNullOrEmpty()){
                    ToastUtils.showShort("${question.questionName}还未填写完成!")
                    return null
                }
                // Choice answers go into DAList with a null text argument, while free-text
                // questions below pass their text instead.
                questionInfos.add(QuestionInfo(question.id, null).apply {
                    DAList = answerInfos
                })
            }else{
                if(TextUtils.isEmpty(question.inputText)){
                    ToastUtils.showShort("${question.questionName}还未填写完成!")
                    return null
                }
                questionInfos.add(QuestionInfo(question.id,question.inputText))
            }
        }
        return questionInfos
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_question
    }

    /**
     * Stores the answers first, so any nested adapter created when rows rebind is seeded with
     * them.
     */
    fun notifyWithAnswers(list: List<QuestionBean>, answers: List<QuestionAnserBean>?) {
        this.answers = answers
        super.notify(list)
    }


    class QuestionTextWatcher : TextWatcher {
        val bean: QuestionBean
        val adapter: NoticeQuestionAdapter
        val position: Int

        constructor(bean: QuestionBean, adapter: NoticeQuestionAdapter, position: Int) {
            this.bean = bean
            this.adapter = adapter
            this.position = position
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Keeps bean.inputText equal to the field's text on every keystroke, and getQuestionInfos
         * reads the text from there.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val inputText = s.toString()
            bean.inputText = inputText
            adapter.mDatas[position] = bean
        }

    }
}
