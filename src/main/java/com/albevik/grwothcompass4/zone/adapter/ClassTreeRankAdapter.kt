/*
 * Lists classes in ranking order, showing each one's rank, name and jf score, and draws the top
 * three ranks as badge images instead of digits. The rank is the adapter position plus one, so the
 * data must already be sorted by rank.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

class ClassTreeRankAdapter(data: List<ClassesRankBean>) :
    BaseRecyclerViewAdapter<ClassesRankBean, BaseViewHolder>(data) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rank_by_tree_of_class
    }

    override fun bindView(holder: BaseViewHolder, bean: ClassesRankBean, position: Int) {
        holder.setText(R.id.tvOrder, getRankBadge(position + 1))
        holder.setText(R.id.tvName, bean.name)
        holder.setText(R.id.tvScore, bean.jf.toString())
    }

    /**
     * 获取排名徽章
     */
    fun getRankBadge(pos: Int): SpannableString {
        val posString = pos.toString()
        val result = SpannableString(posString)
        // Ranks 1, 2 and 3 get an image span and rank 4 and above stay plain digits; for example,
        // the item at position 0 becomes "1", covered by the first-place icon.
        if (pos < 4) {
            val drawable = when (pos) {
                1 -> R.drawable.icon_rank_first
                2 -> R.drawable.icon_rank_second
                else -> R.drawable.icon_rank_third
            }
            val bitmap = BitmapFactory.decodeResource(mContext.resources,  drawable)
            // The span covers the whole digit string, so the badge replaces the number rather than
            // sitting beside it.
            result.setSpan(ImageSpan(mContext, bitmap), 0, posString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return result
    }
}
