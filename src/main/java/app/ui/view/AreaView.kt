/*
 * View contract that receives a nullable list of areas to show.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.AreaBean

interface AreaView : IView {

    fun showAreas(areas: List<AreaBean>?)

}
