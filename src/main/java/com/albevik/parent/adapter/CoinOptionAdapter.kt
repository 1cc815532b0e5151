/*
 * Shows tappable options with an image and a name and keeps at most one selected. The selected
 * row's text uses the theme colour. selectedIndex of -1 means nothing is chosen. getSelectedItem
 * reads it and clearSelection resets it; both work on the adapter's current mDatas.
 */
package com.albevik.parent.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util.ThemeColors
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.InteractiveEntity
import com.albevik.parent.R

class CoinOptionAdapter(datas: MutableList<InteractiveEntity>) :
    BaseRecyclerViewAdapter<InteractiveEntity, BaseViewHolder>(datas) {

    /**
     * Index into mDatas of the chosen option, or -1 for none.
     */
    private var selectedIndex = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_coin_option
    }

    override fun bindView(holder: BaseViewHolder, bean: InteractiveEntity, position: Int) {
        val ivOption = holder.getView<AppCompatImageView>(R.id.ivOption)
        ImageLoader.getInstance().loadImage(mContext, bean.path, ivOption)
        val tvOption = holder.getView<TextView>(R.id.tvOption)
        tvOption.text = bean.name

        if(selectedIndex==position){
            tvOption.setTextColor(ThemeColors.getInstance().getThemeColor())
        }else{
            // Set on every bind so recycled rows lose a previous highlight.
            tvOption.setTextColor(mContext.resources.getColor(R.color.textColor))
        }

        holder.itemView.setOnClickListener {
            // Tapping the selected option again deselects it; tapping another moves the selection
            // there.
            if(selectedIndex == position){
                selectedIndex = -1
            }else{
                selectedIndex = position
            }
            // Full rebind so the previously selected row is recoloured too.
            notifyDataSetChanged()
        }
    }

    fun getSelectedItem(): InteractiveEntity?{
        return if(selectedIndex>-1){
            // Looks the item up by index in the current data list.
            mDatas[selectedIndex]
        }else{
            null
        }
    }

    fun clearSelection() {
        selectedIndex = -1
        notifyDataSetChanged()
    }
}
