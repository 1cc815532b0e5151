/*
 * Declares the callbacks AwardPresenter uses to deliver categories, promotion tips, levels and
 * awards. Each list may be null, since the presenter passes the response target as is.
 */
package app.honor.award.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

interface AwardView : IView {
    fun showCategories(categories: List<AwardCategory>?)
    fun showPromotedTips(promotedTips: List<AwardPromotedBean>?)
    fun showLevels(levels: List<AwardLevel>?)
    fun showAwards(awards: List<AwardBean>?)
}
