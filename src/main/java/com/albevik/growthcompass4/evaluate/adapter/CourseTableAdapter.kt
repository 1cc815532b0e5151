/*
 * Fills a timetable grid in which each cell shows a course name plus, depending on courseType, its
 * class or its teachers. The constructor works out today's weekday once, as 1 for Monday through 7
 * for Sunday. bindView highlights the cells whose week equals that value and shades the other
 * days' cells by whether they hold a course.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.evaluate.R
import java.util.Calendar

class CourseTableAdapter(data: MutableList<CourseTableInfo>, private var courseType: Int) : BaseRecyclerViewAdapter<CourseTableInfo, BaseViewHolder>(data) {

    /**
     * Today's weekday, 1 = Monday through 7 = Sunday, compared with CourseTableInfo.week; it is
     * computed only when the adapter is built.
     */
    private var currentWeek: Int = 0

    init {
        val instance = Calendar.getInstance()
        val week = instance.get(Calendar.DAY_OF_WEEK)
        if (instance.firstDayOfWeek == Calendar.SUNDAY) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives Monday = 1,
            // and Sunday's 0 becomes 7. Example: Wednesday is 4, giving 3.
            currentWeek = week - 1
            if (currentWeek == 0) {
                currentWeek = 7// 周日
            }
        } else {
            // Otherwise the same mapping applies, as DAY_OF_WEEK does not depend on the locale.
            currentWeek = if (week == Calendar.SUNDAY) 7 else week - 1
        }
    }

    override fun bindView(holder: BaseViewHolder, info: CourseTableInfo, i: Int) {
        val subject = holder.getView(R.id.courseName) as TextView
        subject.text = if (TextUtils.isEmpty(info.courseName)) "" else info.courseName

        val clazz = holder.getView(R.id.courseClasses) as TextView
        when (courseType) {
            // courseType 1 shows the class name. Any other value shows the teacher names joined by
            // commas, or nothing when that list is null or empty.
            1 -> clazz.text = if (TextUtils.isEmpty(info.className)) "" else info.className
            else -> {
                clazz.text = if (info.teacherNames != null && info.teacherNames.size > 0) TextUtils.join(",", info.teacherNames) else ""
            }
        }

        val item = holder.getView<View>(R.id.courseItem)
        // Both branches set every text and background color, because a recycled cell would
        // otherwise keep the previous cell's colors.
        if (currentWeek == info.week) {
            subject.setTextColor(mContext.resources.getColor(R.color.textColorDark))
            clazz.setTextColor(mContext.resources.getColor(R.color.textColorDark))
            item.setBackgroundColor(mContext.resources.getColor(R.color.color_e7))
        } else {
            subject.setTextColor(mContext.resources.getColor(R.color.color_64))
            clazz.setTextColor(mContext.resources.getColor(R.color.color_64))
            // On other days, a slot with no courseId gets a white background and a slot with a
            // course gets color_fb.
            if (info.courseId.isNullOrEmpty()) {
                item.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
            } else {
                item.setBackgroundColor(mContext.resources.getColor(R.color.color_fb))
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_course
    }
}
