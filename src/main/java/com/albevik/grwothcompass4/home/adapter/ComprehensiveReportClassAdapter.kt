/*
 * Lists classes in a RecyclerView and binds only each OrgEntity's name into its row. The adapter
 * keeps no selection or sort state, so rows appear in the current list order.
 */
package com.albevik.grwothcompass4.home.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.grwothcompass4.home.R

/**
 * Describe: 班级列表适配器
 * Desc: 此文件用于定义班级列表项的适配器，适配班级数据
 *       显示在RecyclerView中
 */
class ComprehensiveReportClassAdapter(datas:List<OrgEntity>): BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_comprehensive_report_class
    }

    override fun bindView(holder: BaseViewHolder, classBean: OrgEntity, position: Int) {
        holder.setText(R.id.item_comprehensive_report_class_name,classBean.name)
    }
}
