/*
 * View contract for listing evaluation members and, separately, CollegePeople. Either list may
 * arrive null.
 */
package app.evaluate.types.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvaluateMemberInfo

interface MemberView: IView {

    /**
     * 评价人员列表
     * @param members MutableList<EvaluateMemberInfo>? 评价人员列表
     */
    fun showMembers(members: MutableList<EvaluateMemberInfo>?)

    fun showCollegePeople(members : MutableList<CollegePeople>?)
}
