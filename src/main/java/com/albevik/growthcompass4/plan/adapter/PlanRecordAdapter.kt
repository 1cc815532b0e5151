/*
 * Binds plan completion records with avatar, name, an optional tag, completion time, a teacher
 * praise line, a description and attachment media. praiseEnabled is set from outside and takes
 * effect for every row on its next bind.
 */
package com.albevik.growthcompass4.plan.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanRecordBean

class PlanRecordAdapter(datas: MutableList<PlanRecordBean>)
    :BaseRecyclerViewAdapter<PlanRecordBean,BaseViewHolder>(datas) {
    /**
     * While false, the praise line is hidden on every row, whatever jsId holds.
     */
    var praiseEnabled=false
    override fun bindView(holder: BaseViewHolder, bean: PlanRecordBean, position: Int) {
        AvatarLoader.loadStudentAvatarWithContext(mContext, bean.zp, holder.getView(R.id.studentHead) as CircleImageView, 1)

        holder.setText(R.id.studentName, bean.studentName)
        val planTag=holder.getView(R.id.planTag) as TextView
        planTag.text=bean.wcnr
        if (TextUtils.isEmpty(bean.wcnr)){
            // INVISIBLE keeps the tag's space, so the rest of the row keeps its layout when there
            // is no tag.
            planTag.visibility=View.INVISIBLE
        }else{
            planTag.visibility=View.VISIBLE
        }
        holder.setText(R.id.complateTime,bean.wcrq)
        val tvPraise=holder.getView(R.id.tvPraise) as TextView
        // The praise line shows only when the record has a jsId and praise is enabled.
        if (TextUtils.isEmpty(bean.jsId)||!praiseEnabled){
            tvPraise.visibility=View.GONE
        }else{
            tvPraise.visibility=View.VISIBLE
        }
        // A null teacherName becomes an empty string, and the formatted plan_praise string is
        // parsed as HTML before display.
        tvPraise.text=Html.fromHtml(mContext.resources.getString(R.string.plan_praise,bean.teacherName?:"") )
        holder.setText(R.id.planContent,bean.ms)
        holder.setVisible(R.id.planContent,!TextUtils.isEmpty(bean.ms))
        //媒体
        val rvMedia=holder.getView(R.id.mediaView) as MediaRecyclerView
        // The media view is registered for lifecycle events only when the context is an
        // AppCompatActivity.
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(rvMedia)
        }
        rvMedia.setAttachments(bean.fjList)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_plan_record
    }
}
