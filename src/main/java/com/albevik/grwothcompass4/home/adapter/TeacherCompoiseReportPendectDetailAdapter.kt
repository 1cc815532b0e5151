/*
 * Lists SimplePopInfo items in a fixed row layout, with one pair of texts per row.
 */
package com.albevik.grwothcompass4.home.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R

class TeacherCompoiseReportPendectDetailAdapter(datas: List<SimplePopInfo>)
    : BaseRecyclerViewAdapter<SimplePopInfo, BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_tacher_compoise
    }

    override fun bindView(holder: BaseViewHolder, info: SimplePopInfo, position: Int) {
        // The id goes into the name view and the name goes into the class view.
        holder.setText(R.id.item_teacher_compoise_name,info.id)
        holder.setText(R.id.item_teacher_compoise_class,info.name)
    }
}
