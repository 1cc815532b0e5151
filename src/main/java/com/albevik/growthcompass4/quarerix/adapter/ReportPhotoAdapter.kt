/*
 * Shows a list of photo paths as thumbnails and opens a full-screen Album gallery over the whole
 * list when one is tapped. Thumbnails load through AvatarLoader with its default picture. The tap
 * handler reads the adapter's data at tap time, so the gallery pages through every photo and
 * starts at the tapped one.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.ImageView
import app.util.AvatarLoader
import com.yanzhenjie.album.Album
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.grwothreport.R
import com.yanzhenjie.album.api.widget.Widget

class ReportPhotoAdapter(datas: List<String>?) : BaseRecyclerViewAdapter<String,BaseViewHolder>(
    datas
){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_report_photo
    }

    override fun bindView(holder: BaseViewHolder, t: String, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.ivPhoto)
        AvatarLoader.loadDefaultPicture(mContext,t,imageView)
        imageView.setOnClickListener {
            val widget = Widget
                .newDarkBuilder(mContext)
                .title("查看照片")
                .build()

            val photos: ArrayList<String> = ArrayList()
            // The copy is built from mDatas when the tap happens, so it holds the list as it is at
            // that moment.
            for (path in mDatas) {
                photos.add(path)
            }

            Album.gallery(mContext)
                .checkedList(photos)
                .currentPosition(position)
                .widget(widget)
                .start()
        }
    }
}
