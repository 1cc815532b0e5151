/*
 * Binds one member row of a group ranking detail: image, name, evaluation date and a score
 * coloured by its sign. Entries whose bpjdxlx is 4 load their image through ImageLoader with the
 * group placeholder, and all others go through the student avatar loader.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.TextView
import app.util.AvatarLoader
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo
import java.text.SimpleDateFormat
import java.util.Locale

class GroupRankDetailAdapter(datas: List<ReportGroupRankDetailInfo>) :
    BaseRecyclerViewAdapter<ReportGroupRankDetailInfo, BaseViewHolder>(datas) {

    /**
     * The two formats work as a pair in bindView: sj is parsed with dateTimeFormat and written out
     * again with dateFormat, so a value with hours, minutes and seconds is shown as year-month-day
     * only.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_group_detail
    }

    override fun bindView(holder: BaseViewHolder, info: ReportGroupRankDetailInfo, position: Int) {
        val memberHead = holder.getView(R.id.memberHead) as CircleImageView
        if (info.bpjdxlx == 4) {
            ImageLoader.getInstance()
                .loadImage(mContext, info.tb, memberHead, R.drawable.icon_group_default)
        } else {
            AvatarLoader.loadStudentAvatarWithContext(mContext, info.tb, memberHead, 1)
        }
        holder.setText(R.id.memberName, info.mc)
        holder.setText(R.id.evalutionTime, TimeUtils.String2String(info.sj, dateTimeFormat, dateFormat))
        val score = holder.getView(R.id.evalutionScore) as TextView
        score.text = info.df.toString()
        // A negative df uses color_ff671d; zero and positive values use color_14d089.
        if (info.df < 0) {
            score.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
        } else {
            score.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        }
    }
}
