/*
 * Shows album items as a grid of square photos mixed with date title rows, and picks the row kind
 * from each item's type field. defaultItemViewType marks items of type 1 as titles, and
 * getLayoutId maps that view type to the title layout. bindView then fills either a title made
 * from the creation date, weekday and uploader name, or a photo sized to one third of the screen
 * width with a cover that is shown when isCheck is set.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.view.ViewGroup
import android.widget.ImageView

import app.util.AvatarLoader
import app.util.DateHelper

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ZoneAlbumBean

@Deprecated("修改业务需求")
class AlbumPhotoAdapter protected constructor() :
    BaseRecyclerViewAdapter<ZoneAlbumBean, BaseViewHolder>(null) {

    override fun bindView(holder: BaseViewHolder,  bean: ZoneAlbumBean, position: Int) {
        if (holder.itemViewType == TYPE_TITLE) {
            holder.setText(R.id.item_album_title, formatDateTitle(bean))
        } else {
            val imageView = holder.getView<ImageView>(R.id.item_album_photo)
            AvatarLoader.loadDefaultPicture(mContext, bean.path, imageView)
            //设置宽高相同
            val layoutParams = imageView.layoutParams
            // Three columns share the screen width minus three 10dp gaps; on a 1080px screen at 3x
            // density this is (1080 - 90) / 3 = 330px.
            val wh = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10F) * 3) / 3
            layoutParams.height = wh
            layoutParams.width = wh
            imageView.layoutParams = layoutParams
            //更新外观
            val itemAlbumCover = holder.getView<ImageView>(R.id.item_album_cover)
            // The cover reuses the photo's params, so it stays the same square size and lies over
            // the photo exactly.
            itemAlbumCover.layoutParams = layoutParams

            holder.setVisible(R.id.item_album_cover, bean.isCheck)
        }
    }

    fun formatDateTitle(bean: ZoneAlbumBean): String {
        return DateHelper.toChineseDate(bean.createTime) + "\t\t" + getWeekdayName(
            TimeUtils.getWeekIndex(bean.createTime, DateHelper.dateTimeFormat)
        ) + "\t\t" + bean.createUserName + "上传"
    }

    override fun defaultItemViewType(position: Int): Int {
        // Any type other than 1 falls through to the base adapter's view type.
        return if (getItem(position).type == 1) TYPE_TITLE else super.defaultItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == TYPE_TITLE) R.layout.item_albunm_title else R.layout.item_album_photo
    }

    fun getWeekdayName(index: Int): String? {
        // The index follows a week that starts on Sunday, from 1 to 7; any other value gives null,
        // which the string concatenation in formatDateTitle turns into the text "null".
        return when (index) {
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            else -> null
        }
    }

    companion object {
        const val TYPE_TITLE = 1
    }
}
