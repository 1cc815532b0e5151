/*
 * Shows group members with avatar, name and a checkbox, and tracks which list positions are ticked
 * so a caller can read back the college object ids of the ticked members. The ticked set is kept
 * by position, not by member, and bindView both draws it and toggles it.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R

class GroupMemberAdapter(datas: List<EvaluateMemberInfo>?) : BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {
    /**
     * Every index of the initial list is added here, so all members start ticked.
     */
    private val checkedPositions = mutableListOf<Int>()

    init {
        datas?.forEachIndexed { index, t ->
            checkedPositions.add(index)
        }
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dialog_group_member
    }

    override fun bindView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        holder.setCheck(R.id.cb, checkedPositions.contains(position))
        val ivPhoto = holder.getView<AppCompatImageView>(R.id.ivPhoto)
        AvatarLoader.loadStudentAvatarWithContext(mContext, info.getImage(), ivPhoto, info.getGender())
        holder.setText(R.id.tvMemberName, info.getName())
        // A tap flips this position in the set and sets the checkbox directly instead of rebinding
        // the row.
        holder.itemView.setOnClickListener {
            if (checkedPositions.contains(position)) {
                it.findViewById<AppCompatCheckBox>(R.id.cb).isChecked = false
                checkedPositions.remove(position)
            } else {
                checkedPositions.add(position)
                it.findViewById<AppCompatCheckBox>(R.id.cb).isChecked = true
            }
        }
    }

    /**
     * Walks mDatas in order and keeps the ids whose index is ticked. For three members with index
     * 1 unticked, the result holds the ids of members 0 and 2.
     */
    fun getCheckedCollegeIds(): MutableList<String> {
        val result = mutableListOf<String>()
        mDatas.forEachIndexed { index, evaluateMemberInfo ->
            if (checkedPositions.contains(index)) {
                result.add(evaluateMemberInfo.getCollegeObjectId())
            }
        }
        return result
    }
}
