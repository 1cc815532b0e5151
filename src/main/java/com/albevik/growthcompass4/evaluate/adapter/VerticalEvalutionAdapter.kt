/*
 * Binds a list of EvalutionIndexInfo entries into a RecyclerView with three row kinds: node rows
 * that show a name, custom rows that get no binding, and scorable item rows. getItemViewType picks
 * the kind from isNode and isCustom, getLayoutId maps that kind to a layout, and bindView
 * dispatches on it. Item rows write checkbox toggles and score changes back into the shared
 * entries, which getCheckedItems reads later. The attached RecyclerView is kept so score callbacks
 * can check which rows are visible.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.ComputeView
import com.albevik.growthcompass4.evaluate.R
import evaluate.constants.firstCode
import evaluate.constants.secondCode

class VerticalEvalutionAdapter(datas: MutableList<EvalutionIndexInfo>?) : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {

    /**
     * When true, an item row shows its remark only if the remark is non-empty; when false, every
     * remark is hidden.
     */
    var showRemark = false

    /**
     * Set on attach and cleared on detach, so score callbacks can read the visible row range.
     */
    private var recyclerView: RecyclerView? = null

    override fun bindView(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, i: Int) {
        if (firstCode == holder.itemViewType) {
            holder.setText(R.id.tvNode, itemEntity.name)
        } else if (secondCode == holder.itemViewType) {

        } else {
            bindItem(holder, itemEntity, i)
        }
    }

    private fun bindItem(holder: BaseViewHolder, info: EvalutionIndexInfo, i: Int) {
        holder.setText(R.id.item_name, info.name)
        holder.setCheck(R.id.item_name, info.isChecked)
        holder.setText(R.id.tvRemark, info.remark)
        holder.setVisible(R.id.tvRemark, if (showRemark) !info.remark.isNullOrEmpty() else false)
        holder.addClickListener(R.id.item_edit)
        val itemName = holder.getView<AppCompatCheckBox>(R.id.item_name)
        // The name colour follows indexType: 1 is green, 2 is red, and anything else uses the
        // light text colour. The same codes pick the score range below.
        itemName.setTextColor(
            mContext.resources.getColor(
                when (info.indexType) {
                    1 -> {
                        R.color.color_14d089
                    }
                    2 -> {
                        R.color.red
                    }
                    else -> {
                        R.color.textColorLight
                    }
                }
            )
        )
        // The model is toggled first and then mirrored to the view, so a recycled row that is
        // bound again gets its state back from info.isChecked.
        itemName.setOnClickListener {
            info.isChecked = !info.isChecked
            itemName.isChecked = info.isChecked
        }
        val itemScore = holder.getView<ComputeView>(R.id.item_score)
        // Clears the listener left by the entry this view was last bound to, so setting up the
        // view does not send values to that entry.
        itemScore.setOnScoreChangeListener(null)
        // scoringManner 1 stores defaultScore and hides the view; INVISIBLE still keeps its space
        // in the layout.
        if (info.scoringManner == 1) {
            itemScore.define = true
            itemScore.setText(info.defaultScore.toString())
            //固定分数进行隐藏
            itemScore.visibility = View.INVISIBLE
        } else {
            itemScore.visibility = View.VISIBLE
            // A maxScore of 0.0 falls back to score. For example, maxScore 0.0 and score 5.0 give
            // a bound of 5.0.
            val maxScore = if (info.maxScore == 0.0) info.score else info.maxScore
            // Type 1 allows 0..max, type 2 allows -max..0, and other types allow -max..max. For
            // example, max 5.0 with type 2 gives -5.0..0.0.
            when (info.indexType) {
                1 -> {
                    itemScore.setRange(0.0, maxScore)
                    itemScore.setInterval(info.intervalScore)
                }
                2 -> {
                    itemScore.setRange(-maxScore, 0.0)
                    itemScore.setInterval(info.intervalScore)
                }
                else -> {
                    itemScore.setRange(-maxScore, maxScore)
                    itemScore.setInterval(info.intervalScore)
                }
            }
            // For type 2 a "-" is put in front, so score 3.0 shows as "-3.0". An inputScore of 0.0
            // counts as unset, so this default is shown instead.
            val score =
                if (info.indexType == 2) "-" + info.score.toString() else info.score.toString()
            itemScore.setText(if (info.inputScore == 0.0) score else info.inputScore.toString())
            Log.e("TAG_SCORE","inputscore===$i====>${info.inputScore}")
            itemScore.setTag(i)
            itemScore.setOnScoreChangeListener { score ->
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                // A change is stored only while position i is between the first and last visible
                // positions; otherwise it is dropped.
                if (i>=layoutManager.findFirstVisibleItemPosition()&&i<=layoutManager.findLastVisibleItemPosition()){
                    Log.e("TAG_SCORE","setOnScoreChangeListener====$i===>$score")
                    info.inputScore = score
                    mDatas[i]=info
                    // Negative scores use color_ff671d; zero and positive scores use color_14d089.
                    if (score < 0){
                        itemScore.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
                    }else{
                        itemScore.setTextColor(mContext.resources.getColor(R.color.color_14d089))
                    }
                    Log.e("TAG_SCORE","setOnScoreChangeListener=======>${Gson().toJson(mDatas)}")
                }

            }
        }
    }

    /**
     * Returns a new list of checked entries that are neither node nor custom rows, in list order.
     * The list is empty when nothing qualifies.
     */
    fun getCheckedItems() = arrayListOf<EvalutionIndexInfo>().apply {
        mDatas.forEach {
            if (!it.isNode && !it.isCustom && it.isChecked) add(it)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (firstCode == viewType) {
            R.layout.item_evalution_vertical_node
        } else if (secondCode == viewType) {
            R.layout.item_evalution_vertical_custom
        } else {
            R.layout.item_evalution_vertical
        }
    }

    /**
     * isNode wins if both flags are set. Other entries keep the base class type, which getLayoutId
     * and bindView treat as an item row.
     */
    override fun getItemViewType(position: Int): Int {
        val info = mDatas[position]
        return if (info.isNode) {
            firstCode
        } else if (info.isCustom) {
            secondCode
        } else {
            super.getItemViewType(position)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
