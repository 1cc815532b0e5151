/*
 * Binds one evaluation record per row: a combined text line built from the evaluation content,
 * date and optional course name, the content again in its own view, a nested list of index items,
 * attached media, and an icon chosen by `hdxs`. The nested list gets a fresh layout manager on
 * every bind and takes its adapter from `getChildAdapter`. `showEvaluation` must be set before
 * binding, since it only affects the text built in `buildEvaluationText`.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordInfo

class ReportStarPersonalAdapter(datas: MutableList<ReportStarPersonalRecordInfo>)
    : BaseRecyclerViewAdapter<ReportStarPersonalRecordInfo, BaseViewHolder>(datas){

    /**
     * 是否显示 评价发送者的评价内容
     */
    var showEvaluation: Boolean = true

    private val childAdapterCache : MutableMap<Int, ReportStarPersonalChildAdapter> = mutableMapOf()
    private fun bindChildRecycler(holder:BaseViewHolder,info:ReportStarPersonalRecordInfo,position: Int){
        val recyclerChild = holder.getView<RecyclerView>(R.id.childRecycler)
        val childLayoutManager = LinearLayoutManager(mContext)
        childLayoutManager.isSmoothScrollbarEnabled = true
        childLayoutManager.isAutoMeasureEnabled = true
        recyclerChild.layoutManager = childLayoutManager
        // Nested scrolling is off so the inner list does not run its own nested scrolling inside
        // the outer list. It is also not focusable in touch mode, so touching the row does not
        // move focus into it.
        recyclerChild.setHasFixedSize(true)
        recyclerChild.isNestedScrollingEnabled = false
        recyclerChild.isFocusableInTouchMode = false
        recyclerChild.adapter = getChildAdapter(info,position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_star_personal_record
    }

    override fun bindView(holder: BaseViewHolder, info: ReportStarPersonalRecordInfo, position: Int) {
        val tvEvalutionTime = holder.getView<TextView>(R.id.evalutionTime)
        val builder =buildEvaluationText(info)
        tvEvalutionTime.text = builder

        holder.setText(R.id.evalutionContent, info.pjnr)
        // The content view is hidden when `pjnr` is null or empty, while the combined line above
        // may still carry the content when `showEvaluation` is true.
        holder.setVisible(R.id.evalutionContent, !TextUtils.isEmpty(info.pjnr))

        bindChildRecycler(holder, info, position=position)
        // 媒体资源
        val mediaRecycler = holder.getView<MediaRecyclerView>(R.id.mediaView)
        (mContext as? AppCompatActivity)?.let {
            // This runs on every bind, but the lifecycle registry ignores an observer that is
            // already added, so rebinding does not stack registrations. Contexts that are not an
            // AppCompatActivity skip registration.
            it.lifecycle.addObserver(mediaRecycler)
        }
        mediaRecycler.setHasAdded(false)
        mediaRecycler.setAttachments(info.fjList)
        // 活动类型
        val ivActiveType = holder.getView<ImageView>(R.id.ivActitveType)
        // Values 1 and 2 select their own icons; every other value, including 0 or unknown codes,
        // falls back to the proactive icon.
        when (info.hdxs) {
            1 -> {
                ivActiveType.setImageResource(R.drawable.icon_discuss_self)
            }
            2 -> {
                ivActiveType.setImageResource(R.drawable.icon_discuss_mutual)
            }
            else -> {
                ivActiveType.setImageResource(R.drawable.icon_discuss_proactive)
            }
        }
    }

    /**
     * Returns the adapter cached under this row position if there is one, otherwise a new one over
     * `indexList`. The cache is keyed by position, not by record.
     */
    private fun getChildAdapter(info:ReportStarPersonalRecordInfo,position: Int)
            = if (childAdapterCache.containsKey(position)) childAdapterCache[position] else ReportStarPersonalChildAdapter(info.indexList)
    /**
     * Joins `pjnr` plus two tabs (only when `showEvaluation` is true), then the dashed `pjsj`
     * date, then 在…课上获得 when `courseName` is non-empty. With `showEvaluation` false and no course
     * name, the result is just the date.
     */
    private fun buildEvaluationText(info: ReportStarPersonalRecordInfo):StringBuilder{
        val stringBuilder = StringBuilder()
        if (showEvaluation) {
            stringBuilder.append(info.pjnr)
                .append("\t\t")
        }
        stringBuilder.append(DateHelper.toDashDate(info.pjsj))
        if (!info.courseName.isNullOrEmpty()){
            stringBuilder.append(
                "在${info.courseName}课上获得".run {
                    this
                }
            )
        }

        return stringBuilder
    }
}
