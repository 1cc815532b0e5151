/*
 * Shows selectable name chips and keeps their selection in the adapter by item id, not by
 * position. Toggling marks an id and refreshes only that row, and binding colours each chip from
 * that id set.
 */
package com.albevik.grwothcompass4.home.adapter

import android.graphics.Color
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R

class ActiveFlexAdapter(datas:MutableList<SimplePopInfo>):BaseRecyclerViewAdapter<SimplePopInfo,BaseViewHolder>(datas) {
    private val selectedIds = mutableListOf<String>()
    /**
     * Returns the adapter's own list, not a copy, so a caller holding it sees later toggles.
     */
    fun getSelectedIds():List<String>{
        return selectedIds
    }
    /**
     * The contains check keeps each id at most once. The position must be that item's row, or the
     * wrong row redraws.
     */
    fun toggleSelected(itemId:String, position:Int){
        if (selectedIds.contains(itemId)) {
            selectedIds.remove(itemId)
        } else {
            selectedIds.add(itemId)
        }
        // 通知 RecyclerView 刷新状态
        notifyItemChanged(position)
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_comprehensive_flex
    }

    override fun bindView(holder: BaseViewHolder, info: SimplePopInfo, position: Int) {
        val item_home_btn_text = holder.getView(R.id.item_home_btn_text) as TextView
        item_home_btn_text.text = info.name
        // 根据选中状态设置颜色和背景
        if (selectedIds.contains(info.id)) {
            item_home_btn_text.setTextColor(Color.WHITE)
            item_home_btn_text.setBackgroundResource(R.drawable.shape_flex)

        } else {
            item_home_btn_text.setTextColor(Color.parseColor("#E8AA09"))

            item_home_btn_text.setBackgroundResource(R.drawable.shape_flex_tran)
        }

    }
}
