/*
 * Binds each QuestionAnswer to a row, putting getTMQZ in tvNum and getDamc in tvContent.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

class PopAnswerAdapter(datas: MutableList<QuestionAnswer>?) : BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_pop_answer

    /**
     * No click handling is set here, so rows are display-only in this adapter.
     */
    override fun bindView(holder: BaseViewHolder, t: QuestionAnswer, i: Int) {
        holder.setText(R.id.tvNum, t.getTMQZ())
        holder.setText(R.id.tvContent, t.getDamc())
    }
}
