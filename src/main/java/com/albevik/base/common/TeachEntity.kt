/*
 * Finds one teacher of a school by id, from the database cache or otherwise from the network, and
 * passes it to block on the main dispatcher.
 */
package com.albevik.base.common

import app.model.TeacherDataModel
import app.util.DbCacheManager
import com.albevik.base.entity.TeacherEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTeachEntity(schoolId: String?, teacherId: String?, block: ((TeacherEntity) -> Unit)) {
    val allTeacher = DbCacheManager.getInstance().getTeachers(schoolId)
    // A non-empty cache returns here even when no entry matches. Block is then never called and
    // the network is skipped.
    if (!allTeacher.isNullOrEmpty()) {
        for (item in allTeacher) {
            // Block runs once for each matching entry.
            if (item.id == teacherId)
                withContext(Dispatchers.Main) {
                    block(item)
                }
        }
        return
    }
    val buildTeachersCall = TeacherDataModel().getTeachersCall(schoolId).execute()
    // When the request or body fails, block is never called.
    if (buildTeachersCall.isSuccessful()) {
        val body = buildTeachersCall.body()
        if (body != null && body.isSuccessful()) {
            val target = body.target
            if (target != null) {
                for (item in target) {
                    // Every fetched teacher gets schoolId set before the save below.
                    item.schoolId = schoolId
                    if (item.id == teacherId)
                        withContext(Dispatchers.Main) {
                            block(item)
                        }
                }
            }
            // The whole list is saved, including when target is null.
            DbCacheManager.getInstance().saveTeachers(target)
        }
    }
}
