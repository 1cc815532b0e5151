/*
 * Callbacks telling the screen a student was unlinked or created.
 */
package app.setting.linkedaccount

import com.zenlavex.lib.base.IView

/**
 * 关联账号
 */
interface LinkedAccountView : IView {

    fun onStudentUnlinked(studentId: String)
    fun onVirtualStudentCreated()
}
