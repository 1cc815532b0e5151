/*
 * Lists earned labels, each row showing the label name and a time line. The time line is the cjsj
 * date reformatted by DateHelper.toDashDate plus two tabs and a fixed two-character suffix. Only
 * that suffix is coloured orange.
 */
package com.albevik.parent.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthLableBean
import com.albevik.parent.R

class GrowthLableAdapter(datas: MutableList<GrowthLableBean>?) : BaseRecyclerViewAdapter<GrowthLableBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_parent_lable
    }

    override fun bindView(holder: BaseViewHolder, lableBean: GrowthLableBean, position: Int) {
        holder.setText(R.id.item_lable_name, lableBean.mc)
        val tvTime = holder.getView<TextView>(R.id.item_lable_time)
        val time = lableBean.cjsj
        tvTime.text = buildTimeSpan(time)
    }

    private fun buildTimeSpan(time: String): SpannableString {
        // The fixed suffix is exactly two characters, which the span range below depends on.
        val lastTime = DateHelper.toDashDate(time) + "\t\t获得"
        val spannable = SpannableString(lastTime)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#f1a400"))
        // Colours the last two characters, the suffix only; the date and tabs keep the default
        // colour.
        spannable.setSpan(colorSpan, lastTime.length - 2, lastTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
