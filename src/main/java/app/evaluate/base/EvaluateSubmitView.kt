/*
 * Contract for a view that is told when an evaluation submission succeeds.
 */
package app.evaluate.base

import com.zenlavex.lib.base.IView

interface EvaluateSubmitView : IView {
    fun onSubmitSuccess()
}
