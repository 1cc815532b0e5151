/*
 * Shows EvaluateAnalysisByClassBean rows in the progress table with the class name and the
 * evaluated, not-evaluated and total counts. It has no teacher or course columns, and every bind
 * also writes a log line.
 */
package com.albevik.growthcompass4.report.adapter

import android.util.Log
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean

class EvaluateAnalysisByProgressAdapter(datas:MutableList<EvaluateAnalysisByClassBean>?): BaseRecyclerViewAdapter<EvaluateAnalysisByClassBean, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, bean: EvaluateAnalysisByClassBean, position: Int) {
        Log.e("ERROR","bindView==>")
        holder.setText(R.id.tvClassName,bean?.className)
        // These counts go through toString on a nullable receiver, so a missing value shows as the
        // text null instead of an empty cell.
        holder.setText(R.id.tvEvaCount,bean?.evaCount.toString())
        holder.setText(R.id.tvNotCount,bean?.notEvaCount.toString())
        holder.setText(R.id.tvTotalCount,bean?.totalCount.toString())

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evaluate_analysis_by_progress
    }

}
