/*
 * Callback fired after a verification succeeds, echoing back the presenter's original arguments.
 */
package app.homework.verify

import com.zenlavex.lib.base.IView

interface HomeworkVerifyView : IView {
    fun onVerifySuccess(
        courseId: String?,
        homeworkLevelId: String?,
        studentIds: String?,
        verifyFlag: String?
    )
}
