/*
 * Binds one card per evaluated activity: its logo, its name, a truncated total score, the
 * per-index star ratings, an optional text comment and an optional photo grid. The index ratings
 * and the photos each go into a nested RecyclerView that gets a new layout manager and a new child
 * adapter on every bind, so a recycled card shows only the current activity's items. Before the
 * index list reaches SetupDetailStarChildAdapter it is sorted with ActiveTypeComparator, which
 * that adapter needs in order to show each evaluation-type heading once.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.quarerix.bean.ChartActiveDetailInfo
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailStarAdapter(datas: List<ChartActiveDetailInfo>) :
        BaseRecyclerViewAdapter<ChartActiveDetailInfo, BaseViewHolder>(
            datas
        ) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_setup_detail_star
    }

    override fun bindView(holder: BaseViewHolder, info: ChartActiveDetailInfo, position: Int) {
        val ivLogo =
            holder.getView<CircleImageView>(
                R.id.ivLogo
            )
        ImageLoader
            .getInstance()
            .load(mContext, info.activeLogo, ivLogo, R.drawable.shaky_defaultimg)
        val tvActiveName = holder.getView<TextView>(
            R.id.tvActiveName
        )
        tvActiveName.text = info.activeName
        // toInt drops the fraction, so a total of 12.7 shows as "(12)".
        holder.setText(R.id.tvTotalStar, "(" + info.totalScore.toInt() + ")")
        val recycler = holder.getView<RecyclerView>(R.id.indexRecycler)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recycler.layoutManager = layoutManager
        recycler.setHasFixedSize(true)
        // Nested scrolling is off, so scroll gestures are handled by the outer list rather than by
        // this inner one.
        recycler.isNestedScrollingEnabled = false
        recycler.isFocusableInTouchMode = false
        val list = info.indexList
        // sortWith sorts the bean's own list in place and is stable. Rows therefore keep their
        // incoming order within a type, and the new order stays in the data; lists of zero or one
        // item are left alone.
        if (list.size > 1) {
            list.sortWith(ActiveTypeComparator())
        }
        recycler.adapter = SetupDetailStarChildAdapter(list)
        //设置文字评论
        holder.setText(R.id.tvContent, info.comment)
        // The comment text and the photo grid are each hidden when their data is null or empty.
        holder.setVisible(R.id.tvContent, !info.comment.isNullOrEmpty())
        holder.setVisible(R.id.photoRecycler, !info.images.isNullOrEmpty())
        val photoRecycler = holder.getView<RecyclerView>(R.id.photoRecycler)
        // Photos are laid out three per row.
        val photoLayoutManager = GridLayoutManager(mContext, 3)
        photoLayoutManager.isSmoothScrollbarEnabled = true
        photoLayoutManager.isAutoMeasureEnabled = true
        photoRecycler.layoutManager = photoLayoutManager
        photoRecycler.setHasFixedSize(true)
        photoRecycler.isNestedScrollingEnabled = false
        photoRecycler.isFocusableInTouchMode = false
        photoRecycler.adapter = ReportPhotoAdapter(info.images)
    }
}
