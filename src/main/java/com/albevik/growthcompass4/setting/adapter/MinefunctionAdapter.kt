/*
 * Binds one MineFunctionBean into an item_mine_function row, setting its title and logo. The
 * divider line is shown or removed according to isShowLine. The tip view is always hidden.
 */
package com.albevik.growthcompass4.setting.adapter

import android.view.View
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MineFunctionBean
import com.albevik.growthcompass4.setting.R

/**
 * 我的功能适配器
 */
class MinefunctionAdapter(datas: List<MineFunctionBean>) : BaseRecyclerViewAdapter<MineFunctionBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_mine_function
    }

    override fun bindView(holder: BaseViewHolder, s: MineFunctionBean, position: Int) {
        holder.setText(R.id.tv_name, s.title)
        holder.setImage(R.id.iv_logo,s.logo)
        if (s.isShowLine){
            // The non-null assertion throws if the layout has no tv_line view.
            holder.getView<View>(R.id.tv_line)!!.visibility=View.VISIBLE
        }else{
            holder.getView<View>(R.id.tv_line)!!.visibility=View.GONE
        }
        val tvTip = holder.getView(R.id.tvTip) as TextView
        // INVISIBLE keeps the tip's space in the row, whereas GONE, used for the divider,
        // collapses it.
        tvTip.visibility = View.INVISIBLE
    }
}
