/*
 * Declares the callbacks that AssistantElectivePresenter calls on success: elective classes,
 * candidate students, deleted ids, the course schedule and add confirmation. The list arguments
 * may be null.
 */
package app.assistant.view2

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveClassBean
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean

interface AssistantElectiveView:IView {
    fun showElectiveClasses(target: List<AssistantElectiveClassBean>?)
    fun showStudents(target: List<AssistantStudentBean>?)
    fun showDeleteSuccess(ids: List<String>?)
    fun showCourseTable(classScheduleList: List<CourseTableInfo>?)
    fun showAddSuccess()
}
