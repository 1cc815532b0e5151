/*
 * Orders menu entities ascending by orderNumber, used for the first sort of rank entries.
 */
package com.albevik.grwothcompass4.home.ui.home.homeTeacher

import com.albevik.base.entity.MenuEntity

class RankOrderComparator : Comparator<MenuEntity> {
    override fun compare(o1: MenuEntity, o2: MenuEntity): Int {
        return compareValues(o1.orderNumber, o2.orderNumber)
    }
}
