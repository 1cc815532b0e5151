/*
 * Shows each IntHolder's value as text in an item_test row, using the same row layout for every
 * view type. Each bind sets the text on tvTestItem and registers that view with the holder's click
 * handling.
 */
package com.albevik.growthcompass4

import app.util2.IntHolder
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.system.R

/**
 * The numbered rows of MainActivity2; a tap on a row's text is a child click.
 */
class TestAdapter(items: MutableList<IntHolder>) : BaseRecyclerViewAdapter<IntHolder, BaseViewHolder>(items) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_test

    override fun bindView(holder: BaseViewHolder, item: IntHolder, position: Int) {
        holder.setText(R.id.tvTestItem, item.value.toString())
        holder.addClickListener(R.id.tvTestItem)
    }
}
