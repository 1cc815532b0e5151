/*
 * Declares view callbacks for a nullable sign rule and for electives that arrive together with
 * signed records, both as nullable lists.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.growthcompass4.elective.bean.ElectiveRule

/**
 * 选修报名
 */
interface ElectiveSignView : IView {

    fun showSignedElectives(bean: List<ElectiveBean>?, signBeans: List<ElectiveSignedBean>?)
    fun showSignRule(rule: ElectiveRule?)
}
