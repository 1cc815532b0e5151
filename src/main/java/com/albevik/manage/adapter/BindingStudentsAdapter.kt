/*
 * Shows students in a data-binding list. Entries flagged isDivider become header rows showing
 * their name; all others become student rows with a name, an avatar and a selection checkbox.
 * getItemViewType picks the type from the entity, getLayoutId maps that type to a layout, and
 * bindView fills the row according to the holder's type.
 */
package com.albevik.manage.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AvatarLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemManageStudentBinding
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

/**
 * 类名 BindingStudentsAdapter
 */
class BindingStudentsAdapter(students: List<StudentEntity>) : BaseRecyclerViewBindingAdapter<StudentEntity, BaseBindingViewHolder>(students) {
    /**
     * Returned for divider entries and compared in getLayoutId and bindView, so all three places
     * must use the same value.
     */
    private val dividerViewType = 0x703

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == dividerViewType) {
            R.layout.item_member_divider
        } else {
            R.layout.item_manage_student
        }
    }

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, info: StudentEntity, i: Int) {
        if (holder.itemViewType == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            // The checkbox is visible only while isEdited is set and mirrors isSelect. A click
            // listener on item_student_check is registered for each student row.
            if (binding is ItemManageStudentBinding) {
                binding.tvName.text = info.name
                binding.checkBox.visibility = if (isEdited) View.VISIBLE else View.GONE
                binding.checkBox.isChecked = info.isSelect
                AvatarLoader.load(mContext, info.photo, binding.ivAvatar, 2, info.gender)
                holder.addClickListener(R.id.item_student_check)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Casts the entry to StudentEntity, so the list must hold only that type.
        return if ((datas[position] as StudentEntity).isDivider) {
            dividerViewType
        } else super.getItemViewType(position)
    }
}
