/*
 * Binds each StudyQuestionBean to a table row. The tv3, tv4 and tv5 cells show saved tmda values,
 * and tv6 shows the matching answer's dams; row 0 shows fixed header labels instead. findEntity
 * fetches the saved entity for activeType 4, 1 and 2 within courseId. The template's activeType
 * then picks the visible cells and the entity that getAnswerText describes, and enableRemark
 * decides whether tv6 keeps its width.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.quarerix.StudyModelBean
import com.albevik.base.entity.quarerix.StudyQuestionBean
import com.albevik.growthcompass4.quarerix.bean.StudyQuestionEntity
import com.albevik.growthcompass4.grwothreport.R

/**
 * Describe:设计多列的表格
 */
class StudyDetailVerticalQuestionAdapter(
    datas: MutableList<StudyQuestionBean>?,
    var questionEntities: List<StudyQuestionEntity>?,
    var template: StudyModelBean?,
    var courseId: String?,
    var enableRemark: Boolean,
) :
    BaseRecyclerViewAdapter<StudyQuestionBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: StudyQuestionBean, position: Int) {
        holder.setText(R.id.tv1, bean.questionName)
        holder.setText(R.id.tv2, bean.tmmc)

        // Entity type 4 feeds tv3, type 1 feeds tv4 and type 2 feeds tv5; row 0 runs the lookups
        // too but ignores them.
        val activeType3 = findEntity(4, bean.questionId, bean.id)
        holder.setText(
            R.id.tv3,
            if (position == 0) "主评" else (activeType3?.tmda ?: "-")
        )

        val activeType1 = findEntity(1, bean.questionId, bean.id)
        holder.setText(
            R.id.tv4,
            if (position == 0) "自评" else (activeType1?.tmda ?: "-")
        )

        val activeType2 = findEntity(2, bean.questionId, bean.id)
        holder.setText(
            R.id.tv5,
            if (position == 0) "互评" else (activeType2?.tmda ?: "-")
        )

        val tv6 = holder.getView<TextView>(R.id.tv6)
        // Visible cells follow the bits of activeType: 1 shows tv4, 2 shows tv5 and 4 shows tv3,
        // so 5 = 4 + 1 shows tv3 and tv4, and 0 acts like 7. The description uses the type 4
        // entity when that bit is set, otherwise type 1 when set, otherwise type 2. Any other
        // value, or a null template, changes neither visibility nor tv6.
        when (template?.activeType) {
            1 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, false)
                tv6.text = getAnswerText(bean, activeType1, position)
            }

            2 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, true)
                tv6.text = getAnswerText(bean, activeType2, position)
            }

            3 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, true)
                tv6.text = getAnswerText(bean, activeType1, position)
            }

            4 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, false)
                tv6.text = getAnswerText(bean, activeType3, position)
            }

            5 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, false)
                tv6.text = getAnswerText(bean, activeType3, position)
            }

            6 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, true)
                tv6.text = getAnswerText(bean, activeType3, position)
            }

            0, 7 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, true)
                tv6.text = getAnswerText(bean, activeType3, position)
            }

            else -> {
            }
        }
        // 不显示描述时把该列宽度压到最小
        if (!this.enableRemark) {
            // Writing the params back through the setter makes the view lay out again, and the
            // width is in pixels.
            val params = tv6.layoutParams
            params.width = 1
            tv6.layoutParams = params
        }
    }


    /**
     * 找到评估模板保存的题目
     */
    fun findEntity(index: Int, qid: String?, tmid: String?): StudyQuestionEntity? {
        // All four keys must match: the entity's id is compared with the bean's questionId, and
        // its tmId with the bean's id. Two nulls count as equal, and a null list or no match gives
        // null.
        return questionEntities?.firstOrNull {
            it.activeType == index && it.id == qid && it.tmId == tmid && it.xkId == courseId
        }
    }


    /**
     * @return 返回选中的答案，如果没有就显示 -
     */
    fun getAnswerText(
        bean: StudyQuestionBean,
        entity: StudyQuestionEntity?,
        position: Int
    ): String {
        if (position == 0) return "描述"
        // If the entity is null, the key is null, so only an answer whose tmda is also null can
        // match. For tmda "B", the answer with tmda "B" supplies its dams, and no match or a null
        // dams gives "-".
        return bean.answers.firstOrNull { it.tmda == entity?.tmda }?.dams ?: "-"
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_study_detail_vertical_question_info
    }
}
