/*
 * Lists people with an avatar loaded from info.photo into a circular head view, their name and an
 * occurrence count, using the personal count layout.
 */
package com.albevik.growthcompass4.report.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

class ReportClassePersonalCountAdapter(datas: List<ReportTimeOrCountInfo>) :
    BaseRecyclerViewAdapter<ReportTimeOrCountInfo, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_personal_count
    }

    override fun bindView(holder: BaseViewHolder, info: ReportTimeOrCountInfo, position: Int) {
        val replacePersonalHead = holder.getView(R.id.personalCountHead) as CircleImageView
        AvatarLoader.loadStudentAvatarWithContext(mContext, info.photo, replacePersonalHead, 1)
        holder.setText(R.id.personalCountName, info.name)
        // The count is shown with 次 appended, so a count of 3 reads "3次".
        holder.setText(R.id.personalCount, info.count.toString() + "次")
    }
}
