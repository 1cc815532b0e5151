/*
 * Binds a summary list in which each row shows a `jjmc` label, a `jjrs` count followed by 人, and a
 * logo whose source depends on the row's place in the list.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo

class ReportStarClassTotalAdapter (datas: MutableList<ReportStarCharInfo>) : BaseRecyclerViewAdapter<
        ReportStarCharInfo,
        BaseViewHolder>(datas){

    override fun getLayoutId(viewType: Int): Int = R.layout.item_report_star_class_total

    override fun bindView(holder: BaseViewHolder, info: ReportStarCharInfo, position: Int) {
        val advanceLogo = holder.getView<CircleImageView>(R.id.advanceLogo)

        // The first row uses a fixed local drawable, and rows in between load `jjtb` with a
        // default image. The last row hides its logo but keeps its space, because it uses
        // INVISIBLE rather than GONE. With four rows: row 0 is fixed, rows 1 and 2 are loaded, and
        // row 3 is hidden. With a single row the first branch wins, so the logo shows.
        if (position == 0) {
            advanceLogo.visibility = View.VISIBLE
            ImageLoader.getInstance().loadDrawable(mContext, R.drawable.icon_sum_butt, advanceLogo)
        } else if (position + 1 == mDatas.size) {
            advanceLogo.visibility = View.INVISIBLE
        } else {
            advanceLogo.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(mContext, info.jjtb, advanceLogo, R.drawable.shaky_defaultimg)
        }
        holder.setText(R.id.advanceName, info.jjmc)
        holder.setText(R.id.advanceCount, "${info.jjrs}人")
    }
}
