/*
 * Orders menu entities ascending by orderNumber, used for the final sort of rank menus.
 */
package com.albevik.grwothcompass4.home.ui.home.homeTeacher

import com.albevik.base.entity.MenuEntity

class MenuListOrderComparator : Comparator<MenuEntity> {
    override fun compare(o1: MenuEntity, o2: MenuEntity): Int {
        return compareValues(o1.orderNumber, o2.orderNumber)
    }
}
