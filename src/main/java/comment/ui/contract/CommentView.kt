/*
 * Comment-screen callbacks: show the matching comment, or null when none matches, and confirm add,
 * revoke and update.
 */
package comment.ui.contract

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.comment.bean.CommentBean

interface CommentView : IView {

    fun showComment(comment: CommentBean?)
    fun onAddSuccess()
    fun onRevokeSuccess()
    fun onUpdateSuccess()
}
