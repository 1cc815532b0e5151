/*
 * Lists students for management, with divider rows for entries flagged isDivider. Student rows
 * have a delete button in edit mode and, outside edit mode, an optional status label.
 * setShowStatus turns the label on, and bindStudent picks its text and background from the
 * entity's sfcjrl value.
 */
package com.albevik.manage.adapter

import android.view.View
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

/**
 * 类名 StudentsManagerAdapter
 */
class StudentsManagerAdapter(students: List<StudentEntity>) : BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(students) {
    /**
     * Starts false, so no status label shows until setShowStatus(true) is called and the rows are
     * bound again.
     */
    private var showStatus = false
    override fun getLayoutId(viewType: Int): Int {
        // 0x703 appears in getLayoutId, bindView and getItemViewType and must match in all three.
        return if (viewType == 0x703) {
            R.layout.item_member_divider
        } else {
            R.layout.item_manage_student_manage
        }
    }

    private fun bindStudent(holder: BaseViewHolder, entity: StudentEntity, i: Int) {
        holder.setText(R.id.item_student_name, entity.name)
        holder.setVisible(R.id.item_student_delete, isEdit)
        val cv = holder.getView<CircleImageView>(R.id.item_student_photo)
        AvatarLoader.load(mContext, entity.photo, cv, 2, entity.gender)
        holder.addClickListener(R.id.item_student_delete)
        val tv = holder.getView<TextView>(R.id.tvStatus)
        // Edit mode always hides the label. Otherwise, with showStatus on, sfcjrl 1 shows one text
        // on shape_status_green, 3 shows another on shape_status_origin, and any other value hides
        // it. Each branch sets visibility explicitly because recycled rows keep their previous
        // state.
        if (isEdit) {
            tv.visibility = View.GONE
        } else {
            if (showStatus) {
                when (entity.sfcjrl) {
                    1 -> {
                        tv.visibility = View.VISIBLE
                        tv.text = "已采集"
                        tv.setBackgroundResource(R.drawable.shape_status_green)
                    }
                    3 -> {
                        tv.visibility = View.VISIBLE
                        tv.text = "采集中"
                        tv.setBackgroundResource(R.drawable.shape_status_origin)
                    }
                    else -> {
                        tv.visibility = View.GONE
                    }
                }
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, info: StudentEntity, i: Int) {
        if (holder.itemViewType == 0x703) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            bindStudent(holder, info, i)
        }
    }

    /**
     * Only stores the flag. Rows already on screen change only after they are bound again.
     */
    fun setShowStatus(showStatus: Boolean) {
        this.showStatus = showStatus
    }

    override fun getItemViewType(position: Int): Int {
        return if ((datas[position] as StudentEntity).isDivider) {
            0x703
        } else super.getItemViewType(position)
    }
}
