/*
 * View contract that shows a found student or reports that none was found.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.StudentEntity

interface StudentView : IView {

    fun showStudent(students: StudentEntity?)

    fun showStudentNotFound()

}
