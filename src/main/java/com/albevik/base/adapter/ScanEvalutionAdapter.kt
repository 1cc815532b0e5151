/*
 * Binds each EvalutionIndexInfo to item_scan_evaluation with its name, its score as text and, if
 * one is given, its picture through AvatarLoader.
 */
package com.albevik.base.adapter

import android.widget.ImageView
import app.util.AvatarLoader
import com.albevik.base.R
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * Indicators offered after scanning an evaluation code: icon, name and score.
 */
class ScanEvalutionAdapter(datas: List<EvalutionIndexInfo>) : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_scan_evaluation

    override fun bindView(holder: BaseViewHolder, item: EvalutionIndexInfo, position: Int) {
        holder.setText(R.id.tvIndexName, item.name)
        holder.setText(R.id.tvIndexScore, item.score.toString())
        // A null or empty picture starts no load.
        if (!item.picture.isNullOrEmpty()) {
            AvatarLoader.loadDefaultPicture(mContext, item.picture, holder.getView<ImageView>(R.id.ivIndexIcon))
        }
    }
}
