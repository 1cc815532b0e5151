/*
 * Binds evaluation record rows: a tab-separated title made of an optional prefix, the evaluator
 * name and the index name, plus the score with a background chosen by its sign, the creation time
 * and an attachment marker. bindView uses the cached collegePeople name when there is one.
 * Otherwise showCollegeName looks the name up by objectType, stores it back into the record and
 * writes the title, so later binds of that record skip the lookup. prefix and objectType are
 * mutable fields read at bind time, so a change reaches only rows bound afterwards.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

class EvalutionRecordAdapter(datas: List<EvalutionRecordInfo>) :BaseRecyclerViewAdapter<EvalutionRecordInfo, BaseViewHolder>(datas) {


    /**
     * Optional leading segment of every title; null or empty adds nothing.
     */
    var prefix: String? = null
    /**
     * Chooses how showCollegeName resolves collegeObjectId: 1 calls getUserEntity with 2, 2 calls
     * it with 1, 3 looks up an organization and 4 a group; any other value leaves the title
     * untouched.
     */
    var objectType = 1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_record
    }
    /**
     * Every segment is followed by a tab, so prefix A, name B and index C give "A\tB\tC\t", and
     * without a prefix the result is "B\tC\t".
     */
    fun formatRecordText(name: String, indexName: String): String? {
        val stringBuffer = StringBuilder()
        if (!TextUtils.isEmpty(prefix)) {
            stringBuffer.append(prefix)
                    .append("\t")
        }
        stringBuffer.append(name)
                .append("\t")
                .append(indexName)
                .append("\t")
        return stringBuffer.toString()
    }

     fun showCollegeName(info: EvalutionRecordInfo, textView: TextView) {
        when (objectType) {
            1 -> {
                // The name arrives in the callback, and caching it in collegePeople lets bindView
                // format it directly next time.
                Commons.instance.getUserEntity(2, info.collegeObjectId) {
                    info.collegePeople = it.name
                    textView.text = formatRecordText(it.name, info.indexName)
                }
            }
            2 -> {
                Commons.instance.getUserEntity(1, info.collegeObjectId) {
                    info.collegePeople = it.name
                    textView.text = formatRecordText(it.name, info.indexName)
                }
            }
            3 -> {
                // Organization and group lookups can return null; then neither the title nor
                // collegePeople is set, so the lookup runs again on the next bind.
                val orgEntityById = Commons.instance.getOrgEntityById(info.collegeObjectId)
                if (orgEntityById != null) {
                    info.collegePeople = orgEntityById.name
                    textView.text = formatRecordText(orgEntityById.name, info.indexName)
                }
            }
            4 -> {
                val groupById = Commons.instance.getGroupById(info.collegeObjectId)
                if (groupById != null) {
                    info.collegePeople = groupById.name
                    textView.text = formatRecordText(groupById.name, info.indexName)
                }
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, info:EvalutionRecordInfo, position: Int) {

        // 评价人名称
        if (TextUtils.isEmpty(info.collegePeople)) {
            showCollegeName(info, holder.getView(R.id.evalutionRecordTitle) as TextView)
        } else {
            holder.setText(R.id.evalutionRecordTitle, formatRecordText(info.collegePeople,info.indexName))
        }

        val indexScore = holder.getView(R.id.indexScore) as TextView
        indexScore.text = info.score.toString()
        // Zero is not negative, so it gets the plus background.
        if (info.score < 0) {
            indexScore.setBackgroundResource(R.drawable.score_shape_less)
        } else {
            indexScore.setBackgroundResource(R.drawable.score_shape_plus)
        }
        holder.setText(R.id.evalutionRecordTime, info.createTime)

        // Shown only when attachList is non-null and has at least one entry.
        holder.setVisible(R.id.ivAttachment, !(info.attachList.isNullOrEmpty()))

    }
}
