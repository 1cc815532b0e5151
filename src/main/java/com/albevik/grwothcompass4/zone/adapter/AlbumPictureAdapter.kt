/*
 * Binds one picture per cell, with a checkbox that is visible only while the inherited isEdit flag
 * is set and that reflects the item's isCheck. AlbumPhotoRecordAdapter handles the toggling: it
 * flips isCheck and sets the checkbox itself, then calls updateItem to store the item back at its
 * position without notifying the adapter of a change.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.AlbumPictureInfo

class AlbumPictureAdapter(datas: MutableList<AlbumPictureInfo>?) :
    BaseRecyclerViewAdapter<AlbumPictureInfo, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder,  bean: AlbumPictureInfo, position: Int) {
        val checkbox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        holder.setVisible(R.id.checkbox, isEdit)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        AvatarLoader.loadDefaultPicture(mContext, bean.url, ivImage)
        checkbox.isChecked = bean.isCheck
    }

    fun updateItem(item: AlbumPictureInfo, pos: Int) {
        mDatas.set(pos, item)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_album_picture
    }
}
