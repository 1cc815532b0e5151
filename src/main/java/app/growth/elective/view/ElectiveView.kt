/*
 * The contract the elective presenter uses to display the loaded ElectiveRoot, which may be null.
 */
package app.growth.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.ElectiveRoot

interface ElectiveView: IView {
    fun showElectiveRoot(root: ElectiveRoot?)
}
