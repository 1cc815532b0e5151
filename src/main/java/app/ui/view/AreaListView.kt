/*
 * View contract that receives a nullable list of areas to display.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.AreaBean

interface AreaListView : IView {

    fun showAreaList(areas: List<AreaBean>?)

}
