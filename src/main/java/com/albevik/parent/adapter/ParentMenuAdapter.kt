/*
 * Shows home menu entries as a logo and a name. An empty or null logo path sets the default
 * function icon directly. Any other path is loaded with the same icon as placeholder.
 */
package com.albevik.parent.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MenuEntity
import com.albevik.parent.R

class ParentMenuAdapter(datas: MutableList<MenuEntity>?) : BaseRecyclerViewAdapter<MenuEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_parent_home_menu
    }

    override fun bindView(holder: BaseViewHolder, menuEntity: MenuEntity, position: Int) {
        val ivMenuLogo = holder.getView<ImageView>(R.id.item_menu_logo)
        val logoPath = menuEntity.logo
        if (TextUtils.isEmpty(logoPath)) {
            // Setting the icon directly also replaces any image left in a recycled holder.
            ivMenuLogo.setImageResource(R.drawable.icon_default_function)
        } else {
            ImageLoader.getInstance().loadImageWithPlaceholder(mContext, logoPath, ivMenuLogo, R.drawable.icon_default_function)
        }
        holder.setText(R.id.item_menu_text, menuEntity.name)
    }

}
