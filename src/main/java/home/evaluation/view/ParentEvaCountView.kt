/*
 * View callback that receives parent evaluation counts; the list may be null.
 */
package home.evaluation.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.ParentEvaCountBean

interface ParentEvaCountView : IView {
    fun showParentEvaCount(data: List<ParentEvaCountBean>?)
}
