/*
 * Shows ActiveChildEntity items as checkable rows and keeps a single selection by index.
 * setSelectedPosition stores the index and rebinds all rows. bindView checks only the row whose
 * position equals the stored index, and getSelectedItem looks that index up in mDatas.
 */
package com.albevik.growthcompass4.report.adapter

import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.RoundOrRectangleImageView
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R

class ChildActivesAdapter(datas: List<ActiveChildEntity>?) : BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {

    // -1 means nothing is selected
    @JvmField
    var selectedPosition = -1

    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, position: Int) {
        // A selection change rebinds every row, so this one line both checks the new row and
        // unchecks the one checked before.
        holder?.setCheck(R.id.checkBox,selectedPosition==position)
        val ivLogo=holder?.getView(R.id.item_active_logo) as RoundOrRectangleImageView
        ImageLoader.getInstance().loadImage(mContext,entity?.picture,ivLogo,R.drawable.img_tolerate_img)

        holder?.setText(R.id.item_active_title, entity?.name)
    }

    fun getSelectedItem():ActiveChildEntity?{
        return when {
            // Any value other than -1 is used directly as an index into mDatas, so it must be
            // within the list's range when this is read.
            selectedPosition == -1 -> null
            else -> mDatas[selectedPosition]
        }
    }
    fun setSelectedPosition(selectedPosition:Int){
        this.selectedPosition=selectedPosition
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dialog_child_active
    }
}
