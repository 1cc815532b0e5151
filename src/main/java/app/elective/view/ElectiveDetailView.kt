/*
 * Declares view callbacks for showing one elective and its integer status.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ElectiveBean

/**
 * 选修课详情
 */
interface ElectiveDetailView : IView {
    fun showElective(bean: ElectiveBean?)

    fun showElectiveStatus(status: Int)
}
