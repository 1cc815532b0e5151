/*
 * Shows rank images, each loaded with a default placeholder, with a count written as X and the
 * number, so a count of 3 shows X3. The count is visible only while no label is set.
 */
package com.albevik.grwothcompass4.home.adapter

import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.RankBean

class RankImageAdapter(datas:MutableList<RankBean>):BaseRecyclerViewAdapter<RankBean,BaseViewHolder>(datas) {

    private var label: String? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rank_image
    }

    override fun bindView(holder: BaseViewHolder, rankDataInfo: RankBean, position: Int) {
        val itemRankImage = holder.getView(R.id.item_rank_image) as ImageView
        ImageLoader.getInstance().loadWithPlaceholder(mContext,rankDataInfo.logo,itemRankImage,R.drawable.shaky_defaultimg)

        val countView = R.id.item_rank_image_count
        holder.setText(countView, "X${rankDataInfo.count}")
        // 仅当 label 为空时显示数量，否则隐藏
        val isEmptyLabel = label.isNullOrEmpty()
        holder.setVisible(countView, isEmptyLabel)
    }

    /**
     * Only stores the label. Rows already bound keep their count visibility until they are rebound
     * or the caller refreshes the adapter.
     */
    fun setLabel(label:String?){
        this.label=label
    }
}
