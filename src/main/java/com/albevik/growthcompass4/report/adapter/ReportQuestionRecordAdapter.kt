/*
 * Binds each question-record row: `xsxm`, `bjmc` and four scores are written as text, then
 * `displayMode` decides which of the three partial score views are visible. The total score view
 * is never hidden or shown here, so it keeps whatever visibility the layout gives it. Callers set
 * `displayMode` before rows are bound or rebound.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportQuestionRecordInfo

class ReportQuestionRecordAdapter (datas: MutableList<ReportQuestionRecordInfo>)
    : BaseRecyclerViewAdapter<ReportQuestionRecordInfo, BaseViewHolder>(datas) {

    /**
     * Acts as a set of flags: 1 shows selfScore, 2 shows hpScore, 4 shows zpScore, and 7 shows all
     * three. Only these four values are handled. Any other value, such as 3, changes no
     * visibility, so the three views keep their current state.
     */
    var displayMode = 7

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_question_record
    }

    override fun bindView(holder: BaseViewHolder, info: ReportQuestionRecordInfo, position: Int) {
        holder.setText(R.id.personalName, info.xsxm)
        holder.setText(R.id.className, info.bjmc)
        holder.setText(R.id.selfScore,info.zip.toString())
        holder.setText(R.id.zpScore,info.zp.toString())
        holder.setText(R.id.hpScore,info.hp.toString())
        holder.setText(R.id.totalScore,info.zs.toString())
        when (displayMode) {
            1 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, false)
                holder.setVisible(R.id.hpScore, false)
            }
            2 -> {
                holder.setVisible(R.id.selfScore, false)
                holder.setVisible(R.id.zpScore, false)
                holder.setVisible(R.id.hpScore, true)
            }
            4 -> {
                holder.setVisible(R.id.selfScore, false)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, false)
            }
            7 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, true)
            }
        }
    }

}
