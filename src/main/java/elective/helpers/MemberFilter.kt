/*
 * Maps elective members to their students by matching each member's xsId to a student id, keeping
 * member order.
 */
package elective.helpers

import com.albevik.base.entity.ElectiveMember
import com.albevik.base.entity.StudentEntity

class MemberFilter {
    companion object {

        fun matchStudents(
            xs: List<StudentEntity>?,
            members: List<ElectiveMember>?
        ): List<StudentEntity> {
            val result = ArrayList<StudentEntity>()
            for (m in members ?: emptyList()) {
                // Members without a matching student are skipped, a repeated member adds the
                // student again, and a null xs yields an empty list.
                val student = xs?.firstOrNull { m.xsId == it.id }
                if (student != null) {
                    result.add(student)
                }
            }
            return result
        }
    }
}
