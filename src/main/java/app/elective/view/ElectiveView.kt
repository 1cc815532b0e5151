/*
 * Declares view callbacks for a nullable list of electives and a nullable rule.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.bean.ElectiveRule

/**
 * 选修课列表
 */
interface ElectiveView : IView {

    fun showElectives(bean: List<ElectiveBean>?)

    fun showRule(bean: ElectiveRule?)
}
