/*
 * Shows album upload records, each with an avatar, a name, an HTML remark, a relative time and a
 * nested three-column grid of pictures. Each bind builds a fresh AlbumPictureAdapter over the
 * record's urls and passes on this adapter's isEdit flag. A tap then toggles the picture's isCheck
 * in edit mode and opens a gallery preview otherwise. The isCheck flags live on the
 * AlbumPictureInfo objects held in mDatas, so setAllChecked and getCheckedDeletes work on the same
 * selection the nested grids display.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.audio.HtmlImageGetter
import app.util.AvatarLoader
import app.util.DateHelper

import com.yanzhenjie.album.Album

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteInfo
import com.albevik.grwothcompass4.zone.bean.AlbumPictureInfo
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.yanzhenjie.album.api.widget.Widget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumPhotoRecordAdapter(datas: List<AlbumRecordBean>) : BaseRecyclerViewAdapter<AlbumRecordBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder,  bean: AlbumRecordBean, position: Int) {
        val ivHead = holder.getView<CircleImageView>(R.id.ivHead)
        loadAvatar(bean, ivHead)
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        val tvCollcetion = holder.getView<TextView>(R.id.tvCollcetion)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvRemark = holder.getView<TextView>(R.id.tvRemark)

        holder.setVisible(R.id.group, false)
        tvName.text = bean.cjrxm
        // An empty or null remark becomes an empty string before parsing, and HtmlImageGetter
        // supplies the drawables for any img tags in the remark.
        tvRemark.text = Html.fromHtml(
            if (TextUtils.isEmpty(bean.ms)) "" else bean.ms,
            HtmlImageGetter(mContext, tvRemark),
            null
        )
        // cjsj is parsed with DateHelper.dateTimeFormat and shown as a span of time relative to
        // now.
        val friendlyTimeSpanByNow =
            TimeUtils.getFriendlyTimeSpanByNow(bean.cjsj, DateHelper.dateTimeFormat)
        holder.setText(R.id.tvTime, friendlyTimeSpanByNow)
        // The like and collection labels get fixed icons and a fixed colour on every bind, so a
        // recycled row does not keep another record's look.
        tvLike.setCompoundDrawables(
            ResHelper.getDrawable(mContext, R.drawable.fabulous_icon),
            null,
            null,
            null
        )
        tvLike.setTextColor(mContext.resources.getColor(R.color.textColor))

        tvCollcetion.setCompoundDrawables(
            ResHelper.getDrawable(mContext, R.drawable.collection_icon),
            null,
            null,
            null
        )
        tvCollcetion.setTextColor(mContext.resources.getColor(R.color.textColor))


        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // A new layout manager and adapter are attached on each bind, so a recycled row's grid
        // holds no state from the record it showed before.
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        val adapter = AlbumPictureAdapter(bean.urls)
        adapter.setEdit(isEdit)
        adapter.setOnItemClickListener { v, pos ->
            val item = adapter.getItem(pos)
            // In edit mode the tap flips the flag and sets the checkbox directly, so the cell is
            // not rebound.
            if(isEdit){
                val checkbox = v.findViewById<AppCompatCheckBox>(R.id.checkbox)
                item.isCheck = !item.isCheck
                checkbox.isChecked = item.isCheck
                adapter.updateItem(item, pos)
            }else{
                previewPictures(pos, bean.urls)
            }
        }
        recyclerView.adapter = adapter

        holder.setVisible(R.id.ivMore, false)
        holder.addClickListener(R.id.ivMore)
        holder.addClickListener(R.id.tvLike)
        holder.addClickListener(R.id.tvCollcetion)
    }

    fun loadAvatar(bean: AlbumRecordBean, ivHead: CircleImageView) {
        // Only records with gender 0 trigger a user lookup; the fetched user's photo and gender
        // then drive the avatar, and gender defaults to 1.
        if ( bean.gender  ==  0) {
            Commons.instance.getUserEntity(1, bean.cjr) { t ->
                GlobalScope.launch(Dispatchers.Main) {
                    AvatarLoader.loadTeacherAvatarWithContext(
                        mContext,
                        t?.photo,
                        ivHead,
                        t?.gender ?: 1
                    )
                }
            }
        }

    }

    /**
     * 获取选中的需要删除的数据
     */
    fun getCheckedDeletes(): List<AlbumDeleteBean> {
        val toList = ArrayList<AlbumDeleteBean>()
        // Records with no checked pictures are left out, so an empty result means nothing is
        // selected.
        mDatas.forEach { album ->
            val infos = ArrayList<AlbumDeleteInfo>()
            album.urls?.forEach {
                if (it.isCheck) {
                    // Each checked picture carries its record's class, creator and term; a record
                    // with p1 checked and p2 unchecked gives one AlbumDeleteBean with the record
                    // id and a single entry for p1.
                    val item = AlbumDeleteInfo()
                    item.id  = it.id
                    item.classId = album.bjId
                    item.createUserId = album.cjr
                    item.termId = album.ssxq
                    infos.add(item)
                }
            }
            if (!infos.isEmpty()) {
                val item  =AlbumDeleteBean()
                item.id = album.id
                item.pictures = infos
                toList.add(item)
            }
        }

        return toList
    }

    /**
     * 设置全选
     */
    fun setAllChecked(checked:Boolean) {
        mDatas.forEach {
            it.urls.forEach {
                it.isCheck = checked
            }
            Log.e("TAG", Gson().toJson(it.urls))
        }
        Log.e("TEMP", Gson().toJson(mDatas))

        // Rebinding every row rebuilds the nested adapters, so every checkbox shows the new flag.
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_album_record
    }

    fun previewPictures(pos: Int, urls: List<AlbumPictureInfo>) {
        // All of the record's urls are passed in their original order, so the tapped pos points to
        // the same picture in the gallery, which opens there.
        val lists  = ArrayList<String>()
        urls.forEach {
            lists.add( it.url)
        }
        val widget =
            Widget.newDarkBuilder(mContext).title("查看照片").build()
        Album.gallery(mContext)
            .checkedList(lists)
            .widget(widget)
            .currentPosition(pos)
            .start()
    }


}
