/*
 * Shows teachers in a data-binding list. Entries flagged isDivider become header rows showing
 * their name text; all others become teacher rows built on the student item binding, with name,
 * avatar and a selection checkbox. getItemViewType decides the row type, and getLayoutId and
 * bindView both branch on it.
 */
package com.albevik.manage.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AvatarLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemManageStudentBinding
import com.albevik.base.entity.TeacherEntity
import com.albevik.manage.R

/**
 * 类名 BindingTeachersAdapter
 */
class BindingTeachersAdapter(teachers: List<TeacherEntity>) : BaseRecyclerViewBindingAdapter<TeacherEntity, BaseBindingViewHolder>(teachers) {
    /**
     * Used for divider rows in getItemViewType, getLayoutId and bindView; the three must agree.
     */
    private val dividerViewType = 0x703

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == dividerViewType) {
            R.layout.item_member_divider
        } else {
            R.layout.item_manage_student
        }
    }

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, info: TeacherEntity, i: Int) {
        if (holder.itemViewType == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            // Teachers reuse ItemManageStudentBinding, so any other binding type leaves the row
            // unfilled. The avatar comes from picture and sex rather than photo and gender.
            if (binding is ItemManageStudentBinding) {
                binding.tvName.text = info.name
                // The checkbox appears only while isEdited is set, and its checked state is taken
                // from isSelect.
                binding.checkBox.visibility = if (isEdited) View.VISIBLE else View.GONE
                binding.checkBox.isChecked = info.isSelect
                AvatarLoader.load(mContext, info.picture, binding.ivAvatar, 2, info.sex)
                holder.addClickListener(R.id.item_student_check)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if ((datas[position] as TeacherEntity).isDivider) {
            dividerViewType
        } else super.getItemViewType(position)
    }
}
