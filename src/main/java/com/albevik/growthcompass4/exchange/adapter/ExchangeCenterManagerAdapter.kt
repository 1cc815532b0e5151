/*
 * Renders exchange-centre entries as icon-and-label tiles using the shared home menu item layout.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeManagerBean

class ExchangeCenterManagerAdapter(datas: List<ExchangeManagerBean>) :
    BaseRecyclerViewAdapter<ExchangeManagerBean, BaseViewHolder>(datas) {
    override fun bindView(
        holder: BaseViewHolder,
        bean: ExchangeManagerBean,
        position: Int
    ) {
        val logo = holder.getView<ImageView>(R.id.item_menu_logo)
        // TextUtils.isEmpty treats null and empty alike. Such entries use the local resource id in
        // logo, while any path is loaded through ImageLoader with the base module's
        // icon_default_function as the fallback.
        if (TextUtils.isEmpty(bean.logoPath)) {
            logo.setImageResource(bean.logo)
        } else {
            ImageLoader.getInstance()
                .loadImage(mContext, bean.logoPath, logo, com.albevik.base.R.drawable.icon_default_function)
        }
        holder.setText(R.id.item_menu_text, bean.name
        )

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }

}
