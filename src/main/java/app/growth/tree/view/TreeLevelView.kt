/*
 * The contract for a screen that is given a possibly null list of tree levels.
 */
package app.growth.tree.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.TreeLevelEntity

interface TreeLevelView: IView {

    fun showTreeLevels(levels: List<TreeLevelEntity>?)

}
