/*
 * Extends IView with callbacks that hand a screen two nullable member lists and end its progress
 * indicator.
 */
package app.evaluate.member.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvaluateMemberInfo

interface EvaluateMemberView : IView {

    /**
     * Implementations must accept a null list as well as an empty one.
     */
    fun showGroupMembers(members: MutableList<EvaluateMemberInfo>?)

    fun showMutualMembers(members: MutableList<EvaluateMemberInfo>?)
    fun dismissProgress()
}
