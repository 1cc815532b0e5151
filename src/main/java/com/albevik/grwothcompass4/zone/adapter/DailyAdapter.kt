/*
 * Binds DailyBean entries into item_daily cards, showing the entry's HTML content, its time and
 * its attachments in a MediaRecyclerView. The name and photo fields belong to the adapter and are
 * shown on every row; readOnly hides the more button on every row. Each bind resets the like and
 * collection icons and colors to defaults, then registers the more, like and collection views as
 * click targets for the base adapter's child click handling.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.audio.HtmlImageGetter
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.DailyBean

class DailyAdapter(datas: MutableList<DailyBean>) : BaseRecyclerViewAdapter<DailyBean, BaseViewHolder>(datas) {
    var name: String? = null
    var readOnly = false
    var photo: String? = null
    override fun getLayoutId(viewType: Int): Int = R.layout.item_daily

    override fun bindView(holder: BaseViewHolder, bean: DailyBean, i: Int) {
        // The same adapter-wide photo is loaded for every row, with student_bodyimg as the
        // placeholder.
        ImageLoader.getInstance().loadImage(mContext,photo,(holder.getView(R.id.ivHead) as CircleImageView),R.drawable.student_bodyimg)
        val tvLike=holder.getView(R.id.tvLike) as TextView
        val tvCollcetion=holder.getView(R.id.tvCollcetion) as TextView
        val tvName=holder.getView(R.id.tvName) as TextView
        val tvContent=holder.getView(R.id.tvContent) as TextView
        holder.setVisible(R.id.tvTitle,false)
        holder.setVisible(R.id.group,false)
        tvName.text = name
        // A null or empty rznr becomes an empty string before parsing, and images inside the HTML
        // are fetched through HtmlImageGetter into tvContent.
        tvContent.text= Html.fromHtml(if (TextUtils.isEmpty(bean.rznr)) "" else bean.rznr, HtmlImageGetter(mContext,tvContent),null)
        holder.setText(R.id.tvTime,bean.cjsj)
        // Icons and text colors are set again on every bind, so a recycled view always starts from
        // the same default look.
        tvLike.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.fabulous_icon), null, null, null)
        tvLike.setTextColor(mContext.resources.getColor(R.color.textColor))
        tvCollcetion.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.collection_icon), null, null, null)
        tvCollcetion.setTextColor(mContext.resources.getColor(R.color.textColor))
        val recyclerView = holder.getView(R.id.recyclerView) as MediaRecyclerView
        // The attachment list observes the host lifecycle only when mContext is an
        // AppCompatActivity or a Fragment, and addObserver is called again on every bind.
        if (mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(recyclerView)
        }else if (mContext is Fragment){
            (mContext as Fragment).lifecycle.addObserver(recyclerView)
        }

        // hasAdded is reset to false before the entry's fjList is set on the reused view.
        recyclerView.hasAdded = false
        recyclerView.setAttachments(bean.fjList)
        holder.setVisible(R.id.ivMore,!readOnly)
        holder.addClickListener(R.id.ivMore)
        holder.addClickListener(R.id.tvLike)
        holder.addClickListener(R.id.tvCollcetion)
    }
}
