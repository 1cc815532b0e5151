/*
 * Highlights one chip by comparing each bound position with selectPosition, which starts at 0, so
 * the first course is selected before any call.
 */
package com.albevik.growthcompass2.exam.adapter

import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.bean.ExamCourseBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * Course chips above the score table; the selected one carries the selected background.
 */
class ExamCourseAdapter(datas: MutableList<ExamCourseBean>) : BaseRecyclerViewAdapter<ExamCourseBean, BaseViewHolder>(datas) {

    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
        // Rebinds every row so the previously selected chip loses its highlight. A position
        // outside the list leaves no chip highlighted.
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_course

    override fun bindView(holder: BaseViewHolder, item: ExamCourseBean, position: Int) {
        holder.setText(R.id.courseName, item.courseName)
        // Both branches set a background, so a recycled view never keeps another row's highlight.
        holder.getView<android.view.View>(R.id.courseName).setBackgroundResource(
            if (position == selectPosition) R.drawable.shape_exam_course_select else R.drawable.shape_stoke_course
        )
    }
}
