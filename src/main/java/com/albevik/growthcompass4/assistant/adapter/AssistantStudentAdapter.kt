/*
 * Binds each AssistantActiveBean to an item_home_menu grid cell with a logo and a label. The cell
 * falls back to shaky_defaultimg when logo is empty, and also passes it to the loader as the
 * placeholder. The label joins name and courseName with a hyphen only when courseName is present.
 */
package com.albevik.growthcompass4.assistant.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.assistant.R
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean

class AssistantStudentAdapter(datas: MutableList<AssistantActiveBean>) : BaseRecyclerViewAdapter<AssistantActiveBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_menu

    override fun bindView(holder: BaseViewHolder, bean: AssistantActiveBean, position: Int) {
        val ivIcon = holder.getView<ImageView>(R.id.item_menu_logo)
        val logoUrl = bean.logo
        if (TextUtils.isEmpty(logoUrl)) {
            ivIcon.setImageResource(R.drawable.shaky_defaultimg)
        } else {
            ImageLoader.getInstance().loadImage(mContext, logoUrl, ivIcon, R.drawable.shaky_defaultimg)
        }

        // Example: name "Reading" with courseName "Math" shows "Reading-Math". A null or empty
        // courseName shows just "Reading".
        if (TextUtils.isEmpty(bean.courseName)) {
            holder.setText(R.id.item_menu_text, bean.name)
        } else {
            holder.setText(R.id.item_menu_text, "${bean.name}-${bean.courseName}")
        }
    }
}
