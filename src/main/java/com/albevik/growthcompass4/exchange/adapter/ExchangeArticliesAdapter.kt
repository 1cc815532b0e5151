/*
 * Binds exchange items into cards showing a picture, name, price and remaining stock, with
 * img_spt_big as the image fallback.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeBean

class ExchangeArticliesAdapter(mData: MutableList<ExchangeBean>?) :
    BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder>(mData) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_articlies
    }

    override fun bindView(
        holder: BaseViewHolder,
        exchangeBean: ExchangeBean,
        position: Int
    ) {
        val ivImage= holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.getInstance().loadImage(mContext, exchangeBean.pictureUrl, ivImage, R.drawable.img_spt_big)
        holder.setText(R.id.tv_name, exchangeBean.name)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        // The credits price is inserted into the exchange_price string resource. The result is
        // then parsed as HTML, so that resource may carry markup for styling.
        val prices =
            String.format(mContext.resources.getString(R.string.exchange_price), "" + exchangeBean.creditsPrice)
        tvPrice.text = Html.fromHtml(prices)
        // Stock is shown as a fixed prefix followed by repertoryNumber.
        holder.setText(R.id.tv_exchange,"剩 " + exchangeBean.repertoryNumber)
    }
}
