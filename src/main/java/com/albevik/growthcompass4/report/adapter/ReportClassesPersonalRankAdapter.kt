/*
 * Binds personal ranking rows: each row shows a name, a score and a rank, with ranks below 4 drawn
 * as a medal icon and higher ranks as plain numbers. The rank comes from the item's own pm field,
 * not from its position in the list.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo

class ReportClassesPersonalRankAdapter(datas: MutableList<ReportPersonRankInfo>) : BaseRecyclerViewAdapter<ReportPersonRankInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_classes_personal_rank
    }

    override fun bindView(holder: BaseViewHolder, info: ReportPersonRankInfo, position: Int) {
        info.let {
            val rankView: TextView = holder.getView(R.id.personalRank)
            holder.setText(R.id.personalName, it.mc)
            holder.setText(R.id.personalScore, it.df.toString())
            // Any pm under 4 takes the badge path, so 1, 2 and 3 get their own medals, and any
            // other such value falls to the badge function's default icon.
            if (it.pm < 4) {
                rankView.text = buildRankBadge(it.pm)
            } else {
                rankView.text = it.pm.toString()
            }
        }
    }

    // Replaces a placeholder character with the medal icon for the given rank
    fun buildRankBadge(rank: Int): SpannableString {
        // The single placeholder character is only an anchor; the span over index 0 to 1 draws the
        // drawable in its place, so the text itself never shows.
        val ssb = SpannableString("#")
        val drawableRes = when (rank) {
            1 -> R.drawable.icon_ranking_one
            2 -> R.drawable.icon_ranking_two
            else -> R.drawable.icon_ranking_three
        }
        val span = ImageSpan(mContext, drawableRes)
        ssb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }
}
