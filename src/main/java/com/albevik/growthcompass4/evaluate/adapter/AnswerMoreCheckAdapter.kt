/*
 * Shows the options of a choice question as rows labelled "选项" plus tmqz, each with a checkbox,
 * and keeps the chosen positions. bindView only paints the current state. The caller reports taps
 * through toggleSelection, which enforces a single choice in mode 1 or the maxSelect cap in mode 2
 * and then redraws. isSelected reads the state back.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R
import java.util.ArrayList

/**
 * 描述：选择题 多选题
 *
 */
class AnswerMoreCheckAdapter(datas: List<QuestionAnswer>?, private var answerMode: Int, private var maxSelect: Int, var ignoreOption: String?)
    : BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_answer_more_check
    }

    private val selectedPositions: MutableList<Int> = ArrayList()

    override fun bindView(holder: BaseViewHolder?, answer: QuestionAnswer?, i: Int) {
        val tvOption = holder?.getView(R.id.tvOption) as AppCompatTextView?
        tvOption?.text = "选项${answer?.tmqz}"
        // The option whose tmqz equals ignoreOption gets the light text color; all others get the
        // theme color.
        if (answer?.tmqz == ignoreOption) {
            tvOption?.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLight))
        } else {
            tvOption?.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor))
        }

        holder?.setCheck(R.id.checkbox, selectedPositions.contains(i))
    }

    fun toggleSelection(i: Int) {
        if (selectedPositions.contains(i)) {
            selectedPositions.remove(i)
        } else {
            if (answerMode == 1) {
                // Mode 1 clears the list before adding, so at most one position stays chosen.
                selectedPositions.clear()
            }
            // Example: maxSelect 2 with positions [0, 3] chosen, toggling 5 shows the toast and
            // returns without adding or redrawing. Other modes add without any cap.
            if (answerMode == 2 && selectedPositions.size == maxSelect) {
                ToastUtils.showShort("最多只能选择${maxSelect}项!")
                return
            }
            selectedPositions.add(i)
        }
        notifyDataSetChanged()
    }


    fun isSelected(i: Int): Boolean {
        return selectedPositions.contains(i)
    }

}
