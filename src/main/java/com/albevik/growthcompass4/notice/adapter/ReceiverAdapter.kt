/*
 * Shows notice receivers as toggle buttons and tracks the chosen rows by index in
 * selectedPositions. Row 0 acts as the select-all entry: it is added when every other row becomes
 * selected and dropped when any row is deselected. selectReceivers restores a saved choice, the
 * toggle methods follow taps, and getSelectedReceivers turns the indices back into beans.
 */
package com.albevik.growthcompass4.notice.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView

import app.util.ThemeColors
import app.ui.w2.ShapeDrawableBuilder

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeReceiveBean

class ReceiverAdapter(datas: List<NoticeReceiveBean>) : BaseRecyclerViewAdapter<NoticeReceiveBean, BaseViewHolder>(datas) {

    private var selectedPositions:MutableList<Int> = mutableListOf()

    override fun bindView(holder: BaseViewHolder, bean: NoticeReceiveBean, position: Int) {
        val txt = holder.getView<TextView>(R.id.item_home_btn_text)
        holder.setText(R.id.item_home_btn_text, bean.receiveName)
        if (selectedPositions.contains(position)) {
            txt.background = ShapeDrawableBuilder.getInstance()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(4f)
                .setSolidColor(ThemeColors.getInstance().getThemeColor())
                .build()
            txt.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        } else {
            txt.setTextColor(mContext.resources.getColor(R.color.textColor))
            txt.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        }
    }

    /**
     * Returns null when nothing is selected. If index 0 is selected and type and all are both 1,
     * it returns only mDatas[0]. Otherwise it returns every selected bean in selection order,
     * skipping a 全选 entry whose receiveId is empty.
     */
    fun getSelectedReceivers(type:Int,all:Int): MutableList<NoticeReceiveBean>? {
        if(selectedPositions.isEmpty())
            return null
        val selectedReceivers = mutableListOf<NoticeReceiveBean>()
        if (selectedPositions.contains(0) && type == 1 && all == 1) {
            selectedReceivers.add(mDatas[0])
        } else {
            selectedPositions.forEach {
                val bean = mDatas[it]
                if (!(bean.receiveName == "全选" && TextUtils.isEmpty(bean.receiveId))) {
                    selectedReceivers.add(bean)
                }
            }
        }

        return selectedReceivers
    }

    fun getSelectedPositions():List<Int>{
        return selectedPositions
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_receiver
    }

    /**
     * The indices refer to the old list, so they are cleared before the new data is handed on.
     */
    override fun notify(datas: MutableList<NoticeReceiveBean>) {
        selectedPositions.clear()
        super.notify(datas)
    }

    fun selectReceivers(receivers: List<NoticeReceiveBean>?) {
        if(receivers.isNullOrEmpty())
            return
        // A single saved receiver named 全选 or 全部 with receiveType 1 selects every row.
        if(receivers.size == 1 && (receivers.first().receiveName== "全选" || receivers.first().receiveName == "全部") && receivers.first().receiveType == 1){
            mDatas.forEachIndexed { index, _ ->
                selectedPositions.add(index)
            }
            notifyDataSetChanged()
        }else{
            mDatas.forEachIndexed { index, noticeReceiveBean ->
                receivers.firstOrNull { it.receiveId == noticeReceiveBean.receiveId }?.let {
                    selectedPositions.add(index)
                }
            }
            // If every row but one matched, index 0 is added. For example, with 5 rows and rows 1
            // to 4 matched, 4 + 1 == 5.
            if(selectedPositions.size + 1 == mDatas.size){
                selectedPositions.add(0)
            }
            notifyDataSetChanged()
        }

    }

    fun toggleSelectAll() {
        // If every row is selected, the selection is cleared; otherwise only the missing indices
        // are added, so no index appears twice.
        if(selectedPositions.size == mDatas.size){
            selectedPositions.clear()
        }else{
            mDatas.forEachIndexed { index, _ ->
                if(!getSelectedPositions().contains(index)){
                    selectedPositions.add(index)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        if(selectedPositions.contains(position)){
            selectedPositions.remove(position)
            // Deselecting any row also drops the select-all entry and refreshes that entry.
            if(selectedPositions.contains(0)){
                selectedPositions.remove(0)
                notifyItemChanged(0)
            }
        }else{
            selectedPositions.add(position)
            // Selecting the last missing row also selects row 0. For example, with 4 rows and rows
            // 1 and 2 chosen, adding row 3 gives a size of 3, and 3 + 1 == 4.
            if(selectedPositions.size + 1 == mDatas.size && !selectedPositions.contains(0)){
                selectedPositions.add(0)
                notifyItemChanged(0)
            }
        }

        notifyItemChanged(position)
    }
}
