/*
 * Binds growth-system rows with a logo, a name and an alternating background colour.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util.ThemeColors
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.R

/**
 * 成长体系
 */

class StudentAnalysisGrowthSystemAdapter(datas: MutableList<GrowthSystemEntity>?)
    : BaseRecyclerViewAdapter<GrowthSystemEntity, BaseViewHolder>(datas) {

    /**
     * Four fallback logos, picked by position modulo 4. Index 0 is also the fixed logo of the
     * first row.
     */
    private val defaultLogos = intArrayOf(
        R.drawable.icon_qb,
        R.drawable.icon_qyby,
        R.drawable.icon_yddr,
        R.drawable.icon_ydx
    )
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_system
    }

    override fun bindView(holder: BaseViewHolder, entity: GrowthSystemEntity,position: Int) {

        val logo = holder.getView<AppCompatImageView>(R.id.ivLogo)
        // Row 0 never loads `entity.logo`. Other rows load it with a fallback chosen by position:
        // position 5 gives 5 % 4 = 1, the second drawable.
        if (position==0){
            logo.setImageResource(defaultLogos[0])
        }else
            ImageLoader.getInstance().loadImage(mContext,entity.logo,logo,defaultLogos[position%defaultLogos.size])

        // Even positions take the theme colour and odd positions a fixed colour resource, so the
        // rows alternate, starting with the theme colour at position 0.
        holder.getView<View>(R.id.ll).setBackgroundColor(
            if (position%2 ==0){
                ThemeColors.instance.themeColor
            }else{
                mContext.resources.getColor(R.color.camera_progress_delete)
            }
        )
        holder.setText(R.id.tvName,entity.name)
    }
}
