package app.group.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GroupEntity

/**
 * 分组列表视图接口
 */
interface GroupListView : IView {

    /** 展示分组列表 */
    fun showGroupList(groups: MutableList<GroupEntity>)
}
