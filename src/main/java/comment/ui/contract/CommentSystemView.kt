/*
 * Callbacks a system-comment screen implements: show the fetched comment, possibly null, and
 * confirm a save.
 */
package comment.ui.contract

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.comment.bean.CommentSystemBean

interface CommentSystemView : IView {

    fun showSystemComment(comment: CommentSystemBean?)
    fun onUpdateSuccess()
}
