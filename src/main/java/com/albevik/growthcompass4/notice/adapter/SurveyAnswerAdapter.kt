/*
 * Shows one question's options as check boxes, tracks which rows are selected and collects typed
 * text for options that allow it. Saved results pre-select matching options at construction.
 * Clicks then add or remove positions in selectedPositions and rebind the whole list. The caller
 * reads the chosen beans through selectedAnswers. With finished set, check boxes and inputs are
 * disabled, and clicks only hide the keyboard and notify the listener.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.KeyboardUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyResultInfo

class SurveyAnswerAdapter(
    datas: MutableList<SurveyAnswerBean>?,
    list: MutableList<SurveyResultInfo>?,
    isSingle: Boolean,
    isFinished: Boolean,
) : BaseRecyclerViewAdapter<SurveyAnswerBean, BaseViewHolder>(datas) {
    /**
     * Row positions of selected options, in the order they were picked. Clicks in single-choice
     * mode keep at most one, but the constructor can add several from saved results.
     */
    val selectedPositions: MutableList<Int> = mutableListOf()
    var singleChoice = true
    private var finished = false

    var listener: OnAnswerListener? = null

    /**
     * Rebuilt on each read; for example, positions [2, 0] give the beans at rows 2 and 0 in that
     * order.
     */
    val selectedAnswers: MutableList<SurveyAnswerBean>
        get() {
            val selectList: MutableList<SurveyAnswerBean> = mutableListOf()
            if (selectedPositions.isEmpty()) return selectList
            for (position in selectedPositions) {
                selectList.add(mDatas[position])
            }
            return selectList
        }

    init {
        this.finished = isFinished
        this.singleChoice = isSingle
        // Example: an option whose id equals a saved result's zbId takes that result's pjnr as its
        // input, and its index is marked selected.
        datas?.forEachIndexed { index, testQuestionBean ->
            val result = list?.find {
                it.zbId == testQuestionBean.id
            }
            result?.let {
                testQuestionBean.input = it.pjnr
                selectedPositions.add(index)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_survey_answer
    }

    override fun bindView(holder: BaseViewHolder, bean: SurveyAnswerBean, position: Int) {
        val tvAnswerName = holder.getView<AppCompatCheckBox>(R.id.tvAnswerName)
        if (singleChoice) {
            tvAnswerName.setButtonDrawable(R.drawable.checkbox_evalution)
        } else {
            tvAnswerName.setButtonDrawable(R.drawable.checkbox_style)
        }
        tvAnswerName.text = "${position + 1}." + bean.zbmc
        tvAnswerName.setChecked(selectedPositions.contains(position))
        tvAnswerName.setEnabled(!finished)
        tvAnswerName.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            listener?.onOptionClick(it)
            if (finished) return@setOnClickListener
            // In single-choice mode, clicking row 0 while [2] is selected leaves [0]. Clicking a
            // selected row deselects it.
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                if (singleChoice) selectedPositions.clear()
                selectedPositions.add(position)
            }
            notifyDataSetChanged()
        }
        val etInput = holder.getView<EditText>(R.id.etInput)
        // Shows the text field only while an option that allows typing (wzsr == 1) is checked.
        tvAnswerName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && bean.wzsr == 1) {
                etInput.visibility = View.VISIBLE
            } else {
                etInput.visibility = View.GONE
            }
        }
        (etInput.getTag(R.id.etInput) as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
        etInput.setText(bean.input)
        etInput.setOnClickListener {
            KeyboardUtils.showSoftInput(it)
            listener?.onInputFocus(it)
        }
        if (bean.wzsr == 1) {
            etInput.setEnabled(!finished)
            // In finished mode an empty answer is hidden rather than shown as a blank disabled
            // field.
            if (finished && TextUtils.isEmpty(bean.input)) {
                etInput.visibility = View.GONE
            } else {
                holder.setVisible(R.id.etInput, tvAnswerName.isChecked)
            }
            val watcher = InputTextWatcher(bean, this, position)
            etInput.addTextChangedListener(watcher)
            etInput.setTag(R.id.etInput, watcher)
        } else {
            etInput.visibility = View.GONE
        }

    }

    interface OnAnswerListener {
        // 多选或单选 选项点击事件
        fun onOptionClick(view: View)

        // 输入文本框的点击事件
        fun onInputFocus(view: View)
    }
}
