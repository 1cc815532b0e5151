/*
 * Binds group ranking rows with a group icon, name and score. The rank shown is derived from the
 * row position, so the list must already be in rank order. The top three positions get medal icons
 * from buildRankBadge, the rest a plain number.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo

class ReportGroupRankAdapter(datas: MutableList<ReportGroupRankInfo>):BaseRecyclerViewAdapter<ReportGroupRankInfo,BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_group_rank
    }

    override fun bindView(holder: BaseViewHolder, info: ReportGroupRankInfo, position: Int) {
        info.let {
            val rank = holder.getView<TextView>(R.id.groupRank)
            val logo = holder.getView<CircleImageView>(R.id.groupLogo)
            // Loads the group's icon from tb into the circular view, going through the
            // default-group-icon loader.
            AvatarLoader.loadDefaultGroupIcon(mContext, it.tb, logo)
            holder.setText(R.id.groupName, it.mc)
            holder.setText(R.id.groupScore, it.df.toString())

            // The rank follows the list order; the first three get a medal icon
            if (position < 3) {
                // Position 0 gives rank 1 and the first medal, and position 2 gives rank 3, which
                // takes the default branch's third medal. Position 3 falls to the else branch and
                // shows "4".
                rank.text = buildRankBadge(position + 1)
            } else {
                rank.text = (position + 1).toString()
            }
        }
    }

    fun buildRankBadge(rank: Int): SpannableString {
        // The placeholder character is replaced by the medal drawable through the span covering
        // index 0 to 1.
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
