/*
 * Binds teacher-side homework rows: a course title coloured by subject, the content, the creation
 * and deadline times, and any attached media. It keeps no state of its own beyond the base
 * adapter's list and context, so each bind depends only on the item being bound.
 */
package com.albevik.growthcompass4.homework.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

/**
 *  教师端作业列表
 */
class HomeworkListByTeacherAdapter(datas: List<HomeworkTeacherInfo>) :
    BaseRecyclerViewAdapter<HomeworkTeacherInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_teacher_item
    }

    override fun bindView(
        holder: BaseViewHolder,
        info: HomeworkTeacherInfo,
        i: Int
    ) {
        val tvCourseName = holder.getView(R.id.courseName) as TextView
        setCourseTitleBackground(info.courseName,tvCourseName)
        holder.setText(R.id.courseContent, info.ZYNR)
        holder.setText(R.id.courseCreateTime, "作业创建时间:${info.CJSJ}")
        holder.setText(R.id.courseDeadTime, "作业截止时间:${info.ZYTJJZRQ}")
        val mediaRecyclerView = holder.getView(R.id.mediaRecyclerView) as MediaRecyclerView
        // Registers the media view with the activity lifecycle. A repeated add of the same
        // observer is ignored by LifecycleRegistry, so recycled views are not registered twice.
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(mediaRecyclerView)
        }
        mediaRecyclerView.setAttachments(info.fjList)
        // Attachments are set even when the list is empty, and the view is then hidden when fjList
        // is null or empty.
        holder.setVisible(R.id.mediaRecyclerView, !info.fjList.isNullOrEmpty())

    }

    /**
     * Takes a non-null name, unlike the parent-side version. Only the three exact subject strings
     * get their own background, and every other name falls to title_other.
     */
    fun setCourseTitleBackground(courseName:String, view: TextView){
        view.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        view.text = courseName
        when (courseName) {
            "语文" -> {
                view.setBackgroundResource(R.drawable.title_chinese)
            }
            "数学" -> {
                view.setBackgroundResource(R.drawable.title_math)
            }
            "英语" -> {
                view.setBackgroundResource(R.drawable.title_english)
            }
            else -> {
                view.setBackgroundResource(R.drawable.title_other)
            }
        }
    }
}
