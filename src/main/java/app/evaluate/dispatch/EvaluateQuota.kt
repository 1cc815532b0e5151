/*
 * Keeps an in-memory count of evaluations already used per activity and hdxx, and compares it with
 * the lesson total from EvaluationUtils.countTotalLessons. The map lives in a singleton, so counts
 * persist across screens until clearCache is called. Int.MAX_VALUE acts as a sentinel: the allowed
 * checks fail when the total equals it, and remainingQuota returns it for activeMode 2.
 */
package app.evaluate.dispatch

import app.util.EvaluationUtils
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo

/**
 * 评价次数：按活动 id 与 hdxx 缓存已使用的次数。
 */
object EvaluateQuota {

    private var cache: MutableMap<String, Int> = mutableMapOf()

    fun clearCache() {
        cache.clear()
    }

    private fun buildCacheKey(activeId: String?, hdxx: Int?): String {
        // Keys join the id and hdxx as text; for example, id a1 with hdxx 2 gives a12, and a null
        // id becomes the text null.
        return "$activeId$hdxx"
    }

    fun getCount(activeId: String?, hdxx: Int): Int {
        // Returns 0 for any key that was never stored.
        return cache[buildCacheKey(activeId, hdxx)] ?: 0
    }

    fun putCount(activeId: String?, hdxx: Int?, count: Int) {
        cache[buildCacheKey(activeId, hdxx)] = count
    }

    fun isAllowedFor(
        hdxx: Int,
        activeId: String?,
        entity: ActiveEntity?,
        courseId: String?,
        classId: String?
    ): Boolean {
        val remaining = EvaluationUtils.countTotalLessons(
            entity, hdxx, activeId, courseId, classId, null
        )
        // Unlike isAllowed, this passes no hour list to the lesson count.
        return remaining != Int.MAX_VALUE
    }

    fun remainingQuota(info: EvaluateInfo?, entity: ActiveEntity?): Int {
        if (entity?.activeMode == 2) {
            return Int.MAX_VALUE
        }
        val total = EvaluationUtils.countTotalLessons(
            entity,
            info?.hdxx,
            info?.evationId,
            info?.courseId,
            info?.classId,
            info?.hourList
        )
        // For example, a total of 5 with 3 used returns 2. A null hdxx is looked up as 0.
        return total - getCount(info?.evationId, info?.hdxx ?: 0)
    }

    fun hasRemainingQuota(info: EvaluateInfo?, entity: ActiveEntity?): Boolean {
        // A remaining value of 0 still counts as having quota; only negative values return false.
        return remainingQuota(info, entity) >= 0
    }

    fun isAllowed(info: EvaluateInfo?, entity: ActiveEntity?): Boolean {
        val total = EvaluationUtils.countTotalLessons(
            entity,
            info?.hdxx,
            info?.evationId,
            info?.courseId,
            info?.classId,
            info?.hourList
        )
        return total != Int.MAX_VALUE
    }

}
