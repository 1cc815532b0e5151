/*
 * Draws evaluation index items in a horizontal row with a picture, a name and a signed score,
 * colouring the name and score by index type.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.TextView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.R

class HorizontalEvalutionAdapter(datas: MutableList<EvalutionIndexInfo>?) : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_evalution_horizontal

    override fun bindView(holder: BaseViewHolder, index: EvalutionIndexInfo, i: Int) {
        //设置index图片
        val indexpicture: CircleImageView = holder.getView(R.id.item_indexLogo)
        // icon_index_default is passed to the image loader as the default drawable.
        ImageLoader.getInstance().loadImage(mContext, index.getPicture(), indexpicture, R.drawable.icon_index_default)
        //设置名称
        holder.setText(R.id.item_indexName, index.getName())
        // Type 1 is green (color_14d089), type 2 is red, and any other value uses textColorLight.
        // The score below applies the same colour rule.
        holder.getView<TextView>(R.id.item_indexName).setTextColor(mContext.resources.getColor(if (index.getIndexType() == 1) R.color.color_14d089 else if (index.getIndexType() == 2) R.color.red else R.color.textColorLight))
        var symbol = ""
        // The sign follows the same type rule: a type 2 index with score 3 shows -3, type 1 shows
        // +3, and any other type shows 3.
        symbol =if (index.getIndexType() == 1) "+" else if (index.getIndexType() ==2) "-" else ""
        holder.setText(R.id.item_indexScore, symbol + index.getScore())
        holder.getView<TextView>(R.id.item_indexScore).setTextColor(mContext.resources.getColor(if (index.getIndexType() == 1) R.color.color_14d089 else if (index.getIndexType() == 2) R.color.red else R.color.textColorLight))
    }
}
