/*
 * Fills each push-message row with the bean's tzbt as the title, tznr as the body and yfssj as the
 * time, converted by DateHelper.toDashDate, and then loads the row image.
 */
package com.albevik.growthcompass4.message.adapter

import android.widget.ImageView
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessagePushBean

class PushMessageAdapter(datas: List<MessagePushBean>) : BaseRecyclerViewAdapter<MessagePushBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_common_message
    }

    fun getImageUrl(): String {
        return ""
    }

    override fun bindView(holder: BaseViewHolder, bean: MessagePushBean, position: Int) {
        holder.apply {
            setText(R.id.tv_title, bean.tzbt)
            setText(R.id.tv_info, bean.tznr)
            setText(R.id.tv_time, DateHelper.toDashDate(bean.yfssj))
            // The image URL comes from getImageUrl and not from the bean, so every row requests
            // the same image, with shaky_defaultimg as the default drawable.
            val iv = this.getView<ImageView>(R.id.iv_img)
            ImageLoader.getInstance().loadImage(mContext, getImageUrl(), iv, R.drawable.shaky_defaultimg)
        }
    }

}
