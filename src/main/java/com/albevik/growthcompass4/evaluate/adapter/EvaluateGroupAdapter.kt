/*
 * Binds EvaluateMemberInfo rows into group cells that show an avatar, a score or evaluated-status
 * label, a name and a check icon. Selection lives on each row's isCheck flag. In edit mode a tap
 * flips that flag and redraws the icon. Outside edit mode the tap goes to itemClickListener.
 * getCheckedPeople later reads the flags back into CollegePeople entries.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.ImageView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R

class EvaluateGroupAdapter(datas: MutableList<EvaluateMemberInfo>) :
    BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {

    var itemClickListener: OnItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evaluate_group
    }

    private var showEvaluated = false

    override fun bindView(
        holder: BaseViewHolder,
        info: EvaluateMemberInfo, position: Int
    ) {
        //用户头像
        val logoImage = holder.getView<CircleImageView>(R.id.item_logo)
        AvatarLoader.loadDefaultGroupIcon(mContext, info.image, logoImage)

        // setShowEvaluated only stores the flag, so the choice between the 已评/未评 label and the raw
        // score applies from the next bind onward.
        if (showEvaluated) {
            holder.setText(R.id.item_score, if (info.isEvaluate) "已评" else "未评")
        } else {
            //得分
            holder.setText(R.id.item_score, info.score.toString())
        }
        //学生姓名
        holder.setText(R.id.item_name, info.name)

        // The check icon is shown only in edit mode, but its image is still set from isCheck on
        // every bind.
        holder.setVisible(R.id.item_check, isEdit)

        val checkStatus = holder.getView<ImageView>(R.id.item_check)
        updateCheckIcon(checkStatus, info.isCheck)
        holder.itemView.setOnClickListener { view ->
            if (isEdit) {
                // The row object is toggled in place, so the flag survives rebinding and is what
                // getCheckedPeople reads.
                info.isCheck = if (info.isCheck) false else true
                mDatas.set(position, info)
                updateCheckIcon(checkStatus, info.isCheck)
            } else {
                itemClickListener?.onItemClickListener(view, position)
            }
        }
    }

    fun setShowEvaluated(showEvaluated: Boolean) {
        this.showEvaluated = showEvaluated
    }



    fun updateCheckIcon(iv: ImageView, isCheck: Boolean) {
        if (isCheck) {
            iv.setImageResource(R.drawable.icon_opt_sty)
        } else {
            iv.setImageResource(R.drawable.icon_opt)
        }
    }

    fun getCheckedPeople(): MutableList<CollegePeople> {
        val peoples = ArrayList<CollegePeople>()
        for (item in mDatas) {
            // Divider rows are never returned, even if their isCheck flag is set.
            if (item.isDivider) continue
            if (item.isCheck) {
                peoples.add(CollegePeople(item.collegeObjectId, item.name))
            }
        }
        return peoples
    }

    fun setMOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * The listener is kept both in the base class and locally, because bindView forwards taps
     * through the local copy.
     */
    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        itemClickListener = onItemClickListener
    }
}
