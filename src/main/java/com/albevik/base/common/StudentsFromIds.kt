/*
 * Fills the caller's students list with entries whose ids appear in studentIds, and hands the list
 * to block on the main dispatcher. It reads the database cache first and uses the network only
 * when the cache is empty, is flagged stale for series 6, or misses an id. Network results are
 * enriched with the request context and cached.
 */
package com.albevik.base.common

import android.text.TextUtils
import app.model.StudentModel
import app.util.CacheSeriesStore
import app.util.DbCacheManager
import com.albevik.base.entity.StudentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getStudentsFromIds(
    orgId: String?,
    orgType: Int,
    sourceType: Int,
    termYear: String?,
    schoolId: String?,
    studentIds: List<String>?,
    students: MutableList<StudentEntity>,
    block: (MutableList<StudentEntity>) -> Unit
) {
    val hasNewVersion = CacheSeriesStore.instance.hasNewVersionFor(6)
    val listDbCache = DbCacheManager.getInstance().getStudents(orgId, orgType, sourceType, termYear, schoolId)
    // The cache is used only when it has entries and no newer version is flagged for series 6.
    if (listDbCache != null && listDbCache.isNotEmpty() && !hasNewVersion) {
        for (item in listDbCache) {
            // A null or empty studentIds adds nothing here, so the size check below fails.
            if (!studentIds.isNullOrEmpty() && studentIds.contains(item.id)) {
                students.add(item)
            }
        }
        // Returns early only when the sizes match, and students.size includes anything the list
        // held on entry. With 3 ids and 2 cached matches, 2 ≠ 3, so the network path runs with
        // those 2 already in the list.
        if (studentIds != null && studentIds.size == students.size) {
            withContext(Dispatchers.Main) {
                block(students)
            }
            return
        }
    }
    //从网络获取学生
    val buildStudentCall = StudentModel().buildStudentCall(orgId, orgType, sourceType, termYear, schoolId).execute()
    if (buildStudentCall.isSuccessful()) {
        val body = buildStudentCall.body()
        if (body != null && body.isSuccessful()) {
            body.target.let {
                for (item in it) {
                    item.apply {
                        // Built from the response's classId and curriculaId, before the lines
                        // below may overwrite those fields with orgId.
                        if (TextUtils.isEmpty(curriculaId)) uniqueId = this.id + classId
                        else uniqueId = this.id + classId + curriculaId
                        this.termYear = termYear
                        this.schoolId = schoolId
                        this.sourceType = sourceType
                        // For source type 1, orgType 1, 2 and 3/4 set the grade, class and group
                        // id. Other orgType values set none of them. Every other source type
                        // stores orgId as curriculaId.
                        if (sourceType == 1) {
                            if (orgType == 1) gradeId = orgId
                            else if (orgType == 2) classId = orgId
                            else if (orgType == 3 || orgType == 4) groupId = orgId
                        } else curriculaId = orgId
                    }
                    if (!studentIds.isNullOrEmpty() && studentIds.contains(item.id)) {
                        // Skips ids already taken from the cache, so a partial cache hit adds no
                        // duplicates.
                        if (students.none { it.id == item.id }) {
                            students.add(item)
                        }
                    }

                }
                // Every fetched student is saved, not just the requested ones.
                DbCacheManager.getInstance().saveStudents(it)
                if (orgType == 0)
                    CacheSeriesStore.instance.markUpdated(6)
            }
        }
    }

    // Also reached after a failed request, so block may receive an empty or partial list.
    withContext(Dispatchers.Main) {
        block(students)
    }
}
