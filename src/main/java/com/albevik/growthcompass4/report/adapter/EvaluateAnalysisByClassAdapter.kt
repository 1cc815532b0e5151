/*
 * Shows EvaluateAnalysisByClassBean rows in a per-class table with class, teacher and course, plus
 * the evaluated, not-evaluated and total counts.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean

class EvaluateAnalysisByClassAdapter(datas:MutableList<EvaluateAnalysisByClassBean>?): BaseRecyclerViewAdapter<EvaluateAnalysisByClassBean, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, bean: EvaluateAnalysisByClassBean, position: Int) {
        holder.setText(R.id.tvClassName,bean?.className)
        holder.setText(R.id.tvTeacherName,bean?.teacherName)
        holder.setText(R.id.tvCourseName,bean?.courseName?:"")
        // Only the course name falls back to an empty string. The counts are turned into text with
        // toString on a nullable receiver, so a missing value shows as the text null.
        holder.setText(R.id.tvCount,bean?.evaCount.toString())
        holder.setText(R.id.tvNotCount,bean?.notEvaCount.toString())
        holder.setText(R.id.tvTotalCount,bean?.totalCount.toString())

    }

    override fun getLayoutId(viewType: Int): Int {
      return R.layout.item_evaluate_analysis_by_class
    }

}
