/*
 * Fills one row of a group rank detail list from one ElectiveGroupReportRankDetailInfo record. The
 * row shows an avatar, the name in MC, the date part of SJ and the score DF, coloured by its sign.
 * The two shared date formatters are created once per adapter and reused for every row that
 * bindView fills.
 */
package com.albevik.growthcompass4.elective.adapter

import android.widget.TextView
import app.util.AvatarLoader
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo
import java.text.SimpleDateFormat
import java.util.Locale

class ElectiveGroupRankDetailAdapter(datas:List<ElectiveGroupReportRankDetailInfo>): BaseRecyclerViewAdapter<ElectiveGroupReportRankDetailInfo, BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_group_detail
    }

    /**
     * The two formats turn SJ from yyyy-MM-dd HH:mm:ss into yyyy-MM-dd through
     * TimeUtils.String2String, so only the day is shown.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun bindView(holder: BaseViewHolder, info: ElectiveGroupReportRankDetailInfo, position: Int) {
        val headImg = holder?.getView(R.id.memberHead) as CircleImageView
        // When BPJDXLX is 4, the image goes through ImageLoader with icon_group_default as the
        // placeholder. Every other value goes through the student avatar loader.
        if (info?.BPJDXLX == 4){
            ImageLoader.getInstance().loadImage(mContext, info?.TB, headImg, R.drawable.icon_group_default)
        }else {
            AvatarLoader.loadStudentAvatarWithContext(mContext, info?.TB, headImg, 1)
        }
        holder.setText(R.id.memberName, info?.MC)
        holder.setText(R.id.evalutionTime, TimeUtils.String2String(info?.SJ, dateTimeFormat, dateFormat))
        val score = holder.getView(R.id.evalutionScore) as TextView
        score.setText(info?.DF.toString())
        // DF must be non-null here because !! throws otherwise. A negative score gets
        // color_ff671d, and zero or a positive score gets color_14d089.
        if (info?.DF!! < 0){
            score.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
        }else{
            score.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        }
    }
}
