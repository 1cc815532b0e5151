/*
 * Orders menu entries by ascending orderNumber; compareValues puts nulls first.
 */
package com.albevik.base.ui.directory

import com.albevik.base.entity.MenuEntity

class MenuComparator : Comparator<MenuEntity> {

    override  fun compare(o1: MenuEntity,o2: MenuEntity): Int = compareValues(o1.orderNumber,o2.orderNumber)
}
