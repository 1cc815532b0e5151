/*
 * Binds MenuEntity rows into item_home_menu: the name as text, and the icon from either a local
 * drawable or the logo URL through ImageLoader.
 */
package com.albevik.base.adapter

import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R
import com.albevik.base.entity.MenuEntity

/**
 * 功能菜单：图标在上，名称在下
 */
class HomeMenuAdapter(datas: MutableList<MenuEntity>?) : BaseRecyclerViewAdapter<MenuEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }

    override fun bindView(holder: BaseViewHolder, item: MenuEntity, position: Int) {
        holder.setText(R.id.item_menu_text, item.name)
        loadMenuLogo(holder.getView(R.id.item_menu_logo), item)
    }

    private fun loadMenuLogo(logo: ImageView, item: MenuEntity) {
        // A local drawable (the manage entry) wins over the server icon
        if (item.localLogo != 0) {
            // 0 is never a valid resource id, so it stands for no local drawable.
            logo.setImageResource(item.localLogo)
        } else {
            // icon_home_function_manage is passed to ImageLoader along with the URL, as in the
            // other menu adapters.
            ImageLoader.getInstance().loadImage(mContext, item.logo, logo, R.drawable.icon_home_function_manage)
        }
    }
}
