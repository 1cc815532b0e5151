/*
 * Orders ActiveStageEntity stages by ascending kssj, with compareValues placing null kssj values
 * first.
 */
package app.util

import com.albevik.base.entity.evaluate.ActiveStageEntity

internal class StageKssjComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?) = compareValues((o1 as ActiveStageEntity).kssj, (o2 as ActiveStageEntity).kssj)
}
