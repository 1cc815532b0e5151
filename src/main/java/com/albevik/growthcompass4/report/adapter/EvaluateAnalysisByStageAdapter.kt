/*
 * Shows EvaluateAnalysisByStageBean rows in a stage table with class, course, the evaluated and
 * not-evaluated counts and a finished flag. The showCourse flag hides or shows the course column
 * for all rows.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean

class EvaluateAnalysisByStageAdapter(datas:MutableList<EvaluateAnalysisByStageBean>?): BaseRecyclerViewAdapter<EvaluateAnalysisByStageBean, BaseViewHolder>(datas) {
     /**
      * showCourse is read only inside bindView. setShowCourse does not call notifyDataSetChanged,
      * so a change appears only as rows are next bound.
      */
     @JvmField
     var showCourse=true
    override fun bindView(holder: BaseViewHolder, bean: EvaluateAnalysisByStageBean, position: Int) {
        holder.setText(R.id.tvClassName,bean.className)
        val tvCourseName=R.id.tvCourseName
        holder.setVisible(tvCourseName,showCourse)
        holder.setText(tvCourseName,bean.courseName?:"")
        holder.setText(R.id.tvEvaCount,bean.evaCount.toString())
        holder.setText(R.id.tvNotEvaCount,bean.notEvaCount.toString())
        // Only an isFinished of 1 gives the positive marker string; any other value, 0 included,
        // gives the negative one.
        holder.setText(R.id.tvFinished,if (bean.isFinished==1) "是" else "否")
    }
    fun setShowCourse(showCourse:Boolean){
        this.showCourse=showCourse
    }

    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_evaluate_analysis_by_stage
    }

}
