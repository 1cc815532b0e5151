/*
 * Ranks classes by parent evaluation count (pjl) the same way. sortByPjl orders the list and sets
 * the direction, and bindView derives each row's rank from its position and that direction, with
 * medal images for ranks 1 to 3. The row name comes from a class lookup by bJId plus a state
 * suffix.
 */
package com.albevik.grwothcompass4.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.ParentEvaCountInfo

class EvaluationNumberByParentAdapter(datas:List<ParentEvaCountInfo>?): BaseRecyclerViewAdapter<ParentEvaCountInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evaluation_analysis
    }

    private var ascending: Boolean = true
    override fun bindView(holder: BaseViewHolder, bean: ParentEvaCountInfo, position: Int) {
        // 根据升降序动态计算名次：升序从1递增，降序从 size 递减
        val number = if (ascending) {
            position + 1
        } else {
            // With 4 rows sorted low to high, position 3, which holds the largest pjl, gets rank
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
        holder.setText(R.id.item_evaluation_analysis_name, getDisplayName(bean))
        holder.setText(R.id.item_evaluation_analysis_count, "" + bean.pjl)
    }

    /**
     * The true branch uses the high-to-low comparator because ascending ranks count up from the
     * top, so the largest pjl is always rank 1. Sorting is skipped for fewer than two items, but
     * the full refresh still runs so the ranks follow the new direction.
     */
    fun sortByPjl(isAscending: Boolean) {
        ascending = isAscending
        val collection = getDatas()
        if (isAscending) {
            if (collection.size > 1) {
                collection.sortWith(PjlDescComparator())
            }
        } else {
            if (collection.size > 1) {
                collection.sortWith(PjlAscComparator())
            }
        }
        notifyDataSetChanged()
    }

    // 根据班级状态显示名称：
    // state：2=已删除，3=已禁用，其他为正常
    private fun getDisplayName(info: ParentEvaCountInfo): String {
        // When no class matches bJId the base name is empty, so an unmatched deleted class shows
        // only the suffix.
        val org = Commons.getInstance().getOrgEntityById(info.bJId)
        val baseName = org?.name ?: ""
        return when (info.state) {
            2 -> "$baseName(已删除)"
            3 -> "$baseName(已禁用)"
            else -> baseName
        }
    }
    // pjl 降序比较器（多->少）
    class PjlDescComparator : Comparator<ParentEvaCountInfo> {
        override fun compare(o1: ParentEvaCountInfo, o2: ParentEvaCountInfo): Int {
            return compareValues(o2.pjl, o1.pjl)
        }
    }

    // pjl 升序比较器（少->多）
    class PjlAscComparator : Comparator<ParentEvaCountInfo> {
        override fun compare(o1: ParentEvaCountInfo, o2: ParentEvaCountInfo): Int {
            return compareValues(o1.pjl, o2.pjl)
        }
    }
}
