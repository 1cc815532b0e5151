/*
 * Callback for a diary whose deletion the server confirmed.
 */
package app.zone.daily.view

import com.zenlavex.lib.base.IView

interface ZoneView: IView {
    fun showDeletedDaily(id: String?)
}
