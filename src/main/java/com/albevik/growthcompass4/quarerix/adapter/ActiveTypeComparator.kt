/*
 * Orders index detail rows by ascending activeType, so rows of the same evaluation type sit next
 * to each other before they are displayed.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean

class ActiveTypeComparator : Comparator<ChartActiveIndexDetailBean> {


    override fun compare(first: ChartActiveIndexDetailBean, second: ChartActiveIndexDetailBean): Int {
        return compareValues(first.activeType, second.activeType)
    }
}
