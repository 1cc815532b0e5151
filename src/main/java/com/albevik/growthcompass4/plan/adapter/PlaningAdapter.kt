/*
 * Lists plans with name, content, frequency, creator and date range. Mode 2 shows a weekly count.
 * Other modes read the frequency string, whose character positions stand for weekdays starting
 * with Monday, and colour the day list with a span. Start and end are converted from
 * DateFormats.dateTimeFormat to DateFormats.dateFormat and joined with "~".
 */
package com.albevik.growthcompass4.plan.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.attendance.calendar.DateFormats
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanInfo

class PlaningAdapter(datas: MutableList<PlanInfo>) : BaseRecyclerViewAdapter<PlanInfo, BaseViewHolder>(datas) {
    /**
     * The index matches the character position in the frequency string, with 0 for Monday and 6
     * for Sunday.
     */
    val weekDayNames = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_planing
    }

    override fun bindView(holder: BaseViewHolder, info: PlanInfo, position: Int) {
        holder.setText(R.id.planName, info.planName)
        holder.setText(R.id.planContent, info.planContent)

        val tvPlanFrequency=holder.getView(R.id.planFrequency) as TextView
        // Mode 2 builds the weekly text from count and ignores frequency.
        if (info.mode==2){
            tvPlanFrequency.text ="每周" + info.count + "次"
        }else{
            tvPlanFrequency.text =formatFrequency(info.frequency)
        }
        holder.setText(R.id.planTeacher, info.createUserName)

        val planTime = TimeUtils
            .String2String(info.startDate, DateFormats.dateTimeFormat, DateFormats.dateFormat) + "~" + TimeUtils
            .String2String(info.endDate, DateFormats.dateTimeFormat, DateFormats.dateFormat)
        holder.setText(R.id.planTime, planTime)


    }

    private fun formatFrequency(frequency: String): SpannableString? {
        try {
            val temps = frequency.toCharArray()
            val days = mutableListOf<String>()
            // Each '1' at position j adds weekDayNames[j], and any other character is skipped. For
            // example, "1010000" gives Monday and Wednesday.
            for ((j, c) in temps.withIndex()) {
                if (c.toString() == "1") {
                    days.add(weekDayNames[j])
                }

            }
            // All seven days collapse into the every-day text. Otherwise the day names are joined
            // with commas, and a tab separates them from the trailing text.
            val text =if (days.size==7)
                "每天\t一次"
            else
                "${TextUtils.join(",",days)}\t各一次"
            val spannableString = SpannableString(text)
            // The span ends at the last tab, so only the day part is coloured.
            spannableString.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_14d089)),
                    0, text.lastIndexOf("\t"), SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        } catch (e: Exception) {
            return null
        }

    }

}
