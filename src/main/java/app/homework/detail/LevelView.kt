/*
 * Receives LevelPresenter's level list, null when none was returned.
 */
package app.homework.detail

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo

interface LevelView  : IView{
    fun showLevels(levels: List<HomeworkLevelInfo>?)
}
