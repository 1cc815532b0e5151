/*
 * Declares view callbacks for either a nullable sign-count result or an error code with two
 * titles.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ElectiveSignCountRoot

/**
 * 报名统计
 *
 */
interface ElectiveSignCountView : IView {
    fun showSignCount(bean: ElectiveSignCountRoot?)
    fun showSignCountError(code: Int, mainTitle: String?, title: String?)
}
