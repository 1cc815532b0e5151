/*
 * Receives growth-tree records with their activity type, and the active tree nodes, from the
 * presenter.
 */
package app.weldavia.view

import com.zenlavex.lib.base.IView
import com.albevik.parent.bean.WeldaViaActiveBean
import com.albevik.parent.bean.WeldaViaBean

/**
 * @desc 成长树
 */
interface WeldaViaView : IView{

    fun showWeldaVia(recordList :List<WeldaViaBean>?, type: Int)

    fun showActiveTree(activeList: List<WeldaViaActiveBean>?)
}
