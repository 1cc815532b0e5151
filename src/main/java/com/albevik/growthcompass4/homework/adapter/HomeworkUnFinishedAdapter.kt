/*
 * Lists unfinished students, each row with an avatar, a name, a fixed 未完成 label and a checkbox.
 * Selection is tracked as a list of row positions rather than items. selectAll and notify reset
 * that list and refresh the rows, while toggleChecked only edits it. Callers read the selection
 * back through getCheckedPositions or isAllChecked.
 */
package com.albevik.growthcompass4.homework.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

class HomeworkUnFinishedAdapter(datas: MutableList<HomeworkFinishedInfo>) : BaseRecyclerViewAdapter<HomeworkFinishedInfo, BaseViewHolder>(datas) {

    private val checkedPositions: MutableList<Int> = ArrayList()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_unfinished
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkFinishedInfo, position: Int) {
        val userView = holder.getView<CircleImageView>(R.id.headView)
        AvatarLoader.loadStudentAvatarWithContext(mContext, info.ZP,userView,1)
        holder.setText(R.id.studentName, info.XSXM)
        holder.setText(R.id.finishedStatus, "未完成")
        // The checkbox state is set from checkedPositions on every bind, so a recycled row takes
        // the state of its new position.
        holder.setCheck(R.id.checkbox, checkedPositions.contains(position))
    }

    fun selectAll(isCheck:Boolean){
        checkedPositions.clear()
        if(isCheck){
            mDatas.forEachIndexed { index, _ ->
                checkedPositions.add(index)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Changes only the stored positions and calls no notify, so the row is not rebound here.
     */
    fun toggleChecked(position:Int){
        if(checkedPositions.contains(position)){
            checkedPositions.remove(position)
        }else{
            checkedPositions.add(position)
        }
    }

    /**
     * Clearing first stops old indexes from ticking unrelated rows of the new data.
     */
    override fun notify(datas: MutableList<HomeworkFinishedInfo>) {
        checkedPositions.clear()
        super.notify(datas)
    }
    fun getCheckedPositions():MutableList<Int>{
        return checkedPositions
    }

    fun isAllChecked():Boolean{
        return checkedPositions.size == mDatas.size
    }
}
