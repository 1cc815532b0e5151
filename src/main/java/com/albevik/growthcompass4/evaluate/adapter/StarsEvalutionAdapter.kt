/*
 * Binds each evaluation index row to a name, an optional remark and a whole-star rating bar, and
 * writes each score the user picks back into the item and the adapter's list. The remark only
 * shows when remarkVisible is true and the item has remark text. scoreChangeListener is told the
 * new score and the row position.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import androidx.appcompat.widget.AppCompatRatingBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.R

class StarsEvalutionAdapter(datas: List<EvalutionIndexInfo>) :
    BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {
    var remarkVisible = false
    var scoreChangeListener: ((Int, Int) -> Unit)? = null
    override fun bindView(
        viewHolder: BaseViewHolder,
        entity: EvalutionIndexInfo,
        position: Int
    ) {
        viewHolder.setText(R.id.item_name, entity.name)
            .setText(R.id.tvRemark, entity.remark)
            .setVisible(
                R.id.tvRemark,
                remarkVisible && !entity.remark.isNullOrEmpty()
            )

        val ratingBar = viewHolder.getView(R.id.item_rating) as AppCompatRatingBar
        ratingBar.stepSize = 1f
        // The star count is capped at 5, so a defaultScore of 8 gives 5 stars, and toInt drops
        // fractions, so 3.7 gives 3.
        ratingBar.numStars = if (entity.defaultScore > 5) 5 else entity.defaultScore.toInt()
        ratingBar.rating = entity.inputScore.toFloat()
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            Log.e("TAG==>", "rating==$rating")
            // Setting the rating in code below calls this listener again with fromUser false, and
            // this check stops that second call from writing the score again.
            if (fromUser) {
                // round the rating to whole stars
                val value = (rating + 0.5).toInt()
                Log.e("TAG==>", "value==$value")
                ratingBar.rating = value.toFloat()
                entity.inputScore = value.toDouble()
                // The position is the one captured when the row was bound, so the item is stored
                // back at that index.
                mDatas[position] = entity
                scoreChangeListener?.invoke(value, position)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_stars
    }
}
