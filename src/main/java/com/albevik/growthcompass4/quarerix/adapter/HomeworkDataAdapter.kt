/*
 * Shows each homework item's name with a round progress bar of its completion percentage, picking
 * the bar colors by row parity.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Color
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.RoundProgressBar
import com.albevik.growthcompass4.quarerix.bean.HomeworkInfo
import com.albevik.growthcompass4.grwothreport.R

class HomeworkDataAdapter protected constructor(): BaseRecyclerViewAdapter<HomeworkInfo, BaseViewHolder>(null) {

    private var progressColors:IntArray = intArrayOf(Color.parseColor("#1E88E5"), Color.parseColor("#1E88E5"))

    private var circleColors:IntArray = intArrayOf(Color.parseColor("#E5E5E5"), Color.parseColor("#E5E5E5"))
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_homework
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkInfo, position: Int) {
        holder.setText(R.id.tvHomeworkName,info.name)
        val progressBar = holder.getView(R.id.progressBar) as RoundProgressBar
        // The percent is an integer and is truncated, so 1 finished and 2 unfinished gives 100 / 3
        // = 33. A total of 0 shows 0% instead of dividing by zero.
        val total = info.finishCount + info.unfinishCount
        val progress = if (total == 0) 0 else (info.finishCount * 100) / total
        progressBar.setProgress(progress)
        progressBar.setCenterText("${progress}%")
        // Even rows use entry 0 and odd rows entry 1 of both color arrays, so each array needs at
        // least two entries.
        val index = position % 2
        progressBar.setCricleProgressColor(progressColors[index])
        progressBar.setCricleColor(circleColors[index])
    }


}
