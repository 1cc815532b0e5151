/*
 * Shows each CollegePeople as a row with a circular avatar and a name. The avatar comes from
 * AvatarLoader, which is given the head image, user type and gender.
 */
package com.albevik.growthcompass4.evaluate.adapter

import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.CollegePeople
import com.albevik.growthcompass4.evaluate.R

class TeacherEvaluateInputAdapter(datas: List<CollegePeople>) :
    BaseRecyclerViewAdapter<CollegePeople, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, info: CollegePeople, position: Int) {
        val headView = holder.getView(R.id.ivHead) as CircleImageView
        // The user type and gender are passed along with the image, so the loader can choose an
        // avatar when no head image is set.
        AvatarLoader.loadUserAvatarWithContext(
            mContext,
            info.head,
            headView,
            info.userType,
            info.gender
        )
        holder.setText(R.id.tvName, info.name)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacher_evaluate_input
    }
}
