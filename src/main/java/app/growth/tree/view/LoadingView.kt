package app.growth.tree.view

import com.zenlavex.lib.base.IView

/**
 * Implemented by screens that toggle a loading indicator.
 */
interface LoadingView: IView {

    fun setLoading(loading: Boolean)

}
