/*
 * Binds each StudyModelDataInfo to a vertical table row with the index name, the self, mutual,
 * proactive and composite scores, and a remark. Each score goes through buildStyledText, which
 * builds star text when the row's studyType is 2 and plain text otherwise. The template's
 * activeType chooses the visible score columns and the score findRemark uses to look up a remark
 * in the template's indexRemarks. Row 0 shows a header label in the remark column.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.quarerix.StudyModelBean
import com.albevik.growthcompass4.quarerix.bean.StudyModelDataInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.StarRatingText

/**
 * @Description 竖向排列，五星显示
 * 评价五星显示，表格，竖向显示
 */
class StudyDetailVerticalStarAdapter : BaseRecyclerViewAdapter<StudyModelDataInfo, BaseViewHolder> {
    /**
     * This is read on every bind, so a change reaches only rows bound afterwards; while it is
     * null, bindView leaves visibility and the remark untouched.
     */
    var template: StudyModelBean? = null

    constructor(datas: MutableList<StudyModelDataInfo>?) : super(datas)
    constructor(datas: MutableList<StudyModelDataInfo>?, templateBean: StudyModelBean?) : this(
        datas
    ) {
        this.template = templateBean
    }


    override fun bindView(holder: BaseViewHolder, info: StudyModelDataInfo, position: Int) {
        val tvIndexName = holder.getView<TextView>(R.id.tvIndexName)
        tvIndexName.text = info.name ?: ""

        // Every score is built for each row, row 0 included, whether or not its column ends up
        // visible.
        holder.setText(R.id.tvScore1, buildStyledText(info.studyType, info.selfValue))
        holder.setText(R.id.tvScore2, buildStyledText(info.studyType, info.mutualValue))
        holder.setText(R.id.tvScore3, buildStyledText(info.studyType, info.proactiveValue))
        holder.setText(R.id.tvComposite, buildStyledText(info.studyType, info.compositeValue))

        val tvRemark = holder.getView<TextView>(R.id.tvRemark)
        // Visible columns follow the bits of activeType: 1 shows tvScore1, 2 shows tvScore2 and 4
        // shows tvScore3, and tvComposite appears only when two or more bits are set (3, 5, 6, 7).
        // The remark uses proactiveValue when bit 4 is set, else selfValue when bit 1 is set, else
        // mutualValue. Any other value, 0 included, leaves visibility and the remark as they were.
        when (template?.activeType) {
            1 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvComposite, false)
                tvRemark.text = findRemark(info.selfValue, info.id, position)
            }

            2 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvComposite, false)
                tvRemark.text = findRemark(info.mutualValue, info.id, position)
            }

            3 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvComposite, true)
                tvRemark.text = findRemark(info.selfValue, info.id, position)
            }

            4 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvComposite, false)
                tvRemark.text = findRemark(info.proactiveValue, info.id, position)
            }

            5 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvComposite, true)
                tvRemark.text = findRemark(info.proactiveValue, info.id, position)
            }

            6 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvComposite, true)
                tvRemark.text = findRemark(info.proactiveValue, info.id, position)
            }

            7 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvComposite, true)
                tvRemark.text = findRemark(info.proactiveValue, info.id, position)
            }

            else -> {

            }
        }
    }

    fun findRemark(score: String?, id: String?, position: Int): String {
        if (position == 0) return "描述"
        // Takes the first remark whose id equals the row's id and whose level equals the score
        // string, so score "3" on id "a" needs an entry with id "a" and level "3". A null
        // template, null list or no match gives an empty string.
        return template?.indexRemarks?.firstOrNull { it.id == id && it.level == score }?.remark
            ?: ""
    }


    /**
     * @param type 2 级别(五颗星)，其他类型直接显示
     * @param text 不同类型的显示值
     */
    fun buildStyledText(type: Int, text: String?): SpannableStringBuilder {
        // A null value yields an empty builder, so a missing score shows as a blank cell.
        if (text == null) return SpannableStringBuilder()
        return if (type == 2) {
            // mContext comes from the base adapter, and the text is passed unchanged to
            // StarRatingText.buildStars.
            StarRatingText.buildStars(mContext, text)
        } else {
            SpannableStringBuilder(text)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_study_detail_vertical_star_info
    }
}
