/*
 * Renders the student points ranking, one row per student with rank, avatar, name and class. The
 * top three rows show a medal image in place of the number. The avatar is loaded with the
 * student's gender passed along.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo

/**
 * 学生积分排行
 */
class ExchangeScoreRankAdapter(datas: MutableList<StudentScoreInfo>?) :
    BaseRecyclerViewAdapter<StudentScoreInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return  R.layout.item_exchange_score_rank
    }

    override fun bindView(holder: BaseViewHolder, t: StudentScoreInfo, position: Int) {
        val img = holder.getView<AppCompatImageView>(R.id.ivRank)
        holder.setText(R.id.tvRank,"${position+1}")
        val tvRank = holder.getView<TextView>(R.id.tvRank)
        // Positions 0, 1 and 2 show the first, second and third medal images and hide the number;
        // from position 3 onward the number is shown, so position 3 displays "4". INVISIBLE keeps
        // the hidden view's space, so the row layout does not shift between the two cases.
        when (position) {
            0 -> {
                img.setImageResource(R.drawable.icon_rank_first)
                img.visibility = View.VISIBLE
                tvRank.visibility = View.INVISIBLE
            }
            1 -> {
                img.visibility = View.VISIBLE
                tvRank.visibility = View.INVISIBLE
                img.setImageResource(R.drawable.icon_rank_second)
            }
            2 -> {
                img.setImageResource(R.drawable.icon_rank_third)
                img.visibility = View.VISIBLE
                tvRank.visibility = View.INVISIBLE
            } else -> {
                img.visibility = View.INVISIBLE
                tvRank.visibility = View.VISIBLE
            // Each branch sets both visibilities because holders are recycled, and a row that
            // showed a medal may be rebound to a lower rank.
            img.setImageResource(R.drawable.icon_rank_third)
            }
        }

        val ivHead = holder.getView<CircleImageView>(R.id.ivHead)
        AvatarLoader.loadStudentAvatarWithContext(mContext, t.photo, ivHead, t.gender)
        val tvStudent = holder.getView<TextView>(R.id.tvStudentName)
        // A null name is shown as "-".
        tvStudent.text = t.studentName ?: "-"

        holder.setText(R.id.tvClass, t.clazzName)

    }
}
