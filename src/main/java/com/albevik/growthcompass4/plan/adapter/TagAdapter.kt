/*
 * Shows input tags as chips with at most one selected. Selection is set by index through
 * setSelectedPosition or by text through selectTag, and getSelectedTag returns the selected chip's
 * fjnr.
 */
package com.albevik.growthcompass4.plan.adapter

import android.text.TextUtils
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanInputType

class TagAdapter(datas: MutableList<PlanInputType>)
    : BaseRecyclerViewAdapter<PlanInputType, BaseViewHolder>(datas) {
    private var selectedPosition=-1

    override fun bindView(holder: BaseViewHolder, planInputType: PlanInputType, i: Int) {
        holder.setText(R.id.planTag,planInputType.fjnr)
        val planTag=holder.getView(R.id.planTag) as TextView
        // A null or empty fjnr displays "-", which replaces the text set just above.
        planTag.text=if (TextUtils.isEmpty(planInputType.fjnr))"-" else planInputType.fjnr
        // Both branches set background and drawable, because recycled views would otherwise keep a
        // previous row's selected look.
        if (i==selectedPosition){
            planTag.setBackgroundResource(R.drawable.shape_tag_stoke)
            planTag.setCompoundDrawables(null,null,
                ResHelper.getDrawable(mContext, R.drawable.calendar_ture), null)
        }else{
            planTag.setBackgroundResource(R.drawable.shape_tag_gray)
            planTag.setCompoundDrawables(null,null,null, null)

        }
    }



    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_plan_tag
    }
    fun setSelectedPosition(position: Int){
        selectedPosition=position
        notifyDataSetChanged()
    }

    fun getSelectedTag(): String? {
        // A negative index means no selection.
        if (selectedPosition<0)
            return null
          return  mDatas[selectedPosition].fjnr
    }
    fun selectTag(text: String?) {
        // Null or empty text leaves the current selection unchanged.
        if (text.isNullOrEmpty())return
        // The first tag whose fjnr equals the text is selected, and the return leaves selectTag at
        // once. Later duplicates are ignored, and with no match the selection stays as it was.
        datas.forEachIndexed { i, planInputType ->
            if (text==planInputType.fjnr){
                setSelectedPosition(i)
                return
            }

        }

    }
}
