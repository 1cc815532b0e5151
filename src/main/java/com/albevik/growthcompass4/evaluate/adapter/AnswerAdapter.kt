/*
 * Lists the answer options of one question and keeps the user's choice: one index in single-choice
 * mode, a capped list of indexes in multi-choice mode, and free text for options that allow it.
 * The mode passed in fixes the view type and layout for every row. Tapping a row updates the
 * selection and redraws the whole list. fillFromRecords can preselect from earlier stage records
 * once setAutoFill(true) is set. getAnswers collects the chosen options, or returns null when the
 * answer is incomplete.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import java.util.ArrayList

class AnswerAdapter(datas: List<QuestionAnswer>?, indexType: Int) : BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {

    /**
     * 回答类型：1单选2多选3填空
     */
    private var answerMode = 1
    //单选时选中的索引（固定只选一个）
    private var selectedIndex = -1
    //多选时最多可选择的项数
    private var maxSelect = 0
    /**
     * Indexes chosen in multi-choice mode, kept in the order they were added; getAnswers returns
     * the options in this order.
     */
    private val selectedIndexes: MutableList<Int> = ArrayList()
    /**
     * 自动从本阶段填写中挑选数据，预填需要判断
     */
    private var autoFill: Boolean = false

    init {
        answerMode = indexType
    }

    fun getAnswerMode(): Int {
        return answerMode
    }

    fun getSelectedIndexes(): MutableList<Int> {
        return selectedIndexes
    }

    /**
     * Runs only when autoFill is set and records exist. It does not redraw, so callers refresh the
     * list afterwards.
     */
    fun fillFromRecords(list: MutableList<StageRecordBean>?) {
        if (autoFill && list?.isNotEmpty() == true) {
            datas.forEachIndexed { index, questionAnswer ->
                when (answerMode) {
                    1 -> {
                        // Single choice looks only at the first record. The first option whose id
                        // equals its indexId becomes selected and takes its wdda text, and the
                        // method returns.
                        list[0].let {
                            if (questionAnswer.id == it.indexId) {
                                selectedIndex = index
                                questionAnswer.inputText = it.wdda
                                return
                            }
                        }
                    }
                    2 -> {
                        // Multi choice selects every option that matches some record, copying wdda
                        // from the first matching record.
                        list.filter {
                            it.indexId == questionAnswer.id
                        }.firstOrNull().apply {
                            if (this != null) {
                                questionAnswer.inputText = wdda
                                selectedIndexes.add(index)
                            }
                        }
                    }
                    3 -> {
                        // Fill-in mode copies the first record's wdda into the first matching
                        // option only, and selects nothing.
                        list[0].let {
                            if (questionAnswer.id == it.indexId) {
                                questionAnswer.inputText = it.wdda
                                return
                            }
                        }
                    }
                }

            }
        }
    }

    override fun bindView(holder: BaseViewHolder, info: QuestionAnswer, i: Int) {
        // View type 1 shows a checkbox driven by selectedIndex; view type 2 shows a radio button
        // driven by selectedIndexes.
        if (holder.itemViewType == 1) {
            val checkbox = holder.getView(R.id.checkbox) as AppCompatCheckBox
            checkbox.text = if (!TextUtils.isEmpty(info.damc)) info.damc else "其他"
            checkbox.isChecked = selectedIndex == i
        } else if (holder.itemViewType == 2) {
            val radio = holder.getView(R.id.radio) as RadioButton
            radio.text = if (!TextUtils.isEmpty(info.damc)) info.damc else "其他"
            radio.isChecked = selectedIndexes.contains(i)
        }

        holder.itemView.setOnClickListener {
            if (holder.itemViewType == 1) {
                // In single-choice mode a tap always selects the row; tapping it again does not
                // clear it.
                selectedIndex = i
            } else {
                if (selectedIndexes.contains(i)) {
                    selectedIndexes.remove(i)
                } else {
                    // While maxSelect is still 0, every add is refused with the toast. Example:
                    // maxSelect 2 with [0, 3] chosen, tapping row 5 shows the toast and leaves the
                    // list unchanged.
                    if (selectedIndexes.size < maxSelect) {
                        selectedIndexes.add(i)
                    } else {
                        ToastUtils.showShort("最多只能选择${maxSelect}项!")
                    }
                }
            }
            notifyDataSetChanged()
        }

        val input = holder.getView(R.id.answerContent) as EditText
        (input.getTag(R.id.answerContent) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(info.inputText)
        // Options with fxlx 1 have no text input, so the field is hidden and no watcher is
        // attached.
        if (info.fxlx == 1) {
            input.visibility = View.GONE
        } else {
            input.visibility = View.VISIBLE
            // A new watcher is added on each bind and the previous one is removed first, so a
            // recycled view keeps only the watcher for the position it is bound with.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typed text is stored on the option object itself, which getAnswers later
                    // reads.
                    info.inputText = s.toString()
                    mDatas[i] = info
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            input.addTextChangedListener(watcher)
            input.setTag(R.id.answerContent, watcher)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // Fill-in mode 3 and any unknown mode reuse the checkbox layout.
        return when (answerMode) {
            1 -> R.layout.item_evalution_answer_checkbox
            2 -> R.layout.item_evalution_answer_radio
            else -> R.layout.item_evalution_answer_checkbox
        }

    }

    /**
     * Every row reports answerMode as its type, so getLayoutId and bindView branch on the mode.
     */
    override fun getItemViewType(position: Int): Int {
        return answerMode
    }

    fun getAnswers(): List<QuestionAnswer>? {
        val selectedRadio: MutableList<QuestionAnswer> = ArrayList()
        if (answerMode == 1) {
            // No single choice made yet gives null.
            if (selectedIndex == -1) return null

            mDatas[selectedIndex].apply {
                // A chosen option with fxlx 2 needs non-empty text, or the whole answer is null.
                // Example: selectedIndexes [2, 0] where option 2 has fxlx 2 and blank text returns
                // null.
                if (fxlx == 2 && TextUtils.isEmpty(inputText)) return null
                selectedRadio.add(this)
            }
        } else {
            for (i in selectedIndexes) {
                mDatas[i].apply {
                    if (fxlx == 2 && TextUtils.isEmpty(inputText)) return null
                    selectedRadio.add(mDatas[i])
                }
            }
        }
        // In multi-choice mode an empty selection returns an empty list, not null.
        return selectedRadio
    }

    fun setMaxSelect(maxSelect: Int) {
        // Only stores the cap; selections already above it are kept, and the cap is checked only
        // on later taps.
        this.maxSelect = maxSelect
    }

    fun setSelectedIndex(selectedIndex: Int) {
        // Setting -1 clears the single choice. No bounds check is made and nothing is redrawn.
        this.selectedIndex = selectedIndex
    }

    fun setAutoFill(autoFill: Boolean) {
        this.autoFill = autoFill
    }
}
