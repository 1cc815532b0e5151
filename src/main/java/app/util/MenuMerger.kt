/*
 * Flattens a menu tree into mergeResult, depth first, keeping only menus whose menuId appears in
 * usedMenus. Each kept menu is a deep copy that takes orderNum from its matching used entry.
 */
package app.util

import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UsedMenuEntity

class MenuMerger {

    companion object {
        /**
         * 合并菜单列表
         *
         * @param mergeResult 合并结果列表（会被修改）
         * @param source 源菜单列表
         * @param usedMenus 已使用的菜单项列表
         */
        fun merge(
            mergeResult: MutableList<MenuEntity>,
            source: List<MenuEntity>?,
            usedMenus: List<UsedMenuEntity>?
        ) {
            if (source != null) {
                for (item in source) {
                    // With duplicate menuIds in usedMenus, the first match supplies the order.
                    val foundMenu = usedMenus?.find { it.menuId == item.menuId }
                    if (foundMenu != null) {
                        // Copying keeps the source tree unchanged when orderNumber is set; !!
                        // throws if the copy returns null.
                        val toAdd = SerializationUtils.deepCopy(item)!!
                        toAdd.orderNumber = foundMenu.orderNum
                        mergeResult.add(toAdd)
                    }
                    // Children are visited even when the parent is not kept; with parent A and
                    // child B both used, the result is A, then B.
                    if (!item.childMenusList.isNullOrEmpty()) {
                        merge(mergeResult, item.childMenusList, usedMenus)
                    }
                }
            }
        }
    }
}
