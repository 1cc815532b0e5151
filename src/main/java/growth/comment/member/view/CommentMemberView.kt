package growth.comment.member.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.comment.bean.CommentMember

/**
 * 评语成员
 */
interface CommentMemberView : IView {
    /**
     * The list may be null when the response carries no target.
     */
    fun showMembers(members: List<CommentMember>?)
    /**
     * Called with true when a member matches the commented record.
     */
    fun markCommented(commented: Boolean)
}
