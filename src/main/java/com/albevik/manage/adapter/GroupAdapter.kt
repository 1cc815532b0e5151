/*
 * Binds draggable group rows. The delete button, and an icon beside the name, appear only while
 * isEdit is set.
 */
package com.albevik.manage.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseItemDragAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.base.entity.GroupEntity
import com.albevik.manage.R

/**
 * 类名 GroupAdapter
 */
open class GroupAdapter(groups: List<GroupEntity>) : BaseItemDragAdapter<GroupEntity, BaseViewHolder>(groups) {
    override fun bindView(holder: BaseViewHolder, t: GroupEntity, i: Int) {
        holder.setText(R.id.item_group_name, t.name)
        holder.setVisible(R.id.item_group_delete, isEdit)
        // The delete click is registered in every mode, but the button is visible only when isEdit
        // is true.
        holder.addClickListener(R.id.item_group_delete)
        if (isEdit) {
            val tv = holder.getView<TextView>(R.id.item_group_name)
            // The drawable is placed on the right of the name text.
            tv.setCompoundDrawables(null, null, ResHelper.getDrawable(mContext, R.drawable.mode_edit), null)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_manage_group
    }
}
