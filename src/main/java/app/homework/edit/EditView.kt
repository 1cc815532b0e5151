/*
 * Callbacks for EditPresenter: a finished add, and a non-null course table.
 */
package app.homework.edit

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableEntity

interface EditView : IView {

    fun onAddSuccess()

    fun showCourseTable(course: CourseTableEntity)
}
