/*
 * Binds each class OrgEntity to item_layout_classes_binding, writing its name into tvClassName
 * through the holder's id lookup; the list and the holders come from the base binding adapter.
 */
package com.albevik.base.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.R
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.OrgEntity

/**
 * Classes of the grade chosen in ClassSelectActivity.
 */
class ClassesBindingAdapter(classes: List<OrgEntity>) : BaseRecyclerViewBindingAdapter<OrgEntity, BaseBindingViewHolder>(classes) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_layout_classes_binding

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: OrgEntity, position: Int) {
        holder.setText(R.id.tvClassName, t.name)
    }
}
