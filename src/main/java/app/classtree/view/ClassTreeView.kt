/*
 * Receives the class tree score entity with its computed level and paths.
 */
package app.classtree.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ClassTreeScoreEntity

/**
 * <班级成长树>
 *
 */

interface ClassTreeView : IView {
    fun showClassTreeScore(entity: ClassTreeScoreEntity?)
}
