/*
 * Ranks teachers by evaluation count. sortByCount reorders the list and records the direction, and
 * bindView turns each position into a rank from that direction, so the teacher with the highest
 * count is rank 1 whichever way the list is shown. Ranks 1 to 3 show a medal image and the rest
 * show a number.
 */
package com.albevik.grwothcompass4.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.TeacherEvaCountBean

class EvaluationNumberAdapter(datas:List<TeacherEvaCountBean>): BaseRecyclerViewAdapter<TeacherEvaCountBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evaluation_analysis
    }
    
    private var ascending: Boolean = true

    /**
     * Only sets the flag before handing the list to the base class, so the list must already be
     * ordered to match it.
     */
    fun updateData(isAscending: Boolean, datas: MutableList<TeacherEvaCountBean>) {
        ascending = isAscending
        super.notify(datas)
    }

    override fun bindView(holder: BaseViewHolder, bean: TeacherEvaCountBean, position: Int) {
        // 根据升降序动态计算名次：升序从1递增，降序从 size 递减
        val number = if (ascending) {
            position + 1
        } else {
            // Descending example: with 5 rows, position 0 shows rank 5 and position 4 shows rank
            // 1.
            mDatas.size - position
        }
        // 前三名使用奖牌图标，其余显示数字
        val ivNumber = holder.getView(R.id.ivNumber) as AppCompatImageView
        if (number > 3) {
            holder.setVisible(R.id.item_evaluation_analysis_number, true)
            holder.setVisible(R.id.ivNumber, false)
        } else {
            holder.setVisible(R.id.item_evaluation_analysis_number, false)
            holder.setVisible(R.id.ivNumber, true)
            val res = when (number) {
                1 -> R.drawable.icon_rank_first
                2 -> R.drawable.icon_rank_second
                else -> R.drawable.icon_rank_third
            }
            ivNumber.setImageResource(res)
        }
        // 始终更新数字文本为动态计算的名次
        holder.setText(R.id.item_evaluation_analysis_number, number.toString())
        holder.setText(R.id.item_evaluation_analysis_name, bean.teacherName)
        holder.setText(R.id.item_evaluation_analysis_count, "" + bean.count)
    }

    /**
     * Ascending ranks pair with a high-to-low sort and descending ranks with a low-to-high sort,
     * so the highest count always lands on rank 1. Lists of 0 or 1 items skip sorting, but
     * notifyDataSetChanged always runs so the ranks are redrawn.
     */
    fun sortByCount(isAscending: Boolean) {
        ascending = isAscending
        val collection = getDatas()
        if (isAscending) {
            if (collection.size > 1) {
                collection.sortWith(CountDescComparator())
            }
        } else {
            if (collection.size > 1) {
                collection.sortWith(CountAscComparator())
            }
        }
        notifyDataSetChanged()
    }

    // 数量降序比较器（多->少）
    class CountDescComparator : Comparator<TeacherEvaCountBean> {
        override fun compare(o1: TeacherEvaCountBean, o2: TeacherEvaCountBean): Int {
            return compareValues(o2.count, o1.count)
        }
    }

    // 数量升序比较器（少->多）
    class CountAscComparator : Comparator<TeacherEvaCountBean> {
        override fun compare(o1: TeacherEvaCountBean, o2: TeacherEvaCountBean): Int {
            return compareValues(o1.count, o2.count)
        }
    }
}
