/*
 * Declares one callback that receives nullable comment settings.
 */
package growth.comment.set.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthCommentSetEntity

/**
 * 评语设置
 */
interface CommentSetView : IView {
    fun showCommentSet(bean: GrowthCommentSetEntity?)
}
