/*
 * Reuses item_exam_list, the layout of ExamListAdapter, so each exam's endTime fills the view that
 * lists grades and courses there. This adapter needs no lookup lists.
 */
package com.albevik.growthcompass2.exam.adapter

import com.albevik.base.entity.ExamEntity
import com.albevik.growthcompass2.exam.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * A child's exams of a term: name and result entry deadline.
 */
class ExamListByParentAdapter(datas: MutableList<ExamEntity>) : BaseRecyclerViewAdapter<ExamEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_list

    override fun bindView(holder: BaseViewHolder, item: ExamEntity, position: Int) {
        holder.setText(R.id.tvExamName, item.examName)
        holder.setText(R.id.tvSubject, item.endTime)
    }
}
