/*
 * Fills item_exam_result_by_parent with each result's course and a single value column.
 */
package com.albevik.growthcompass2.exam.adapter

import com.albevik.base.entity.ExamResultEntity
import com.albevik.growthcompass2.exam.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * A child's result per course: the course and the score (or level when the exam gives one).
 */
class ExamResultByParentAdapter(datas: MutableList<ExamResultEntity>) : BaseRecyclerViewAdapter<ExamResultEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_result_by_parent

    override fun bindView(holder: BaseViewHolder, item: ExamResultEntity, position: Int) {
        holder.setText(R.id.courseName, item.courseName)
        // A non-empty level wins over the score, so level "A" shows "A" whatever the score. A null
        // or empty level shows the score's text.
        holder.setText(R.id.tvScore, if (item.level.isNullOrEmpty()) item.score.toString() else item.level)
    }
}
