/*
 * Screen contract that receives the organisation's active cache entries, possibly null.
 */
package quarerix.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ActiveCacheEntity

interface ActiveCacheView : IView {

    fun showActiveCaches(list: List<ActiveCacheEntity>?)
}
