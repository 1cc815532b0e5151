/*
 * Lists exchange records, showing each record's WPMC text and its JYSL count.
 */
package com.albevik.growthcompass4.exchange.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean

/**
 * 查看物品兑换记录
 */
class ExchangeQueryAdapter(datas: MutableList<ExchangeQueryRecordBean>?) :
    BaseRecyclerViewAdapter<ExchangeQueryRecordBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
         return  R.layout.item_exchange_query
    }

    override fun bindView(holder: BaseViewHolder, t: ExchangeQueryRecordBean, position: Int) {
        // Both values are shown as they come from the bean, with no formatting or null fallback.
        holder.setText(R.id.tvName, t.WPMC)
        holder.setText(R.id.tvCount, t.JYSL.toString())
    }
}
