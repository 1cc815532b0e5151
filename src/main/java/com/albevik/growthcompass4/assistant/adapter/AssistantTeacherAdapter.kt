/*
 * Binds AssistantStudentBean entries into item_assistant_menu cells. A bean with an empty
 * studentId acts as an add slot, and any other bean shows a student avatar with a remove button.
 */
package com.albevik.growthcompass4.assistant.adapter

import android.text.TextUtils
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.assistant.R
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean

class AssistantTeacherAdapter(datas: MutableList<AssistantStudentBean>) : BaseRecyclerViewAdapter<AssistantStudentBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_assistant_menu

    override fun bindView(holder: BaseViewHolder, bean: AssistantStudentBean, position: Int) {
        val ivIcon = holder.getView<CircleImageView>(R.id.item_menu_logo)
        val tvName = holder.getView<TextView>(R.id.item_menu_text)
        // An empty studentId shows the icon_added image, blank text and no remove button. The text
        // is cleared explicitly so a recycled holder does not keep a previous student's name.
        if (TextUtils.isEmpty(bean.studentId)) {

            ivIcon.setImageResource(R.drawable.icon_added)
            tvName.text = ""
            holder.setVisible(R.id.ivRemove, false)
        } else {

            AvatarLoader.loadStudentAvatarWithContext(mContext, bean.zp, ivIcon, bean.gender)
            tvName.text = bean.studentName
            // The remove button appears only while isEdit is true. The click listener below is
            // registered for every cell, including add slots where the button is hidden.
            holder.setVisible(R.id.ivRemove, isEdit)
        }

        holder.addClickListener(R.id.ivRemove)
    }

}
