/*
 * Orders members by the Pinyin converter's sort key for their names, so the member list is sorted
 * before divider rows are inserted.
 */
package com.albevik.growthcompass4.evaluate.ui.member

import app.index.impl.PinyinHelper
import com.albevik.base.entity.evaluate.EvaluateMemberInfo

class MemberNameComparator : Comparator<EvaluateMemberInfo> {
    override fun compare(o1: EvaluateMemberInfo, o2: EvaluateMemberInfo): Int {
        return compareValues(PinyinHelper.converter.toSortKey(o1.name), PinyinHelper.converter.toSortKey(o2.name))
    }
}
