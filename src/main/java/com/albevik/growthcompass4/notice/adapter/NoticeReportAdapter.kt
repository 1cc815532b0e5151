/*
 * Binds one row per report entry, showing an organisation name, a person name and a read label.
 * Empty names fall back to 未知 and - respectively.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeReportBean

class NoticeReportAdapter(datas: List<NoticeReportBean>) : BaseRecyclerViewAdapter<NoticeReportBean, BaseViewHolder>(datas) {

    /**
     * Mode 2, the default, hides the organisation name and its divider, and any other value shows
     * them. Rows pick up a changed mode on their next bind.
     */
    private var displayMode = 2

    override fun bindView(holder: BaseViewHolder, bean: NoticeReportBean, position: Int) {
        holder.setText(R.id.clazzName,if(TextUtils.isEmpty(bean.zzjgmc)) "未知" else bean.zzjgmc)

        holder.setText(R.id.personName, if(TextUtils.isEmpty(bean.cymc)) "-" else bean.cymc)

        // Shows 未阅 only when the entry's wds equals the number of rows.
        holder.setText(R.id.statusText, if(bean.wds == mDatas.size) "未阅" else "已阅")

        if(displayMode == 2){
            holder.setVisible(R.id.clazzName,false)
            holder.setVisible(R.id.line,false)
        }else{
            holder.setVisible(R.id.clazzName,true)
            holder.setVisible(R.id.line,true)
        }

    }

    fun setDisplayMode(mode: Int) {
        this.displayMode = mode
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_report
    }
}
