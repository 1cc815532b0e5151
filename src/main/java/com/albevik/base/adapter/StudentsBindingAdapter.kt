/*
 * Shows students and letter-divider rows from one list. An entity with isDivider set gets the
 * divider type and item_member_divider; any other entity gets item_manage_student. bindView
 * branches on that same type, so a divider shows only its name, as the letter.
 */
package com.albevik.base.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AvatarLoader
import com.albevik.base.R
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemManageStudentBinding
import com.albevik.base.entity.StudentEntity

/**
 * Students of StudentsBindingFragment with an index-letter row before each letter group.
 */
class StudentsBindingAdapter(students: List<StudentEntity>) : BaseRecyclerViewBindingAdapter<StudentEntity, BaseBindingViewHolder>(students) {

    /**
     * Type value for divider rows, read by getLayoutId, bindView and getItemViewType.
     */
    private val dividerViewType = 0x703

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == dividerViewType) R.layout.item_member_divider else R.layout.item_manage_student

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: StudentEntity, position: Int) {
        if (holder.itemViewType == dividerViewType) {
            holder.setText(R.id.tvChar, t.name)
            return
        }
        val name = holder.getView<android.widget.TextView>(R.id.item_student_name)
        name.text = t.name
        val check = holder.getView<View>(R.id.item_student_check) as android.widget.CheckBox
        // The check box shows only while isEdited is true, and its state comes from the entity's
        // isSelect.
        check.visibility = if (isEdited) View.VISIBLE else View.GONE
        check.isChecked = t.isSelect
        AvatarLoader.loadStudentAvatarWithContext(mContext, t.photo, holder.getView(R.id.item_student_photo), t.gender)
        // When the binding is an ItemManageStudentBinding, its tvName gets the name too.
        if (binding is ItemManageStudentBinding) binding.tvName.text = t.name
    }

    override fun getItemViewType(position: Int): Int =
        if (datas[position].isDivider) dividerViewType else super.getItemViewType(position)
}
