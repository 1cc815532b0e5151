/*
 * Shows teachers as single rows that reuse the student item layout and its view IDs. Every row has
 * the same layout, with the name, a tick box shown only in edit mode, and an avatar.
 */
package com.albevik.manage.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.TeacherEntity
import com.albevik.manage.R

class TeachersAdapter(students: MutableList<TeacherEntity>) :
        BaseRecyclerViewAdapter<TeacherEntity, BaseViewHolder>(students) {
    override fun bindView(holder: BaseViewHolder, t: TeacherEntity, i: Int) {
        // The IDs are the student ones because the layout is the shared student item.
        holder.setText(R.id.item_student_name, t.name)
        holder.setVisible(R.id.item_student_check, isEdit)
        val photoView = holder.getView<CircleImageView>(R.id.item_student_photo)
        // The teacher's picture and sex fill the same avatar slot that students fill with photo
        // and gender.
        AvatarLoader.loadUserAvatarWithContext(
            mContext,
            t.picture,
            photoView,
            2,
            t.sex
        )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_manage_student
    }
}
