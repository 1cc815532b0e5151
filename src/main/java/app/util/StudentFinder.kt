/*
 * Finds the first student in a nullable list whose id equals the given id, else null.
 */
package app.util

import com.albevik.base.entity.StudentEntity

class StudentFinder {

    companion object{
        fun findStudentById(list: List<StudentEntity>?, studentId: String?): StudentEntity? {
            if (list == null) return null
            return list.firstOrNull { it.id == studentId }
        }
    }

}
