/*
 * Shows grade options as tappable boxes with a single choice. Tapping a row stores its index and
 * redraws the list so that row gets an outlined background. While selectionLocked is true, taps
 * are ignored and every row is drawn outlined. getSelectedItem returns the chosen option, or null
 * while the index is -1.
 */
package com.albevik.growthcompass4.homework.adapter

import android.view.View
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo

class HomeworkLevelAdapter(datas: List<HomeworkLevelInfo>) :
    BaseRecyclerViewAdapter<HomeworkLevelInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_level
    }
    private var selectedPosition = -1

    /**
     * setSelectionLocked does not redraw, so the outlines change on the next bind.
     */
    private var selectionLocked = false

    override fun bindView(
        holder: BaseViewHolder,
        info: HomeworkLevelInfo,
        i: Int) {
        holder.setText(R.id.levelName, info.DJ)
        // 设置选中状态
        if (selectedPosition == i || selectionLocked) {
            holder.getView<View>(R.id.levelName).setBackgroundResource(R.drawable.shape_stoke_primary)
        } else {
            holder.getView<View>(R.id.levelName).setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        }
        holder.itemView.setOnClickListener {
            if (selectionLocked) return@setOnClickListener

            if (selectedPosition != i) {
                selectedPosition = i
                // A full redraw is needed so the previously chosen row loses its outline.
                notifyDataSetChanged()
            }
        }

    }

    fun getSelectedItem(): HomeworkLevelInfo? {
        if (selectedPosition==-1) return null
        return mDatas[selectedPosition]
    }
    fun setSelectionLocked(locked: Boolean) {
        selectionLocked = locked

    }
}
