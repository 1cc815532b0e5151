package app.growth.tree.view

import com.zenlavex.lib.base.IView

/**
 * Implemented by the growth report screen, told whether the student's report can be shown.
 */
interface LoadingView: IView {

    fun showReportEnabled(enabled: Boolean)

}
