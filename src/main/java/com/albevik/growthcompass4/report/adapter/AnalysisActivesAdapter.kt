/*
 * Shows a list of ActiveEntity items as menu rows, each with a logo and a name.
 * BaseRecyclerViewAdapter holds the list and mContext, and it calls getLayoutId and then bindView
 * for each row.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R

class AnalysisActivesAdapter(datas: MutableList<ActiveEntity>?) :BaseRecyclerViewAdapter<ActiveEntity,BaseViewHolder>(datas){
    override fun bindView(holder: BaseViewHolder, entity: ActiveEntity, position: Int) {
        val ivLogo= holder?.getView(R.id.item_menu_logo) as ImageView
        val  logo= entity?.logo
        // When the logo is null or empty, the loader is skipped and the default image is set
        // directly. A recycled row therefore shows the default, not a logo left over from an
        // earlier row.
        if (TextUtils.isEmpty(logo)){
            ivLogo.setImageResource(R.drawable.shaky_defaultimg)
        }else{
            ImageLoader.getInstance().loadImage(mContext,logo,ivLogo,R.drawable.shaky_defaultimg)
        }
        holder?.setText(com.albevik.base.R.id.item_menu_text,entity?.name)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }
}
