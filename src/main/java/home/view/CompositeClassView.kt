/*
 * View contract receiving a class report along with its grade id.
 */
package home.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.CompositeClassBean

interface CompositeClassView:IView {
    fun showClassReport(it: CompositeClassBean?, gradeId: String?)
}
