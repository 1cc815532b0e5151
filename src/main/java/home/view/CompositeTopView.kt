/*
 * View contract receiving the nullable top-three list of students or classes.
 */
package home.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.CompositeTopBean

interface CompositeTopView:IView {
    fun showTopList(records: List<CompositeTopBean>?)
}
