/*
 * Shows the answer options for one question as single-choice or multi-choice rows, keeping the
 * chosen rows in selectedPositions. Rows whose id appears in answerIds start out selected.
 * toggleSelect and updateSelection change the selection under the mode's rules and redraw the
 * list. getSelectedAnswers returns the matching items.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

class TeacherEvalutionAnswerAdapter(
    datas: List<QuestionAnswer>?,
    private var answerMode: Int,//1单选 2多选
    private var maxSelect: Int,
    var answerIds: List<String>?
) :
    BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {
    private val selectedPositions = mutableListOf<Int>()
    /**
     * Pre-selects each row whose id is in answerIds. A null answerIds selects nothing.
     */
    init {
        mDatas?.forEachIndexed { index, questionAnswer ->
            val select = answerIds?.contains(questionAnswer.id) == true
            if (select) {
                selectedPositions.add(index)
            }
        }
    }
    override fun bindView(holder: BaseViewHolder, t: QuestionAnswer, position: Int) {
        Log.e("AnswerAdapter","$position============>${Gson().toJson(selectedPositions)}")
        holder.setText(R.id.tvNum,t.tmqz)
        val checkBox = holder.getView(R.id.checkbox) as AppCompatCheckBox
        checkBox.isChecked = selectedPositions.contains(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        // Mode 1 uses the single-choice layout, and every other value uses the multi-choice
        // layout.
        return if (answerMode == 1) {
            R.layout.item_teacner_evalution_answer_single
        } else {
            R.layout.item_teacner_evalution_answer_more
        }
    }

    // 保存选项  获取选中的选项
    fun getSelectedAnswers(): List<QuestionAnswer> {
        val answers = mutableListOf<QuestionAnswer>()
        selectedPositions.forEach {
            // Answers are returned in the order they were selected, not in list order.
            answers.add(mDatas[it])
        }
        return answers
    }

    // 设置是否选中
    fun toggleSelect(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            if (answerMode == 1) {
                // In single mode, any earlier choice is dropped, so selecting a new row replaces
                // the old one.
                selectedPositions.clear()
            }
            // In multi mode, with maxSelect 3 and three rows chosen, a fourth pick shows a toast
            // and returns without redrawing.
            if (answerMode == 2 && selectedPositions.size == maxSelect) {
                ToastUtils.showShort("最多只能选择${maxSelect}项!")
                return
            }
            selectedPositions.add(position)
        }

        notifyDataSetChanged()
    }

    // 设置是否选中
    fun updateSelection(answer: String?, selected: Boolean, parentAnswer: String?) {
        datas.forEachIndexed {
                position, item -> run {
            // Rows are matched by their tmqz text, not by id.
            if (item.tmqz == answer) {
                if (selected) {
                    if (answerMode == 1 && selectedPositions.isNotEmpty()) {
                        val select = getDatas()[selectedPositions[0]]
                        // In single mode, an existing choice is only replaced when the selected
                        // row's text equals parentAnswer. This return leaves the whole method, so
                        // notifyDataSetChanged is skipped.
                        if (select.tmqz != parentAnswer) return
                        selectedPositions.clear()
                    }
                    if (answerMode == 2 && selectedPositions.size == maxSelect) {
                        // Hitting the limit also leaves the whole method without redrawing.
                        return
                    }
                    selectedPositions.add(position)

                } else {
                    selectedPositions.remove(position)
                }
            }
        }
        }
        notifyDataSetChanged()

    }

}
