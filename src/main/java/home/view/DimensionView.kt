/*
 * View contract receiving the nullable dimension list from DimensionPresenter.
 */
package home.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.DimensionEntity

/**
 * 维度
 */
interface DimensionView:IView {
    fun showDimensions(records: List<DimensionEntity>?)
}
