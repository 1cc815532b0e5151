/*
 * Display contract for a student grouping screen: a count, a group list and a student list.
 */
package app.student.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity

interface StudentGroupView : IView {

    fun showCount(size: Int)

    fun showGroups(groups: List<GroupEntity>?)

    fun showStudents(students: MutableList<StudentEntity>?)
}
