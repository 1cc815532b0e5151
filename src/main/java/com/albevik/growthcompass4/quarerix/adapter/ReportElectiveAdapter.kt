/*
 * Shows each elective course as a report row: its logo, its name, its responsible teachers and the
 * activity beans the student earned this term. Each bind loads the logo through the shared
 * ImageLoader and builds the two text labels from fixed Chinese prefixes.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ElectiveBean
import com.albevik.growthcompass4.grwothreport.R

class ReportElectiveAdapter(datas: List<ElectiveBean>) : BaseRecyclerViewAdapter<ElectiveBean,BaseViewHolder>(
    datas){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_elective
    }


    override fun bindView(holder: BaseViewHolder, bean: ElectiveBean, position: Int) {
        val logo =
            holder.getView<ImageView>(
                R.id.electiveLogo
            )
        // R.drawable.img_nature_img is the fallback image handed to the loader for this row.
        ImageLoader
            .getInstance()
            .load(mContext, bean.logo, logo, R.drawable.img_nature_img)
        holder.setText(R.id.electiveName, bean.name)
        // TextUtils.isEmpty treats null and empty alike, so a course with no managers shows a dash
        // instead of a blank.
        holder.setText(R.id.teacherName, "负责教师:" + if (TextUtils.isEmpty(bean.managers)) "-" else bean.managers)
        holder.setText(R.id.electiveScore, "本期共计获得" + bean.studentScore + "颗活动豆豆")
    }
}
