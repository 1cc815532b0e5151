/*
 * View contract that shows a student's detail, an error message, or the result of an upload.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.StudentEntity

interface StudentDetailView : IView {
    fun showStudentDetail(student: StudentEntity?)
    fun showError(error: String)
    fun showUploadResult(isSuccess:Boolean)
}
