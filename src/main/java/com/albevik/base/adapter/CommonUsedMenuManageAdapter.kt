/*
 * Draws menu entries with a corner badge, in one of two modes set at construction. The caller
 * records chosen menus with addSelected and removeSelected, and each of these calls redraws one
 * row. In the isOther list, that row's bind then hides the badge while the menu is recorded.
 */
package com.albevik.base.adapter

import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.R
import com.albevik.base.base.vm.BaseBindingItemDragAdapter
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.databinding.ItemHomeMenuUsedManageBinding
import com.albevik.base.entity.MenuEntity

/**
 * 常用功能管理：isOther 为 false 时是已选的常用功能（可拖动排序，角标为移除），
 * 为 true 时是其余功能（角标为添加，已选的不再显示角标）
 */
class CommonUsedMenuManageAdapter(datas: MutableList<MenuEntity>?, private val isOther: Boolean) :
    BaseBindingItemDragAdapter<MenuEntity, BaseBindingViewHolder>(datas) {

    /** 已加入常用功能的菜单 id 及其位置 */
    private val selected = LinkedHashMap<String?, Int>()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_menu_used_manage

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: MenuEntity, position: Int) {
        // A binding of another type leaves the row unbound.
        val itemBinding = binding as? ItemHomeMenuUsedManageBinding ?: return
        itemBinding.tvName.text = t.name
        ImageLoader.getInstance().loadImage(holder.itemView.context, t.logo, itemBinding.ivMenuLogo, R.drawable.icon_home_function_manage)
        if (isOther && isSelected(t.menuId)) {
            holder.setVisible(R.id.item_manage_added, false)
        } else {
            holder.setVisible(R.id.item_manage_added, true)
            itemBinding.itemManageAdded.setImageResource(if (isOther) R.drawable.icon_add_multimedia else R.drawable.btn_delete)
            // Badge clicks go to the adapter's child-click listener.
            holder.addClickListener(R.id.item_manage_added)
        }
    }

    fun isSelected(menuId: String?): Boolean = selected.containsKey(menuId)

    fun addSelected(menuId: String?, position: Int) {
        // A repeated id overwrites its stored position.
        selected[menuId] = position
        notifyItemChanged(position)
    }

    fun removeSelected(menuId: String?) {
        // Without a stored position the row is searched by menuId; -1 means no row has it, and
        // nothing is redrawn.
        val position = selected.remove(menuId) ?: datas.indexOfFirst { it.menuId == menuId }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }
}
