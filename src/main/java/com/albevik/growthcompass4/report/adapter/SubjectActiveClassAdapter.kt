/*
 * Binds the rows of a class activity ranking, each with an order number, `xsxm`, a total and a
 * nested grid of `list` items. The grid gets a new layout manager and a new child adapter on every
 * bind. The item click listener given to this adapter is also kept locally, so clicks inside the
 * nested grid can be reported as clicks on the parent row.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

/**
 * 统计 > 学科活动 > 班级思维活跃度
 */
class SubjectActiveClassAdapter(datas: MutableList<ClassSubjectActiveBean>?)
    : BaseRecyclerViewAdapter<ClassSubjectActiveBean, BaseViewHolder>(datas) {

    /** 子项点击监听事件-监听内部控件 */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Passes the listener to the base class first, then keeps the same reference for child-grid
     * clicks. A null listener makes child clicks do nothing.
     */
    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        this.itemClickListener = onItemClickListener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_active_class
    }

    override fun bindView(holder: BaseViewHolder, item: ClassSubjectActiveBean,position: Int) {
        holder.setText(R.id.tvOrder,"${position+1}")
        holder.setText(R.id.tvMemberName,item.xsxm)
        holder.setText(R.id.tvTotal,"${item.totalScore}")
        val rv = holder.getView<RecyclerView>(R.id.activeRecycler)
        val data = item.list
        if (data.isNullOrEmpty()) {
            rv.visibility = View.GONE
        } else {
            rv.visibility = View.VISIBLE
            // The span count equals the number of items, so all items sit in one row: 3 items give
            // 3 columns and 1 row. The empty case is handled above because GridLayoutManager
            // rejects a span count below 1.
            val layoutManager = GridLayoutManager(mContext, data.size, RecyclerView.VERTICAL, false)
            layoutManager.isSmoothScrollbarEnabled = true
            layoutManager.isAutoMeasureEnabled = true
            rv.layoutManager = layoutManager
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = false
            rv.isFocusableInTouchMode = false
            // A new child adapter is built per bind, and the `position` its listener captures is
            // the row's position at this bind.
            val mAdapter = SubjectActiveClassChildAdapter(data)
            // a click on a child reports the parent row
            mAdapter.setOnItemClickListener { _, _ ->
                itemClickListener?.onItemClickListener(holder.itemView, position)
            }
            rv.adapter = mAdapter
        }
    }
}
