/*
 * Shows a ranked list of groups, one row each with a logo, name, score and rank. Rows come in
 * ranking order, so the adapter position decides the rank. The first three rows show a medal image
 * built by buildRankBadge, and later rows show the plain rank number.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo

class ElectiveReportGroupRankAdapter(datas: List<ElectiveGroupReportRankInfo>) : BaseRecyclerViewAdapter<ElectiveGroupReportRankInfo, BaseViewHolder>(datas){
    override fun bindView(holder: BaseViewHolder, info: ElectiveGroupReportRankInfo, position: Int) {
        val rank = holder?.getView(R.id.groupRank) as TextView
        val logo = holder?.getView(R.id.groupLogo) as CircleImageView
        AvatarLoader.loadDefaultGroupIcon(mContext, info?.TB, logo)
        holder.setText(R.id.groupName, info?.MC)
        holder.setText(R.id.groupScore, info?.DF.toString())
        // Turns the zero-based adapter position into a one-based rank.
        val currentPosition = position + 1
        // For example, position 2 gives rank 3 and the third medal, while position 3 shows the
        // text "4".
        if (position < 3) {
            val spannableString = buildRankBadge(position = currentPosition)
            rank.text = spannableString
        } else {
            rank.text = currentPosition.toString()
        }
    }

    /**
     * Returns a one-character "#" string whose character is drawn as the medal image. Any value
     * other than 1 or 2 gets the third icon, so callers pass only ranks 1 to 3.
     */
    fun buildRankBadge(position: Int): SpannableString {
        val spannableString = SpannableString("#")
        val drawableId = when (position) {
            1 -> R.drawable.icon_ranking_one
            2 -> R.drawable.icon_ranking_two
            else -> R.drawable.icon_ranking_three
        }

        val image = ImageSpan(mContext, drawableId)
        // The span covers index 0 to 1, which is the whole "#", so only the image appears.
        spannableString.setSpan(image, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_group_rank
    }
}
