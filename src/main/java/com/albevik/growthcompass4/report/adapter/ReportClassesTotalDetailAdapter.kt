/*
 * Binds evaluation detail rows. Each row shows an indicator name pair, a signed score with a
 * colour keyed to its sign, the evaluation time, optional content text and a media attachment
 * list. The showSuperior flag switches which name fields fill the two name views. A cached
 * app-wide "isReport" flag decides whether the evaluator's name comes before the date.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.util.AppDataManager
import app.util.DateHelper

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo

class ReportClassesTotalDetailAdapter(datas: MutableList<ReportClassesRecordDetailInfo>) : BaseRecyclerViewAdapter<ReportClassesRecordDetailInfo, BaseViewHolder>(datas) {
    /**
     * Read at bind time only, so a caller that changes it must refresh the list itself; nothing
     * here triggers a rebind.
     */
    var showSuperior = false

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_classes_total_detail
    }

    override fun bindView(holder: BaseViewHolder, info: ReportClassesRecordDetailInfo, position: Int) {
        info.let {
            val parentIndexNameView = holder.getView<TextView>(R.id.pIndexName)
            // With showSuperior off, the top view gets zbmc and the lower view zbsjmc. With it on
            // and zbsjmc present, they get zbsjmc over zbmc. With it on and zbsjmc empty, zbmc
            // moves up and the lower view is blanked.
            parentIndexNameView.text = if (showSuperior) {
                if (TextUtils.isEmpty(it.zbsjmc)) it.zbmc else it.zbsjmc
            } else {
                it.zbmc
            }
            val indexScoreView = holder.getView<TextView>(R.id.indexScore)
            val indexNameView = holder.getView<TextView>(R.id.indexName)
            indexNameView.text = if (showSuperior) {
                if (TextUtils.isEmpty(it.zbsjmc)) "" else it.zbmc
            } else {
                it.zbsjmc
            }
            // A negative score already carries its minus sign. Zero counts as non-negative and
            // gets the plus prefix and the plus background.
            if (it.df < 0) {
                indexScoreView.text = it.df.toString()
                indexScoreView.setBackgroundResource(R.drawable.score_shape_less)
                indexNameView.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
            } else {
                indexScoreView.text = "+${it.df}"
                indexScoreView.setBackgroundResource(R.drawable.score_shape_plus)
                indexNameView.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            }
            // A missing cache entry gives null, which is treated like false, so the evaluator name
            // is shown.
            val isReport = AppDataManager.getInstance().getCachedValue("isReport") as Boolean?
            if (isReport == true) {
                holder.setText(R.id.evalutionTime, DateHelper.toDashDate(it.pjsj))
            } else {
                // The two tab characters separate the evaluator name from the dashed date.
                holder.setText(R.id.evalutionTime, it.pjr + "\t\t" + DateHelper.toDashDate(it.pjsj))
            }
            holder.setText(R.id.evalutionContent, it.pjnr)
            holder.setVisible(R.id.evalutionContent, !TextUtils.isEmpty(it.pjnr))

            val mediaView = holder.getView<MediaRecyclerView>(R.id.mediaView)
            val activity = mContext
            // The media view is tied to the activity lifecycle only when the context is an
            // AppCompatActivity; other contexts skip the observer.
            if (activity is AppCompatActivity) {
                activity.lifecycle.addObserver(mediaView)
            }
            // The flag is reset on every bind, ahead of the new attachments, because the media
            // view is reused as rows are recycled.
            mediaView.hasAdded = false
            mediaView.setAttachments(it.fjList)
        }
    }
}
