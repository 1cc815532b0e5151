/*
 * Shows the answer options of one question as checkable rows, and records which options are chosen
 * along with any text typed beside an option. Single choice (questionType 1) keeps one selected
 * index, and other types keep a list of indices; bindView, onItemClick and getAnswerInfos each
 * read the field that matches the type. setAnswers preloads a saved selection and sets
 * answersLoaded, after which clicks are ignored and the options are read-only. AnswerTextWatcher
 * writes typed text into each AnswerBean, and getAnswerInfos pairs each chosen bean's id with that
 * text.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatCheckBox

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.AnswerBean
import com.albevik.growthcompass4.notice.bean.AnswerInfo
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean

class NoticeAnswerAdapter(datas: List<AnswerBean>, private val questionType: Int) :
    BaseRecyclerViewAdapter<AnswerBean, BaseViewHolder>(datas) {

    /**
     * A value of -1 means nothing is chosen, and getAnswerInfos then returns null for type 1.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds row indices in the order they were chosen, and getAnswerInfos reports answers in this
     * same order.
     */
    private var selectedPositions: MutableList<Int> = mutableListOf()

    /**
     * Becomes true once setAnswers receives a non-empty list, and while it is true onItemClick
     * does nothing.
     */
    var answersLoaded: Boolean = false

    override fun bindView(holder: BaseViewHolder, bean: AnswerBean, position: Int) {
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        checkBox.text = bean.answerName

        when (questionType) {
            1 -> {
                checkBox.isChecked = selectedPosition == position
            }
            2 -> {
                checkBox.isChecked = selectedPositions.contains(position)
            }
        }

        holder.itemView.setOnClickListener {
            onItemClick(holder, position)
        }

        val editText = holder.getView<EditText>(R.id.answerContent)
        (editText.getTag(R.id.answerContent) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(bean.inputText)
        // Options with answerType 1 have no text field. Any other type shows the field and keeps
        // bean.inputText in sync as the user types.
        if(bean.answerType == 1){
            editText.visibility = View.GONE
        }else{
            editText.visibility = View.VISIBLE
            // Each bind of a visible field attaches one watcher; the one from the previous bind
            // is removed before setText above.
            val watcher = AnswerTextWatcher(bean, this,position)
            editText.setTag(R.id.answerContent, watcher)
            editText.addTextChangedListener(watcher)
        }
    }

    /**
     * Branches on questionType, as bindView and getAnswerInfos do; type 1 replaces the single
     * choice, any other type toggles membership.
     */
    private fun onItemClick(holder: BaseViewHolder, position: Int) {
        if(answersLoaded){
            return
        }
        when (questionType) {
            1 -> {
                selectedPosition = position
            }
            else -> {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
            }
        }
        // Type 1 needs a full refresh because the previously checked row must be unchecked as
        // well.
        notifyDataSetChanged()
    }

    fun getAnswerInfos(): MutableList<AnswerInfo>? {
        val answerInfos = mutableListOf<AnswerInfo>()
        when (questionType) {
            1 -> {
                if(selectedPosition == -1){
                    return null
                }
                val answerBean = mDatas[selectedPosition]
                answerInfos.add(AnswerInfo(answerBean.id, answerBean.inputText))
            }
            else -> {
                // For multiple choice, an empty selection yields an empty list rather than null.
                // For example, selections [2, 0] produce infos for row 2 and then row 0.
                selectedPositions.forEach {
                    val answerBean = mDatas[it]
                    answerInfos.add(AnswerInfo(answerBean.id, answerBean.inputText))
                }
            }
        }
        return answerInfos
    }

    fun getQuestionType(): Int {
        return questionType
    }

    fun setAnswers(answers: List<QuestionAnserBean>?) {
        // A null or empty list leaves any existing selection in place and keeps clicks enabled.
        if(answers.isNullOrEmpty()){
            answersLoaded = false
            return
        }
        answersLoaded = true
        selectedPosition = -1
        selectedPositions.clear()
        // Matches each option's id against daId. For type 1, the return exits setAnswers at the
        // first match because forEachIndexed is inline, while type 2 adds every matching index. No
        // refresh is triggered here, so rows show the new selection on their next bind.
        datas.forEachIndexed { index, anwser ->
            val firstOrNull = answers.firstOrNull {item -> item.daId == anwser.id }
            if(firstOrNull != null){
                when(getQuestionType()){
                    1 -> {
                        selectedPosition = index
                        return
                    }
                    2 -> {
                        selectedPositions.add(index)
                    }
                }
            }
        }
    }

    class AnswerTextWatcher : TextWatcher {
        val bean: AnswerBean
        val adapter: NoticeAnswerAdapter
        val position: Int

        constructor(bean: AnswerBean, adapter: NoticeAnswerAdapter, position: Int) {
            this.bean = bean
            this.adapter = adapter
            this.position = position
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Writes the text into the bean captured at construction. The assignment to
         * mDatas[position] stores that same object back.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            bean.inputText = s.toString()
            adapter.mDatas[position] = bean
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_answer
    }
}
