/*
 * View contract through which TermScorePresenter delivers the term's student score list.
 */
package app.exchange.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo

interface StudentScoreView:IView {
    fun showScores(scores:MutableList<StudentScoreInfo>?)
}
