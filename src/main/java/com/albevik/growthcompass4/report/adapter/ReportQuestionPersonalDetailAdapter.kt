/*
 * Shows a question-and-answer detail list in which question rows and answer rows share one list
 * but use different layouts. getItemViewType marks question rows with the literal 1795, and
 * getLayoutId and bindView compare against the same literal, so all three must change together.
 * Answer rows show an icon and label for the evaluation type, a dashed date, and answer text with
 * any non-zero score coloured by sign.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import app.util.DateHelper

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportQuestionDetailInfo

class ReportQuestionPersonalDetailAdapter(datas: MutableList<ReportQuestionDetailInfo>) : BaseRecyclerViewAdapter<ReportQuestionDetailInfo, BaseViewHolder>(datas) {
    // Question rows use their own view type; all other rows are answers
    override fun getItemViewType(position: Int): Int {
        return if (mDatas[position].isQuestion) {
            1795
        } else {
            // Answer rows use the base adapter's view type, which must differ from 1795 or they
            // would be bound as questions.
            super.getItemViewType(position)
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 1795) {
            R.layout.item_report_question_detail_question
        } else {
            R.layout.item_report_question_detail_answer
        }
    }

    override fun bindView(holder: BaseViewHolder, info: ReportQuestionDetailInfo, position: Int) {
        // Branches on the holder's view type rather than on the item, matching the layout chosen
        // in getLayoutId.
        if (holder.itemViewType == 1795) {
            holder.setText(R.id.questionName, info.question)
        } else {
            info.let {
                val icon = holder.getView<ImageView>(R.id.answerLogo)
                // hdxs 1, 2 and 4 each get an icon and label. Any other value reuses the major
                // icon with a blank label.
                when (it.hdxs) {
                    1 -> {
                        icon.setImageResource(R.drawable.icon_selfspeak_min)
                        holder.setText(R.id.answerType, "自评")
                    }
                    2 -> {
                        icon.setImageResource(R.drawable.icon_mutualspeak_min)
                        holder.setText(R.id.answerType, "互评")
                    }
                    4 -> {
                        icon.setImageResource(R.drawable.icon_majorspeak_min)
                        holder.setText(R.id.answerType, "主评")
                    }
                    else -> {
                        icon.setImageResource(R.drawable.icon_majorspeak_min)
                        holder.setText(R.id.answerType, "  ")
                    }
                }
                holder.setText(R.id.answerTime, DateHelper.toDashDate(it.pjsj))

                val answerName = holder.getView<TextView>(R.id.answerName)
                answerName.text = buildAnswerText(it)
            }
        }

    }

    // Appends a non-zero score in brackets and colours it by its sign
    fun buildAnswerText(info: ReportQuestionDetailInfo): SpannableString? {
        val builder = StringBuilder()
        // If the answer text da is empty, sm is shown. If da is present, sm is still shown when
        // daId equals tmId; otherwise da is shown.
        if (TextUtils.isEmpty(info.da)) {
            builder.append(info.sm)
        } else {
            builder.append(if (info.daId == info.tmId) info.sm else info.da)
        }
        // A score of exactly 0.0 adds no bracket and no colour.
        if (info.df != 0.0) {
            builder.append("(" + info.df + "分)")
            val result = SpannableString(builder)
            val colorSpan = ForegroundColorSpan(if (info.df < 0) mContext.resources.getColor(R.color.color_ff671d) else mContext.resources.getColor(R.color.color_14d089))
            // For sm "Good" and df -2.0, the text becomes "Good(-2.0分)" and the span runs from the
            // last "(" to just past the last ")". Using the last brackets keeps any brackets
            // inside the answer text itself out of the coloured range.
            result.setSpan(colorSpan, builder.toString().lastIndexOf("("), builder.toString().lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return result
        }
        return SpannableString(builder)
    }

}
