/*
 * Converts student entities into GroupMember request objects, one at a time or as a list that maps
 * each element through the single-item conversion.
 */
package app.group.helper

import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupMember

class GroupMemberHelper {

    companion object {

        fun toGroupMember(student: StudentEntity, classId: String?) : GroupMember{
            return GroupMember().apply {
                this.studentId = student.id
                this.classId = classId
                this.gender = student.gender
                this.name = student.name
                this.photo = student.photo
                // Every member built here gets the same isLeader value; no student field changes
                // it.
                this.isLeader = 2
            }
        }

        fun toGroupMembers(students: ArrayList<StudentEntity>?, classId: String?) : List<GroupMember> {
            val groupMembers = ArrayList<GroupMember>()
            // Null or empty input yields a new empty list, never null.
            if (students.isNullOrEmpty()){
                return groupMembers
            }
            students.forEach {
                groupMembers.add(toGroupMember(it, classId))
            }
            return groupMembers
        }
    }
}
