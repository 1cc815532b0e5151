/*
 * Binds a ranked student list: a 1-based order number taken from the position, an avatar loaded
 * from `photo` with `gender` passed along, and the name, class and `df` score as text.
 */
package com.albevik.growthcompass4.report.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean

/**
 * @后台系统成长效能分析 学生统计
 */
class StudentAnalysisDatasAdapter(datas: MutableList<StudentAnalysisBySystemBean>?)
    : BaseRecyclerViewAdapter<StudentAnalysisBySystemBean, BaseViewHolder>(datas) {

    var selectable: Boolean = true

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_system_datas_by_student
    }

    override fun bindView(holder: BaseViewHolder, entity: StudentAnalysisBySystemBean,position: Int) {
        // The order is the list position plus one, so row 0 shows 1. It reflects list order, not
        // any field of the entry.
        holder.setText(R.id.tvOrder,"${position + 1}")
        val ivHead = holder.getView<CircleImageView>(R.id.ivHead)
        AvatarLoader.loadStudentAvatarWithContext(
            mContext,
            entity.photo,
            ivHead,
            entity.gender
        )
        // String templates turn any value into text, so a null value would appear as the word
        // null.
        holder.setText(R.id.tvStudentName,"${entity.studentName}")
        holder.setText(R.id.tvClassName,"${entity.className}")
        holder.setText(R.id.tvScore,"${entity.df}")
    }
}
