/*
 * Binds each HomeworkReportBean to one item_homework_report row, putting the bean's XSXM in the
 * name view and its finished and notFinished counts beside it.
 */
package com.albevik.growthcompass4.homework.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean

class HomeworkReportAdapter(datas:MutableList<HomeworkReportBean>) : BaseRecyclerViewAdapter<HomeworkReportBean, BaseViewHolder>(datas) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_report
    }

    override fun bindView(holder: BaseViewHolder, bean: HomeworkReportBean, position: Int) {
        holder.setText(R.id.studentName, bean.XSXM)
        // The counts are numbers, so they are converted to strings before setText.
        holder.setText(R.id.finishedCount, bean.finished.toString())
        holder.setText(R.id.unFinishedCount, bean.notFinished.toString())
    }
}
