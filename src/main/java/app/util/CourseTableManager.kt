/*
 * Caches course tables in memory under "scheduleId-teacherId" keys, falls back to a greenDAO
 * query, and turns a table into a flat grid of CourseTableInfo cells. buildTable first merges rows
 * that share course, weekday, period and kklx so that their teachers are collected together. It
 * then groups the merged rows by period and weekday into three slots by kklx and walks every
 * period and weekday, emitting exactly one cell each. Each cell is picked for the current odd or
 * even week and filtered by organisation, class and course. Cells with nothing to show are blank
 * CourseTableInfo objects with only week and num set.
 */
package app.util

import com.zenlavex.lib.utils.LogUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.greendao.CourseTableEntityDao

class CourseTableManager {
    /**
     * Keys are built from nullable ids, so a null id becomes the text "null", as in "abc-null".
     */
    private var cache = mutableMapOf<String, CourseTableEntity>()

    /**
     * A Kotlin object initializes on first access, so the single instance is created on the first
     * getInstance call.
     */
    object Holder {
        val instance = CourseTableManager()
    }

    companion object {
        fun getInstance() = Holder.instance
    }

    public fun putCourseTable(
        classScheduleId: String?,
        teacherId: String?,
        entity: CourseTableEntity
    ) {
        cache.put("$classScheduleId-$teacherId", entity)
    }

    /**
     * @param classScheduleId 课表Id
     * @param teacherId 老师

     * @return CourseTableEntity
     */
    public fun getCachedCourseTable(
        classScheduleId: String?,
        teacherId: String?
    ): CourseTableEntity? {
        // A miss queries the database and caches only non-null results, so a missing table is
        // queried again on every call.
        return if (cache.containsKey("$classScheduleId-$teacherId")) {
            cache["$classScheduleId-$teacherId"]
        } else {
            val courseTableEntity = queryCourseTable(classScheduleId, teacherId)
            if (courseTableEntity != null) {
                cache["$classScheduleId-$teacherId"] = courseTableEntity
            }
            courseTableEntity
        }
    }

    private fun queryCourseTable(
        classScheduleId: String?,
        teacherId: String?
    ): CourseTableEntity? {
        // A null schedule id returns null without a query; greenDAO's unique() throws DaoException
        // when more than one row has the key.
        if (classScheduleId == null) return null
        return DbCacheManager.getInstance().session.courseTableEntityDao.queryBuilder().where(
            CourseTableEntityDao.Properties.Key.eq("$classScheduleId-$teacherId")
        ).unique()
    }


    fun buildTable(
        courseEntity: CourseTableEntity,
        classId: List<String>?,
        teacherId: String?,
        courseId: List<String>?
    ): MutableList<CourseTableInfo> {
        // Read once per build and used for every odd or even week choice.
        val currentWeek = Commons.getInstance().getCurrentWeek()
        val newCourses = mutableListOf<CourseTableInfo>()
        val numCrossCourses = mutableMapOf<String, Array<CourseTableInfo?>?>()

        val weekCount = courseEntity.week
        val classCount = courseEntity.jc
        val rawCourses = mergeCourseInfos(courseEntity.classScheduleList)
        rawCourses.forEach {
            // The key is "period:weekday", so period 3 on day 2 gives "3:2", matching the "$d:$w"
            // lookup in the grid loop.
            val key = "${it.num}:${it.week}"
            var withWeek = when (it.kklx) {
                2 -> {
                    "${it.courseName}-单周"
                }
                3 -> {
                    "${it.courseName}-双周"
                }
                else -> {
                    it.courseName
                }
            }
            // The week suffix is written into the merged object, so the displayed name carries it.
            it.courseName = withWeek
            val numCrossCourse = numCrossCourses.get(key)
            if (numCrossCourses.containsKey(key)) {
                // kklx must be 1 to 3, since any other value indexes outside the three-slot array
                // and throws; a later row with the same kklx overwrites the slot.
                numCrossCourse?.set(it.kklx - 1, it)
                numCrossCourses[key] = numCrossCourse
            } else {
                val newCrossCourse = arrayOfNulls<CourseTableInfo>(3)
                newCrossCourse[it.kklx - 1] = it
                numCrossCourses[key] = newCrossCourse
            }
        }
        // Periods form the rows and weekdays the columns, and the output is row-major: 8 periods
        // by 7 days gives 56 cells, with cell (d, w) at index (d-1)*7+(w-1).
        for (d in 1..classCount) {
            LogUtils.e("num=>$d")
            for (w in 1..weekCount) {
                LogUtils.e("week=>$w")
                var num = "$d:$w"
                val numWeekCrossCourses = numCrossCourses[num]
                if (numCrossCourses.containsKey(num)) {
                    val classCrossCourse: CourseTableInfo? =
                        pickCourseForWeek(numWeekCrossCourses, currentWeek)
                    // No course applies this week, so a blank cell keeps the grid position.
                    when(classCrossCourse){
                        null -> newCourses.add(CourseTableInfo().apply {
                            week = w
                            this.num = d
                        })
                        else -> if (isOrgEnabled(classCrossCourse.classId)) {
                            newCourses.add(
                                filterByClass(classCrossCourse, classId, courseId)
                                    .apply {
                                        // Position is set after filtering, so blank replacements
                                        // from the filters also land in the right cell.
                                        week = w
                                        this.num = d
                                    })
                        } else newCourses.add(CourseTableInfo().apply {
                            week = w
                            this.num = d
                        })
                    }

                } else newCourses.add(CourseTableInfo().apply {
                    week = w
                    this.num = d
                })
            }
        }
        return newCourses
    }


