/*
 * Binds teacher report rows to a RecyclerView, alternating two layouts by position parity and
 * showing each row's name, a remark and a count inside a coloured ring. bindView picks the ring
 * colour from a fixed palette and sends the row to the right or left binder according to the view
 * type from defaultItemViewType. getLayoutId maps that same view type to a layout. Both binders
 * format the remark through buildRemark, which highlights the ranking number in remarks that start
 * with one of two fixed prefixes.
 */
package com.albevik.grwothcompass4.home.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.RoundProgressBar
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.TeacherReportUIInfo

class TeacherReportAdapter(datas: List<TeacherReportUIInfo>) : BaseRecyclerViewAdapter<TeacherReportUIInfo, BaseViewHolder>(datas) {
    companion object {
        // View type of the odd rows, which use the right-aligned layout
        const val rightViewType = 80
    }
    /**
     * Six ring colours cycled by position, so bindView uses colors[i % 6]: item 7 gets the second
     * entry.
     */
    private val colors = arrayOf("#86ef6b", "#6aefd4", "#ef6b86", "#d86bef", "#efd26b", "#6b86ef")
    override fun bindView(holder: BaseViewHolder, bean: TeacherReportUIInfo, i: Int) {
        if (holder.itemViewType == rightViewType) {
            bindRightItem(holder, bean, colors[i % colors.size])
        } else {
            bindLeftItem(holder, bean, colors[i % colors.size])
        }
    }
    override fun defaultItemViewType(position: Int): Int {
        // Odd positions get rightViewType and the right layout, and even positions fall back to
        // the base type, which getLayoutId maps to the left layout; position 3 is right and
        // position 4 is left.
        return if (position % 2 == 1) rightViewType else super.defaultItemViewType(position)
    }
    fun bindRightItem(holder: BaseViewHolder, info: TeacherReportUIInfo, color: String) {
        val dateTime = info.name
        holder.setText(R.id.item_teacher_report_right_content, dateTime)
        holder.setText(R.id.item_teacher_report_right_remark, buildRemark(info.id, info.remark))
        val progress = holder.getView(R.id.item_teacher_report_right_progress) as RoundProgressBar
        // Only the right-hand binding fills the ring to 100.
        progress.progress = 100
        progress.cricleColor = Color.parseColor(color)
        progress.centerText = info.count.toString() + ""
        // Negative counts are drawn in red, and zero or above in the normal text colour.
        progress.textColor = mContext.resources.getColor(if (info.count < 0) R.color.red else R.color.textColor)
    }
    fun bindLeftItem(holder: BaseViewHolder, info: TeacherReportUIInfo, color: String) {
        holder.setText(R.id.item_teacher_report_left_content, info.name)
        holder.setText(R.id.item_teacher_report_left_remark, buildRemark(info.id, info.remark))
        val progress = holder.getView(R.id.item_teacher_report_left_progress) as RoundProgressBar
        progress.cricleColor = Color.parseColor(color)
        progress.centerText = info.count.toString() + ""
        progress.textColor = mContext.resources.getColor(if (info.count < 0) R.color.red else R.color.textColor)
    }
    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == rightViewType) R.layout.item_teacher_report_right else R.layout.item_teacher_report_left
    }
    // Highlights the part between the three-character prefix and "位" in ranking remarks
    private fun buildRemark(targetId: String?, remark: String): SpannableString? {
        var remark = remark
        // An empty remark is replaced with the fallback text only when targetId is present; with
        // both empty, an empty SpannableString is returned.
        if (TextUtils.isEmpty(remark)) {
            if (!TextUtils.isEmpty(targetId)) {
                remark = "去看看"
            }
        }
        var message: SpannableString? = null
        try {
            message = SpannableString(remark)
            if (!TextUtils.isEmpty(remark)) {
                if (remark.startsWith("打败了") || remark.startsWith("超越了")) {
                    val sizeSpan = AbsoluteSizeSpan(38)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#6b86ef"))
                    // The span runs from index 3, just past the prefix, up to but not including 位,
                    // at 38 px. If 位 is missing, indexOf yields -1 and setSpan throws; the catch
                    // then returns the text without highlighting.
                    message.setSpan(sizeSpan, 3, remark.indexOf("位"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    message.setSpan(colorSpan, 3, remark.indexOf("位"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return message
    }
}
