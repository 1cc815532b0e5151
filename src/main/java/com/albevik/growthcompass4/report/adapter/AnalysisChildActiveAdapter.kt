/*
 * Shows ActiveChildEntity items as activity rows with a picture, a name, a date text and a
 * description. The date text comes from formatTime, which picks either the first stage's span or
 * the begin time. formatTime is public and takes a nullable entity, so it can be called outside
 * bindView.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.RoundOrRectangleImageView
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R

class AnalysisChildActiveAdapter(datas: MutableList<ActiveChildEntity>?) : BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, position: Int) {
        val ivLogo=holder?.getView(R.id.item_active_logo) as RoundOrRectangleImageView
        ImageLoader.getInstance().loadImage(mContext,entity?.picture,ivLogo,R.drawable.img_tolerate_img)

        holder.setText(R.id.item_active_title,entity?.name)
        holder.setText(R.id.item_active_time, formatTime(entity))
//         description
        val description = entity?.description
        // A null or empty description is replaced by a fixed placeholder string, so the field is
        // never left blank.
        holder.setText(R.id.item_active_description,when {
            TextUtils.isEmpty(description) -> "无描述信息"
            else -> description
        })
    }

    // Time span of the first stage, or the begin time when there are no stages; empty on any failure
    fun formatTime(entity: ActiveChildEntity?): String {
        return try {
            val actEvaStageList = entity?.actEvaStageList
            when {
                // A null entity or a null or empty stage list takes this branch and formats
                // beginTime, which is null when the entity is null. With stages, only the first
                // stage is used: its getKSSJ and getJSSJ dates are formatted and joined with "~",
                // for example A and B give "A~B". Any later stages are ignored.
                actEvaStageList.isNullOrEmpty() ->{
                    DateHelper.toDotDate(entity?.beginTime)
                }
                else ->{
                    DateHelper.toDotDate(actEvaStageList.first().getKSSJ()) + "~" + DateHelper.toDotDate(actEvaStageList.first().getJSSJ())
                }
            }
        }catch (e: Exception){
            ""
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_active
    }
}
