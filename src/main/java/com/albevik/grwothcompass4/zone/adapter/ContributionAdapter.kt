/*
 * Binds each ClassesRankBean of a ranking list into an item_contribution row, showing its
 * position, its avatar chosen by photo and gender, its name, and jf as text.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.widget.ImageView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

class  ContributionAdapter(datas: MutableList<ClassesRankBean>) : BaseRecyclerViewAdapter<ClassesRankBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int =R.layout.item_contribution

    override fun bindView(holder: BaseViewHolder, bean: ClassesRankBean, i: Int) {
        // The rank shown is the adapter position plus one, so the first row reads 1; it follows
        // list order and not the jf value.
        holder.setText(R.id.tvOrder,"${i + 1}")
        AvatarLoader.loadStudentAvatarWithContext(mContext,bean.photo,holder.getView(R.id.ivHead) as ImageView,bean.gender)
        holder.setText(R.id.tvName,bean.name)
        holder.setText(R.id.tvScore,bean.jf.toString())
    }
}
