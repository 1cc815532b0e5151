/*
 * View contract for the success or failure of an operation, each carrying a type, message and
 * flag.
 */
package app.ui.view

import com.zenlavex.lib.base.IView

interface OperationResultView: IView {

    fun onResultSuccess(type: Int, message: String?, flag: String?)

    fun onResultFailure(type: Int, message: String?, flag: String?)

}
