/*
 * Binds each notice to a list row, showing its title, creation time relative to now, content, a
 * read-status label and a creator marker.
 */
package com.albevik.growthcompass4.notice.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.util.DateHelper
import app.util.ThemeColors

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeBean

class NoticeAdapter(datas: List<NoticeBean>) : BaseRecyclerViewAdapter<NoticeBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: NoticeBean, position: Int) {
        holder.setText(R.id.tvTitle, bean.title)
        holder.setText(
            R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(
                bean.createTime,
                DateHelper.dateTimeFormat
            )
        )
        holder.setText(R.id.tvContent, bean.content)
        val statusTextView = holder.getView<TextView>(R.id.tvStatus)
        //接收类型为4时隐藏阅读状态
        if(bean.receiveType == 4){
            statusTextView.visibility = View.INVISIBLE
        } else {
            statusTextView.visibility = View.VISIBLE
        }
        // Visibility and text are set separately, so a hidden label still gets its text and
        // colour. readStatus 1 gives 已阅 in the theme colour, and any other value gives 未阅 in red.
        if (bean.readStatus == 1) {
            statusTextView.let {
                it.setTextColor(ThemeColors.getInstance().getThemeColor())
                it.text = "已阅"
            }
        } else {
            statusTextView.let {
                it.setTextColor(Color.RED)
                it.text = "未阅"
            }
        }
        // This is set on every bind, so a recycled row never keeps the previous notice's creator
        // flag.
        holder.setVisible(R.id.tvCreator,bean.isCreator)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_school_notice_item
    }
}
