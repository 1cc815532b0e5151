/*
 * Shows ClassAnalysisDataBean rows in the per-class analysis table, with columns for order, class
 * name, score and a star flag.
 */
package com.albevik.growthcompass4.report.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean

class ClassDatasAnalysisAdapter(datas: MutableList<ClassAnalysisDataBean>?) : BaseRecyclerViewAdapter<ClassAnalysisDataBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: ClassAnalysisDataBean, position: Int) {
        // Adding order to an empty string turns it into text, so a null order is shown as the text
        // null. The score on the next line behaves the same way.
        holder.setText(R.id.tvOrder,""+bean?.order)
        holder.setText(R.id.tvClassName,bean?.className)
        holder.setText(R.id.tvScore,bean?.score.toString())
        // Only an isStar of exactly true shows the fixed marker string; false or null leave the
        // cell empty.
        holder.getView<AppCompatTextView>(R.id.tvStar).text=if (bean?.isStar==true) "是" else ""
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_system_data_by_class
    }

}
