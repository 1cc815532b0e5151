/*
 * View contract that receives version information to display.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.request.VersionBean

interface VersionView : IView {

    fun showVersionInfo(version: VersionBean)

}
