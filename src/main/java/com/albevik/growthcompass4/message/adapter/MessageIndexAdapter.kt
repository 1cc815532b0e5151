/*
 * Binds each MessageIndexInfo to a row that shows its logo, its zbmc as the name, and its zbdf as
 * a signed, coloured score.
 */
package com.albevik.growthcompass4.message.adapter

import android.widget.TextView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageIndexInfo

class MessageIndexAdapter(datas: List<MessageIndexInfo>) : BaseRecyclerViewAdapter<MessageIndexInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_message_index
    override fun bindView(holder: BaseViewHolder, info: MessageIndexInfo, position: Int) {
        // The icon_defaultindex drawable is passed along with the logo URL as the default image.
        ImageLoader.getInstance().loadImage(mContext, info.logo, holder.getView(R.id.ivIndexLogo), com.albevik.base.R.drawable.icon_defaultindex)
        holder.setText(R.id.tvIndexName, info.zbmc)
        info.apply {
            val tvScore = holder.getView(R.id.tvIndexScore) as TextView
            // Negative scores already carry their minus sign, so only non-negative ones get a "+"
            // prefix. For example, -3 shows "-3" in red, 0 shows "+0" in green and 4 shows "+4" in
            // green. Both branches set the colour, so a recycled row never keeps the colour of the
            // item it showed before.
            if (zbdf < 0) {
                tvScore.text = "$zbdf"
                tvScore.setTextColor(mContext.resources.getColor(R.color.red))

            } else {
                tvScore.text = "+$zbdf"
                tvScore.setTextColor(mContext.resources.getColor(R.color.green))
            }

        }
    }
}
