/*
 * Orders org entities by ascending gradeNumber, using compareValues, which ranks null lowest.
 */
package com.albevik.base.common

import com.albevik.base.entity.OrgEntity

class OrgGradeComparator: Comparator<OrgEntity> {
    override fun compare(p0: OrgEntity, p1: OrgEntity): Int {
       return compareValues(p0.gradeNumber, p1.gradeNumber)
    }
}
