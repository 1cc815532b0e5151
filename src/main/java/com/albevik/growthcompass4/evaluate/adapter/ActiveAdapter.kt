/*
 * Shows activities as rows with a picture, name, description and a date line taken from the
 * activity's current stage. formatTime picks a stage list (the row's own, else the adapter-wide
 * mainStages) and findCurrentStage sorts it in place by kssj and chooses a stage. The chosen stage
 * becomes a kssj~jssj range; without one, the row shows beginTime instead.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.RoundOrRectangleImageView
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.growthcompass4.evaluate.R

/**
 * 活动适配器
 *
 */
class ActiveAdapter(datas: List<ActiveChildEntity>?, private var mainStages: MutableList<ActiveStageEntity>?) :
    BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_active
    }

    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, i: Int) {
        val logo = holder.getView(R.id.item_active_logo) as RoundOrRectangleImageView
        // Loads entity.picture into the logo view, passing img_tolerate_img as the fallback
        // drawable.
        ImageLoader.getInstance().loadImage(mContext, entity.picture, logo, R.drawable.img_tolerate_img)
        holder.setText(R.id.item_active_title, entity.name)
        holder.setText(R.id.item_active_time, formatTime(entity))
        val description = entity.description
        // A null or empty description shows the fixed text "无描述信息" instead of a blank line.
        holder.setText(R.id.item_active_description, if (TextUtils.isEmpty(description)) "无描述信息" else description)
    }

    /**
     * 按开始时间排序
     */
    private class StartTimeComparator : Comparator<ActiveStageEntity> {
        override fun compare(o1: ActiveStageEntity, o2: ActiveStageEntity): Int {
            // compareValues puts a null kssj before any non-null one.
            return compareValues(o1.kssj, o2.kssj)
        }

    }

    /**
     * 获取当前阶段
     */
    fun findCurrentStage(list: MutableList<ActiveStageEntity>): ActiveStageEntity? {
        val temp = mutableListOf<ActiveStageEntity>()
        // The sort changes the caller's list, so the entity's actEvaStageList or mainStages stays
        // sorted afterwards.
        if (list.size > 1) {
            list.sortWith(StartTimeComparator())
        }
        list.forEach {
            if (it.isStartStage) {
                temp.add(it)
            }
        }
        // Returns the earliest-starting started stage flagged current, or else the last started
        // one. Example: started A (kssj 1) and B (kssj 2), neither current, plus unstarted C (kssj
        // 3), gives B. With no started stage the result is null.
        temp.forEach {
            if (it.isCurrentStage) {
                return it
            }
        }
        return temp.lastOrNull()
    }

    /**
     * 格式化时间（阶段内时间）
     */
    fun formatTime(entity: ActiveChildEntity): String {
        try {
            // Only a null actEvaStageList falls back to mainStages; an empty own list skips the
            // range and shows beginTime.
            val stages = entity.actEvaStageList ?: mainStages

            return if (stages != null && stages.isNotEmpty()) {
                val currentStage = findCurrentStage(stages)
                if (currentStage != null) {
                    DateHelper.toDotDate(currentStage.kssj) + "~" +
                            DateHelper.toDotDate(currentStage.jssj)
                } else {
                    DateHelper.toDotDate(entity.beginTime)
                }
            } else {
                DateHelper.toDotDate(entity.beginTime)
            }
        } catch (e: Exception) {
            return ""
        }
    }
}
