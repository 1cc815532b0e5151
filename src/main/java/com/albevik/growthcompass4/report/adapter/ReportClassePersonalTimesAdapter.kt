/*
 * Lists people with an avatar, their name and a time. It reads the same ReportTimeOrCountInfo as
 * the count adapter, but it binds the time field instead of count.
 */
package com.albevik.growthcompass4.report.adapter

import app.util.AvatarLoader
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

class ReportClassePersonalTimesAdapter(datas: List<ReportTimeOrCountInfo>) :
    BaseRecyclerViewAdapter<ReportTimeOrCountInfo, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_personal_times
    }

    override fun bindView(holder: BaseViewHolder, info: ReportTimeOrCountInfo, position: Int) {
        val replacePersonalHead = holder.getView(R.id.personalHead) as CircleImageView
        AvatarLoader.loadStudentAvatarWithContext(mContext, info.photo, replacePersonalHead, 1)
        holder.setText(R.id.personalName, info.name)
        // The raw time goes through DateHelper.toDashDate before it is shown.
        holder.setText(R.id.personalTime, DateHelper.toDashDate(info.time))
    }
}
