/*
 * Callback that receives the filtered, sorted class rank list.
 */
package app.zone.rank.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

interface ClassRankView: IView {
    fun showClassRank(list: List<ClassesRankBean>?)
}
