/*
 * Shows exchange detail rows with a numbered checkbox and tracks which rows are selected by their
 * adapter position. selectAll, toggleSelection and notify change that selection and refresh the
 * list. getSelectedIds turns the stored positions into item ids.
 */
package com.albevik.growthcompass4.exchange.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean

/**
 * 查看物品兑换记录详情
 */
class ExchangeQueryDetailAdapter(datas: MutableList<ExchangeQueryDetailBean>?) :
    BaseRecyclerViewAdapter<ExchangeQueryDetailBean, BaseViewHolder>(datas) {

    /**
     * Positions refer to the current mDatas, which is why notify clears them before new data is
     * bound.
     */
    private val selectedPositions = mutableListOf<Int>()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_query_detail
    }

    override fun bindView(holder: BaseViewHolder, t: ExchangeQueryDetailBean, position: Int) {
        val cbOrder = holder.getView<AppCompatCheckBox>(R.id.cbOrder)
        // 绑定数据
        cbOrder.text = (position + 1).toString()

        // 设置选中状态
        cbOrder.isChecked = position in selectedPositions

        holder.setText(R.id.tvClass, t.clazzName)
        holder.setText(R.id.tvName, t.studentName)


    }

    fun selectAll(isSelect: Boolean) {
        if (!isSelect) {
            selectedPositions.clear()
        } else {
            selectedPositions.clear()
            // Selecting all adds every index from 0 to size minus 1.
            for (i in mDatas.indices) {
                selectedPositions.add(i)
            }
        }
        notifyDataSetChanged()
    }

    @Synchronized
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position) // 只刷新单个项目
    }

    fun getSelectedIds():List<String>{
        // Ids come out in the order the rows were selected, not in list order.
        return selectedPositions.map {
            mDatas[it].id
        }
    }

    fun isAllSelected(): Boolean {
        // An empty list with nothing selected also counts as all selected, since 0 equals 0.
        return selectedPositions.size == mDatas.size
    }

    override fun notify(datas: MutableList<ExchangeQueryDetailBean>) {
        selectedPositions.clear()
        super.notify(datas)
    }


}
