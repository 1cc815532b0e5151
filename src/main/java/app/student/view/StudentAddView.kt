/*
 * Callback the add-student screen receives once the add request returns a response.
 */
package app.student.view

import com.zenlavex.lib.base.IView

interface StudentAddView : IView {

    fun onAddSuccess()
}
