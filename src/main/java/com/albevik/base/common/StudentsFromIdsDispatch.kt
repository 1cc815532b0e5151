/*
 * Holds a fixed student list and passes it to block whenever dispatch is called.
 */
package com.albevik.base.common

import com.albevik.base.entity.StudentEntity

/**
 * 将学生集合交给回调。
 */
class StudentsFromIdsDispatch(
    private val block: (List<StudentEntity>) -> Unit,
    private val students: List<StudentEntity>
) {
    fun dispatch() {
        block(students)
    }
}
