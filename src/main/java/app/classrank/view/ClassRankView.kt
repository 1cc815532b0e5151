/*
 * Receives the ranked class list that the presenter builds for display.
 */
package app.classrank.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

interface ClassRankView : IView {

    fun showClassRank(list: List<ClassesRankBean>?)

}
