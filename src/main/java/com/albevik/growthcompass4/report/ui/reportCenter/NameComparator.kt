/*
 * Orders actives by the PinyinHelper conversion of their names, with compareValues placing a null
 * before any value.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import app.index.impl.PinyinHelper
import com.albevik.base.entity.evaluate.ActiveEntity

class NameComparator : Comparator<ActiveEntity> {
    override fun compare(o1: ActiveEntity, o2: ActiveEntity): Int {
        return compareValues(PinyinHelper.convert(o1.name), PinyinHelper.convert(o2.name))
    }
}
