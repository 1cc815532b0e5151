/*
 * Orders Doubles ascending via compareValues, where null sorts before any value.
 */
package com.albevik.growthcompass4.index.ui

class DoubleComparator: Comparator<Double> {
    override fun compare(o1: Double?, o2: Double?): Int {
        return compareValues(o1, o2)
    }

}
