/*
 * Shows to-do entries as rows with a name, an icon loaded through ImageUtils, and a status badge.
 * The badge switches between a finished style with the label 已完成 and an unfinished style with the
 * label 去完成, based on isFinished. The data list comes in through the constructor and is handed to
 * BaseRecyclerViewAdapter.
 */
package com.albevik.parent.adapter

import android.widget.ImageView
import android.widget.TextView

import app.core.base.util.ImageUtils

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.TodoEntity
import com.albevik.parent.R

class TodoAdapter(datas: MutableList<TodoEntity>?) :
    BaseRecyclerViewAdapter<TodoEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_todo
    }

    override fun bindView(holder: BaseViewHolder, entity: TodoEntity, i: Int) {
        holder.setText(R.id.tvName, entity.name)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        ImageUtils.loadImage(mContext, entity.logo, ivIcon)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // Each branch sets the background, text colour and label together, so a recycled holder
        // never keeps the badge state of the row it showed before.
        if (entity.isFinished) {
            tvStatus.setBackgroundResource(R.drawable.bg_finish)
            tvStatus.setTextColor(mContext.resources.getColor(R.color.color_cc))
            tvStatus.text = "已完成"
        } else {
            tvStatus.setTextColor(mContext.resources.getColor(R.color.colorWhite))
            tvStatus.setBackgroundResource(R.drawable.bg_unfinish)
            tvStatus.text = "去完成"
        }
    }
}
