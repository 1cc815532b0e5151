/*
 * Fetches a school's course list with a blocking call and, on success, sets it on Commons and
 * passes it to saveSchoolCourses.
 */
package com.albevik.base.common

import app.model.CommonModel
import com.albevik.base.entity.SchoolCourseEntity
import java.io.IOException

/**
 * 拉取学校课程：阻塞网络请求，IO 异常只打印堆栈。
 * 成功后写入 [Commons.schoolCourseList] 并保存。
 */
class SchoolCoursesFetch(
    private val schoolId: String?,
    private val commons: Commons
) {
    fun load() {
        try {
            val execute = CommonModel().loadSchoolCoursesCall(schoolId).execute()
            // Only a successful HTTP response changes state, and an IO failure just prints its
            // stack trace.
            if (execute.isSuccessful) {
                val body = execute.body()
                commons.schoolCourseList = body?.target
                commons.saveSchoolCourses(schoolId, body?.target)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
