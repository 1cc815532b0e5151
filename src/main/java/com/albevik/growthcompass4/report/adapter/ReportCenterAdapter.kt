/*
 * Binds each MenuEntity of the report center menu as an icon from its local drawable resource and
 * a name label.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.ImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.report.R

class ReportCenterAdapter(datas: List<MenuEntity>?) :
    BaseRecyclerViewAdapter<MenuEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }

    override fun bindView(holder: BaseViewHolder, entity: MenuEntity, position: Int) {
        val logo = holder.getView(R.id.item_menu_logo) as ImageView
        logo.setImageResource(entity.localLogo)
        // The text view id comes from the base module's R, while the logo id and the layout come
        // from this module's R.
        holder.setText(com.albevik.base.R.id.item_menu_text, entity.name)
    }
}
