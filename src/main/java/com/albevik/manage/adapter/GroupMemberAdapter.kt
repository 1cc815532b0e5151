/*
 * Lists group members with avatar, name and a delete button in edit mode. It can also treat the
 * last list entry as an add row. showAddItem decides, through getItemViewType, whether that last
 * entry gets the add layout, and bindView leaves the add row unfilled.
 */
package com.albevik.manage.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.request.GroupMember
import com.albevik.manage.R

/**
 * 类名 GroupMemberAdapter
 */
class GroupMemberAdapter(datas: List<GroupMember>) : BaseRecyclerViewAdapter<GroupMember, BaseViewHolder>(datas) {
    private val memberViewType = 0x306
    private val addViewType = 0x703
    private var showAddItem = true
    override fun bindView(holder: BaseViewHolder, t: GroupMember, i: Int) {
        if (holder.itemViewType != addViewType) {
            val cv = holder.getView<CircleImageView>(R.id.item_member_head)
            AvatarLoader.loadStudentAvatarWithContext(mContext, t.photo, cv, t.gender)
            holder.setText(R.id.item_member_name, t.name)
            // The delete click is registered only in edit mode, matching when the button is
            // visible.
            holder.setVisible(R.id.item_member_delete, isEdit)
            if (isEdit) {
                holder.addClickListener(R.id.item_member_delete)
            }
        }
    }

    fun setShowAddItem(showAddItem: Boolean) {
        this.showAddItem = showAddItem
    }

    override fun getItemViewType(position: Int): Int {
        // With showAddItem set, only the last position is the add row; with five entries, that is
        // position 4. A real member in that slot would be shown as the add row instead.
        return if (showAddItem && mDatas != null && position == mDatas!!.size - 1) {
            addViewType
        } else super.getItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (addViewType == viewType) {
            R.layout.item_manage_added
        } else {
            R.layout.item_mamage_member
        }
    }
}
