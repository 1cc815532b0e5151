/*
 * Adapter for award management entries that looks up views by id in the item_home_menu layout
 * instead of using data binding. It starts with no data, because null is passed to the base, and
 * its constructor is protected.
 */
package com.albevik.growthcompass2.honor.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R.drawable
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardManagerBean

class HonorManagerAdapter protected constructor() : BaseRecyclerViewAdapter<AwardManagerBean, BaseViewHolder>(null) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }

    override fun bindView(holder: BaseViewHolder, bean: AwardManagerBean, position: Int) {
        val logoView: ImageView = holder.getView(R.id.item_menu_logo)
        // The icon comes from the local logo resource when logoPath is null or empty. Otherwise it
        // is loaded from logoPath, with the shaky default image as placeholder.
        if (TextUtils.isEmpty(bean.logoPath)) {
            logoView.setImageResource(bean.logo)
        } else {
            ImageLoader.getInstance().loadImage(mContext, bean.logoPath, logoView, drawable.shaky_defaultimg)
        }
        holder.setText(R.id.item_menu_text, bean.name)
    }
}
