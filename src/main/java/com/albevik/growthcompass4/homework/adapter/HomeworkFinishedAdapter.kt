/*
 * Shows finished homework per student, with a checkbox for picking submissions that are not yet
 * graded. Rows whose ZYWCQK is 3 show their grade in green and an invisible checkbox. Other rows
 * show an ungraded label in red and can be selected. Selection is stored as row indices in
 * selectedPositions, so notify sorts the list and clears the selection before passing the list to
 * the base class, because indices from an earlier order would point at the wrong rows. selectAll,
 * toggleSelection and isAllSelected all work on these indices.
 */
package com.albevik.growthcompass4.homework.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.AvatarLoader
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

class HomeworkFinishedAdapter(datas: MutableList<HomeworkFinishedInfo>) :
    BaseRecyclerViewAdapter<HomeworkFinishedInfo, BaseViewHolder>(datas) {


    /**
     * Holds indices into mDatas, not the items themselves. bindView reads them to set each
     * checkbox.
     */
    private var selectedPositions = mutableListOf<Int>()
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_finished
    }

    override fun notify(datas: MutableList<HomeworkFinishedInfo>) {
        if(datas.size > 1) {
            // Sorts ascending by ZYWCQK, so rows with status 3 come after rows with lower values.
            // sortWith is stable, so rows with equal status keep their relative order.
            datas.sortWith(FinishedStatusComparator())
        }
        selectedPositions.clear()
        super.notify(datas)
    }
    override fun bindView(
        holder: BaseViewHolder,
        info: HomeworkFinishedInfo,
        i: Int
    ) {
        val headView = holder.getView(R.id.headView) as CircleImageView
        AvatarLoader.loadStudentAvatarWithContext(mContext, info.ZP, headView, 1)
        holder.setText(R.id.studentName, info.XSXM)
        holder.setText(R.id.finishedTime, DateHelper.toDashDate(info.WCRQ))
        holder.setText(R.id.finishedStatus,"已完成")
        val homeworkLevelTv = holder.getView(R.id.homeworkLevel) as TextView
        val checkbox = holder.getView(R.id.checkbox) as AppCompatCheckBox
        if(info.ZYWCQK==3){
            homeworkLevelTv.text = if(TextUtils.isEmpty(info.DJ)) "" else info.DJ
            homeworkLevelTv.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            checkbox.visibility=View.INVISIBLE
        }else{
            homeworkLevelTv.text = "未评价"
            homeworkLevelTv.setTextColor(mContext.resources.getColor(R.color.red))
            checkbox.visibility=View.VISIBLE
        }
        // This is set on every bind because views are recycled. It runs even when the checkbox is
        // invisible.
        checkbox.isChecked =  selectedPositions.contains(i)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(selected: Boolean) {
        selectedPositions.clear()
        if (selected) {
            // For statuses [1, 3, 2] this selects indices 0 and 2.
            mDatas.forEachIndexed { index  , item ->
                if(item.ZYWCQK!=3){
                    selectedPositions.add(index)
                }
            }
        }
        notifyDataSetChanged() // 刷新整个适配器
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            // Removes the value position from the list, not the entry stored at that index.
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
    }

    /**
     * Returns the live list, so changes made by the caller alter the adapter's selection.
     */
    fun getSelectedPositions(): MutableList<Int> {
        return selectedPositions
    }

    fun isAllSelected():Boolean{
        val data= mutableListOf<Int>()
        mDatas.forEachIndexed { index  , item ->
            if(item.ZYWCQK!=3){
               data.add(index)
            }
        }
        // Compares counts only. With two selectable rows and two selected indices it returns true.
        // With no selectable rows and nothing selected it also returns true.
        return data.size==selectedPositions.size
    }

    class  FinishedStatusComparator :Comparator<HomeworkFinishedInfo>{
        override fun compare( o1:HomeworkFinishedInfo , o2: HomeworkFinishedInfo): Int {
            return compareValues(o1.ZYWCQK, o2.ZYWCQK)
        }

    }
}
