/*
 * Binds CommentMember rows to two layouts: rows flagged isDivider become group header rows that
 * show only the name, and all other rows show an avatar, the name and a done/pending badge.
 * getItemViewType gives divider rows the type 1795, getLayoutId maps that type to the divider
 * layout, and bindView dispatches on the same type. One statusType, set through setStatusType,
 * decides which review flag drives the badge on every member row. Rows already on screen keep
 * their old badge until they are bound again.
 */
package com.albevik.growthcompass4.comment.adapter

import android.widget.TextView

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentMember

class CommentMemberAdapter(datas: List<CommentMember>) : BaseRecyclerViewAdapter<CommentMember, BaseViewHolder>(datas) {

    /**
     * The 1795 constant must match the one used in getItemViewType and bindView. Any other type,
     * including the base value, gets the member layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            // 1795: 分组标题行
            1795 -> R.layout.item_member_divider
            else -> R.layout.item_comment_member
        }
    }

    /**
     * Divider rows replace the base type. Other rows keep whatever the base class returns, which
     * must differ from 1795 or they would be drawn as headers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datas[position].isDivider) {
            1795
        } else super.getItemViewType(position)

    }

    /**
     * Divider rows show the member's name as the header text in tvChar.
     */
    override fun bindView(holder: BaseViewHolder, info: CommentMember, position: Int) {
        when (holder.itemViewType) {
            1795 -> holder.setText(R.id.tvChar, info.name)
            else -> renderMember(holder, info, position)
        }
    }

    /**
     * This value is read on every bind of a member row. A value outside 1..4 matches no branch, so
     * tvStatus is left as the recycled view last set it.
     */
    private var statusType = 1  // 1 老师评   2  学生自评  3 家长评价  4 系统评语

    fun setStatusType(statusType: Int) {
        this.statusType = statusType
    }


    /**
     * Loads the avatar, passing the gender to the loader, and sets the name. It then reads the
     * flag that matches statusType: 1 reads teacherCommentType, 2 reads studentCommentType, 3
     * reads selfCommentType and 4 reads systemCommentType. A flag equal to 1 gives the green
     * hollow badge; any other value, such as 0, gives the red badge. Type 4 uses the texts
     * '已生成'/'未生成' instead of '已评'/'未评'.
     */
    private fun renderMember(holder: BaseViewHolder, member: CommentMember, position: Int) {
        val head = holder.getView<CircleImageView>(R.id.ivHead)
        AvatarLoader.loadStudentAvatarWithContext(mContext, member.photo, head, member.gender)
        holder.setText(R.id.tvMemberName, member.name)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // 1: 老师评， 2: 学生自评 3: 家长评语 4: 系统评语
        when (statusType) {
            //老师评 0: 未点评 1: 已点评
            1 -> if (member.teacherCommentType == 1) {
                tvStatus.text = "已评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_hollow)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            } else {
                tvStatus.text = "未评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_red)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
            2 -> if (member.studentCommentType == 1) {
                tvStatus.text = "已评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_hollow)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            } else {
                tvStatus.text = "未评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_red)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
            3 -> if (member.selfCommentType == 1) {
                tvStatus.text = "已评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_hollow)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            } else {
                tvStatus.text = "未评"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_red)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
            4 -> if (member.systemCommentType == 1) {
                tvStatus.text = "已生成"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_hollow)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            } else {
                tvStatus.text = "未生成"
                tvStatus.setBackgroundResource(R.drawable.shape_btn_red)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
        }

    }


}
