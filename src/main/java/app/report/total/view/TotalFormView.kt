/*
 * Declares the callbacks through which TotalFormPresenter hands the view the total tables, with
 * their load type, and the activity headers.
 */
package app.report.total.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean

interface TotalFormView : IView {
    /**
     * 展示总表
     */
    fun showTotalForms(list: List<TotalFormBean>?, type: Int)

    /**
     * 展示活动列表
     */
    fun showTotalFormActives(list: List<TotalFormActiveBean>?)

}
