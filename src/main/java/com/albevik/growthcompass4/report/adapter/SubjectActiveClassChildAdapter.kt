/*
 * Shows each ClassSubjectActiveBean as one line of text: the activity name hdmc when
 * setShowActiveName(true) has been called, otherwise the df value as text. The flag starts false
 * and is read at bind time, so the setter affects only rows bound afterwards.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

/**
 * @desc 活动统计-班级汇总-班级活动
 */
class SubjectActiveClassChildAdapter(datas: List<ClassSubjectActiveBean>?) : BaseRecyclerViewAdapter<ClassSubjectActiveBean, BaseViewHolder>(datas) {
    //显示活动名称
    private var showActiveName =false
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_active_class_child
    }

    override fun bindView(holder: BaseViewHolder, item: ClassSubjectActiveBean, position: Int) {
        if (showActiveName){
            holder.setText(R.id.tvName,item.hdmc)
        }else{
            holder.setText(R.id.tvName,item.df.toString())
        }

    }
    fun setShowActiveName(showActiveName: Boolean){
        this.showActiveName =showActiveName
    }

}
