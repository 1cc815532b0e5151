/*
 * Binds the index items of one record as a name, a read-only rating bar and an `x`-prefixed count,
 * switching to a compact form for large scores.
 */
package com.albevik.growthcompass4.report.adapter

import androidx.appcompat.widget.AppCompatRatingBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportIndexBean

class ReportStarPersonalChildAdapter(datas: MutableList<ReportIndexBean>?)
    : BaseRecyclerViewAdapter<ReportIndexBean, BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_star_personal_record_index
    }

    override fun bindView(holder: BaseViewHolder, info: ReportIndexBean, position: Int) {
        holder.setText(R.id.item_name, info.zbmc)
        holder.setText(R.id.item_count, "x${info.score}")
        val ratingBar = holder.getView<AppCompatRatingBar>(R.id.item_rating)
        ratingBar.apply {
            stepSize =  1f
            // Scores up to 5 are drawn as that many stars with the count hidden. Above 5, a single
            // filled star is drawn and the count text is shown. So a score of 3 gives three stars,
            // a score of 8 gives one star plus x and the score, and 0 gives no stars.
            if (info.score > 5.0){
                numStars = 1
                rating = 1f
            }else{
                numStars = info.score.toInt()
                rating = info.score.toFloat()
            }
        }
        holder.setVisible(R.id.item_count,info.score > 5.0)
        ratingBar.setIsIndicator(true)
    }
}
