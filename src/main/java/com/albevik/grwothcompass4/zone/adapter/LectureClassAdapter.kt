/*
 * Shows one checkbox per "label:key" string, using the text before the colon as the label and the
 * text after it as the key, so every item needs a colon. Checked keys are kept in a list owned by
 * the adapter, so they outlive view recycling. getCheckedItems returns that same list, and
 * appendItems preselects keys and then redraws.
 */
package com.albevik.grwothcompass4.zone.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R

class LectureClassAdapter(datas: MutableList<String>) : BaseRecyclerViewAdapter<String, BaseViewHolder>(datas) {

    private val checkedItems = mutableListOf<String>()  // 存储选中状态的项

    override fun bindView(holder: BaseViewHolder, t: String, i: Int) {
        val split = t.split(":")
        val simpleCheckBox=holder.getView(R.id.simpleCheckBox)as AppCompatCheckBox
        // The old listener is detached before isChecked is restored; otherwise the previous row's
        // listener on this recycled view would fire and add or remove the wrong key.
        simpleCheckBox.setOnCheckedChangeListener(null)
        // 设置选中状态
        simpleCheckBox.isChecked = checkedItems.contains(split[1])
        holder.setText(R.id.simpleCheckBox, split[0])
        holder.setOnCheckedChangeListener(R.id.simpleCheckBox){ button, b ->
            if (b) {
                checkedItems.add(split[1])
            } else {
                checkedItems.remove(split[1])
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int =R.layout.item_check_classes

    fun getCheckedItems(): MutableList<String>{
        return checkedItems
    }

    // 将传入的项加入已选中列表并刷新
    fun appendItems(list: MutableList<String>?) {
        if (list != null) {
            getCheckedItems().addAll(list)
            notifyDataSetChanged()
        }
    }
}
