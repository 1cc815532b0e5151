package app.group.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.request.GroupMember

/**
 * 分组成员视图接口
 */
interface GroupMemberView : IView {

    /** 展示分组成员列表 */
    fun showMembers(members: List<GroupMember>?)

    /** 成员添加成功 */
    fun showAddedMembers(members: List<GroupMember>?)

    /** 单个成员移除成功 */
    fun showMemberRemoved(position: Int)
}
