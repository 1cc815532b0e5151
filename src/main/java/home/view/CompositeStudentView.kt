/*
 * View contract receiving a nullable list of student comprehensive reports.
 */
package home.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean

interface CompositeStudentView:IView {
    fun showStudentReports(it: List<CompositeStudentBean>?)
}
