/*
 * Orders grade entities by ascending gradeNumber; compareValues puts nulls first.
 */
package com.albevik.base.ui.classes

import com.albevik.base.entity.OrgEntity

class GradeComparator : Comparator<OrgEntity> {

    override  fun compare(o1: OrgEntity,o2: OrgEntity): Int = compareValues(o1.gradeNumber,o2.gradeNumber)
}
