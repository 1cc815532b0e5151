/*
 * Lists study-course items, each showing a name and a score. When the item's template has
 * studyType 2, the value goes through StarRatingText.buildStars. In every other case, including a
 * null template, the value is shown as plain text.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.StarRatingText

class CourseModelAdapter(datas: MutableList<ReportChartStudyCourseInfo>?): BaseRecyclerViewAdapter<ReportChartStudyCourseInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_study_detail_top
    }

    override fun bindView(holder: BaseViewHolder, info: ReportChartStudyCourseInfo, position: Int) {
        holder.setText(R.id.tvIndexName,info.name)
        if (info.template != null && info.template?.studyType == 2) {
            holder.setText(R.id.tvScore,
                StarRatingText.buildStars(mContext,info.value)
            )
        } else {
            holder.setText(R.id.tvScore,info.value)
        }
    }
}
