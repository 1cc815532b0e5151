/*
 * Lists the levels of a growth system rule, one row per GrowthSystemInfo with its icon, name and
 * remark.
 */
package com.albevik.grwothcompass4.home.adapter

import android.widget.ImageView

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.grwothcompass4.home.R

class SystemRuleAdapter(datas: MutableList<GrowthSystemInfo>?) :
    BaseRecyclerViewAdapter<GrowthSystemInfo, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, info: GrowthSystemInfo, position: Int) {
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        AvatarLoader.loadDefaultGroupIcon(this.mContext,info.levelIcon,ivLogo)
        holder.setText(R.id.tvName,info.levelName+":")
        // A null remark shows a fixed placeholder text instead.
        holder.setText(R.id.tvRemark,info.remark?:"无")
        // Only the first row gets the base label, and every later row gets the advance label, so
        // the list order decides which level counts as base.
        holder.setText(R.id.tvLevel, if (position==0) "基础" else "晋级")
    }

    override fun notify(datas: MutableList<GrowthSystemInfo>) {
        super.notify(datas)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_system_rule
    }
}
