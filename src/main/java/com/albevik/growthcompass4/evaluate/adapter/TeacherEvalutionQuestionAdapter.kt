/*
 * Binds each question row with its order, name and an evaluated or not-evaluated status, showing
 * the header tvIndex only where a new group begins. Grouping compares each row with the one before
 * it, so headers appear once per group only when the list is ordered by questionId and courseId.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.util.ThemeColors

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.growthcompass4.evaluate.R

class TeacherEvalutionQuestionAdapter(
    datas: MutableList<QuestionInfo>?
) : BaseRecyclerViewAdapter<QuestionInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacner_evalution_question
    }

    override fun bindView(holder: BaseViewHolder, data: QuestionInfo, position: Int) {
        // The header adds the course name after the question name when the row has a courseId.
        if (data.courseId.isNullOrEmpty()) {
            holder.setText(R.id.tvIndex, data.questionName)
        } else {
            holder.setText(R.id.tvIndex, "${data.questionName}-${data.courseName}")
        }
        if (position==0){
            holder.setVisible(R.id.tvIndex, true)
        }else{
            val previousData = mDatas[position - 1]
            if (data.questionId != previousData.questionId) {
                holder.setVisible(R.id.tvIndex, true)
            }else{
                // Same question as the previous row: the header shows only when this row has a
                // course differing from the previous one, so "c1" then "c1" hides it while "c1"
                // then "c2" shows it.
                holder.setVisible(R.id.tvIndex, !data.courseId.isNullOrEmpty()&&data.courseId!=previousData.courseId)
            }
        }
        holder.setText(R.id.tvOrder, "${position+1}")
        holder.setText(R.id.tvQuestionName,data.tmmc)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus).apply {
            // Complete rows use the theme color, others the light text color.
            if (data.isComplete) {
                this.text = "已评"
                this.setTextColor(ThemeColors.getInstance().themeColor)
            } else {
                this.text = "未评"
                this.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLight))
            }
        }
    }
}
