/*
 * Binds menu entries into item_home_menu_new. Once setEmptyView has supplied a view, that view
 * shows as a single row while the list is empty. getItemCount, getItemViewType, onCreateViewHolder
 * and onBindViewHolder all test the same condition, so the extra row appears and goes without any
 * other call.
 */
package com.albevik.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.R
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemHomeMenuNewBinding
import com.albevik.base.entity.MenuEntity

/**
 * 首页功能区、常用功能的菜单；列表为空时显示 setEmptyView 给出的视图
 */
class HomeMenuBindingAdapter(datas: MutableList<MenuEntity>?) : BaseRecyclerViewBindingAdapter<MenuEntity, BaseBindingViewHolder>(datas) {

    private var emptyView: View? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_menu_new

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // E.g. no entries and a view set: 1 row; no entries and none set: 0 rows.
        return if (datas.isEmpty() && emptyView != null) 1 else datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (datas.isEmpty() && emptyView != null) VIEW_TYPE_EMPTY else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        if (viewType == VIEW_TYPE_EMPTY) {
            // Only reached when getItemViewType found emptyView set, so the !! holds.
            val view = emptyView!!
            (view.parent as? ViewGroup)?.removeView(view)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseBindingViewHolder(view, null)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        // The empty row has no MenuEntity at its position, so base binding is skipped.
        if (holder.itemViewType != VIEW_TYPE_EMPTY) {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: MenuEntity, position: Int) {
        val itemBinding = binding as? ItemHomeMenuNewBinding ?: return
        itemBinding.tvName.text = t.name
        if (t.localLogo != 0) {
            itemBinding.ivMenuLogo.setImageResource(t.localLogo)
        } else {
            ImageLoader.getInstance().loadImage(holder.itemView.context, t.logo, itemBinding.ivMenuLogo, R.drawable.icon_home_function_manage)
        }
    }

    companion object {
        /**
         * Type of the empty row; bindView never receives it.
         */
        private const val VIEW_TYPE_EMPTY = -1
    }
}
