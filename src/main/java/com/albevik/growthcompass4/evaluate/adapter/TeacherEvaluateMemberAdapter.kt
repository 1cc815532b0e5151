/*
 * Lists evaluation members with letter divider rows between them, using view type 1795 for
 * dividers. Each member row shows an avatar, a rated or unrated status and a check icon. In edit
 * mode, a tap toggles the row's position in checkedPositions. Outside edit mode, a tap goes to the
 * item click listener. getCheckedMembers turns the checked positions into new CollegePeople
 * objects, and leaving edit mode clears the checks.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R

class TeacherEvaluateMemberAdapter(datas: List<EvaluateMemberInfo>) :
    BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {
    var selectable: Boolean = false

    // 保存选中的 item 位置
    private val checkedPositions = mutableListOf<Int>()
    /**
     * Tap target used outside edit mode; both setters below write it.
     */
    private var itemClickListener: OnItemClickListener? = null

    override fun bindView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        // Divider rows only show their name in tvChar and get no avatar, status or click handling.
        if (holder.itemViewType==1795){
            holder.setText(R.id.tvChar,info.name)
        }else{
            bindMemberView(holder, info, position)

        }
    }

    fun bindMemberView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        val head = holder.getView(R.id.item_logo) as CircleImageView
        AvatarLoader.loadUserAvatarWithContext(mContext, info.image, head, info.userType, info.gender)

        val scoreView = holder.getView(R.id.item_score) as TextView
        // The status comes from the remark alone: an empty or null remark shows red "未评", and any
        // text shows "已评".
        if (info.remark.isNullOrEmpty()) {
            scoreView.text = "未评"
            scoreView.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        } else {
            scoreView.text = "已评"
            scoreView.setTextColor(ContextCompat.getColor(mContext, R.color.color_14d089))
        }

        holder.setText(R.id.item_name, info.name)

        if (isEdit) {
            holder.setVisible(R.id.item_check, true)
        } else {
            holder.setVisible(R.id.item_check, false)
        }

        val checkView = holder.getView(R.id.item_check) as ImageView
        // The icon is drawn from checkedPositions by adapter position, not from the item's isCheck
        // flag.
        updateCheckIcon(checkView, checkedPositions.contains(position))

        holder.itemView.setOnClickListener {
            Log.e("getCheckedMembers",Gson().toJson((checkedPositions)))
            if (isEdit && !info.isDivider) {
                if (!checkedPositions.contains(position)) {
                    // Positions are stored in tap order, and remove takes the Int as a value, so
                    // tapping position 4 twice adds 4 and then removes 4.
                    checkedPositions.add(position)
                } else {
                    checkedPositions.remove(position)
                }
                updateCheckIcon(checkView, checkedPositions.contains(position))
            } else {
                itemClickListener?.onItemClickListener(it, position)
            }
        }
    }

    // 提供一个方法用于全选/取消全选
    fun selectAll(isSelect: Boolean) {
        if (!isSelect) {
            checkedPositions.clear()
        } else {
            // Every non-divider index is added once and its isCheck is set. For rows A, divider,
            // B, this gives positions 0 and 2.
            mDatas.forEachIndexed { index, member ->
                if (!member.isDivider) {
                    member.isCheck = isSelect
                    if (!getCheckedPositions().contains(index)) {
                        checkedPositions.add(index)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    // 提供一个方法获取所有选中的成员
    fun getCheckedMembers(): List<CollegePeople> {
        Log.e("getCheckedMembers",Gson().toJson((checkedPositions)))
        val checkedItems = mutableListOf<CollegePeople>()
        // Members come back in the order they were checked, and each one is a new CollegePeople
        // built from the row's id, name, image, gender and user type.
        for (position in checkedPositions) {
            val item = mDatas[position]
            val people = CollegePeople(item.collegeObjectId, item.name)
            people.head = item.image
            people.gender = item.gender
            people.userType = item.userType
            checkedItems.add(people)
        }
        return checkedItems
    }


    // 提供一个方法获取所有选中的位置
    fun getCheckedPositions(): MutableList<Int> {
        // This returns the live list, so a caller that changes it also changes which rows the
        // adapter shows as checked.
        return checkedPositions
    }


    override fun getItemViewType(position: Int): Int {
        // Any row flagged isDivider gets type 1795, which getLayoutId maps to the divider layout.
        if ((getDatas()[position] as EvaluateMemberInfo).isDivider) {
            return 1795
        }
        return super.getItemViewType(position)
    }
    override fun getLayoutId(viewType: Int): Int {
        if (viewType==1795){
            return R.layout.item_teacher_member_divider
        }
        return R.layout.item_teacher_evaluate_member
    }

    override fun setEdit(isEdit: Boolean) {
        // The checks are cleared before the base class changes edit mode, so no stale check
        // survives when editing is turned off.
        if (!isEdit) {
            // 清空 checkedPositions
            clearChecked()
        }
        super.setEdit(isEdit)
    }

    fun clearChecked() {
        // 清空 checkedPositions
        checkedPositions.clear()
        // 取消所有成员的选中状态
        mDatas.forEach { it.isCheck = false }
    }

    fun updateCheckIcon(view: ImageView, isChecked: Boolean) {
        if (isChecked) {
            view.setImageResource(R.drawable.icon_opt_sty)
        } else {
            view.setImageResource(R.drawable.icon_opt)
        }
    }

    fun setMOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        // The listener is kept in both the base adapter and this class, because member row clicks
        // use the local copy.
        super.setOnItemClickListener(onItemClickListener)
        itemClickListener = onItemClickListener
    }
}
