/*
 * Lists course names, each with a level text taken from either xValue or kValue.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseBean
import com.albevik.growthcompass4.grwothreport.R

class ReportChildCourseAdapter(datas: MutableList<ReportChartStudyCourseBean>?): BaseRecyclerViewAdapter<ReportChartStudyCourseBean, BaseViewHolder>(datas) {

    /**
     * Read only at bind time, so changing it leaves rows already on screen unchanged until they
     * are bound again, for example after notifyDataSetChanged.
     */
    var showXValue:Boolean = true
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_special_flex
    }
    override fun bindView(
        holder: BaseViewHolder,
        bean: ReportChartStudyCourseBean,
        position: Int
    ) {
        holder.setText(R.id.tvCourseName,bean.courseName)
        val tvLevel = holder.getView(R.id.tvLevel) as TextView
        if(showXValue){
            tvLevel.text = bean.xValue
        }else{
            tvLevel.text = bean.kValue
        }
    }
}
