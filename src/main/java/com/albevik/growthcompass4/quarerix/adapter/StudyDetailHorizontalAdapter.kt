/*
 * Shows one row per study index with up to four score columns: self, mutual, proactive and a
 * composite. Every bind formats all four values, and then columnMode decides which columns are
 * visible, so one mode applies to the whole list. The mode is set by the secondary constructor or
 * through the field. Values are drawn as stars when studyType is 2 and as plain text otherwise.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import quarerix.helper.StarRatingText
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.StudyModelDataInfo
import com.albevik.growthcompass4.grwothreport.R

class StudyDetailHorizontalAdapter(
    datas: MutableList<StudyModelDataInfo>,
) : BaseRecyclerViewAdapter<StudyModelDataInfo, BaseViewHolder>(datas) {
    /**
     * Read on every bind: 1 shows self, 2 mutual and 4 proactive, and the sums 3, 5, 6 and 7 show
     * those combinations plus the composite column. A change affects only rows bound afterwards.
     */
    @JvmField
    var columnMode: Int = 1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_study_detail_horizontal_info
    }

    override fun bindView(
        holder: BaseViewHolder,
        info: StudyModelDataInfo,
        position: Int,
    ) {
        val tvIndexName = holder.getView<TextView>(R.id.tvIndexName)
        tvIndexName.text = info.name ?: ""

        // These hold view ids, not views; setText and setVisible look the views up by id.
        val tvScore1 = R.id.tvScore1
        val tvScore2 = R.id.tvScore2
        val tvScore3 = R.id.tvScore3
        val tvScoreComposite = R.id.tvScoreComposite

        // 根据学习模式格式化显示内容
        holder.setText(tvScore1, formatValue(info.studyType, info.selfValue))
        holder.setText(tvScore2, formatValue(info.studyType, info.mutualValue))
        holder.setText(tvScore3, formatValue(info.studyType, info.proactiveValue))

        // 将合成分数也设置进去
        val tvScoreCompositeView = holder.getView<TextView>(tvScoreComposite)
        tvScoreCompositeView.text = formatValue(info.studyType, info.compositeValue)

        // 根据视图模式控制列的显示/隐藏
        when (columnMode) {
            1 -> { // 自评
                holder.setVisible(tvScore1, true)
                holder.setVisible(tvScore2, false)
                holder.setVisible(tvScore3, false)
                holder.setVisible(tvScoreComposite, false)
            }
            2 -> { // 互评
                holder.setVisible(tvScore1, false)
                holder.setVisible(tvScore2, true)
                holder.setVisible(tvScore3, false)
                holder.setVisible(tvScoreComposite, false)
            }
            3 -> { // 互评+自评
                holder.setVisible(tvScore1, true)
                holder.setVisible(tvScore2, true)
                holder.setVisible(tvScore3, false)
                holder.setVisible(tvScoreComposite, true)
            }
            4 -> { // 主评
                holder.setVisible(tvScore1, false)
                holder.setVisible(tvScore2, false)
                holder.setVisible(tvScore3, true)
                holder.setVisible(tvScoreComposite, false)
            }
            5 -> { // 主评+自评
                holder.setVisible(tvScore1, true)
                holder.setVisible(tvScore2, false)
                holder.setVisible(tvScore3, true)
                holder.setVisible(tvScoreComposite, true)
            }
            6 -> { // 主评+互评
                holder.setVisible(tvScore1, false)
                holder.setVisible(tvScore2, true)
                holder.setVisible(tvScore3, true)
                holder.setVisible(tvScoreComposite, true)
            }
            7 -> { // 互评+自评+主评
                holder.setVisible(tvScore1, true)
                holder.setVisible(tvScore2, true)
                holder.setVisible(tvScore3, true)
                holder.setVisible(tvScoreComposite, true)
            }
        }
    }

    /**
     * A null value gives an empty text, so the cell is blank. studyType 2 routes the text to
     * StarRatingText.buildStars, and any other type keeps it as plain text.
     */
    fun formatValue(studyType: Int, value: String?): SpannableStringBuilder {
        if (value == null) return SpannableStringBuilder()
        return if (studyType == 2) {
            StarRatingText.buildStars(this.mContext, value)
        } else {
            // 其他模式，直接转为 SpannableStringBuilder
            SpannableStringBuilder(value)
        }
    }

    /**
     * Lets a caller pass the evaluation type as the column mode at creation; the primary
     * constructor runs first and leaves the default of 1 until this assignment replaces it.
     */
    constructor(datas: MutableList<StudyModelDataInfo>, activeType: Int) : this(datas) {
        columnMode = activeType
    }
}
