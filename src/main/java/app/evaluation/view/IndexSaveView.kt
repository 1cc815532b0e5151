/*
 * View contract with a single callback for when an index save completes.
 */
package app.evaluation.view

import com.zenlavex.lib.base.IView

interface IndexSaveView : IView {
    fun onIndexSaved()
}
