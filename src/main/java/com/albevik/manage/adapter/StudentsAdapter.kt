/*
 * Lists students with divider header rows for entries flagged isDivider and student rows with
 * name, avatar and a selection checkbox. getItemViewType decides the type from the entity,
 * getLayoutId picks the layout, and bindView either writes the header text or passes the row to
 * bindStudent.
 */
package com.albevik.manage.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

/**
 * 类名 StudentsAdapter
 */
class StudentsAdapter(students: List<StudentEntity>) : BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(students) {
    /**
     * Returned for divider entries and compared in getLayoutId and bindView, so all three must
     * agree.
     */
    private val dividerViewType = 0x703

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == dividerViewType) {
            R.layout.item_member_divider
        } else {
            R.layout.item_manage_student
        }
    }

    private fun bindStudent(holder: BaseViewHolder, entity: StudentEntity, i: Int) {
        holder.setText(R.id.item_student_name, entity.name)
        // The checkbox shows only while isEdit is set, and its checked state follows isSelect. Its
        // click listener is registered in every mode.
        holder.setVisible(R.id.item_student_check, isEdit)
        holder.setCheck(R.id.item_student_check, entity.isSelect)
        val cv = holder.getView<CircleImageView>(R.id.item_student_photo)
        AvatarLoader.load(mContext, entity.photo, cv, 2, entity.gender)
        holder.addClickListener(R.id.item_student_check)
    }

    override fun bindView(holder: BaseViewHolder, info: StudentEntity, i: Int) {
        if (holder.itemViewType == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            bindStudent(holder, info, i)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Casts the entry to StudentEntity. A divider entry, whose name holds the header text,
        // gets dividerViewType.
        return if ((datas[position] as StudentEntity).isDivider) {
            dividerViewType
        } else super.getItemViewType(position)
    }
}
