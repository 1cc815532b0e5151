/*
 * Lists awards as star items, each with a round badge loaded from jjtb, the award name, and a line
 * combining the creation date and remark. Views are found by id rather than through data binding.
 */
package com.albevik.growthcompass2.honor.adapter

import android.text.TextUtils
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardBean

class HonorStarAdapter(datas: List<AwardBean>):BaseRecyclerViewAdapter<AwardBean,BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_honor_list_star_item
    }

    override fun bindView(holder: BaseViewHolder, bean: AwardBean, position: Int) {
        val iconView = holder.getView(R.id.ivHead) as CircleImageView
        val logoPath = bean.jjtb
        // With jjtb null or empty, the default drawable is set directly without calling
        // ImageLoader. Otherwise the same drawable is passed as the loader's placeholder.
        if (TextUtils.isEmpty(logoPath)) {
            iconView.setImageResource(R.drawable.studwin_defaultimg)
        } else {
            ImageLoader.getInstance().loadImage(mContext,logoPath,iconView,R.drawable.studwin_defaultimg)
        }
        holder.setText(R.id.tvAwardName,bean.awardName)
        // The dash-formatted date and the remark are joined by a single tab.
        holder.setText(R.id.tvContent,DateHelper.toDashDate(bean.createTime)+"\t"+bean.remark)
    }
}
