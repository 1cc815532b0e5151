/*
 * Shows one star-rating row per index, with an evaluation-type heading above the first row of each
 * run of equal activeType. It relies on the list arriving sorted by activeType, as
 * SetupDetailStarAdapter provides; otherwise a type gets a new heading each time it reappears.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailStarChildAdapter(datas: MutableList<ChartActiveIndexDetailBean>) :
        BaseRecyclerViewAdapter<ChartActiveIndexDetailBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_setup_detail_star_index
    }

    override fun bindView(holder: BaseViewHolder, bean: ChartActiveIndexDetailBean, position: Int) {
        val typeName = holder.getView<TextView>(R.id.tvTypeName)
        // The heading shows on the first row and wherever activeType differs from the row before.
        // For example, with types 2, 2, 4 the headings show at positions 0 and 2.
        if (position == 0) {
            typeName.visibility = View.VISIBLE
        } else {
            val index = datas[position - 1]
            if (index.activeType == bean.activeType) {
                typeName.visibility = View.GONE
            } else {
                typeName.visibility = View.VISIBLE
            }
        }
        // activeType 2 is labelled mutual and 4 proactive; every other value, including unknown
        // ones, falls through to self.
        when (bean.activeType) {
            2 -> {
                typeName.text = "互评"
                typeName.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.icon_discuss_mutual),
                    null,
                    null,
                    null)
            }
            4 -> {
                typeName.text = "主评"
                typeName.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.icon_discuss_proactive),
                    null,
                    null,
                    null)
            }
            else -> {
                typeName.text = "自评"
                typeName.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.icon_discuss_self),
                    null,
                    null,
                    null)
            }
        }
        holder.setText(R.id.tvIndexName, bean.zbmc)
        val ratingBar = holder.getView<AppCompatRatingBar>(R.id.ratingBar)
        val star = bean.df.toDouble()
        // Up to five stars are drawn, one per point. Above five, or at zero, a single filled star
        // is drawn and the exact count appears as text instead. For example, df 3 draws three
        // stars with the count hidden, df 8 draws one star with "x8", and df 0 draws one star with
        // "x0".
        ratingBar.numStars = if (star > 5 || star == 0.0) 1 else star.toInt()
        ratingBar.rating = if (star > 5 || star == 0.0) 1.0f else star.toFloat()
        // Indicator mode makes the bar display-only, so taps cannot change the rating.
        ratingBar.setIsIndicator(true)
        holder.setText(R.id.tvStarCount, "x" + star.toInt())
        holder.setVisible(R.id.tvStarCount, star > 5 || star == 0.0)
    }

}
