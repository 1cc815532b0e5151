/*
 * Lists active items with a round logo, a name and a signed score. Negative scores show as they
 * are in red. Zero and positive scores get a plus sign and the color_14d089 color, so 0 shows as
 * +0, 5 as +5 and -3 as -3. The logo load passes shaky_defaultimg as its default image.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.quarerix.bean.ReportChartActiveInfo
import com.albevik.growthcompass4.grwothreport.R

class ReportChartChildDimensionDetailAdapter(datas: MutableList<ReportChartActiveInfo>): BaseRecyclerViewAdapter<ReportChartActiveInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_dimension_detail
    }
    override fun bindView(holder: BaseViewHolder, bean: ReportChartActiveInfo, position: Int) {
        // These casts assume the row layout holds exactly these view types, and a different type
        // throws ClassCastException.
        val ivLogo = (holder.getView(R.id.ivLogo) as CircleImageView)
        ImageLoader.getInstance().loadImage(mContext, bean.logo, ivLogo, R.drawable.shaky_defaultimg)
        val tvActive = holder.getView(R.id.tvActive) as TextView
        tvActive.text = bean.name
        val tvScore = holder.getView(R.id.tvScore) as TextView
        if (bean.score < 0) {
            tvScore.text = "${bean.score}"
            val color: Int = mContext.resources.getColor(R.color.red)
            tvScore.setTextColor(color)
        } else {
            tvScore.text = "+${bean.score}"
            val color: Int = mContext.resources.getColor(R.color.color_14d089)
            tvScore.setTextColor(color)
        }
    }
}