    /**
     * Rows matching on courseId, weekday, period and kklx collapse into one copy holding every
     * teacher, so teachers A and B give teacherIds [A, B]. Output follows first-seen order because
     * mutableMapOf is insertion-ordered.
     */
    private fun mergeCourseInfos(courseInfoList: List<CourseTableInfo>): MutableList<CourseTableInfo> {
        val resultList = mutableListOf<CourseTableInfo>()
        val mergeMap = mutableMapOf<String, CourseTableInfo>()

        for (courseInfo in courseInfoList) {
            val key = "${courseInfo.courseId}:${courseInfo.week}:${courseInfo.num}:${courseInfo.kklx}"

            if (mergeMap.containsKey(key)) {
                val mergedCourseInfo = mergeMap[key]!!
                mergedCourseInfo.teacherIds = mergedCourseInfo.teacherIds.apply {
                    add(courseInfo.teacherId)
                }
                mergedCourseInfo.teacherNames = mergedCourseInfo.teacherNames.apply {
                    add(courseInfo.teacherName)
                }
                mergeMap[key] = mergedCourseInfo
            } else {
                val mergedCourseInfo = courseInfo.deepCopy()
                mergedCourseInfo.teacherIds = mutableListOf(mergedCourseInfo.teacherId)
                mergedCourseInfo.teacherNames = mutableListOf(mergedCourseInfo.teacherName)
                mergeMap[key] = mergedCourseInfo
            }
        }

        for (entry in mergeMap) {
            resultList.add(entry.value)
        }

        return resultList
    }


    /**
     * An every-week course in slot 0 always wins; otherwise an odd weekNumber such as 5 picks slot
     * 1 and an even one picks slot 2. A null current week leaves only slot 0.
     */
    private fun pickCourseForWeek(
        crossCourse: Array<CourseTableInfo?>?,
        currentWeek: WeekEntity?
    ): CourseTableInfo? {
        var crossWeekCourse = crossCourse?.get(0)
        if (crossWeekCourse == null && currentWeek != null) crossWeekCourse =
            if (currentWeek.weekNumber % 2 == 1) crossCourse?.get(1) else crossCourse?.get(2)
        return crossWeekCourse
    }


    /**
     * 根据老师所教的班级来过滤
     */
    private fun filterByClass(
        it: CourseTableInfo,
        classId: List<String>?,
        courseId: List<String>?
    ): CourseTableInfo {
        // A null or empty class list disables class filtering; a non-matching class yields a blank
        // cell.
        return if (classId.isNullOrEmpty()) {
            filterByCourse(it, courseId)
        } else {
            if (classId.contains(it.classId)) {
                filterByCourse(it, courseId)
            } else {
                CourseTableInfo()
            }
        }
    }

    /**
     * 根据老师的课程来过滤
     */
    private fun filterByCourse(it: CourseTableInfo, courseId: List<String>?): CourseTableInfo {
        // Same rule for courses: no course list keeps the cell, and a non-matching course becomes
        // blank.
        return if (courseId.isNullOrEmpty()) {
            it
        } else {
            if (courseId.contains(it.courseId)) {
                it
            } else {
                CourseTableInfo()
            }
        }
    }

    /**
     * 判断机构是否可用
     */
    private fun isOrgEnabled(orgId: String?): Boolean {
        val org: OrgEntity? = Commons.getInstance().getOrgEntityById(orgId)
        // An organisation that cannot be found counts as disabled.
        return org != null && org.isEnable()
    }

    /**
     * Clears only the in-memory map; database rows are untouched.
     */
    fun clearCache() {
        cache.clear()
    }
}
