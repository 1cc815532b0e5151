/*
 * Copies five fields of each ExamResultBean into their own views in item_exam_result without any
 * formatting. Any rounding, or any placeholder for a missing rank, must already be in the bean.
 * The adapter keeps no state of its own.
 */
package com.albevik.growthcompass2.exam.adapter

import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.bean.ExamResultBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * One student's row of the class score table: name, code, score, class and grade rank.
 */
class ExamResultAdapter(datas: MutableList<ExamResultBean>) : BaseRecyclerViewAdapter<ExamResultBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_result

    override fun bindView(holder: BaseViewHolder, item: ExamResultBean, position: Int) {
        holder.setText(R.id.tvName, item.studentName)
        holder.setText(R.id.tvCode, item.studentCode)
        holder.setText(R.id.tvScore, item.scoreResult)
        holder.setText(R.id.tvClassOrder, item.classRank)
        holder.setText(R.id.tvGradeOrder, item.gradeRank)
    }
}
