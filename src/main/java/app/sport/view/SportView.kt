/*
 * Display contract for nested analysis lists plus the caller's position.
 */
package app.sport.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean

interface SportView : IView {
    fun showSportReadAnalysis(analyzeBeanList: List<List<SportReadAnalyzeBean>>?, position: Int)
}
