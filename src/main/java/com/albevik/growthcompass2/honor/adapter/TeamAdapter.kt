/*
 * Lists award teams in the student-management row layout, showing each team's name and group logo
 * through AvatarLoader.
 */
package com.albevik.growthcompass2.honor.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardTeam

class TeamAdapter(students: List<AwardTeam>) : BaseRecyclerViewAdapter<AwardTeam, BaseViewHolder>(students) {

    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_manage_student
    }

    override fun bindView(holder: BaseViewHolder, t: AwardTeam, position: Int) {
        holder.setText(R.id.item_student_name, t.teamName)
        // The check view is shown only while the base adapter's isEdit is true. The flag is read
        // at bind time, so a change appears only after rows are rebound.
        holder.setVisible(R.id.item_student_check, isEdit)
        val photoView = holder.getView(R.id.item_student_photo) as CircleImageView
        AvatarLoader.loadDefaultGroupIcon(mContext, t.logo, photoView)
    }
}
