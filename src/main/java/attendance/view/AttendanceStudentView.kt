/*
 * Contract for the attendance screen: shows the student list and the submission outcome.
 */
package attendance.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean

interface AttendanceStudentView :IView {
    fun showStudents(students: List<AttendanceStudentBean>?)
    fun showResult(result: Int, ids: List<String>?)
}
