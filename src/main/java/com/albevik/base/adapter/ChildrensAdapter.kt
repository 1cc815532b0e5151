/*
 * Lists a parent's children with an avatar, a "current" label and a check box. The label follows
 * currentChildId and the check box follows selectedPosition. markCurrentChild sets both from one
 * id; selectPosition then moves only the check.
 */
package com.albevik.base.adapter

import android.view.View
import android.widget.CheckBox
import app.util.AvatarLoader
import com.albevik.base.R
import com.albevik.base.entity.StudentEntity
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * A parent's children: the current child is marked, a tap chooses one.
 */
class ChildrensAdapter(datas: List<StudentEntity>) : BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(datas) {

    private var currentChildId: String? = null
    private var selectedPosition = -1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_childrens

    override fun bindView(holder: BaseViewHolder, item: StudentEntity, position: Int) {
        holder.setText(R.id.tvChildName, item.name)
        // INVISIBLE keeps the label's space, so names line up whether or not the label shows.
        holder.getView<View>(R.id.tvChildCurrent).visibility =
            if (item.id == currentChildId) View.VISIBLE else View.INVISIBLE
        holder.getView<CheckBox>(R.id.cbChild).isChecked = position == selectedPosition
        AvatarLoader.loadStudentAvatarWithContext(mContext, item.photo, holder.getView(R.id.ivChildAvatar), item.gender)
    }

    /** Marks the child in use and pre-selects it. */
    fun markCurrentChild(childId: String?) {
        currentChildId = childId
        // -1 when no child has this id, so no box is checked.
        selectedPosition = mDatas.indexOfFirst { it.id == childId }
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Null while selectedPosition is -1 or past the end of the list.
     */
    fun selectedStudent(): StudentEntity? = mDatas.getOrNull(selectedPosition)
}
