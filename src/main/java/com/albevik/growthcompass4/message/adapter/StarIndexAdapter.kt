/*
 * Shows each MessageIndexInfo as its zbmc name plus a star rating sized by zbdf. Once the value
 * passes five, it switches to a single star with a count.
 */
package com.albevik.growthcompass4.message.adapter

import android.widget.RatingBar
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageIndexInfo

class StarIndexAdapter (datas: List<MessageIndexInfo>) : BaseRecyclerViewAdapter<MessageIndexInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_message_index_star

    override fun bindView(holder: BaseViewHolder, info: MessageIndexInfo, position: Int) {
        val ratingBar=holder.getView(R.id.ratingBar) as RatingBar
        val tvStarCount=holder.getView(R.id.tvStarCount) as TextView
        val tvIndexName=holder.getView(R.id.tvStarIndexName) as TextView
        tvIndexName.text=info.zbmc
        // A step size of 1 keeps the rating in whole stars.
        ratingBar.stepSize=1f
        val df = info.zbdf
        // More than five stars: show a single star followed by the count
        if(df>5){
            tvStarCount.text="x$df"
            ratingBar.numStars=1
            ratingBar.rating=1f
        }else{
            // Rows are recycled, so the count text must be cleared here, or a row that once showed
            // "x8" would keep showing it. With df = 3, the bar has three stars and all of them are
            // filled.
            tvStarCount.text=""
            ratingBar.numStars=df.toInt()
            ratingBar.rating=df.toFloat()
        }
    }
}
