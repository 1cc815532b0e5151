/*
 * Lists "label:id" strings as checkboxes and keeps the ids of checked rows in checkedClasses.
 * getCheckedClasses hands that list out by reference. Each bind shows the label and restores the
 * checkbox state from the list.
 */
package com.albevik.growthcompass4.homework.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R

class CourseClassAdapter(datas: List<String>) :
    BaseRecyclerViewAdapter<String, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_check_classes
    }

    private var checkedClasses: MutableList<String> = mutableListOf()

    override fun bindView(
        holder: BaseViewHolder,
        t: String,
        i: Int
    ) {
        // Each string must contain a colon, because split[1] is read below. For "Class 1:301" the
        // label is "Class 1" and the id is "301".
        val split = t.split(":")
        val checkbox = holder.getView(R.id.simpleCheckBox) as AppCompatCheckBox
        // The listener is cleared before isChecked is set, so a recycled view's old listener
        // cannot add or remove an id belonging to another row.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checkedClasses.contains(split[1])
        holder.setText(R.id.simpleCheckBox, split[0])
        holder.setOnCheckedChangeListener(R.id.simpleCheckBox) { _, isChecked ->
            if (isChecked) {
                checkedClasses.add(split[1])
            } else {
                checkedClasses.remove(split[1])
            }
        }
    }

    fun getCheckedClasses(): List<String> {
        return checkedClasses
    }
}
