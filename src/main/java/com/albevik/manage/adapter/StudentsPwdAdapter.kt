/*
 * Shows a list of students in which some entries are divider rows rather than students.
 * getItemViewType gives each divider entity a separate view type. getLayoutId and bindView both
 * branch on that type, so a divider gets its own layout and text, and every other row is filled by
 * bindStudentItem.
 */
package com.albevik.manage.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

class StudentsPwdAdapter(students: MutableList<StudentEntity>) :
    BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(students) {
    /**
     * The view type is the one getItemViewType returns, so 1795 here must match the value returned
     * there for dividers.
     */
    override fun getLayoutId(viewType: Int): Int {
        if (viewType == 1795) {
            return R.layout.item_member_divider
        }
        return R.layout.item_manage_student_pwd
    }


    override fun bindView(holder: BaseViewHolder, info: StudentEntity, i: Int) {
        // A divider row shows the entity's name as its heading text; it has no photo or tick to
        // fill.
        if (holder.itemViewType == 1795) {
            holder.setText(R.id.tvChar, info.name)
        } else{
            bindStudentItem(holder, info, i)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The element is cast to StudentEntity, so this only works while the list holds students.
        // Non-divider rows keep the base adapter's type, which maps to the student layout.
        if ((datas[position] as StudentEntity).isDivider) {
            return 1795
        }
        return super.getItemViewType(position)
    }
    
    private fun bindStudentItem(holder: BaseViewHolder, entity: StudentEntity, i: Int) {
        holder.setText(R.id.item_student_name, entity.name)
        // The tick box shows only while the base adapter's isEdit flag is on.
        holder.setVisible(R.id.item_student_check, isEdit)
        // Rows are recycled, so the tick is set from the student on every bind.
        holder.setCheck(R.id.item_student_check, entity.isSelect)
        val photoView = holder.getView<CircleImageView>(R.id.item_student_photo)

        // The photo URL and gender are both passed, so the loader can pick an image even when the
        // photo is missing.
        AvatarLoader.loadUserAvatarWithContext(
            mContext,
            entity.photo,
            photoView,
            2,
            entity.gender
        )
    }

}
